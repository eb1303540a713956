// Stand-in for AndEngine Box2D extension's PhysicsConnector: puts a shape back at its body after each step.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public class PhysicsConnector implements IUpdateHandler {
	private final IAreaShape mShape;
	private final Body mBody;
	private final boolean mUpdatePosition, mUpdateRotation;

	public PhysicsConnector(IAreaShape shape, Body body) { this(shape, body, true, true); }

	public PhysicsConnector(IAreaShape shape, Body body, boolean updatePosition, boolean updateRotation) {
		mShape = shape; mBody = body; mUpdatePosition = updatePosition; mUpdateRotation = updateRotation;
	}

	public IAreaShape getShape() { return mShape; }
	public Body getBody() { return mBody; }

	@Override
	public void onUpdate(float dt) {
		if (mUpdatePosition) {
			Vector2 p = mBody.getPosition();
			// The ratio is fixed at 32 here; AndEngine's connector also takes it as a constructor
			// argument.
			float r = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			mShape.setPosition(p.x * r - mShape.getWidth() / 2, p.y * r - mShape.getHeight() / 2);
		}
		if (mUpdateRotation) mShape.setRotation((float) Math.toDegrees(mBody.getAngle()));
	}

	@Override
	public void reset() {}
}
