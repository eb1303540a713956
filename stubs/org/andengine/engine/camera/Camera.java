// Stand-in for AndEngine's Camera: keeps its rectangle.
package org.andengine.engine.camera;

public class Camera {
	private final float mWidth, mHeight;

	public Camera(float x, float y, float w, float h) {
		mWidth = w; mHeight = h;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
}
