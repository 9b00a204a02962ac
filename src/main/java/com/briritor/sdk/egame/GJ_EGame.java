package com.briritor.sdk.egame;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.briritor.sdk.AbstractGJ;
import com.briritor.sdk.GJ;
import com.briritor.yinhezhanjianweilai.baidu.Zhanji;

import java.util.HashMap;
import java.util.Map;

public class GJ_EGame extends AbstractGJ {
	
    Activity theActivity;

	/**
	 * Parallel to payDescList: the same billingIndex selects the alias and its description. Slot
	 * 0 is empty, so purchases use 1 to 15.
	 */
	protected static String[] payAliasList = { "",
		"TOOL39",//宝石1200保护罩1
		"TOOL42",//复活送生命2个
		"5156086",//保护罩x4
		"5156087",//必杀x2
		"5156078",//保护罩x3必杀x2
		"TOOL36",//宝石10000
		"5156080",//解锁Boss挑战爆裂守龙
		"TOOL41",//小晶石4个
		"TOOL40",//解锁雷霆刀锋
		"TOOL20",//白银贵族特权
		"TOOL21",//黄金贵族特权
		"TOOL38",//宝石2w必杀5护盾5
		"5156082",//宝石5W5送小晶石10
		"TOOL37",//土豪大礼包
		"TOOL34",//一键满级
		"0"
	};
	protected static String[] payDescList= { "",
		"宝石1200保护罩1",
		"复活送生命2个",
		"保护罩x4",
		"必杀x2",
		"保护罩x3必杀x2",
		"宝石10000",
		"解锁Boss挑战爆裂守龙",
		"小晶石4个",
		"解锁雷霆刀锋",
		"白银贵族特权",
		"黄金贵族特权",
		"宝石2w必杀5护盾5",
		"宝石5W5送小晶石10",
		"土豪大礼包",
		"一键满级",
		"0"
	};
	
	
	@Override
	public void initializeActivity( Activity act ) {
		theActivity = act;
		EgamePay.init( act );  
	}
	
	/**
	 * Both lifecycle hooks use the activity from initializeActivity, so they must come after it.
	 */
	@Override
	public void onPause() {
		
		EgameAgent.onPause(theActivity);  
	}
	
	@Override
	public void onResume() {

		EgameAgent.onResume(theActivity);
	}
	
	@Override
	public void exitGame( ) {
    	
		Zhanji.gj_exit( );
	}
    @Override
	public void moreGame( ) {
		
	}
    
	@Override
	public void isMusicEnabled( int luaFuncId ) {
		
	}
	
	/**
	 * Maps the SDK's success, failure and cancel callbacks to 1, 2 and 3, matching
	 * GJ.callLuaBillingCallback; only success skips the ad.
	 */
	@Override
	public void doBilling( boolean useSms, boolean isRepeated, final int billingIndex ) {
	
			//支付提交参数
			HashMap<String, String> payParams = new HashMap<String, String>();
		     	
    		//计费点名称
    		payParams.put("toolsAlias", payAliasList[billingIndex]);
    		//计费点描述
    	  	payParams.put("toolsDesc", payDescList[billingIndex]);
    	  	
    	  	/**
    		 * 开始支付
    		 * @param activity 当前Acticity
    		 * @param params 支付参数
    		 * @param listener 支付回调
    		 */
    		EgamePay.pay(theActivity, payParams, new EgamePayListener() {
    			/**
    			 * 支付成功
    			 * @param paramMap 支付相关参数
    			 */
    			@Override
    			public void paySuccess(Map<String, String> paramMap) {
    				GJ.callLuaBillingCallback(billingIndex,1);
    			}

    			/**
    			 * 支付失败
    			 */
    			@Override
    			public void payFailed(Map<String, String> paramMap, int errorInt) {
    				GJ.callLuaBillingCallback(billingIndex,2);
    			}

    			/**
    			 * 支付取消
    			 */
    			@Override
    			public void payCancel(Map<String, String> paramMap) {
    				GJ.callLuaBillingCallback(billingIndex,3);
    			}
    		});
    	
		
	}
}
