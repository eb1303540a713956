/*
 * Plain holder for a trampoline's position, size and angle on the map.
 */
package com.velsavio.ratfishing_gles2.map;

public class Map_Trampolin {
	public float x_cor, y_cor, width, height, angle;
}
