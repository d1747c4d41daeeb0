package org.cocos2dx.utils;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x native helpers, whose native side is not here: init does nothing.
 */
public class PSNative {

	public static void init(Activity activity) {
	}
}
