/*
 * Results are reported through CallbackHandler rather than returned, as YiDongMMPlatform shows.
 * There, init must come before doPay because doPay uses the activity that init keeps.
 */
package net.lanralor.sdk.platform;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

/**
 * 第三方计费渠道：GoodSDK 经它初始化、支付并转发生命周期
 */
public interface ThirdPartPlatform {

	public void init(Activity activity, HashMap<String, String> extraParams);

	public void doPay(Context context, String productId, String iapId,
			String iapName, double cost, String extraCode);

	public void onResume();

	public void onCreate();

	public void onDestroy();

	public void onStop();
}
