// Stand-in for AndEngine's EngineOptions: keeps the camera; the other options change nothing here.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
	private final Camera mCamera;

	public EngineOptions(boolean fullscreen, ScreenOrientation orientation, IResolutionPolicy policy, Camera camera) {
		mCamera = camera;
	}

	public Camera getCamera() { return mCamera; }
}
