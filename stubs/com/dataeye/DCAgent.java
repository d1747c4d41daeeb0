package com.dataeye;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for DataEye's analytics SDK, which is not on any registry: no data is sent, each call
 * is logged.
 */
public class DCAgent {

	private static final String TAG = "DCAgent";

	public static void initConfig(Context context, String appId, String channelId) {
		Log.i(TAG, "initConfig " + appId + " " + channelId);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause");
	}
}
