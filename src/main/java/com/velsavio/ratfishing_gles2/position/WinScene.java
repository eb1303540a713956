package com.velsavio.ratfishing_gles2.position;

/**
 * Label and text spots on the clear overlay.
 */
public class WinScene {
	public static final float[] LEVEL_NUM = { 140, 110 };
	public static final float[] TIME_SCORE = { 250, 200 };
	public static final float[] TIME = { 370, 205 };
	public static final float[] SCORE = { 370, 255 };
	public static final float[] BEST_SCORE = { 580, 120 };
}
