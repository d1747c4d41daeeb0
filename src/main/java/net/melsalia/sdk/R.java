package net.melsalia.sdk;

public final class R {

	public static final class drawable {
		public static final int ic_launcher = 0x7f020000;
		public static final int icon = 0x7f020001;

	}
	
	public static final class style {
		public static final int AppBaseTheme = 0x7f050000;
		/** 
		 *当前Application主题
	    */
		public static final int AppTheme = 0x7f050001;
	}

	public static final class string {
		/**
		 * The application name.
		 */
		public static final int app_name = 0x7f040000;
		/**
		 * 加载中
		 */
		public static final int goodsdk_common_loading = 0x7f040001;
		/**
		 * 服务器访问失败
		 */
		public static final int goodsdk_server_error = 0x7f040002;
		/**
		 * JSON解析失败
		 */
		public static final int goodsdk_json_error = 0x7f040003;
	}
}
