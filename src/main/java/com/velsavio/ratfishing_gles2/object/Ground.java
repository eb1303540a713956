/*
 * Ties a ground piece's rectangle, sprite and body together, with its name and angle.
 */
package com.velsavio.ratfishing_gles2.object;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;

public class Ground {
	public Rectangle rectangle;
	public Sprite sprite;
	public String name;
	public float angle;
	public Body body;
}
