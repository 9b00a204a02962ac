// Stand-in for the Baidu DuoKu platform SDK (not on any registry): init answers at once, the
// statistics calls are logged, and the exit dialog answers as if the player confirmed.
package com.duoku.platform.single;

import android.app.Activity;
import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;

public class DKPlatform {
	private static final String TAG = "DKPlatform";
	private static final DKPlatform instance = new DKPlatform();

	/** The function_code that init answers with; 5001 is success, a test may set another. */
	public static int initFunctionCode = 5001;

	public static DKPlatform getInstance() {
		return instance;
	}

	public void init(Activity activity, boolean landscape, DKPlatformSettings.SdkMode mode, Object mobileData,
			Object unicomData, IDKSDKCallBack callback) {
		Log.i(TAG, "init " + mode);
		callback.onResponse("{\"function_code\":" + initFunctionCode + "}");
	}

	public void pauseBaiduMobileStatistic(Activity activity) {
		Log.i(TAG, "pauseBaiduMobileStatistic");
	}

	public void resumeBaiduMobileStatistic(Activity activity) {
		Log.i(TAG, "resumeBaiduMobileStatistic");
	}

	public void bdgameExit(Activity activity, IDKSDKCallBack callback) {
		Log.i(TAG, "bdgameExit");
		callback.onResponse("{\"function_code\":0}");
	}
}
