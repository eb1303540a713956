// Stand-in for AndEngine Box2D extension's PhysicsWorld: hands on to a real gdx-box2d World and runs the connectors after each step.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.util.ArrayList;
import java.util.Iterator;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	private static boolean sNativesLoaded;

	/** The game's current cheese body (stand-in extra). */
	public Body mCheeseBody;

	private final World mWorld;
	private final PhysicsConnectorManager mConnectors = new PhysicsConnectorManager();

	public PhysicsWorld(Vector2 gravity, boolean allowSleep) {
		loadNatives();
		mWorld = new World(gravity, allowSleep);
	}

	private static synchronized void loadNatives() {
		if (sNativesLoaded) return;
		GdxNativesLoader.load();
		Box2D.init();
		sNativesLoaded = true;
	}

	public World getWorld() { return mWorld; }
	public Body createBody(BodyDef def) { return mWorld.createBody(def); }
	public void destroyBody(Body body) { mWorld.destroyBody(body); }
	public void setContactListener(ContactListener l) { mWorld.setContactListener(l); }
	public void setGravity(Vector2 g) { mWorld.setGravity(g); }
	public Vector2 getGravity() { return mWorld.getGravity(); }
	public int getBodyCount() { return mWorld.getBodyCount(); }
	public void registerPhysicsConnector(PhysicsConnector c) { mConnectors.add(c); }
	public void unregisterPhysicsConnector(PhysicsConnector c) { mConnectors.remove(c); }
	public PhysicsConnectorManager getPhysicsConnectorManager() { return mConnectors; }

	public Iterator<Body> getBodies() {
		Array<Body> bodies = new Array<>();
		mWorld.getBodies(bodies);
		return bodies.iterator();
	}

	@Override
	public void onUpdate(float dt) {
		// Eight velocity and three position iterations, fixed; AndEngine's defaults are eight for
		// both and can be set.
		mWorld.step(dt, 8, 3);
		for (PhysicsConnector c : new ArrayList<>(mConnectors)) c.onUpdate(dt);
	}

	@Override
	public void reset() {}

	public void dispose() { mWorld.dispose(); }
}
