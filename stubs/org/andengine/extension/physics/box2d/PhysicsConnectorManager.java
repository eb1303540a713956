// Stand-in for AndEngine Box2D extension's PhysicsConnectorManager: the world's connectors, searchable by shape.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
	public PhysicsConnector findPhysicsConnectorByShape(IEntity shape) {
		for (PhysicsConnector c : this) if (c.getShape() == shape) return c;
		return null;
	}
}
