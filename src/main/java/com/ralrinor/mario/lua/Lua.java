/*
 * Maps the SIM's operator code to a number for the game's Lua side. The constructor keeps the
 * activity in a static field, and the static checkSIM uses that field to reach TelephonyManager,
 * so a Lua must be built before checkSIM is called.
 */
package com.ralrinor.mario.lua;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Java side of the game's Lua calls.
 */
public class Lua {

	private static Activity s_activity;

	public Lua(Activity activity, Context context) {
		s_activity = activity;
	}

	/**
	 * 手机SIM卡运营商 1:中国移动  2:中国电信  3:中国联通, 0 with no SIM or another operator.
	 */
	public static int checkSIM() {
		TelephonyManager telephonyManager = (TelephonyManager) s_activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telephonyManager.getSimOperator();
		if (operator == null) {
			return 0;
		}
		// An empty code matches none of these checks and gives 0.
		if (operator.equals("46000") || operator.equals("46002")
				|| operator.equals("46004") || operator.equals("46007")
				|| operator.equals("46008")) {
			return 1;
		} else if (operator.equals("46003") || operator.equals("46005")
				|| operator.equals("46011")) {
			return 2;
		} else if (operator.equals("46001") || operator.equals("46006")
				|| operator.equals("46009")) {
			return 3;
		}
		return 0;
	}
}
