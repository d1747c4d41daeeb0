/*
 * Exposes the payment entry point: doPay registers the charge listener, then forwards the request
 * to the platform that GoodSDK.init created, so init must have run first.
 */
package net.lanralor.sdk;

import android.app.Dialog;
import android.content.Context;

/**
 * 对外提供所有接口
 * 
 * 
 */
public class GoodOpenApi {

	private static final String TAG = GoodOpenApi.class.getSimpleName();

	public static void doPay(Context activity, String productId,
			String iapId, String iapName, double cost, String extraCode, CallbackHandler.OnChargeListener onChargeListener) {
		// Replaces any earlier listener, so only the latest payment's listener hears results.
		CallbackHandler.setOnChargeListener(onChargeListener);
		GoodSDK.platform.doPay(activity, productId, iapId, iapName, cost, extraCode);
	}

	public static Dialog loginDialog;
}
