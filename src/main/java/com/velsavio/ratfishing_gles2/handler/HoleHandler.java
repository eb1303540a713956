/*
 * Once per frame, marks each hole blocked or open from where the rocks are; MouseHandler's smell
 * check skips a blocked hole, so no mouse comes out of it.
 */
package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Hole;
import com.velsavio.ratfishing_gles2.object.Rock;

import org.andengine.engine.handler.IUpdateHandler;

public class HoleHandler {
	public GameActivity activity;

	public HoleHandler(GameActivity activity) {
		this.activity = activity;
	}

	/**
	 * A rock whose centre is over a hole blocks it: its mouse stays in.
	 */
	public IUpdateHandler mHoleWithRock = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			for (Hole hole : activity.object_element.list_hole) {
				// Cleared every frame so a hole opens again once its rock rolls off or is blown
				// away; with no rocks it stays false. The test holds when the rock's centre lies
				// inside the hole sprite's bounds: with a hole 64 wide, a centre 31 px off blocks
				// it and 32 px off does not.
				hole.isBlocked = false;
				for (Rock rock : activity.object_element.list_rock)
					hole.isBlocked |= Math.abs(MouseHandler.centerX(rock.rectangle) - MouseHandler.centerX(hole.sprite)) < hole.sprite.getWidth() / 2
							&& Math.abs(MouseHandler.centerY(rock.rectangle) - MouseHandler.centerY(hole.sprite)) < hole.sprite.getHeight() / 2;
			}
		}
	};
}
