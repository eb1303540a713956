package com.velsavio.ratfishing_gles2.object;

import com.velsavio.ratfishing.GameActivity;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;

/**
 * A mouse hole. Its mouse lives here until a smell brings it out.
 */
public class Hole {
	public GameActivity activity;
	public Sprite sprite;
	public int holeNumber;
	public Mouse mMouse;
	public boolean isMouseOut;
	public TimerHandler mGameBlinkingHandler;

	public Hole(GameActivity activity) {
		this.activity = activity;
	}

	public void addBlinking(GameActivity activity) {
		mGameBlinkingHandler = new TimerHandler(3f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
			}
		});
	}
}
