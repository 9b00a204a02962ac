/*
 * Launches StartActivity the way the launcher does, and checks that it hands over to Zhanji only
 * when the DuoKu stub's init answers function_code 5001. The stub's code is static, so it is set
 * back after each test.
 */
package com.briritor.yinhezhanjianweilai.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.briritor.sdk.GJ;
import com.briritor.sdk.noSIM.GJ_noSIM;
import com.duoku.platform.single.DKPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	@After
	public void restoreInitCode() {
		DKPlatform.initFunctionCode = 5001;
	}

	@Test
	public void launchOpensZhanjiOnInitSuccess() {
		// With 5001, the start screen opens Zhanji and finishes itself.
		StartActivity start = Robolectric.buildActivity(StartActivity.class, launcherIntent()).setup().get();
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(Zhanji.class.getName(), next.getComponent().getClassName());
		assertTrue(start.isFinishing());

		// Opening Zhanji from that intent with no IMSI set makes GJ_noSIM the carrier in GJ.m_GJ.
		Robolectric.buildActivity(Zhanji.class, next).setup();
		assertTrue(GJ.m_GJ instanceof GJ_noSIM);
	}

	@Test
	public void launchStaysOnOtherInitCode() {
		// Any code other than 5001 leaves the start screen up, with nothing started.
		DKPlatform.initFunctionCode = 5002;
		StartActivity start = Robolectric.buildActivity(StartActivity.class, launcherIntent()).setup().get();
		assertNull(shadowOf(start).getNextStartedActivity());
		assertFalse(start.isFinishing());
	}

	/** The intent the launcher sends, resolved through the manifest. */
	private static Intent launcherIntent() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.briritor.yinhezhanjianweilai.baidu");
		// The package manager finds the activity that the manifest marks as the launcher; if there
		// is none, info is null and the next line throws.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
	}
}
