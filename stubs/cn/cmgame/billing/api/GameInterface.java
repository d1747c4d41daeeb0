package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

/**
 * Stand-in for China Mobile's game billing SDK, which is not on any registry. No billing service is
 * reached: each bill is logged and answers unpaid (2) unless a test's own call sets another result.
 */
public class GameInterface {

	private static final String TAG = "GameInterface";

	private static int billingResult = 2;
	private static boolean musicEnabled = true;

	public interface IPayCallback {
		public void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		public void onConfirmExit();

		public void onCancelExit();
	}

	/** For tests only: the result that the next bills answer. */
	public static void setBillingResult(int resultCode) {
		billingResult = resultCode;
	}

	/** For tests only: the SDK's music setting. */
	public static void setMusicEnabled(boolean enabled) {
		musicEnabled = enabled;
	}

	public static void initializeApp(Activity activity) {
		Log.i(TAG, "initializeApp");
	}

	public static void doBilling(Activity activity, boolean isUseSim, boolean isRepeated,
			String billingIndex, String cpParam, IPayCallback callback) {
		Log.i(TAG, "doBilling " + billingIndex);
		// Answers inside doBilling, before it returns, whereas the real SDK first shows its
		// payment screen and answers later.
		callback.onResult(billingResult, billingIndex, null);
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

	public static void exit(Activity activity, final GameExitCallback callback) {
		new AlertDialog.Builder(activity).setMessage("确定退出游戏？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}
}
