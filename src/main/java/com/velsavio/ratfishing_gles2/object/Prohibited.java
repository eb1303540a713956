/*
 * Holds a prohibited area's corner, size and the rectangle made for it.
 */
package com.velsavio.ratfishing_gles2.object;

import org.andengine.entity.primitive.Rectangle;

public class Prohibited {
	public float cor_x, cor_y, width, height;
	public Rectangle r;
}
