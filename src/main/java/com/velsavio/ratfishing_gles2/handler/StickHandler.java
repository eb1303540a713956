/*
 * Each frame, drops the sticks from list_Stick that removeIfFallen reports.
 */
package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Stick;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

public class StickHandler {
	public GameActivity activity;

	public StickHandler(GameActivity activity) {
		this.activity = activity;
	}

	/**
	 * Sticks that fell below the screen (a cut one falls through everything) are gone.
	 */
	public IUpdateHandler stickRemoveHandler = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			// A copy is iterated because matching sticks are removed from list_Stick inside the
			// loop.
			for (Stick stick : new ArrayList<Stick>(activity.object_element.list_Stick))
				if (activity.mGameHandler.removeIfFallen(stick.rectangle, stick.body))
					activity.object_element.list_Stick.remove(stick);
		}
	};
}
