/*
 * Opens the game screen with chosen IMSIs and checks what its setup does. It checks which carrier
 * class becomes GJ.m_GJ, the carrier SDK's init, the start of the reminder service, keeping the
 * screen on, and the static vibrator. It also checks that pause and resume reach both DuoKu's
 * statistics and the carrier's SDK.
 */
package com.briritor.yinhezhanjianweilai.baidu;

import static com.briritor.yinhezhanjianweilai.baidu.TestGame.logs;
import static com.briritor.yinhezhanjianweilai.baidu.TestGame.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;

import com.briritor.sdk.GJ;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ZhanjiTest {
	@Test
	public void gameScreenOpensWithItsCarrier() {
		Zhanji zhanji = open("460030123456789").get();
		assertEquals("GJ_EGame", GJ.m_GJ.getClass().getSimpleName());
		assertEquals(Arrays.asList("EgamePay init"), logs("EgamePay"));
		// The reminder service is started by its action, ServiceDemo.ACTION.
		assertEquals(ServiceDemo.ACTION, shadowOf(zhanji).getNextStartedService().getAction());
		assertTrue((zhanji.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertNotNull(Zhanji.vibrator);
	}

	@Test
	public void carrierFollowsTheImsiPrefix() {
		// Only the five-digit prefix matters here: 46000, 46002 and 46007 give GJ_Mg, 46001 and
		// 46006 give GJ_Unicom, 46003 and 46005 give GJ_EGame, and 46004 and 31026 give GJ_noSIM.
		String[][] cases = { { "46000", "GJ_Mg" }, { "46002", "GJ_Mg" }, { "46007", "GJ_Mg" },
				{ "46001", "GJ_Unicom" }, { "46006", "GJ_Unicom" }, { "46003", "GJ_EGame" },
				{ "46005", "GJ_EGame" }, { "46004", "GJ_noSIM" }, { "31026", "GJ_noSIM" } };
		for (String[] c : cases) {
			open(c[0] + "0123456789");
			// The prefix is passed as the assertion message, so a failure names the case that went
			// wrong.
			assertEquals(c[0], c[1], GJ.m_GJ.getClass().getSimpleName());
		}
	}

	@Test
	public void pauseAndResumeReachStatisticsAndTheCarrier() {
		String[][] cases = { { "46001", "Utils" }, { "46003", "EgameAgent" } };
		for (String[] c : cases) {
			ActivityController<Zhanji> zhanji = open(c[0] + "0123456789");
			ShadowLog.clear();
			zhanji.pause().resume();
			// On both pause and resume, DuoKu's statistics call comes before the carrier's call.
			assertEquals(Arrays.asList("DKPlatform pauseBaiduMobileStatistic", c[1] + " onPause",
					"DKPlatform resumeBaiduMobileStatistic", c[1] + " onResume"), logs("DKPlatform", c[1]));
		}
	}
}
