/*
 * Ties a trampoline's rectangle, animated sprite and body together, with a time value and a
 * removed flag.
 */
package com.velsavio.ratfishing_gles2.object;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;

public class Trampolin {
	public Rectangle rectangle;
	public AnimatedSprite mSprite;
	public Body body;
	public float time;
	public boolean isRemoved;
}
