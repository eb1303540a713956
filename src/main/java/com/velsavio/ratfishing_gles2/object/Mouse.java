/*
 * Creates a mouse on its hole's center and keeps its state. The mouse is an animated sprite, a
 * fixed-rotation dynamic box body tagged "mouse", and a connector that moves the sprite with the
 * body's position but not its angle. The state codes are ordered so that one comparison tells a
 * living mouse from a safe, dying or dead one.
 */
package com.velsavio.ratfishing_gles2.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.physics.FixtureData;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

/**
 * A mouse out of its hole. It seeks the nearest smelling cheese, eats it and goes back home;
 * a hazard or a fall takes it out (DYING, then DEAD).
 */
public class Mouse {
	/**
	 * The order matters: isAlive relies on SEEK, EAT and HOME being below SAFE, so a new living
	 * state must get a value under 3.
	 */
	public static final int SEEK = 0, EAT = 1, HOME = 2, SAFE = 3, DYING = 4, DEAD = 5;

	public AnimatedSprite sprite;
	public Body body;
	public Hole hole;
	public int state = SEEK;
	public Cheese target;
	public float time;
	public Body standOn;
	public boolean isFalling;

	public Mouse(GameActivity activity, Hole hole) {
		this.hole = hole;
		// Deep-copies the shared mouse region so each mouse's animation keeps its own current
		// frame instead of sharing one with every other mouse.
		sprite = new AnimatedSprite(hole.sprite.getX() + hole.sprite.getWidth() / 2 - 24, hole.sprite.getY()
				+ hole.sprite.getHeight() / 2 - 18, activity.mMouseTextureRegion.deepCopy(),
				activity.getVertexBufferObjectManager());
		sprite.animate(150);
		// createBoxBody sizes the body from the sprite, so the sprite must exist and be placed
		// before this call.
		body = PhysicsFactory.createBoxBody(activity.mPhysicsWorld, sprite, BodyType.DynamicBody, FixtureData.mouseFixtureDef);
		body.setFixedRotation(true);
		body.setUserData("mouse");
		// Position updates only; together with fixed rotation this keeps the mouse sprite upright
		// whatever the body touches.
		activity.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(sprite, body, true, false));
		activity.mGameScene.attachChild(sprite);
		activity.make_top_layer();
	}

	public boolean isAlive() {
		// True for SEEK, EAT and HOME; SAFE counts as not alive, like DYING and DEAD, so a mouse
		// back home drops out of any isAlive check.
		return state < SAFE;
	}
}
