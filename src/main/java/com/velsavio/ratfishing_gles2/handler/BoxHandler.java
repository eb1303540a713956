/*
 * Two per-frame handlers work over the level's boxes: one starts or stops a box's slide sound when
 * its sliding state changes, and the other removes boxes that fell off the screen.
 */
package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Box;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

public class BoxHandler {
	public GameActivity activity;

	public BoxHandler(GameActivity activity) {
		this.activity = activity;
	}

	/**
	 * Each box sounds its slide while it moves sideways on its feet.
	 */
	public IUpdateHandler mBoxSoundHandler = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			for (Box box : activity.object_element.list_box) {
				// A box counts as sliding when its horizontal speed is above 0.3 and its vertical
				// speed below 0.3: a velocity of (1.0, 0.1) slides, while (1.0, 2.0) counts as
				// falling.
				boolean sliding = Math.abs(box.body.getLinearVelocity().x) > 0.3f && Math.abs(box.body.getLinearVelocity().y) < 0.3f;
				if (sliding && !box.isSliding)
					activity.mSoundHelper.playBoxSlide(box.mNum);
				else if (!sliding && box.isSliding)
					activity.mSoundHelper.stopBoxSlide(box.mNum);
				// The stored state makes the sound start or stop only when sliding changes, not on
				// every frame.
				box.isSliding = sliding;
			}
		}
	};

	public IUpdateHandler mBoxRemoveHandler = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			// The loop runs over a copy because boxes are removed from the list inside it.
			for (Box box : new ArrayList<Box>(activity.object_element.list_box))
				if (activity.mGameHandler.removeIfFallen(box.rectangle, box.body)) {
					// The slide sound is stopped before removal so a removed box leaves no sound
					// playing.
					activity.mSoundHelper.stopBoxSlide(box.mNum);
					activity.object_element.list_box.remove(box);
				}
		}
	};
}
