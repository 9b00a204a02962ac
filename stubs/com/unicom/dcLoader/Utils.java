// Stand-in for China Unicom's billing SDK (not on any registry): nothing is charged. pay answers
// unpaid (code 2) unless a test sets another result; the lifecycle calls are logged.
package com.unicom.dcLoader;

import android.app.Activity;
import android.util.Log;

public class Utils {
	public interface UnipayPayResultListener {
		void PayResult(String orderId, int returnCode, int payWay, String desc);
	}

	private static final String TAG = "Utils";
	private static final Utils instance = new Utils();
	public static int payResult = 2;

	public static Utils getInstances() {
		return instance;
	}

	public void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public void pay(Activity activity, String payCode, UnipayPayResultListener listener) {
		Log.i(TAG, "pay " + payCode);
		listener.PayResult(payCode, payResult, 0, "");
	}
}
