/*
 * Scrolls its children as a group. Each move event shifts all of them by the finger's travel since
 * the last event. The shift is clamped so the first child never goes below the top, nor above the
 * point where mContentHeight of content just fills the rectangle's height.
 */
package com.velsavio.ratfishing_gles2.shop;

import android.view.MotionEvent;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The shop's contents: a drag moves the item rows up and down, no further than they go.
 */
public class ScrollRectangle extends Rectangle {
	/**
	 * Total height of the rows; it must be set before scrolling, because the lower clamp is
	 * computed from it.
	 */
	public float mContentHeight;
	private float mPreY;

	public ScrollRectangle(float x, float y, float w, float h, VertexBufferObjectManager vbom) {
		super(x, y, w, h, vbom);
	}

	public void finishUp(TouchEvent touch) {
		// Only moves scroll. For example, with height 300, content 500, top at 0 and a drag of
		// -250, the shift is max(min(-250, 0), 300 - 500 - 0) = -200.
		if (touch.getAction() == MotionEvent.ACTION_MOVE)
			for (int i = 0; i < getChildCount(); i++)
				getChild(i).setPosition(getChild(i).getX(), getChild(i).getY() + Math.max(Math.min(touch.getY() - mPreY, -top()),
						getHeight() - mContentHeight - top()));
		// Stored on every event, including the down, so the first move measures from where the
		// touch started.
		mPreY = touch.getY();
	}

	private float top() {
		// The first child's y stands for the content's top; with no children it is 0 and the clamp
		// uses 0.
		return getChildCount() == 0 ? 0 : getChild(0).getY();
	}
}
