// Stand-in for AndEngine's BaseModifier: elapsed time, finished state and listeners shared by every modifier.
package org.andengine.util.modifier;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModifier<T> implements IModifier<T> {
	protected float mElapsed;
	protected boolean mStarted, mFinished;
	private boolean mAutoUnregister = true;
	private final List<IModifierListener<T>> mListeners = new ArrayList<>();

	protected BaseModifier(IModifierListener<T> l) {
		if (l != null) mListeners.add(l);
	}

	/** Advances by at most dt, adds it to mElapsed and returns the seconds used. */
	protected abstract float step(float dt, T item);

	protected abstract boolean isDone();

	protected void onStarted(T item) {}

	public float getSecondsElapsed() { return mElapsed; }
	public boolean isFinished() { return mFinished; }
	public void addModifierListener(IModifierListener<T> l) { mListeners.add(l); }
	public boolean removeModifierListener(IModifierListener<T> l) { return mListeners.remove(l); }
	public void setAutoUnregisterWhenFinished(boolean b) { mAutoUnregister = b; }
	public boolean isAutoUnregisterWhenFinished() { return mAutoUnregister; }

	public void reset() {
		mElapsed = 0;
		mStarted = false;
		mFinished = false;
	}

	public final float onUpdate(float dt, T item) {
		if (mFinished) return 0;
		if (!mStarted) {
			mStarted = true;
			onStarted(item);
			for (IModifierListener<T> l : new ArrayList<>(mListeners)) l.onModifierStarted(this, item);
		}
		float used = step(dt, item);
		if (isDone()) {
			mFinished = true;
			for (IModifierListener<T> l : new ArrayList<>(mListeners)) l.onModifierFinished(this, item);
		}
		return used;
	}
}
