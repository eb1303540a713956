/*
 * Ties a disappearing ground's rectangle, animated sprite and body together, with its lifetime and
 * whether it has started.
 */
package com.velsavio.ratfishing_gles2.object;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;

public class DisappearGround {
	public Rectangle rectangle;
	public AnimatedSprite sprite;
	public float lifetime;
	public Body body;
	public boolean isStarted;
}
