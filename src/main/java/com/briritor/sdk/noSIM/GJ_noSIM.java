/*
 * An AbstractGJ whose lifecycle, more-games and music hooks do nothing. exitGame ends the process
 * through Zhanji.gj_exit, and doBilling reports code 3 to Lua at once for the requested index.
 */
package com.briritor.sdk.noSIM;

import android.app.Activity;

import com.briritor.sdk.AbstractGJ;
import com.briritor.sdk.GJ;
import com.briritor.yinhezhanjianweilai.baidu.Zhanji;

public class  GJ_noSIM extends AbstractGJ {
	@Override
	public void initializeActivity(Activity activity) {
	}

	@Override
	public void onResume() {
	}
	
	@Override
	public void onPause() {
		
	}
	
	public void exitGame() {
		Zhanji.gj_exit();
	}
	
	@Override
	public void moreGame() {
	}
	
	@Override
	public void isMusicEnabled(final int luaFuncId) {
	}
	
	// 无SIM卡时计费直接按取消处理
	@Override
	public void doBilling(final boolean useSms, final boolean isRepeated, final int billingIndex){
		GJ.callLuaBillingCallback(billingIndex, 3);
	}
}
