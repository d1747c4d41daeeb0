/*
 * Holds global flags and builds the server base address for the SDK's API endpoints. DEBUG and
 * LOCAL_NETWORK are mutable statics read on every getHost call, so changing them at runtime
 * changes every later URL. getBillUrl, getAuthUrl and getCollectUrl each append a fixed path
 * ending in '?' to that host.
 */
package net.lanralor.sdk.common;

import android.os.Environment;

/**
 * @描述 配置类，目前包含信息：
 * <p>
 * 获取报订单信息的url 初始化URL 获取其他常量
 */
public class Config {
	public static boolean DEBUG = false;
	public static boolean LOCAL_NETWORK = false;// 通过此变量来区分测试服务器和本机
	public final static class CACHE_PATH {
		/**
		 * Computed once, when CACHE_PATH is first loaded, from the external storage directory.
		 */
		public final static String CACHE_FOLDER_PATH = Environment
				.getExternalStorageDirectory().getPath() + "/GoodGame/";
	}

	/**
	 * 请求接口
	 * @描述
	 */
	public final static class API {
		public final static String VERSION_1 = "10001";
		public final static String VERSION_2 = "10002";
		/**
		 * @描述 方法描述：获取订单完成回调接口地址
		 */
		public static String getBillUrl() {
			return getHost() + "/usercenter/chargeManager.do?";
		}

		/**
		 * @描述 方法描述：获取登录授权接口地址
		 */
		public static String getAuthUrl() {
			return getHost() + "/usercenter/login.do?";
		}

		/**
		 * @描述 方法描述：获取采集终端信息接口地址
		 */
		public static String getCollectUrl() {
			return getHost() + "/usercenter/terminalInfor.do?";
		}

		/**
		 * 本地测试和上线时
		 */
		private static String host = "";

		/**
		 * Chooses one of three hosts (debug on the local network, debug otherwise, or release) and
		 * overwrites the shared host field on each call.
		 */
		private static String getHost() {
			if (DEBUG) {
				if (LOCAL_NETWORK)
					host = "http://10.6.6.63:8080";
				else
					host = "http://uctest.example:18082";

			} else {
				host = "http://203.0.113.92:8080";
			}

			return host;
		}
	}

	/**
	 * Fixed and not built from getHost, so DEBUG has no effect on it; PayOrderAckRunable sends its
	 * acknowledgements here.
	 */
	public static String orderAckUrl = "http://ack.example:8080/hzplat/submitBillOrder.do";
}
