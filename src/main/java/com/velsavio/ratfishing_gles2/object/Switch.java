/*
 * Holds a switch's animated sprite and body, a count and a toggle flag.
 */
package com.velsavio.ratfishing_gles2.object;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.sprite.AnimatedSprite;

public class Switch {
	public AnimatedSprite sprite;
	public Body body;
	public int count;
	public boolean toggle;
}
