/*
 * Two per-frame trampoline handlers. One clears trampolines flagged isRemoved, which a mine's
 * blast sets, taking out the body, the shape and the separate tile sprite. The other counts down a
 * trampoline's time and puts its sprite back to tile 0 when the time runs out.
 */
package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Trampolin;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

public class TrampolinHandler {
	public GameActivity activity;

	public TrampolinHandler(GameActivity activity) {
		this.activity = activity;
	}

	/**
	 * Trampolines blown away by a mine are gone.
	 */
	public IUpdateHandler trampolinRemoveHandler = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			// A copy is iterated because flagged trampolines leave the list inside the loop; the
			// tile sprite has to be detached on its own besides the shape and body.
			for (Trampolin trampolin : new ArrayList<Trampolin>(activity.object_element.list_trampolin))
				if (trampolin.isRemoved) {
					activity.mGameHandler.removeObject(trampolin.rectangle, trampolin.body);
					trampolin.mSprite.detachSelf();
					activity.object_element.list_trampolin.remove(trampolin);
				}
		}
	};

	/**
	 * A trampoline that gave under a body springs back after its time.
	 */
	public IUpdateHandler trampolinAnimationHandler = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			// Only a positive time counts down, so tile 0 is set once per press. A time of 0.2
			// with 0.25 s elapsed becomes -0.05 and resets the tile; on the next frame the
			// trampoline is skipped.
			for (Trampolin trampolin : activity.object_element.list_trampolin)
				if (trampolin.time > 0 && (trampolin.time -= pSecondsElapsed) <= 0)
					trampolin.mSprite.setCurrentTileIndex(0);
		}
	};
}
