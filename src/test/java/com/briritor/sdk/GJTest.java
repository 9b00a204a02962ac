/*
 * Checks the GJ calls other than billing: the activation-code dialog, vibration, the music setting
 * and the two ways of quitting. Each test first opens the game screen through TestGame.open, and
 * the IMSI is set wherever the carrier matters. Dialog clicks and posted work only take effect
 * once the main looper is idled. Lua answers are read from the "Lua" log lines, and exiting is
 * caught by a security manager that turns System.exit into an exception.
 */
package com.briritor.sdk;

import static com.briritor.yinhezhanjianweilai.baidu.TestGame.logs;
import static com.briritor.yinhezhanjianweilai.baidu.TestGame.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.EditText;

import com.briritor.yinhezhanjianweilai.baidu.Zhanji;

import cn.cmgame.billing.api.GameInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GJTest {
	@After
	public void restore() {
		// The stub's sound setting is static and shared across tests, so it is put back to true
		// here.
		GameInterface.musicEnabled = true;
		System.setSecurityManager(null);
	}

	/**
	 * Opens the activation dialog whose answer goes to Lua callback luaCB, and returns that
	 * dialog.
	 */
	private static AlertDialog activationDialog(int luaCB) {
		GJ.activationNum(luaCB);
		// The dialog is shown through work queued on the main looper, so it only exists after that
		// queue has been run.
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling after the click lets the click's posted effects, such as dismissal and the Lua
		// call, happen before the test makes its assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pasteFillsTheFieldKeepsTheDialogAndOkSendsTheCode() {
		Zhanji zhanji = open(null).get();
		((ClipboardManager) zhanji.getSystemService(Context.CLIPBOARD_SERVICE))
				.setPrimaryClip(ClipData.newPlainText("code", "CODE9"));
		AlertDialog dialog = activationDialog(7);
		// The neutral button pastes the clipboard text into the field and leaves the dialog open.
		click(dialog, AlertDialog.BUTTON_NEUTRAL);
		EditText field = (EditText) shadowOf(dialog).getView();
		assertEquals("CODE9", field.getText().toString());
		assertTrue(dialog.getWindow().getDecorView().isAttachedToWindow());

		// OK sends the field's text to Lua as "7:CODE9" and dismisses the dialog.
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("Lua 7:CODE9"), logs("Lua"));
		assertFalse(dialog.getWindow().getDecorView().isAttachedToWindow());
	}

	@Test
	public void cancelSendsNothingAndOkSendsAnEmptyCode() {
		open(null);
		AlertDialog dialog = activationDialog(8);
		// Cancel closes the dialog without any Lua call.
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertEquals(Collections.emptyList(), logs("Lua"));

		// On a fresh dialog, OK with an empty field sends "8:", with nothing after the colon.
		click(activationDialog(8), AlertDialog.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("Lua 8:"), logs("Lua"));
	}

	@Test
	public void vibratorWaitsTenThenVibratesTheGivenTimeWithTheGivenRepeat() {
		Zhanji zhanji = open(null).get();
		GJ.vibrator(300, -1);
		Vibrator vibrator = (Vibrator) zhanji.getSystemService(Context.VIBRATOR_SERVICE);
		// The pattern starts with a 10 ms wait before the 300 ms vibration, and a repeat of -1
		// means the pattern plays once.
		assertArrayEquals(new long[] { 10, 300 }, shadowOf(vibrator).getPattern());
		assertEquals(-1, shadowOf(vibrator).getRepeat());
	}

	@Test
	public void musicSettingReachesLuaOnlyOnChinaMobile() {
		open("460000123456789");
		// Only the China Mobile screen answers, and it reads the stub's setting on each call:
		// callback 3 gets true, then 4 gets false after the change, and the Unicom call to 5 sends
		// nothing.
		GJ.isMusicEnabled(3);
		GameInterface.musicEnabled = false;
		GJ.isMusicEnabled(4);
		open("460010123456789");
		GJ.isMusicEnabled(5);
		assertEquals(Arrays.asList("Lua 3:true", "Lua 4:false"), logs("Lua"));
	}

	/** Runs GJ.exitGame and answers the exit status that System.exit was called with. */
	private static int exitStatus() {
		// Letting every permission through allows the manager to be set back to null afterwards;
		// only exit is stopped, by throwing with the status as the exception message.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("" + status);
			}
		});
		try {
			GJ.exitGame();
		} catch (SecurityException e) {
			// The status is read back from the message that checkExit put there.
			return Integer.parseInt(e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		// This line is reached only if exitGame returns without calling System.exit.
		throw new AssertionError("no System.exit");
	}

	@Test
	public void exitGameAsksChinaMobileFirstAndOthersExitAtOnce() {
		String[] imsis = { "460000123456789", "460010123456789", "460030123456789", null };
		for (String imsi : imsis) {
			open(imsi);
			ShadowLog.clear();
			// Every carrier exits with status 0, and only on China Mobile is GameInterface.exit
			// called first; its stub confirms at once.
			assertEquals(0, exitStatus());
			// The == compares references, so it is true only for the first element of imsis.
			assertEquals(imsi == imsis[0] ? Arrays.asList("GameInterface exit") : Collections.emptyList(),
					logs("GameInterface"));
		}
	}

	@Test
	public void gjExitClosesThroughDuoKu() {
		Zhanji zhanji = open(null).get();
		ShadowLog.clear();
		// gj_exit goes through DuoKu's exit, whose stub confirms, and then the screen shows a
		// toast and finishes.
		GJ.gj_exit();
		assertEquals(Arrays.asList("DKPlatform bdgameExit"), logs("DKPlatform"));
		assertNotNull(ShadowToast.getLatestToast());
		assertTrue(zhanji.isFinishing());
	}
}
