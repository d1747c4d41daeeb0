/*
 * Chooses the payment platform from AppInfo's platform id, stores it in GoodSDK.platform and
 * initializes it, through a single lazily created instance.
 */
package net.lanralor.sdk;

import android.app.Activity;

import net.lanralor.sdk.platform.YiDongMMPlatform;

/**
 * 渠道初始化类
 * 
 * 
 */
public class PlatformInitor {

	private static final String TAG = PlatformInitor.class.getSimpleName();
	
	private static PlatformInitor sInstance;
	private Activity mActivity;

	private PlatformInitor(Activity activity) {
		mActivity = activity;
	}

	/**
	 * Only the first call's activity is kept; later calls return the same instance and ignore
	 * their argument.
	 */
	public static PlatformInitor getInstance(Activity activity) {
		if (sInstance == null) {
			sInstance = new PlatformInitor(activity);
		}
		return sInstance;
	}

	public void initPlatform(AppInfo appInfo) {
		createPlatform(appInfo);
	}

	private void createPlatform(AppInfo appInfo) {
		switch (appInfo.getPlatformId()) {
		case GoodSDK.PLATFORM_MOBILE:
			GoodSDK.platform = new YiDongMMPlatform();
			break;
		default:
			
			break;
		}
		// The platform receives the activity held since the first getInstance call and the app's
		// extra parameter map.
		GoodSDK.platform.init(mActivity, appInfo.getExtraParamMap());
	}

	public void setInitCallbackListener(CallbackHandler.OnInitCallback callback) {
		CallbackHandler.setOnInitCallback(callback);
	}

}
