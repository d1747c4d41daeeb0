/*
 * Drops one saved order by its type name. commit writes synchronously, and a key that is not there
 * leaves the file as it was.
 */
package net.lanralor.sdk.util;

import android.content.Context;

/**
 * SDK的SharedPreferences：按类型名保存未确认的订单
 */
public class SPUtil {

	public static final String SP_NAME = "goodsdk_order";

	public static void clearOrder(Context context, String typeName) {
		context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
				.remove(typeName).commit();
	}
}
