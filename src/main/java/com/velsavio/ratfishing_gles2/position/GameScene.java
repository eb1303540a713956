package com.velsavio.ratfishing_gles2.position;

/**
 * HUD spots on the 800 x 480 game scene. CHEESE_COUNT_SPRITE is local to the cheese count text;
 * COIN_SPRITE is subtracted from the coin text's position.
 */
public class GameScene {
	public static final float[] CHEESE_COUNT_TEXT = { 712, 428 };
	public static final float[] CHEESE_COUNT_SPRITE = { -62, -8 };
	public static final float[] COIN_TEXT = { 560, 428 };
	public static final float[] COIN_SPRITE = { 44, 6 };
}
