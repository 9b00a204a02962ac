/*
 * TimerTask that ServiceDemo runs every 1200 ms to post a reminder notification at 11:45 and 17:45
 * local time. Each run reads the clock and compares the current minute with the minute seen on the
 * previous run. It calls addXiaoXi only on the first run inside a target minute. The notification
 * title and text sit in static fields that setNotification replaces, and tapping the notification
 * opens StartActivity.
 */
package com.briritor.yinhezhanjianweilai.baidu;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.Log;

import java.util.TimerTask;

public class Worker extends TimerTask {
	public static String s_notification_name = "银河战舰:未来 ";
	public static String s_notification_info = "每日登陆有好礼，立即登陆领取";
	private Service _s;
	private NotificationManager _nm;
	/** The minute of the last tick, so a reminder fires on the first tick of its minute only. */
	private long _lastMin;

	public Worker(Service s) {
		_s = s;
		_nm = (NotificationManager) _s
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Starting from the current minute means a Worker created during 11:45 or 17:45 skips that
		// minute's reminder.
		_lastMin = System.currentTimeMillis() / DateUtils.MINUTE_IN_MILLIS;
	}

	@Override
	public void run() {

		Time t = new Time();
		t.setToNow();
		int hour = t.hour;
		int min = t.minute;
		int miao = t.second;
		Log.v("TimerTask", "TimerTask TimerTask..." + hour + "   miao " + miao);
		// Ticks are 1.2 s apart, so some seconds get none. A reminder fires on the first tick in
		// 11:45 or 17:45.
		long thisMin = t.toMillis(false) / DateUtils.MINUTE_IN_MILLIS;
		boolean newMin = thisMin != _lastMin;
		_lastMin = thisMin;
		if (hour == 11 && min == 45 && newMin) {
			addXiaoXi(1);
		}
		if (hour == 17 && min == 45 && newMin) {
			addXiaoXi(0);
		}
	}

	/**
	 * Opens another package's settings activity through Zhanji's instance. It throws if that
	 * activity is missing or Zhanji has not been created yet.
	 */
	public void testStart() {
		Intent mIntent = new Intent(Intent.ACTION_MAIN);
		ComponentName comp = new ComponentName("com.lenovo.gemini.OOBE",
				"com.lenovo.gemini.OOBE.Settings");
		mIntent.setComponent(comp);
		Zhanji.s_instance.startActivity(mIntent);
	}

	public static void setNotification(String name, String info) {
		s_notification_name = name;
		s_notification_info = info;
	}

	public void addXiaoXi(int kind) {

		PendingIntent contentIntent = PendingIntent.getActivity(_s, 0,
				new Intent(_s, StartActivity.class), 0);
		// 创建一个notification
		Notification xiaoxi = new Notification();
		xiaoxi.icon = R.drawable.icon;// 图标
		xiaoxi.tickerText = "状态栏通知";// 刚刚出现时显示的信息
		xiaoxi.defaults = Notification.DEFAULT_SOUND;
		xiaoxi.audioStreamType = AudioManager.USE_DEFAULT_STREAM_TYPE;

		xiaoxi.setLatestEventInfo(_s, s_notification_name, s_notification_info, contentIntent);// 下拉通知之后显示的消息
		// The fixed id 1 makes a new reminder replace any earlier one still showing, so no second
		// notification is added.
		_nm.notify(1, xiaoxi);
	}
}
