// Stand-in for AndEngine Box2D extension's PhysicsFactory: makes Box2D bodies at a shape's centre and rotation (32 px a metre).
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.Entity;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public final class PhysicsFactory {
	/**
	 * Every body uses this fixed 32 px per metre, while AndEngine's factory methods also have
	 * overloads taking the ratio.
	 */
	private static final float R = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

	private PhysicsFactory() {}

	public static FixtureDef createFixtureDef(float density, float elasticity, float friction) {
		return createFixtureDef(density, elasticity, friction, false);
	}

	public static FixtureDef createFixtureDef(float density, float elasticity, float friction, boolean sensor) {
		FixtureDef f = new FixtureDef();
		f.density = density;
		f.restitution = elasticity;
		f.friction = friction;
		f.isSensor = sensor;
		return f;
	}

	public static Body createBoxBody(PhysicsWorld world, IAreaShape s, BodyType type, FixtureDef fd) {
		PolygonShape box = new PolygonShape();
		box.setAsBox(s.getWidthScaled() / 2 / R, s.getHeightScaled() / 2 / R);
		return create(world, s, type, fd, box);
	}

	public static Body createCircleBody(PhysicsWorld world, IAreaShape s, BodyType type, FixtureDef fd) {
		CircleShape circle = new CircleShape();
		circle.setRadius(s.getWidthScaled() / 2 / R);
		return create(world, s, type, fd, circle);
	}

	public static Body createPolygonBody(PhysicsWorld world, IAreaShape s, Vector2[] vertices, BodyType type, FixtureDef fd) {
		PolygonShape poly = new PolygonShape();
		poly.set(vertices);
		return create(world, s, type, fd, poly);
	}

	/** A box the sprite's width and half its height, on the sprite's lower half (stand-in extra). */
	public static Body createSwitchBody(PhysicsWorld world, IAreaShape s, BodyType type, FixtureDef fd) {
		PolygonShape box = new PolygonShape();
		box.setAsBox(s.getWidth() / 2 / R, s.getHeight() / 4 / R, new Vector2(0, s.getHeight() / 4 / R), 0);
		return create(world, s, type, fd, box);
	}

	/** A box the sprite's size (stand-in extra). */
	public static Body createBoxbody_Mine(PhysicsWorld world, IAreaShape s, BodyType type, FixtureDef fd) {
		PolygonShape box = new PolygonShape();
		box.setAsBox(s.getWidth() / 2 / R, s.getHeight() / 2 / R);
		return create(world, s, type, fd, box);
	}

	/** Makes the body at the shape's centre in scene coordinates, with the shape's rotation, and disposes the Box2D shape. */
	private static Body create(PhysicsWorld world, IAreaShape s, BodyType type, FixtureDef fd, Shape shape) {
		// The centre is the scene position of the local origin plus the unscaled half size;
		// AndEngine converts the local centre point through the scene transform, which includes
		// scale.
		float[] p = s instanceof Entity ? ((Entity) s).convertLocalToSceneCoordinates(0, 0) : new float[] { s.getX(), s.getY() };
		BodyDef def = new BodyDef();
		def.type = type;
		def.position.set((p[0] + s.getWidth() / 2) / R, (p[1] + s.getHeight() / 2) / R);
		def.angle = (float) Math.toRadians(s.getRotation());
		Body body = world.createBody(def);
		fd.shape = shape;
		body.createFixture(fd);
		shape.dispose();
		return body;
	}
}
