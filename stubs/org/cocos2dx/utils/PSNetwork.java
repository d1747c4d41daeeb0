package org.cocos2dx.utils;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x network helpers, whose native side is not here: init does nothing.
 */
public class PSNetwork {

	public static void init(Activity activity) {
	}
}
