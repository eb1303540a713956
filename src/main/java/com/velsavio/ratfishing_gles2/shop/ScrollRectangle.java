package com.velsavio.ratfishing_gles2.shop;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The shop's scrolling contents.
 */
public class ScrollRectangle extends Rectangle {
	public ScrollRectangle(float x, float y, float w, float h, VertexBufferObjectManager vbom) {
		super(x, y, w, h, vbom);
	}

	public void finishUp(TouchEvent touch) {
	}
}
