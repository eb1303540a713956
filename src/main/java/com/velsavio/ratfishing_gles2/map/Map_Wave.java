/*
 * Plain holder for a wave's x and y position on the map.
 */
package com.velsavio.ratfishing_gles2.map;

public class Map_Wave {
	public float x_cor, y_cor;
}
