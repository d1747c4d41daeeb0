/*
 * Robolectric tests of GoodSDK on the mobile platform, where YiDongMMPlatform and the
 * GameInterface stub carry init and pay. Callbacks append to events, and its text checks both
 * which callbacks ran and in what order.
 */
package net.lanralor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import net.lanralor.sdk.charge.ChargeChannel;
import net.lanralor.sdk.common.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GoodSDKTest {

	private Activity activity;
	private final StringBuilder events = new StringBuilder();

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Result 2 is the default, so a bill fails unless a test sets 1.
		GameInterface.setBillingResult(2);
	}

	@After
	public void tearDown() {
		// Debug mode is static; resetting it keeps later tests on release URLs and messages.
		GoodSDK.setDebugMode(false, false);
	}

	private void init() {
		AppInfo info = new AppInfo();
		info.setPlatformId(GoodSDK.PLATFORM_MOBILE);
		GoodSDK.init(activity, info, new CallbackHandler.OnInitCallback() {
			@Override
			public void onSuccess() {
				events.append("init;");
			}

			@Override
			public void onFailure(int code, String message) {
				events.append("init failed;");
			}
		});
	}

	@Test
	public void initReportsSuccess() {
		// Starting from INIT shows that init itself moves the status to INIT_SUCC.
		GoodSDK.initStatus = GoodSDK.INIT;
		init();
		assertEquals("init;", events.toString());
		assertEquals(GoodSDK.INIT_SUCC, GoodSDK.getInitStatus());
	}

	@Test
	public void doPayReportsFailureUnpaidAndTheChargeWhenPaid() {
		init();
		CallbackHandler.OnChargeListener listener = new CallbackHandler.OnChargeListener() {
			@Override
			public void onSuccess(ChargeChannel payWay) {
				events.append("paid " + payWay.getMoney() + " " + payWay.getPayCode() + ";");
			}

			@Override
			public void onFailure(int code, String message) {
				events.append("failed " + code + ";");
			}
		};
		// runOnUiThread runs at once on the main thread the test uses, and the stub answers inside
		// doBilling, so events fill in call order. Result 2 gives "failed 2;", then result 1 gives
		// money 2.0 and pay code "001".
		GoodOpenApi.doPay(activity, "p1", "001", "金币", 2.0, "x", listener);
		GameInterface.setBillingResult(1);
		GoodOpenApi.doPay(activity, "p1", "001", "金币", 2.0, "x", listener);
		assertEquals("init;failed 2;paid 2.0 001;", events.toString());
	}

	@Test
	public void lifecycleReachesPlatformAndActivityManager() {
		init();
		GoodSDK.onCreate();
		GoodSDK.onResume();
		GoodSDK.onStop();
		GoodSDK.onDestroy();
		// Only create and resume are counted; the resume message carries parentheses.
		assertEquals(1, ShadowLog.getLogsForTag("GoodSDK").stream().filter(l -> l.msg.equals("onCreate")).count());
		assertEquals(1, ShadowLog.getLogsForTag("GoodSDK").stream().filter(l -> l.msg.equals("onResume()")).count());
	}

	@Test
	public void debugModePicksTheHost() {
		// Each flag pair selects a different host, checked through a different URL getter.
		GoodSDK.setDebugMode(false, false);
		assertEquals("http://203.0.113.92:8080/usercenter/chargeManager.do?", Config.API.getBillUrl());
		GoodSDK.setDebugMode(true, false);
		assertEquals("http://uctest.example:18082/usercenter/login.do?", Config.API.getAuthUrl());
		GoodSDK.setDebugMode(true, true);
		assertEquals("http://10.6.6.63:8080/usercenter/terminalInfor.do?", Config.API.getCollectUrl());
	}
}
