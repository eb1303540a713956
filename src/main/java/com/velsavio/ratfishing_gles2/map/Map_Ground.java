/*
 * One ground tag: its name, rectangle and angle, with numbers 0 if absent.
 */
package com.velsavio.ratfishing_gles2.map;

public class Map_Ground {
	public float x_cor, y_cor, width, height, angle;
	public String name;
}
