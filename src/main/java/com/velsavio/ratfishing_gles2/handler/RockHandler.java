/*
 * Per-frame rock upkeep: rocks that removeIfFallen reports drop out of list_rock, and the rolling
 * sound follows how many rocks are spinning.
 */
package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Rock;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

public class RockHandler {
	public GameActivity activity;

	public RockHandler(GameActivity activity) {
		this.activity = activity;
	}

	public IUpdateHandler rockRemoveHandler = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			// A copy is iterated because a rock is removed from list_rock inside the loop whenever
			// removeIfFallen returns true.
			for (Rock rock : new ArrayList<Rock>(activity.object_element.list_rock))
				if (activity.mGameHandler.removeIfFallen(rock.rectangle, rock.body))
					activity.object_element.list_rock.remove(rock);
		}
	};

	/**
	 * The rolling sound, louder with the number of rolling rocks.
	 */
	public IUpdateHandler rockSoundHandler = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			int count = 0;
			// A rock counts only if its body is awake and spins faster than 1 rad/s in either
			// direction.
			for (Rock rock : activity.object_element.list_rock)
				if (rock.body.isAwake() && Math.abs(rock.body.getAngularVelocity()) > 1)
					count++;
			// With no rock rolling, the sound is stopped on every frame; otherwise it is played
			// with the count.
			if (count > 0)
				activity.mSoundHelper.playRockRolling(count);
			else
				activity.mSoundHelper.stopRockRolling();
		}
	};
}
