/*
 * Wraps the GameInterface billing API: init registers the activity with the SDK, and doPay starts
 * billing on the UI thread and maps the result code to a toast and a PayListener call. doPay uses
 * the stored activity, so init must come first.
 */
package com.ralrinor.mario.pay;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

/**
 * 咪咕计费支付
 */
public class MiguPlatform {
	private Activity mActivity;
	private PayListener payListener;

	public void init(Activity activity) {
		mActivity = activity;
		GameInterface.initializeApp(mActivity);
	}

	public void doPay(Context context, String roleId, String roleName,
			final String payItemId, final double cnt, PayListener pl) {

		payListener = pl;

		final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {

			@Override
			public void onResult(int resultCode, String billingIndex, Object obj) {
				String result = "";
				// Only codes 1 and 2 reach the listener; any other code counts as cancel and calls
				// neither method.
				switch (resultCode) {
				case 1:// 成功
					result = "购买道具： 成功！";
					payListener.onSuccess();
					break;
				case 2:// 失败
					result = "购买道具： 失败！";
					payListener.onFail();
					break;
				default:// 取消
					result = "购买道具： 取消！";
					break;
				}
				Toast.makeText(mActivity, result, Toast.LENGTH_SHORT).show();
			}

		};
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				GameInterface.doBilling(mActivity, true, true, payItemId, null,
						payCallback);
			}
		});
	}
}
