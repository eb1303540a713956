/*
 * Plain holder for a torch's x and y position on the map.
 */
package com.velsavio.ratfishing_gles2.map;

public class Map_Torch {
	public float x_cor, y_cor;
}
