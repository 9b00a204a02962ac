/*
 * Starts ServiceDemo on every broadcast it receives; that service's timer posts the daily reminder
 * notifications.
 */
package com.briritor.yinhezhanjianweilai.baidu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Intent backService = new Intent(context, ServiceDemo.class);
		// 要执行的操作
		context.startService(backService);
	}
}
