// Stand-in for AndEngine's RectangularShape: a shape with width and height, hit-tested in scene coordinates.
package org.andengine.entity.shape;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class RectangularShape extends Shape implements IAreaShape {
	protected float mWidth, mHeight;

	public RectangularShape(float x, float y, float w, float h, VertexBufferObjectManager vbom) {
		super(x, y, vbom);
		mWidth = w; mHeight = h;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public float getWidthScaled() { return mWidth * mScaleX; }
	public float getHeightScaled() { return mHeight * mScaleY; }
	public void setWidth(float w) { mWidth = w; }
	public void setHeight(float h) { mHeight = h; }
	public void setSize(float w, float h) { mWidth = w; mHeight = h; }

	@Override
	public boolean contains(float x, float y) {
		// Tests an unscaled, unrotated box from the scene origin, unlike AndEngine, which tests
		// the transformed corners.
		float[] p = convertLocalToSceneCoordinates(0, 0);
		return x >= p[0] && x <= p[0] + mWidth && y >= p[1] && y <= p[1] + mHeight;
	}

	@Override
	public boolean onAreaTouched(TouchEvent e, float localX, float localY) { return false; }
}
