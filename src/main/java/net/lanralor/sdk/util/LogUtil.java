/*
 * Both methods write the same info-level Android log entry, with tag and message unchanged.
 */
package net.lanralor.sdk.util;

import android.util.Log;

/**
 * SDK日志
 */
public class LogUtil {

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void iT(String tag, String msg) {
		Log.i(tag, msg);
	}
}
