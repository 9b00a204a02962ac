/*
 * Main Cocos2d-x game activity with static entry points. The native "game" library loads once,
 * when the class loads. onCreate sets up the GJ billing layer, stores the instance in s_instance
 * and starts the reminder service; onResume and onPause forward to GJ. activationNum shows an
 * activation-code dialog on the UI thread. Its OK button sends the typed text to the Lua function
 * saved earlier, on the GL thread.
 */
package com.briritor.yinhezhanjianweilai.baidu;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.widget.EditText;

import com.briritor.sdk.GJ;

import java.lang.reflect.Field;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class Zhanji extends Cocos2dxActivity {
	
	public static  Zhanji s_instance;
	static{
		Log.i("onCreate", "onCreate ..static..");
		System.loadLibrary("game");
	}
	public static boolean s_hasInit = true;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.i("onCreate", "onCreate ..");
		super.onCreate(savedInstanceState);
		
		GJ.initProvider(getApplication());
		GJ.initializeActivity(this);
		// The static methods below dereference s_instance, so they must not run before this line.
		s_instance = this;
		
		// Starts the reminder service by its action string, not by class; Android 5+ needs the
		// package too.
		startService(new Intent(ServiceDemo.ACTION).setPackage(getPackageName()));
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
		// vibrator() reads this static field and so throws NullPointerException if it runs before
		// onCreate.
		vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		GJ.onResume(); 
	}

	@Override
	protected void onPause() {
		super.onPause();
		

		GJ.onPause(); 
	}
	
	static Vibrator vibrator = null;
	/**
	 * With repeat 0, the pattern loops from index 0: wait 10 ms, vibrate vibrateTime ms, again
	 * until cancelled.
	 */
	public static void vibrator(int vibrateTime, int repeat) {
		Log.i("GJ-initProvider", "no provider .." + vibrateTime + "--------" + repeat);
		// Waits 10 ms and vibrates vibrateTime ms; repeat is the pattern index to repeat from, -1
		// for none.
		vibrator.vibrate(new long[]{10, vibrateTime}, repeat);
	}
	
	public static void gj_exit() {
		System.exit(0);
		Log.i("gj_exit", "gj_exit ..");
	}

	public static void openTouchEvent ()
	{
		s_hasInit = true;
	}
	
	/**
	 * Saved by activationNum and read when the code comes back. A second request before the first
	 * answer overwrites it.
	 */
	public static int s_luaActivationNumCBId = 0;
	public static void activationNum(final int luaActivationNumCBId) {
		Log.i("activationNum", "activationNum ..");
		s_luaActivationNumCBId = luaActivationNumCBId;
		// The dialog must be built on the UI thread, so this returns before the dialog appears.
		s_instance.runOnUiThread( new Runnable()
		{
			public void run()
			{
				ShowInputSnDialog();
			}
		});	
		Log.i("activationNum", "activationNum ..end");
	}
	
	public static void callLuaCallbackActivationNum(final String inputSn) {
		// Lua calls are posted to the Cocos2d-x GL thread instead of running on the dialog's UI
		// thread.
		s_instance.runOnGLThread(new Runnable() {
			public void run()
			{
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(s_luaActivationNumCBId, inputSn);
				Log.i("inputSn", "inputSn .." + inputSn);
			};
		});		
	}
	

	// 通过反射修改mShowing，控制点击按钮后对话框是否关闭
	public static void ShowInputSnDialog() {
		final EditText snEditor = new EditText(s_instance);
		snEditor.setSingleLine();
		// SDK_INT above GINGERBREAD_MR1 (10) adds a Paste button. ClipboardManager and ClipData in
		// android.content need API 11.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			new AlertDialog.Builder(s_instance).setTitle("请输入激活码").setIcon(android.R.drawable.ic_dialog_info).setView(snEditor)
					.setMessage("请输入激活码")
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									try {
										// The runtime class is AlertDialog, and its superclass
										// Dialog declares mShowing. Setting it to true undoes an
										// earlier Paste click, so the usual dismiss after this
										// click goes ahead.
										Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
										field.setAccessible(true);
										field.set(dialog, true);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}).setNeutralButton("粘贴", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							ClipboardManager cm = (ClipboardManager)s_instance.getSystemService(CLIPBOARD_SERVICE);
							if (cm.getPrimaryClip()!=null) {
								 // Only the first clip item is used. getText gives null for
								 // non-text items, and setText shows null as empty.
								 ClipData.Item item = cm.getPrimaryClip().getItemAt(0);
								 if (item!=null) {
									 snEditor.setText(item.getText());
								 }
							}
							
								try {
									Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
									field.setAccessible(true);
									// With mShowing false, the dismiss that follows this click is
									// skipped, so the dialog stays open for editing.
									field.set(dialog, false);
								} catch (Exception e) {
									e.printStackTrace();
								}
						}
					}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									try {
										Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
										field.setAccessible(true);
										field.set(dialog, true);
									} catch (Exception e) {
										e.printStackTrace();
									}
									// The text is sent as typed, even if empty, with no check
									// here.
									callLuaCallbackActivationNum(snEditor.getText().toString());
								}
							}).show();
		} 
		else {
			// Older devices get no Paste button and different title and message texts, but OK
			// reports the same way.
			new AlertDialog.Builder(s_instance).setTitle("兑换码").setIcon(android.R.drawable.ic_dialog_info).setView(snEditor)
					.setMessage("领取礼包")
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									try {
										Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
										field.setAccessible(true);
										field.set(dialog, true);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									try {
										Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
										field.setAccessible(true);
										field.set(dialog, true);
									} catch (Exception e) {
										e.printStackTrace();
									}
									callLuaCallbackActivationNum(snEditor.getText().toString());
								}
							}).show();
		}
	}
}
