package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for China Unicom's billing SDK, which is not on any registry. No billing service is
 * reached: each bill is logged and answers unpaid unless a test's own call sets another result.
 */
public class Utils {

	private static final String TAG = "Unipay";

	public static final int SUCCESS = 1;
	public static final int FAILED = 2;
	public static final int CANCEL = 3;

	private static int payResult = FAILED;

	public interface UnipayPayResultListener {
		public void PayResult(String payCode, int flag, String error);
	}

	/** For tests only: the result that the next bills answer. */
	public static void setPayResult(int result) {
		payResult = result;
	}

	public static void initSDK(Context context) {
		Log.i(TAG, "initSDK");
	}

	public static void pay(Context context, String payCode, UnipayPayResultListener listener) {
		Log.i(TAG, "pay " + payCode);
		// Answers before pay returns, whereas the real SDK first shows its payment screen.
		listener.PayResult(payCode, payResult, payResult == SUCCESS ? "" : "unpaid");
	}
}
