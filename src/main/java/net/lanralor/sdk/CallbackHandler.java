/*
 * Relays charge and init results to listeners the game registers. Listeners live in static fields,
 * so one of each is active for the whole process and a new registration replaces the old one. The
 * init triggers also update GoodSDK.initStatus before notifying, so the status changes even when
 * no callback is registered.
 */
package net.lanralor.sdk;

import net.lanralor.sdk.charge.ChargeChannel;

public class CallbackHandler {

	private static OnInitCallback onInitCallback;
	private static OnChargeListener onChargeListener;

	public interface BaseCallBackListener {
		public void onFailure(int code, String message);
	}

	public interface OnInitCallback extends BaseCallBackListener {
		public void onSuccess();
	}

	public static interface OnLogoutListener extends BaseCallBackListener {
		public void onSuccess();
	}

	public interface OnChargeListener extends BaseCallBackListener {
		public void onSuccess(ChargeChannel payWay);
	}

	/*****************************************************************************
	 * ===============================支付回调触发==========================================
	 *****************************************************************************/
	
	public static void onChargeFailure(int errorCode, String errorMessage) {
		// With no listener registered the result is dropped without notice.
		if (onChargeListener != null) {
			onChargeListener.onFailure(errorCode, errorMessage);
		}
	}

	public static void onChargeSuccess(ChargeChannel payWay) {
		if (onChargeListener != null) {
			onChargeListener.onSuccess(payWay);
		}
	}
	
	/*****************************************************************************
	 * ===============================初始化回调触发==========================================
	 *****************************************************************************/
	
	public static void onInitFailure(int errorCode,String errorMessage) {
		// The status is written before the callback runs, so the callback already sees the new
		// value through GoodSDK.getInitStatus().
		GoodSDK.initStatus = GoodSDK.INIT_FAIL;
		if (onInitCallback != null) {
			onInitCallback.onFailure(errorCode,errorMessage);
		}
	}
	
	public static void onInitSuccess() {
		GoodSDK.initStatus = GoodSDK.INIT_SUCC;
		if (onInitCallback != null) {
			onInitCallback.onSuccess();
		}
	}
	
	/*****************************************************************************
	 * ============================SDK回调设置====================================
	 *****************************************************************************/
	
	/** 充值回调 */
	public static void setOnChargeListener(OnChargeListener chargeListener) {
		// GoodOpenApi.doPay calls this before each payment; passing null stops charge
		// notifications.
		CallbackHandler.onChargeListener = chargeListener;
	}
	
	/** 初始化回调 */
	public static void setOnInitCallback(OnInitCallback callback) {
		// PlatformInitor sets this before the platform is initialized, so results reported during
		// init reach the callback.
		CallbackHandler.onInitCallback = callback;
	}

}
