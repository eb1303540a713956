/*
 * Each frame, counts down the lifetime of every started melting ground, showing tile 1 while it
 * melts and tile 2 in its last 0.3 s. When the lifetime runs out, it plays the break sound and
 * removes the ground's body and shape.
 */
package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.DisappearGround;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

public class DisappearGroundHandler {
	public GameActivity activity;

	public DisappearGroundHandler(GameActivity activity) {
		this.activity = activity;
	}

	/**
	 * Melting ground melts for its lifetime once a mouse stood on it, then breaks away.
	 */
	public IUpdateHandler mDisappearGroundHandler = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			// The loop runs over a copy because ground that has broken away is removed from the
			// list inside it.
			for (DisappearGround ground : new ArrayList<DisappearGround>(activity.object_element.list_disapper))
				if (ground.isStarted) {
					ground.lifetime -= pSecondsElapsed;
					ground.sprite.setCurrentTileIndex(ground.lifetime < 0.3f ? 2 : 1);
					if (ground.lifetime <= 0) {
						activity.mSoundHelper.playiceBreak();
						activity.mGameHandler.removeObject(ground.rectangle, ground.body);
						activity.object_element.list_disapper.remove(ground);
					}
				}
		}
	};
}
