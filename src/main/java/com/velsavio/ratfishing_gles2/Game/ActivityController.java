package com.velsavio.ratfishing_gles2.Game;

import com.velsavio.ratfishing.GameActivity;

/**
 * Stops the engine and the music while the app is in the background and brings them back.
 */
public class ActivityController {
	public GameActivity activity;

	public ActivityController(GameActivity activity) {
		this.activity = activity;
	}

	public void onPauseGame() {
	}

	public void onResumeGame() {
	}
}
