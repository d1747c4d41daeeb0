/*
 * Holds the SDK's process-wide state in static fields: init status, app info, the current
 * activity, the chosen platform and a LocalActivityManager. init stores these, then has
 * PlatformInitor register the init callback and create and initialize the platform. The lifecycle
 * methods forward to the platform when one exists and drive the LocalActivityManager, which only
 * init creates, so init must run before onResume, onCreate or onDestroy.
 */
package net.lanralor.sdk;

import android.app.Activity;
import android.app.LocalActivityManager;

import net.lanralor.sdk.common.Config;
import net.lanralor.sdk.platform.ThirdPartPlatform;
import net.lanralor.sdk.util.LogUtil;

/**
 * SDK总管
 * 
 * 
 */
public class GoodSDK {

	private static final String TAG = GoodSDK.class.getSimpleName();
	
	/** SDK初始化状态 */
	public static final int INIT = 1;
	public static final int INIT_SUCC = 2;
	public static final int INIT_FAIL = 3;
	/**
	 * Starts at INIT; CallbackHandler sets INIT_SUCC or INIT_FAIL when the platform reports.
	 */
	public static int initStatus = INIT;
	
	/** 渠道ID */
	public static final int PLATFORM_MOBILE = 1;
	public static final int PLATFORM_TELEC = 2;
	public static final int PLATFORM_UNION = 3;
	
	/** 当前Activity */
	private static Activity sActivity;
	
	/** 当前初始化的游戏的应用信息 */
	private static AppInfo appInfo;
	
	public static LocalActivityManager localActivityManager;
	/**
	 * Set by PlatformInitor from AppInfo's platform id; the lifecycle methods check it for null
	 * before forwarding.
	 */
	public static ThirdPartPlatform platform = null;
	public static final int SCREEN_ORIENTATION_LANDSCAPE=1;  //横屏
	public static final int SCREEN_ORIENTATION_PORTRAIT=2;   //竖屏
	public static int screenOrientation;

	/*******************************************************************
	 * *************************** 获取基本数据 *******************************
	 *******************************************************************/

	/** 获取SDK的初始化信息 */
	public static AppInfo getAppInfo() {
		return appInfo;
	}
	
	/** SDK初始化状态 */
	public static int getInitStatus() {
		return initStatus;
	}
	
	/*******************************************************************
	 * *************************** SDK初始化相关 *******************************
	 *******************************************************************/
	
	/** SDK初始化 */
	public static void init(Activity activity, AppInfo info, CallbackHandler.OnInitCallback callback) {
		appInfo = info;
		sActivity = activity;
		// The true argument is LocalActivityManager's single-mode flag, letting only one embedded
		// activity be resumed at a time.
		localActivityManager = new LocalActivityManager(sActivity, true);
		// The callback is registered before initPlatform so a result reported during platform init
		// reaches it.
		PlatformInitor.getInstance(activity).setInitCallbackListener(callback);
		PlatformInitor.getInstance(activity).initPlatform(info);
	}
	
	
	public static void setDebugMode(boolean debug, boolean isLocalNetwork) {
		Config.DEBUG = debug;
		Config.LOCAL_NETWORK = isLocalNetwork;
	}
	
	public static void onResume() {
		if(platform != null){
			platform.onResume();
		}
		LogUtil.i(TAG, "onResume()");
		localActivityManager.dispatchResume();
	}
	public static void onCreate(){
		if(platform != null){
			platform.onCreate();
		}
		LogUtil.i(TAG, "onCreate");
		// Passing null gives the embedded activities no saved state to restore.
		localActivityManager.dispatchCreate(null);
	}
	public static void onDestroy(){
		if(platform != null){
			platform.onDestroy();
		}
		// The false argument tells the embedded activities the host is not finishing.
		localActivityManager.dispatchDestroy(false);
	}
	public static void onStop(){
		if(platform != null){
			platform.onStop();
		}
	}
	public static void onPause(){
	}
	
	/**
	 * Only stored; the expected values are the SCREEN_ORIENTATION constants, 1 for landscape and 2
	 * for portrait.
	 */
	public static void setScreenOrientation(int screenOrientation) {
		GoodSDK.screenOrientation = screenOrientation;
	}
	
	
}
