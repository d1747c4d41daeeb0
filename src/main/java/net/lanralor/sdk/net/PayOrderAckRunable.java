/*
 * Resends a stored order acknowledgement as a GET to Config.orderAckUrl with the given parameters;
 * run() blocks on the network. Only a 200 response clears the stored order for typeName through
 * SPUtil, while a non-200 code or an IOException keeps it.
 */
package net.lanralor.sdk.net;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

import net.lanralor.sdk.common.Config;
import net.lanralor.sdk.util.LogUtil;
import net.lanralor.sdk.util.SPUtil;

/**
 * 
 * 已开的订单进行删除
 * 
 */
public class PayOrderAckRunable implements Runnable {

	public Context mContext;
	Map<String,String> mMap;
	private String typeName;
	public PayOrderAckRunable(Map<String,String> map,Context context,String typeName) {
		mContext = context;
		mMap = map;
		this.typeName = typeName;
	}

	@Override
	public void run() {
		try {
			if (HttpUtil.URLGet(Config.orderAckUrl,mMap, 6000) == 0) {
				LogUtil.iT("PayRunnable","漏单重新访问成功，清除订单信息");
				SPUtil.clearOrder(mContext, typeName);//清除成功后得失败订单
			}
		} catch (IOException e) {
			LogUtil.iT("PayRunnable","漏单重新访问失败，模拟清除订单信息");
			e.printStackTrace();
		}
	}

}
