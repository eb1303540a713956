// Stand-in for AndEngine's CameraScene: a scene that keeps its camera.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

public class CameraScene extends Scene {
	protected final Camera mCamera;

	public CameraScene(Camera camera) { mCamera = camera; }
}
