/*
 * Holds a mine's three sprites, its position, its body and whether it is exploding.
 */
package com.velsavio.ratfishing_gles2.object;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.sprite.Sprite;

public class Mine {
	public Sprite sprite, sprite2, sprite3;
	public float x_cor, y_cor;
	public Body body;
	public boolean isExploding;
}
