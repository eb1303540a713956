/*
 * Holds one cheese's sprite and Box2D body with its number, state flags, a previous position, a
 * distance value, an index and two smell animations.
 */
package com.velsavio.ratfishing_gles2.object;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public class Cheese {
	public Sprite sprite;
	public Body body;
	public int cheeseNumber;
	public boolean isSmell, isEaten, isRemoved;
	public float pre_x, pre_y;
	public float distance_pre_post;
	public int index;
	public AnimatedSprite sprite_smell_left, sprite_smell_right;
}
