/*
 * Plain holder for a hole's center point on the map.
 */
package com.velsavio.ratfishing_gles2.map;

public class Map_Hole {
	public float x_cor_center, y_cor_center;
}
