// Stand-in for the Baidu interstitial ad (not on any registry): no ad is fetched or drawn. loadAd
// loads at once (fails at once when a test sets fill to false); showAd shows the ad and then hides
// it, as if the player closed it.
package com.baidu.appx;

import android.app.Activity;
import android.util.Log;

public class BDInterstitialAd {
	public interface InterstitialAdListener {
		void onAdvertisementDataDidLoadSuccess();
		void onAdvertisementDataDidLoadFailure();
		void onAdvertisementViewDidShow();
		void onAdvertisementViewDidHide();
		void onAdvertisementViewDidClick();
		void onAdvertisementViewWillStartNewIntent();
	}

	private static final String TAG = "BDInterstitialAd";
	/** Whether a load finds an ad; a test may set false. */
	public static boolean fill = true;
	private InterstitialAdListener listener;
	private boolean loaded;

	public BDInterstitialAd(Activity activity, String apiKey, String placeId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		loaded = fill;
		if (fill) {
			listener.onAdvertisementDataDidLoadSuccess();
		} else {
			listener.onAdvertisementDataDidLoadFailure();
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void showAd() {
		loaded = false;
		Log.i(TAG, "show");
		listener.onAdvertisementViewDidShow();
		Log.i(TAG, "hide");
		listener.onAdvertisementViewDidHide();
	}
}
