/*
 * Holds a torch's grip and bright sprites and its animated fire.
 */
package com.velsavio.ratfishing_gles2.object;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public class Torch {
	public Sprite grip, bright;
	public AnimatedSprite fire;
}
