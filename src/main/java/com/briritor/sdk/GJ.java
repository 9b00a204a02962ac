/*
 * Forwards Lua calls to one carrier-specific AbstractGJ chosen from the SIM provider ID.
 * initProvider must run first, then initializeActivity, since later methods use m_GJ and
 * theActivity. Billing starts in doBillingLua, which saves the Lua callback ID, and ends in
 * callLuaBillingCallback. A non-success result is held in static fields and delivered after an
 * interstitial ad closes, when one is loaded.
 */
package com.briritor.sdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import com.baidu.appx.BDInterstitialAd;
import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.briritor.sdk.egame.GJ_EGame;
import com.briritor.sdk.mg.GJ_Mg;
import com.briritor.sdk.noSIM.GJ_noSIM;
import com.briritor.sdk.unicom.GJ_Unicom;
import com.briritor.yinhezhanjianweilai.baidu.Zhanji;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class GJ {
	
	/**
	 * Null until initProvider runs.
	 */
	public static AbstractGJ m_GJ;
	
	static Activity theActivity;
	static Application theApplication;
	
	public static void initProvider( Application app ) {
		theApplication = app;
		SIMCardInfo.getInstance( ).setContext( app );
		int iProvider = SIMCardInfo.getInstance( ).getProvidersID( );
		switch( iProvider ) {
		case 0: 
			m_GJ = new GJ_noSIM( );
			break;			
		case 1:
			m_GJ = new GJ_Mg( );
			break;
		case 2:
			m_GJ = new GJ_Unicom( );
			break;
		case 3:
			m_GJ = new GJ_EGame( );
			break;
		// getProvidersID only returns 0 to 3, so this branch is not reached.
		default:
			Log.e( "GJ-initProvider", "no provider .." );
			break;
		}
	}
	
	public static void initializeActivity( final Activity act ) {
		theActivity = act;
		m_GJ.initializeActivity( act );
		// The ad is loaded here and reloaded after each hide, so one may be ready for the next
		// non-success result.
		appxIntersAdView = new BDInterstitialAd(theActivity, "YOUR_APPX_API_KEY", "YOUR_APPX_AD_PLACE_ID");
		appxIntersAdView  
	    .setAdListener(new BDInterstitialAd.InterstitialAdListener() {  
	    	   /**
			* 百应sdk广告数据加载成功
			*/
	    	@Override
	    	public void onAdvertisementDataDidLoadSuccess(){
	    		
	    	}
	    	    @Override
				public void onAdvertisementViewDidShow() {   
	    	    	
				}
	    	   
				@Override  
				public void onAdvertisementViewDidHide() {  
					// Delivers the values that callLuaBillingCallback stored before showing the
					// ad, e.g. "5,2".
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString( s_luaBillingCBId, bidx+","+ payResult );//call back
					   appxIntersAdView.loadAd(); 
				}  
				@Override  
				public void onAdvertisementViewDidClick() {  
					
				}  
				@Override
				public void onAdvertisementViewWillStartNewIntent() {
					
				}
				/**
			      * 百应sdk广告数据加载失败（包括三方广告位拉取数据失败）
			      */
				@Override
				public void onAdvertisementDataDidLoadFailure() {
					// Also fires when the first load fails, while the stored values are still
					// index 0 and result 3.
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString( s_luaBillingCBId, bidx+","+ payResult );
				}
	    	} );  
	    appxIntersAdView.loadAd(); 
	}
	
	public static void exitGame( ) {
		m_GJ.exitGame( );
	}
	public static void moreGame() {
		m_GJ.moreGame( );
	}
	public static void onPause( ) {
		DKPlatform.getInstance( ).pauseBaiduMobileStatistic(theActivity);
		m_GJ.onPause( );
	}
	public static void onResume( ) {
		DKPlatform.getInstance( ).resumeBaiduMobileStatistic(theActivity);
		m_GJ.onResume( );
	}
	public static void isMusicEnabled( int luaFuncId ) {
		m_GJ.isMusicEnabled( luaFuncId );
	}
	
	public static int s_luaBillingCBId = 0;
	static BDInterstitialAd appxIntersAdView;
	/**
	 * Only the latest Lua callback ID is kept, and every result goes to it.
	 */
	public static void doBillingLua( final boolean useSms, final boolean isRepeated, final int billingIndex, int luaFunctionId ) {
		s_luaBillingCBId = luaFunctionId;
		// Returns before the payment finishes; the result arrives later through
		// callLuaBillingCallback.
		theActivity.runOnUiThread( new Runnable() {
			public void run( ) {
				m_GJ.doBilling( useSms, isRepeated, billingIndex );
			}
		} );
	}
	
	static int bidx=0;
	/**
	 * Read by the ad listener when the ad hides or fails to load.
	 */
	static int payResult=3;//1:成功  2:失败 3：取消
	public static void callLuaBillingCallback( int billingIndex, int type ) {
		// Only success skips the ad. Example: type 2 for index 5 with an ad loaded stores 5 and 2
		// and shows the ad, so Lua gets "5,2" on hide; with no ad loaded it gets "5,2" at once.
		if(type!=1){
			 bidx=billingIndex;
			payResult=type;
			// 有广告时在广告关闭后回调，否则直接回调
			if(appxIntersAdView.isLoaded()){
				appxIntersAdView.showAd();
			} else {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString( s_luaBillingCBId, "" + billingIndex + ","+ type );
			}
			return;
		} 
		   
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString( s_luaBillingCBId, "" + billingIndex + ","+ type );//call back
	}
	public static void vibrator(int vibrateTime, int repeat) {
		
		Zhanji.vibrator(vibrateTime, repeat);
	}
	
	public static void activationNum(int luaActivationNumCB) {
		
		Zhanji.activationNum(luaActivationNumCB);
	}
	
	
	/**
	 * The process is killed only inside the exit callback, after finish.
	 */
	public static void gj_exit() {
		
		
		theActivity.runOnUiThread( new Runnable() {
			
			public void run( ) {
				DKPlatform.getInstance().bdgameExit(theActivity, new IDKSDKCallBack() {
					@Override
					public void onResponse(String result) {				
						
						Toast.makeText(theActivity, "\ufffd\u02f3\ufffd\ufffd\ufffd\u03f7", Toast.LENGTH_LONG).show();
						theActivity.finish();
						android.os.Process.killProcess(android.os.Process.myPid());
					}

				});
			}
		} );
	}
}
