/*
 * Ties a box's rectangle, sprite and Box2D body together, with its number and a sliding flag.
 */
package com.velsavio.ratfishing_gles2.object;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;

public class Box {
	public Rectangle rectangle;
	public Sprite sprite;
	public Body body;
	public int mNum;
	public boolean isSliding;
}
