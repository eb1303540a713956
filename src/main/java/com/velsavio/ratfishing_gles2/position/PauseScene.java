/*
 * Fixed x, y spots for the pause overlay's buttons and level label. The hint-clear spots repeat
 * the reset, level and next spots as separate arrays, so moving one of a pair does not move the
 * other.
 */
package com.velsavio.ratfishing_gles2.position;

/**
 * Button and label spots on the pause overlays.
 */
public class PauseScene {
	public static final float[] RESUME_BTN = { 360, 210 };
	public static final float[] RESET_BTN = { 250, 330 };
	public static final float[] LEVEL_BTN = { 380, 330 };
	public static final float[] NEXT_BTN = { 510, 330 };
	public static final float[] SHOP_BTN = { 600, 330 };
	public static final float[] LEVEL_NUM = { 140, 110 };
	public static final float[] HINT_CLEAR_RESET = { 250, 330 };
	public static final float[] HINT_CLEAR_LEVEL = { 380, 330 };
	public static final float[] HINT_CLEAR_SKIP = { 510, 330 };
}
