package com.velsavio.ratfishing_gles2.object;

import com.velsavio.ratfishing.GameActivity;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;

/**
 * A mouse hole. Its mouse lives here, its eyes blinking, until a smell brings it out; a rock over
 * the hole keeps it in.
 */
public class Hole {
	public GameActivity activity;
	public Sprite sprite, eyes;
	public int holeNumber;
	public Mouse mMouse;
	public boolean isMouseOut, isBlocked;
	public TimerHandler mGameBlinkingHandler;

	public Hole(GameActivity activity) {
		this.activity = activity;
	}

	/**
	 * The eyes show for a moment every 3 s while the mouse is in.
	 */
	public void addBlinking(GameActivity activity) {
		eyes = activity.addSprite(sprite, sprite.getWidth() / 2 - 15, sprite.getHeight() / 2 - 6,
				activity.mGameObjectTextureRegionLibrary.get(9));
		mGameBlinkingHandler = new TimerHandler(0.2f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				eyes.setVisible(!eyes.isVisible() && !isMouseOut);
				pTimerHandler.setTimerSeconds(eyes.isVisible() ? 3f : 0.2f);
			}
		});
	}

	public void addMouse() {
		isMouseOut = true;
		eyes.setVisible(false);
		mMouse = new Mouse(activity, this);
		activity.mSoundHelper.playRatCurious_Sniff();
	}
}
