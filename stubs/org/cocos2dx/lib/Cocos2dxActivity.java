package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Cocos2d-x engine's activity (the engine's Java classes are not on any
 * registry). It shows the view that onCreateView() returns; no GL thread runs here.
 */
public abstract class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set directly here; Cocos2d-x nests it in a FrameLayout.
		setContentView(onCreateView());
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();

	/** No GL thread runs here, so the task runs at once. */
	public void runOnGLThread(Runnable runnable) {
		runnable.run();
	}
}
