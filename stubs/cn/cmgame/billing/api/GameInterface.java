// Stand-in for China Mobile's billing SDK (not on any registry): nothing is charged. Billing
// answers unpaid (code 2) unless a test sets another result; exit answers as if confirmed.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.util.Log;

public class GameInterface {
	public interface IPayCallback {
		void onResult(int resultCode, String payCode, Object extra);
	}

	public interface GameExitCallback {
		void onConfirmExit();
		void onCancelExit();
	}

	private static final String TAG = "GameInterface";
	public static int payResult = 2;
	/** The SDK's sound setting. */
	public static boolean musicEnabled = true;

	public static void initializeApp(Activity activity) {
		Log.i(TAG, "initializeApp");
	}

	public static void doBilling(Activity activity, int billingType, int repeatType, String payCode,
			String cpParam, IPayCallback callback) {
		Log.i(TAG, "doBilling " + payCode);
		callback.onResult(payResult, payCode, null);
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

	public static void exit(Activity activity, GameExitCallback callback) {
		Log.i(TAG, "exit");
		callback.onConfirmExit();
	}
}
