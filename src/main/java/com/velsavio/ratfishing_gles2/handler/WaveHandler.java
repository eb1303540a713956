/*
 * Animates the water tiles and splashes the bodies that reach them. A shared timer advances every
 * frame. Each dynamic body at or below a wave sprite's top plays one splash, large or small by its
 * user data, and a mouse body among them is killed. mSplashed remembers which bodies have splashed
 * so that each one splashes only once.
 */
package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.velsavio.ratfishing_gles2.object.Mouse;
import com.velsavio.ratfishing_gles2.object.Wave;

import java.util.HashSet;
import java.util.Iterator;

import org.andengine.engine.handler.IUpdateHandler;

public class WaveHandler {
	public GameActivity activity;
	/**
	 * Bodies that have already splashed; nothing here clears it, so a body splashes at most once
	 * while this handler lives.
	 */
	public HashSet<Body> mSplashed = new HashSet<Body>();
	private float mTime;

	public WaveHandler(GameActivity activity) {
		this.activity = activity;
	}

	/**
	 * The water rolls (a tile every 0.3 s). A body that falls into it splashes, large for rocks
	 * and boxes; a mouse in it drowns.
	 */
	public IUpdateHandler waveTimerHandler = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			// The timer resets to 0 rather than losing 0.3, so any leftover time is dropped.
			boolean roll = (mTime += pSecondsElapsed) > 0.3f;
			if (roll)
				mTime = 0;
			for (Wave wave : activity.object_element.list_wave) {
				// The tile index wraps with modulo; with 4 tiles it goes from 3 back to 0.
				if (roll)
					wave.sprite.setCurrentTileIndex((wave.sprite.getCurrentTileIndex() + 1) % wave.sprite.getTileCount());
				for (Iterator<Body> it = activity.mPhysicsWorld.getBodies(); it.hasNext();) {
					Body body = it.next();
					// Body position is in metres, and times 32 turns it into scene pixels to
					// compare with the wave's top. add() returns false for a body that has already
					// splashed. Because it is tested last, only qualifying bodies are marked, and
					// a body is marked on the first wave it passes.
					if (body.getType() != BodyType.DynamicBody || body.getPosition().y * 32 < wave.sprite.getY() || !mSplashed.add(body))
						continue;
					// Speed in metres a second at the moment of the splash, passed on as the
					// splash power.
					float power = body.getLinearVelocity().len();
					if ("rock".equals(body.getUserData()) || "box".equals(body.getUserData()))
						activity.mSoundHelper.playSplashLarge(power);
					else
						activity.mSoundHelper.playSplashSmall(power);
					// Gives the mouse for this body, or null for a body that is not a mouse.
					Mouse mouse = activity.mContactHelper.mouse(body);
					if (mouse != null)
						activity.mMouseHandler.kill(mouse);
				}
			}
		}
	};
}
