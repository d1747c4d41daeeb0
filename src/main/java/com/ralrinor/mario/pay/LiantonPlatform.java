/*
 * Wraps dcLoader Utils billing. init stores the activity and starts the SDK; doPay then starts a
 * payment on the UI thread and maps the result flag to a PayListener call and a toast.
 */
package com.ralrinor.mario.pay;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.unicom.dcLoader.Utils;

/**
 * 联通计费支付
 */
public class LiantonPlatform {
	private Activity mActivity;

	public void init(Activity activity) {
		mActivity = activity;
		Utils.initSDK(mActivity);
	}

	/**
	 * Only payItemId reaches billing, as the pay code. A cancel calls neither listener method.
	 */
	public void doPay(Context context, String roleId, String roleName,
			final String payItemId, final double cnt, final PayListener pl) {

		final Utils.UnipayPayResultListener payListener = new Utils.UnipayPayResultListener() {

			@Override
			public void PayResult(String payCode, int flag, String error) {
				String result = "";
				// Any flag other than SUCCESS or FAILED, CANCEL included, takes the default
				// branch; for example, flag 3 shows only the cancel toast.
				switch (flag) {
				case Utils.SUCCESS:
					result = "购买道具： 成功！";
					pl.onSuccess();
					break;
				case Utils.FAILED:
					result = "购买道具： 失败！";
					pl.onFail();
					break;
				default:
					result = "购买道具： 取消！";
					break;
				}
				Toast.makeText(mActivity, result, Toast.LENGTH_SHORT).show();
			}
		};
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Utils.pay(mActivity, payItemId, payListener);
			}
		});
	}
}
