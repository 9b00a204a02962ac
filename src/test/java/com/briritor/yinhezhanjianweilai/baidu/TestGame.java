/*
 * Shared helpers for the Robolectric tests. open sets the SIM's IMSI on the telephony shadow and
 * then builds Zhanji through its full setup, and logs filters the lines in ShadowLog. The IMSI has
 * to be set first, because the screen picks its carrier during setup.
 */
package com.briritor.yinhezhanjianweilai.baidu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Opens the game screen as the app does, and reads what the game's Lua would receive. */
public class TestGame {
	/** Opens Zhanji with a SIM of this IMSI (null: no SIM). */
	public static ActivityController<Zhanji> open(String imsi) {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(imsi);
		// setup runs the activity through create, start and resume, so the screen is fully live
		// when open returns.
		return Robolectric.buildActivity(Zhanji.class).setup();
	}

	/** "tag message" for each log line of these tags so far, oldest first; tag "Lua" gives what
	 *  the game's Lua received as "functionId:value". */
	public static List<String> logs(String... tags) {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// A line counts only if its tag exactly matches one of the given tags, and lines keep
			// the order they were logged in. Lines build up across calls until ShadowLog is
			// cleared, and passing no tags gives an empty list.
			if (Arrays.asList(tags).contains(item.tag)) {
				lines.add(item.tag + " " + item.msg);
			}
		}
		return lines;
	}
}
