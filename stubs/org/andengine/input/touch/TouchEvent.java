// Stand-in for AndEngine's TouchEvent: an action and a point in scene coordinates.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	private final int mAction;
	private final float mX, mY;

	/**
	 * A plain constructor with no pointer id; AndEngine pools events via obtain.
	 */
	public TouchEvent(int action, float x, float y) { mAction = action; mX = x; mY = y; }

	public int getAction() { return mAction; }
	public float getX() { return mX; }
	public float getY() { return mY; }
	public boolean isActionDown() { return mAction == MotionEvent.ACTION_DOWN; }
	public boolean isActionUp() { return mAction == MotionEvent.ACTION_UP; }
	public boolean isActionMove() { return mAction == MotionEvent.ACTION_MOVE; }
	public boolean isActionCancel() { return mAction == MotionEvent.ACTION_CANCEL; }
}
