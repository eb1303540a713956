package com.velsavio.ratfishing_gles2.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.velsavio.ratfishing.GameActivity;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;

/**
 * A conveyor belt: the invisible rectangle carries the body, mSprite is its picture.
 */
public class Belt {
	public GameActivity activity;
	public Rectangle sprite;
	public Sprite mSprite;
	public int mNumber;
	public String color, mName;
	public float speed;
	public Body body;
	public Switch mSwitch;
	public boolean isOn, isAnimation;

	public Belt(GameActivity activity) {
		this.activity = activity;
	}

	public void draw_tooth() {
	}

	public void draw_arrow() {
	}
}
