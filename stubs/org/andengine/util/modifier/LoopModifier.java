// Stand-in for AndEngine's LoopModifier: runs a modifier again and again (-1 = forever).
package org.andengine.util.modifier;

public class LoopModifier<T> extends BaseModifier<T> {
	public interface ILoopModifierListener<T> {
		void onLoopStarted(LoopModifier<T> pLoopModifier, int pLoop, int pLoopCount);
		void onLoopFinished(LoopModifier<T> pLoopModifier, int pLoop, int pLoopCount);
	}

	protected final IModifier<T> mModifier;
	protected final int mLoopCount;
	protected final ILoopModifierListener<T> mLoopListener;
	private int mLoop;
	private boolean mLoopStarted;

	public LoopModifier(IModifierListener<T> l, int loopCount, ILoopModifierListener<T> loopListener, IModifier<T> modifier) {
		super(l);
		mModifier = modifier;
		mLoopCount = loopCount;
		mLoopListener = loopListener;
	}

	public float getDuration() { return mLoopCount < 0 ? -1 : mModifier.getDuration() * mLoopCount; }

	@Override
	protected boolean isDone() { return mLoopCount >= 0 && mLoop >= mLoopCount; }

	@Override
	protected float step(float dt, T item) {
		float left = dt;
		while (!isDone()) {
			if (!mLoopStarted) {
				mLoopStarted = true;
				if (mLoopListener != null) mLoopListener.onLoopStarted(this, mLoop, mLoopCount);
			}
			left -= mModifier.onUpdate(left, item);
			if (!mModifier.isFinished()) break;
			mLoopStarted = false;
			if (mLoopListener != null) mLoopListener.onLoopFinished(this, mLoop, mLoopCount);
			mLoop++;
			mModifier.reset();
			if (left <= 0) break;
		}
		mElapsed += dt - left;
		return dt - left;
	}

	@Override
	public void reset() {
		super.reset();
		mLoop = 0;
		mLoopStarted = false;
		mModifier.reset();
	}

	@Override
	public LoopModifier<T> deepCopy() {
		return new LoopModifier<>(null, mLoopCount, mLoopListener, mModifier.deepCopy());
	}
}
