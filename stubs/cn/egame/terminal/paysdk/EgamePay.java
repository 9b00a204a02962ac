// Stand-in for China Telecom's billing SDK (not on any registry): nothing is charged. pay answers
// payFailed unless a test sets another result (1 success, 2 failed, 3 cancel).
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	private static final String TAG = "EgamePay";
	public static int payResult = 2;

	public static void init(Activity activity) {
		Log.i(TAG, "init");
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.i(TAG, "pay " + params.get("toolsAlias") + " " + params.get("toolsDesc"));
		if (payResult == 1) {
			listener.paySuccess(params);
		} else if (payResult == 3) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, -1);
		}
	}
}
