package net.lanralor.sdk.util;

import android.util.Log;

/**
 * SDK日志
 */
public class LogUtil {

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	/** Logs with the calling thread's name, for work that runs off the UI thread. */
	public static void iT(String tag, String msg) {
		Log.i(tag, "[" + Thread.currentThread().getName() + "] " + msg);
	}
}
