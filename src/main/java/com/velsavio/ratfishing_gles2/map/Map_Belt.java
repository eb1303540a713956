/*
 * Plain holder for one belt tag's attributes as read by MapReader.
 */
package com.velsavio.ratfishing_gles2.map;

public class Map_Belt {
	public String image, color, mName, on;
	public float belt_x_cor, belt_y_cor, belt_width, belt_height, speed;
	public float switch_x_cor, switch_y_cor;
}
