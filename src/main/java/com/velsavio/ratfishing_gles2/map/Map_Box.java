/*
 * Position of one box, read from a box tag.
 */
package com.velsavio.ratfishing_gles2.map;

public class Map_Box {
	public float x_cor, y_cor;
}
