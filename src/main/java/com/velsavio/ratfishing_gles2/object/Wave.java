/*
 * Holds a wave's animated sprite and its body.
 */
package com.velsavio.ratfishing_gles2.object;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.sprite.AnimatedSprite;

public class Wave {
	public AnimatedSprite sprite;
	public Body body;
}
