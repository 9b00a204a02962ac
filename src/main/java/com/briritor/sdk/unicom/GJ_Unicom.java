/*
 * Sends billing to the Unicom dcLoader Utils SDK. initializeActivity must run first, because
 * onResume, onPause and doBilling all pass the stored activity to the SDK. doBilling maps the
 * billing index to a pay alias and keeps that index. The result listener then passes the index to
 * Lua with return code 1, 2 or 3 unchanged and ignores any other code.
 */
package com.briritor.sdk.unicom;

import android.app.Activity;
import android.util.Log;

import com.briritor.sdk.AbstractGJ;
import com.briritor.sdk.GJ;
import com.briritor.yinhezhanjianweilai.baidu.Zhanji;
import com.unicom.dcLoader.Utils;

public class GJ_Unicom extends AbstractGJ {
	// 计费点别名，按计费序号索引
	protected static String[] payAliasList = new String[]
    {
      "",
      "052",
      "055",
       "013",
       "014",
       "019",
       "049",
       "005",
       "054",
       "053",
       "TOOL20",
       "TOOL21",
       "051",
       "5156082",
       "050",
       "046",
       "0",
    };
	
	Activity theActivity;
	@Override
	public void initializeActivity(Activity activity) {
		theActivity = activity;
	}

	@Override
	public void onResume() {
		Utils.getInstances().onResume(theActivity);
	}
	
	@Override
	public void onPause() {
		Utils.getInstances().onPause(theActivity);
	}
	
	public void exitGame() {
		Zhanji.gj_exit();
	}
	
	// 没有更多 游戏
	@Override
	public void moreGame() {
		
	}
	
	@Override
	public void isMusicEnabled(final int luaFuncId) {
	}
	
	/**
	 * Index of the latest doBilling call. The listener reports every result under this value.
	 */
	int idx;
	@Override
	public void doBilling(final boolean useSms, final boolean isRepeated, final int billingIndex){
		idx = billingIndex;
		// billingIndex must be 0 to 16, the table's range, or this lookup throws.
		Utils.getInstances().pay(theActivity, payAliasList[billingIndex], new callBackInterface());
	}
	
	class callBackInterface implements Utils.UnipayPayResultListener{

		public void PayResult(String orderid, int returnCode, int payWay,
				String desc) {
			Log.i("pay reault", orderid + "," + returnCode + "," + payWay +"," + desc);
			switch (returnCode)
			{
			  case 1:
			    GJ.callLuaBillingCallback(idx,  1);
			    break;
			  case 2:
			    GJ.callLuaBillingCallback(idx,  2);
			    break;
			  case 3:
				  GJ.callLuaBillingCallback(idx,  3);
			    break;
			  default:
			    break;
			}
		}
		
	}
}
