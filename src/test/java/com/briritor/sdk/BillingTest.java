/*
 * Drives GJ.doBillingLua through each carrier's billing stub, where the carrier comes from the
 * IMSI that TestGame.open gives the SIM, and compares the log lines that the stubs and the Lua
 * bridge write. Each call is preceded by ShadowLog.clear, so only that call's lines are compared.
 * The stubs' static results are put back after every test so that no setting carries into the next
 * one.
 */
package com.briritor.sdk;

import static com.briritor.yinhezhanjianweilai.baidu.TestGame.logs;
import static com.briritor.yinhezhanjianweilai.baidu.TestGame.open;
import static org.junit.Assert.assertEquals;

import com.baidu.appx.BDInterstitialAd;
import com.unicom.dcLoader.Utils;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	@After
	public void restoreStandIns() {
		// These stub fields are static and shared by every test in the run, and 2 and true are the
		// values the stubs start with.
		GameInterface.payResult = 2;
		Utils.payResult = 2;
		EgamePay.payResult = 2;
		BDInterstitialAd.fill = true;
	}

	@Test
	public void billingFromLuaPaysTheIndexedCodeAndAnswersLua() {
		// The 46000 prefix takes the GameInterface billing path.
		open("460000123456789");
		GameInterface.payResult = 1;
		ShadowLog.clear();
		// Index 3 pays code 009, and Lua callback 42 receives "3,1", which is the index followed
		// by the stub's result code.
		GJ.doBillingLua(true, false, 3, 42);
		assertEquals(Arrays.asList("GameInterface doBilling 009", "Lua 42:3,1"), logs("GameInterface", "Lua"));
	}

	@Test
	public void successGoesOutAtOnceWhileOtherResultsWaitForTheAd() {
		open("460030123456789");
		int[] results = { 1, 2, 3 };
		for (int result : results) {
			EgamePay.payResult = result;
			ShadowLog.clear();
			// The 46003 prefix takes the EgamePay path, and the same call is repeated for each
			// result code.
			GJ.doBillingLua(true, false, 5, 7);
			// Success (1) reaches Lua at once, while failure (2) and cancel (3) first show and
			// hide the interstitial ad and only reach Lua after the hide line.
			assertEquals(result == 1 ? Arrays.asList("Lua 7:5,1")
					: Arrays.asList("BDInterstitialAd show", "BDInterstitialAd hide", "Lua 7:5," + result),
					logs("BDInterstitialAd", "Lua"));
		}
	}

	@Test
	public void withNoAdLoadedAFailureGoesOutAtOnce() {
		// With fill false, loadAd leaves isLoaded false, so the failure code 2 reaches Lua with no
		// show or hide lines.
		BDInterstitialAd.fill = false;
		open("460030123456789");
		ShadowLog.clear();
		GJ.doBillingLua(true, false, 5, 7);
		assertEquals(Arrays.asList("Lua 7:5,2"), logs("BDInterstitialAd", "Lua"));
	}

	@Test
	public void noSimAnswersCancel() {
		// A null IMSI means no SIM, and the request is answered with code 3 without any SDK being
		// called.
		open(null);
		ShadowLog.clear();
		GJ.doBillingLua(true, false, 4, 9);
		assertEquals(Arrays.asList("Lua 9:4,3"), logs("Lua"));
	}

	@Test
	public void unicomPassesCodesOneToThreeAndDropsOthers() {
		open("460010123456789");
		int[] codes = { 1, 2, 3, 4 };
		for (int code : codes) {
			Utils.payResult = code;
			ShadowLog.clear();
			GJ.doBillingLua(true, false, 2, 5);
			// Codes 1 to 3 from the Unicom stub reach Lua unchanged, and code 4 produces no Lua
			// line at all.
			assertEquals(code == 4 ? Collections.emptyList() : Arrays.asList("Lua 5:2," + code), logs("Lua"));
		}
	}

	@Test
	public void eachCarrierPaysTheCodeAtTheIndex() {
		// Index 15 maps to 012 for China Mobile, 046 for Unicom, and alias TOOL34 with its
		// description for China Telecom.
		String[][] cases = { { "46000", "GameInterface", "GameInterface doBilling 012" },
				{ "46001", "Utils", "Utils pay 046" }, { "46003", "EgamePay", "EgamePay pay TOOL34 一键满级" } };
		for (String[] c : cases) {
			open(c[0] + "0123456789");
			ShadowLog.clear();
			GJ.doBillingLua(true, false, 15, 1);
			assertEquals(Arrays.asList(c[2]), logs(c[1]));
		}
	}
}
