/*
 * Connects GameInterface billing to CallbackHandler. init stores the activity, starts the SDK and
 * reports init success at once, without reading extraParams. doPay then bills on the UI thread and
 * turns the result code into a charge success or failure.
 */
package net.lanralor.sdk.platform;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

import cn.cmgame.billing.api.GameInterface;

import net.lanralor.sdk.CallbackHandler;
import net.lanralor.sdk.charge.ChargeChannel;

/**
 * 中国移动计费渠道
 */
public class YiDongMMPlatform implements ThirdPartPlatform {

	private Activity mActivity;

	@Override
	public void init(Activity activity, HashMap<String, String> extraParams) {
		mActivity = activity;
		GameInterface.initializeApp(mActivity);
		CallbackHandler.onInitSuccess();
	}

	/**
	 * Bills iapId. Result 1 reports the charge with cost and iapId; any other result, a failure
	 * or a cancel, reports a charge failure with that code.
	 */
	@Override
	public void doPay(Context context, String productId, final String iapId,
			String iapName, final double cost, final String extraCode) {
		final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {

			@Override
			public void onResult(int resultCode, String billingIndex, Object obj) {
				// For example, cost 2.0 and iapId "001" with result 1 report a ChargeChannel with
				// money 2.0 and pay code "001". Result 2 reports code 2 with the failure text, and
				// 3 or any other code reports the cancel text.
				if (resultCode == 1) {
					ChargeChannel payWay = new ChargeChannel();
					payWay.setMoney(cost);
					payWay.setPayCode(iapId);
					CallbackHandler.onChargeSuccess(payWay);
				} else {
					CallbackHandler.onChargeFailure(resultCode, resultCode == 2 ? "支付失败" : "支付取消");
				}
			}
		};
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				GameInterface.doBilling(mActivity, true, true, iapId, extraCode, payCallback);
			}
		});
	}

	// China Mobile billing needs no lifecycle calls.

	@Override
	public void onResume() {
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onStop() {
	}
}
