/*
 * Wraps EgamePay billing. init stores the activity and starts the SDK; doPay then builds a
 * listener that turns each outcome into a PayListener call plus a toast, and starts the payment on
 * the UI thread.
 */
package com.ralrinor.mario.pay;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;

/**
 * 电信计费支付
 */
public class DianXinPlatform {
	private Activity mActivity;

	public void init(Activity activity) {
		// init must run before doPay, because doPay uses mActivity for both the SDK call and the
		// toasts.
		mActivity = activity;
		EgamePay.init(mActivity);
	}

	/**
	 * Only payItemId reaches billing, as the alias of the item. A cancel calls neither listener
	 * method.
	 */
	public void doPay(Context context, String roleId, String roleName,
			final String payItemId, final double cnt, final PayListener pl) {

		final EgamePay.EgamePayListener payListener = new EgamePay.EgamePayListener() {

			@Override
			public void paySuccess(String toolsAlias) {
				// pl must not be null, since both success and failure call it without a check.
				pl.onSuccess();
				Toast.makeText(mActivity, "购买道具： 成功！", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void payFailed(String toolsAlias, int errorCode) {
				pl.onFail();
				Toast.makeText(mActivity, "购买道具： 失败！", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void payCancel(String toolsAlias) {
				Toast.makeText(mActivity, "购买道具： 取消！", Toast.LENGTH_SHORT).show();
			}
		};
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				EgamePay.pay(mActivity, payItemId, payListener);
			}
		});
	}
}
