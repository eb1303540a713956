/*
 * Holds a hint's position and the sprite that shows it.
 */
package com.velsavio.ratfishing_gles2.object;

import org.andengine.entity.sprite.Sprite;

public class Hint {
	public float x_cor, y_cor;
	public Sprite sprite;
}
