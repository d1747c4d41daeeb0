/*
 * Robolectric tests for the Mario activity. The operator code set on the shadow TelephonyManager
 * decides which PayPlatform SDK a launch creates. The stub SDKs log every call, so the tests count
 * exact log lines and toasts to check billing, Lua callbacks, lifecycle forwarding, exit dialogs
 * and music.
 */
package com.ralrinor.mario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.ralrinor.mario.lua.Lua;
import com.ralrinor.mario.pay.PayListener;
import com.ralrinor.mario.pay.PayPlatform;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MarioTest {

	private ActivityController<Mario> controller;

	@Before
	public void setUp() {
		// PayPlatform's SDK fields and the stub results are static. Resetting them here starts
		// every test with no SDK and unpaid bills, whatever an earlier test left.
		PayPlatform.miguSDK = null;
		PayPlatform.dianxinSDK = null;
		PayPlatform.liantongSDK = null;
		GameInterface.setBillingResult(2);
		EgamePay.setPayResult(EgamePay.PAY_FAILED);
	}

	/**
	 * The operator is set before the build so that onCreate already sees it; setup() takes the
	 * activity through create, start and resume.
	 */
	private Mario launch(String simOperator) {
		setSim(simOperator);
		controller = Robolectric.buildActivity(Mario.class).setup();
		return controller.get();
	}

	private void setSim(String simOperator) {
		TelephonyManager telephonyManager = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		((ShadowTelephonyManager) Shadow.extract(telephonyManager)).setSimOperator(simOperator);
	}

	/**
	 * Counts exact message matches, so a call logged twice gives 2, which the assertEquals(1, …)
	 * checks catch. Logs gather over every launch in one test.
	 */
	private static int logged(String tag, String msg) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(msg)) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void startCreatesTheSimOperatorsPlatformAndShowsTheGlView() {
		Mario mario = launch("46000");

		assertEquals(1, PayPlatform.platform);
		assertNotNull(PayPlatform.miguSDK);
		assertNull(PayPlatform.dianxinSDK);
		assertNull(PayPlatform.liantongSDK);
		ViewGroup content = mario.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue((mario.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// These resume lines come from setup() alone; pause must then forward exactly once to
		// DCAgent and to JPushInterface.
		assertEquals(1, logged("DCAgent", "onResume"));
		assertEquals(1, logged("JPushInterface", "onResume"));

		controller.pause();
		assertEquals(1, logged("DCAgent", "onPause"));
		assertEquals(1, logged("JPushInterface", "onPause"));
	}

	@Test
	public void eachSimOperatorGetsItsOwnPlatform() {
		// Launches in one test share PayPlatform's statics, so after the first launch only the
		// field the new operator should fill is asserted.
		launch("46003");
		assertEquals(2, PayPlatform.platform);
		assertNotNull(PayPlatform.dianxinSDK);
		assertNull(PayPlatform.liantongSDK);

		launch("46001");
		assertEquals(3, PayPlatform.platform);
		assertNotNull(PayPlatform.liantongSDK);

		PayPlatform.miguSDK = null;
		launch("");
		assertEquals(0, PayPlatform.platform);
		assertNull(PayPlatform.miguSDK);

		String[] operators = { "46002", "46007", "46011", "46006", "31026" };
		int[] expected = { 1, 1, 2, 3, 0 };
		// Only checkSIM runs here, with the code as the assert message; for example, "31026"
		// matches no known code and gives 0.
		for (int i = 0; i < operators.length; i++) {
			setSim(operators[i]);
			assertEquals(operators[i], expected[i], Lua.checkSIM());
		}
	}

	@Test
	public void payBillsTheOperatorsItemAndCallsLuaOnce() {
		// With result 2 from setUp, item "1" on operator 1 bills "001", toasts 充值失败 and hands
		// "fail" to Lua function 5, which is then released once.
		launch("46000");
		Mario.pay(5, "1");
		assertEquals(1, logged("GameInterface", "doBilling 001"));
		assertTrue(ShadowToast.showedToast("充值失败"));
		assertEquals(1, logged("Cocos2dxLuaJavaBridge", "callLuaFunctionWithString 5 fail"));
		assertEquals(1, logged("Cocos2dxLuaJavaBridge", "releaseLuaFunction 5"));

		EgamePay.setPayResult(EgamePay.PAY_SUCCESS);
		// Operator 2 with a success result bills "5168922" for the same item and hands "success"
		// to function 6.
		launch("46003");
		Mario.pay(6, "1");
		assertEquals(1, logged("EgamePay", "pay 5168922"));
		assertTrue(ShadowToast.showedToast("充值成功"));
		assertEquals(1, logged("Cocos2dxLuaJavaBridge", "callLuaFunctionWithString 6 success"));
		assertEquals(1, logged("Cocos2dxLuaJavaBridge", "releaseLuaFunction 6"));

		launch("46001");
		// On operator 3, item "1" bills "021" and item "8" bills "001". Each Lua id is new, so
		// counts taken over the whole test can still expect 1.
		Mario.pay(7, "1");
		Mario.pay(8, "8");
		assertEquals(1, logged("Unipay", "pay 021"));
		assertEquals(1, logged("Unipay", "pay 001"));
		assertEquals(1, logged("Cocos2dxLuaJavaBridge", "callLuaFunctionWithString 8 fail"));
	}

	@Test
	public void payWithoutOperatorBillsAndCallsNothing() {
		// Clearing the log drops the startup lines. The zero counts then show that pay with
		// operator 0 bills nothing, calls no Lua function and shows no toast.
		launch("");
		ShadowLog.clear();
		Mario.pay(9, "1");
		assertEquals(0, ShadowLog.getLogsForTag("GameInterface").size());
		assertEquals(0, ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge").size());
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void backKeyShowsTheExitDialogAndCancelKeepsTheGame() {
		Mario mario = launch("46003");
		assertTrue(mario.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());

		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The button's dismiss goes through the main looper, so the looper is idled before
		// checking that the dialog closed and the activity is not finishing.
		shadowOf(mario.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(mario.isFinishing());
	}

	@Test
	public void exitGameCancelShowsAToast() {
		Mario mario = launch("46000");
		// On operator 1, the cancel button must show the 取消退出 toast and keep the game running.
		mario.exitGame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());

		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(mario.getMainLooper()).idle();
		assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
		assertFalse(mario.isFinishing());
	}

	@Test
	public void setMusicFollowsTheSdksMusicSetting() {
		Mario mario = launch("46000");
		AudioManager audioManager = (AudioManager) mario.getSystemService(Context.AUDIO_SERVICE);

		// musicEnabled is static and is not reset in setUp, so this test ends by setting true, the
		// stub's default.
		GameInterface.setMusicEnabled(false);
		mario.setMusic();
		assertTrue(audioManager.isStreamMute(AudioManager.STREAM_MUSIC));

		GameInterface.setMusicEnabled(true);
		mario.setMusic();
		assertFalse(audioManager.isStreamMute(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void miguResultCodesReachTheListener() {
		launch("46000");
		// The counters sit in an array because the anonymous listener can only capture effectively
		// final locals. Index 0 counts successes and index 1 counts failures.
		final int[] calls = new int[2];
		PayListener listener = new PayListener() {
			@Override
			public void onSuccess() {
				calls[0]++;
			}

			@Override
			public void onFail() {
				calls[1]++;
			}
		};

		// Results 1, 2 and 3 give the success, failure and cancel toasts in turn, and the final
		// counts show that the cancel reached neither method.
		GameInterface.setBillingResult(1);
		PayPlatform.miguSDK.doPay(null, "role1", "sdk", "002", 12, listener);
		assertEquals("购买道具： 成功！", ShadowToast.getTextOfLatestToast());
		GameInterface.setBillingResult(2);
		PayPlatform.miguSDK.doPay(null, "role1", "sdk", "002", 12, listener);
		assertEquals("购买道具： 失败！", ShadowToast.getTextOfLatestToast());
		GameInterface.setBillingResult(3);
		PayPlatform.miguSDK.doPay(null, "role1", "sdk", "002", 12, listener);
		assertEquals("购买道具： 取消！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, calls[0]);
		assertEquals(1, calls[1]);
	}
}
