/*
 * Shared fixture definitions, each built once when the class loads and handed to body creation.
 * The arguments are density, elasticity and friction, and a fourth true makes the fixture a
 * sensor. These are shared instances: changing a field here changes every body created from it
 * afterwards.
 */
package com.velsavio.ratfishing_gles2.physics;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.extension.physics.box2d.PhysicsFactory;

/**
 * Fixture definitions (density, elasticity, friction) of every kind of body in a level.
 */
public class FixtureData {
	public static final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.1f, 0.8f);
	public static final FixtureDef mBeltFixtureDef = PhysicsFactory.createFixtureDef(0, 0f, 0.9f);
	/**
	 * A sensor: overlaps with the switch are reported as contacts, but nothing collides with it.
	 */
	public static final FixtureDef mSwitchFixtureDef = PhysicsFactory.createFixtureDef(0, 0f, 0.5f, true);
	public static final FixtureDef stickFixtureDef = PhysicsFactory.createFixtureDef(2f, 0.1f, 0.6f);
	/**
	 * The densest kind at 6, so a rock weighs three times a stick of the same size (density 2).
	 */
	public static final FixtureDef mRockFixtureDef = PhysicsFactory.createFixtureDef(6f, 0.1f, 0.4f);
	/**
	 * Also a sensor with no elasticity or friction, so bodies pass through a wave and only the
	 * contact is reported.
	 */
	public static final FixtureDef mWaveFixtureDef = PhysicsFactory.createFixtureDef(0, 0f, 0f, true);
	public static final FixtureDef mBoxFixtureDef = PhysicsFactory.createFixtureDef(3f, 0.05f, 0.5f);
	/**
	 * Box2D mixes restitution by taking the larger of the two fixtures' values, so 0.9 gives a
	 * strong bounce to any body here.
	 */
	public static final FixtureDef mTrampolinFixtureDef = PhysicsFactory.createFixtureDef(0, 0.9f, 0.3f);
	public static final FixtureDef mineFixtureDef = PhysicsFactory.createFixtureDef(0, 0f, 0.5f);
	public static final FixtureDef cheeseFixturDef = PhysicsFactory.createFixtureDef(1f, 0.2f, 0.6f);
	public static final FixtureDef mouseFixtureDef = PhysicsFactory.createFixtureDef(1f, 0f, 0.6f);
}
