/*
 * Picks one billing SDK from the SIM operator code and sends every purchase to it. init records
 * the code in platform and creates and initialises only the matching SDK, so the other two fields
 * stay null. dopay dispatches on platform; for a value outside 1 to 3 it calls no SDK and the
 * listener gets no callback.
 */
package com.ralrinor.mario.pay;

import android.content.Context;

import com.ralrinor.mario.Mario;

public class PayPlatform {

	public static Mario s_instance;
	
	/**
	 * 1: 咪咕计费支付
	 * 2: 电信计费支付
	 * 3: 联通计费支付
	 */
	public static int platform = 0;
	
	public static MiguPlatform miguSDK;
	public static DianXinPlatform dianxinSDK;
	public static LiantonPlatform liantongSDK;
	
	public static void init(Mario instance){
		
		// Copied once, so later changes to operatorLuaID do not change which SDK dopay uses.
		platform = Mario.operatorLuaID;
		
		s_instance = instance;
		
		if (Mario.operatorLuaID == 1) {
			miguSDK = new MiguPlatform();
			miguSDK.init(s_instance);
		} else if (Mario.operatorLuaID == 3) {
			liantongSDK = new LiantonPlatform();
			liantongSDK.init(s_instance);
		} else if (Mario.operatorLuaID == 2) {
			dianxinSDK = new DianXinPlatform();
			dianxinSDK.init(s_instance);
		}
	}
	
	public static void dopay(final Context context, String roleId, String roleName,
								  final String payItemId, final double cnt,PayListener pl){
		
		if(platform == 1){
			miguSDK.doPay(context, roleId, roleName, payItemId, cnt, pl);
		}else if(platform == 2){
			dianxinSDK.doPay(context, roleId, roleName, payItemId, cnt, pl);
		}else if(platform == 3){
			liantongSDK.doPay(context, roleId, roleName, payItemId, cnt, pl);
		}
	
	}
}
