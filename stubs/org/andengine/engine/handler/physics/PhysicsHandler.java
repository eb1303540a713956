// Stand-in for AndEngine's PhysicsHandler: moves an entity by its velocity each update.
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

public class PhysicsHandler implements IUpdateHandler {
	private final IEntity mEntity;
	private float mVX, mVY;

	public PhysicsHandler(IEntity entity) { mEntity = entity; }

	public void setVelocityY(float y) { mVY = y; }

	@Override
	public void onUpdate(float dt) {
		mEntity.setPosition(mEntity.getX() + mVX * dt, mEntity.getY() + mVY * dt);
	}

	@Override
	public void reset() { mVX = 0; mVY = 0; }
}
