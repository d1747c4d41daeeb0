package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for China Telecom's game billing SDK, which is not on any registry. No billing service
 * is reached: each bill is logged and answers unpaid unless a test's own call sets another result.
 */
public class EgamePay {

	private static final String TAG = "EgamePay";

	public static final int PAY_SUCCESS = 1;
	public static final int PAY_FAILED = 2;
	public static final int PAY_CANCEL = 3;

	private static int payResult = PAY_FAILED;

	public interface EgamePayListener {
		public void paySuccess(String toolsAlias);

		public void payFailed(String toolsAlias, int errorCode);

		public void payCancel(String toolsAlias);
	}

	/** For tests only: the result that the next bills answer. */
	public static void setPayResult(int result) {
		payResult = result;
	}

	public static void init(Activity activity) {
		Log.i(TAG, "init");
	}

	public static void pay(Activity activity, String toolsAlias, EgamePayListener listener) {
		Log.i(TAG, "pay " + toolsAlias);
		// Answers before pay returns, whereas the real SDK first shows its payment screen.
		if (payResult == PAY_SUCCESS) {
			listener.paySuccess(toolsAlias);
		} else if (payResult == PAY_CANCEL) {
			listener.payCancel(toolsAlias);
		} else {
			listener.payFailed(toolsAlias, payResult);
		}
	}
}
