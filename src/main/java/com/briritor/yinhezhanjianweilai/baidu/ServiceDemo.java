package com.briritor.yinhezhanjianweilai.baidu;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;

public class ServiceDemo extends Service {
	private static final String TAG = "ServiceDemo";
	private Timer mTimer;

	/**
	 * 启动本服务时使用的ACTION
	 */
	public static final String ACTION = "com.briritor.zhongjileidian.ServiceDemo";

	@Override
	public IBinder onBind(Intent intent) {
		Log.v(TAG, "ServiceDemo onBind");
		// Binding is not offered. Clients can only start this service.
		return null;
	}

	// Service被创建时调用
	@Override
	public void onCreate() {
		Log.v(TAG, "ServiceDemo onCreate");
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Log.v(TAG, "ServiceDemo onStart...1111");
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.v(TAG, "ServiceDemo onStartCommand...222");
		// The first start command creates the Timer and Worker; later ones keep them. The first
		// tick comes after 1200 ms, then one every 1200 ms.
		if (mTimer == null) {
			mTimer = new Timer();
			mTimer.schedule(new Worker(this), 1200, 1200);// 1200ms后执行此任务,之后每隔1200ms执行一次
		}
		super.onStartCommand(intent, flags, startId);
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (mTimer != null) {
			mTimer.cancel();
		}
		super.onDestroy();
	}
}
