/*
 * Carrier billing implementation built on GameInterface. initializeActivity must run first to
 * store the activity that exit and billing use. Each purchase maps billingIndex to a code string
 * and reports the raw result code to GJ.
 */
package com.briritor.sdk.mg;

import android.app.Activity;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.briritor.sdk.AbstractGJ;
import com.briritor.sdk.GJ;
import com.briritor.yinhezhanjianweilai.baidu.Zhanji;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class GJ_Mg extends AbstractGJ {
	
	/**
	 * Indexed by billingIndex, valid 0 to 15; indices 4 and 10 share a code, as do 2 and 11.
	 */
	static String payStrings[] = {
		"000",
		"006",
		"011",
		"009",
		"010",
		"001",
		"002",
		"003",
		"008",
		"007",
		"010",
		"011",
		"005",
		"013",
		"004",
		"012",
	};

    Activity theActivity;
	@Override
	public void initializeActivity( Activity act ) {
		theActivity = act;
		GameInterface.initializeApp( act );

	}
	
	@Override
	public void onPause() {
		
	}
	
	@Override
	public void onResume() {

	}
	
	@Override
	public void exitGame( ) {
    	GameInterface.exit( theActivity, new GameInterface.GameExitCallback() {  
			// Only a confirmed exit ends the game; cancel does nothing.
			public void onConfirmExit() { Zhanji.gj_exit( );/**用户确认退出时回调*/}  
			public void onCancelExit() {/**用户取消退出时回调*/}  
		});  
	}
    @Override
	public void moreGame( ) {
    }
    
	@Override
	public void isMusicEnabled( int luaFuncId ) {
		if( GameInterface.isMusicEnabled( ) ) {
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString( luaFuncId, "true" );
		}else{
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString( luaFuncId, "false" );
		}
	}
	
	@Override
	public void doBilling( boolean useSms, boolean isRepeated, final int billingIndex ) {
		GameInterface.doBilling( theActivity, 2, 2, payStrings[billingIndex], null, new GameInterface.IPayCallback() {
			public void onResult(int resultCode, String arg1, Object arg2) {
				Log.i( "payResult:", resultCode + ", " + arg1 + ", " + arg2 );

				// resultCode is passed unchanged, so GJ treats only 1 as success and routes every
				// other code through the ad.
				GJ.callLuaBillingCallback( billingIndex, resultCode );
			}
		});
	}
}
