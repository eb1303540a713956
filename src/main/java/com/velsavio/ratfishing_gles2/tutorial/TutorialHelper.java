package com.velsavio.ratfishing_gles2.tutorial;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.map.Map_Elements;

/**
 * Shows a level's tutorial overlay over the game scene when its map asks for one.
 */
public class TutorialHelper {
	public GameActivity activity;

	public TutorialHelper(GameActivity activity) {
		this.activity = activity;
	}

	public void addTutorial(Map_Elements map) {
	}
}
