// Stand-in for AndEngine's Background: keeps its colour.
package org.andengine.entity.scene.background;

public class Background implements IBackground {
	/**
	 * No alpha here, unlike AndEngine's Background.
	 */
	private final float mRed, mGreen, mBlue;

	public Background(float r, float g, float b) { mRed = r; mGreen = g; mBlue = b; }

	public float getRed() { return mRed; }
	public float getGreen() { return mGreen; }
	public float getBlue() { return mBlue; }
}
