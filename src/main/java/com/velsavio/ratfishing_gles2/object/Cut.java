/*
 * Plain holder for a cut's position and size.
 */
package com.velsavio.ratfishing_gles2.object;

public class Cut {
	public float x_cor, y_cor, width, height;
}
