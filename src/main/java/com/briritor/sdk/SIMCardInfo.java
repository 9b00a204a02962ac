/*
 * Eager singleton that maps the SIM subscriber ID to provider code 0 to 3; setContext must be
 * called before getProvidersID.
 */
package com.briritor.sdk;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

public class SIMCardInfo {

	protected static SIMCardInfo _info = new SIMCardInfo( );

	/**
	 * 取得设备电话卡信息实体
	 */
	public static SIMCardInfo getInstance( ) {
		return _info;
	}

	protected SIMCardInfo( ) {
	}

	private TelephonyManager telephonyManager;
	private String IMSI;

	public void setContext( Context context ) {
		telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * 获取国际移动用户识别码
	 * <p>返回:获取国际移动用户识别码
	 * <p>0:未知状态 1:移动 2:联通 3:电信
	 */
	public int getProvidersID( ) {
		int providersID = 0;
		// A null subscriber ID, as with no SIM, leaves the code at 0.
		IMSI = telephonyManager.getSubscriberId( );	
		if(IMSI != null){
			 System.out.println(IMSI);
			 // Prefixes are tested in order and the first match wins: an ID starting "46001" gives
			 // 2, and any other prefix stays 0.
			 if (IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46007")) {
				 providersID = 1;
			 }else if (IMSI.startsWith("46001") || IMSI.startsWith("46006")) {
			     providersID = 2;
			 }else if (IMSI.startsWith("46003") || IMSI.startsWith("46005")) {
				 providersID = 3;
		     }
		}
		Log.i("getProvidersID", "getProvidersID ..ProvidersName: " + providersID);
		return providersID;
	}
}
