package com.velsavio.ratfishing_gles2.Game;

import com.velsavio.ratfishing.GameActivity;

/**
 * Stops the engine and mutes the game while the app is in the background, and brings them back:
 * the main theme only if it was playing, the sound as stored unless a game overlay keeps it off.
 */
public class ActivityController {
	public GameActivity activity;
	public boolean mMusicWasPlaying;

	public ActivityController(GameActivity activity) {
		this.activity = activity;
	}

	public void onPauseGame() {
		activity.mEngine.stop();
		mMusicWasPlaying = activity.mSoundHelper.mMainMusic.isPlaying();
		activity.mSoundHelper.stopMainTheme();
		activity.mSoundHelper.setSoundPause();
	}

	public void onResumeGame() {
		activity.mEngine.start();
		if (mMusicWasPlaying)
			activity.mSoundHelper.resumeMainTheme();
		if (activity.GAME_CURRENT_CHILD_SCENE == 0)
			activity.mSoundHelper.setSoundResume();
	}
}
