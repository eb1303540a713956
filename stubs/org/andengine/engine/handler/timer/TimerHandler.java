// Stand-in for AndEngine's TimerHandler: counts update time and calls back when the time is up.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private float mSeconds, mElapsed;
	private boolean mAutoReset, mTriggered;
	private final ITimerCallback mCallback;

	public TimerHandler(float seconds, ITimerCallback callback) { this(seconds, false, callback); }

	public TimerHandler(float seconds, boolean autoReset, ITimerCallback callback) {
		mSeconds = seconds; mAutoReset = autoReset; mCallback = callback;
	}

	public void setTimerSeconds(float s) { mSeconds = s; }

	@Override
	public void onUpdate(float dt) {
		if (mAutoReset) {
			mElapsed += dt;
			while (mElapsed >= mSeconds) {
				mElapsed -= mSeconds;
				mTriggered = true;
				mCallback.onTimePassed(this);
				// In this stub, a time of zero or less ends the loop and drops the leftover time;
				// AndEngine's TimerHandler has no such stop.
				if (mSeconds <= 0) { mElapsed = 0; break; }
			}
		} else if (!mTriggered) {
			mElapsed += dt;
			if (mElapsed >= mSeconds) { mTriggered = true; mCallback.onTimePassed(this); }
		}
	}

	@Override
	public void reset() { mElapsed = 0; mTriggered = false; }
}
