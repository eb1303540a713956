// Stand-in for AndEngine's AnimatedSprite: steps its tiles by the frame times on each update.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);
		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);
		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);
		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}

	private long[] mDurations;
	private int mFirst, mFrame;
	private boolean mLoop, mRunning;
	private float mFrameMs;
	private IAnimationListener mListener;

	public AnimatedSprite(float x, float y, ITiledTextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, region, vbom);
	}

	public void animate(long frameMs) { animate(frameMs, true); }

	public void animate(long frameMs, boolean loop) {
		long[] d = new long[getTileCount()];
		Arrays.fill(d, frameMs);
		animate(d, 0, d.length - 1, loop);
	}

	public void animate(long[] durations, int firstTile, int lastTile, boolean loop) {
		animate(durations, firstTile, lastTile, loop, null);
	}

	/**
	 * lastTile is ignored here and the durations length alone sets the frame count; AndEngine
	 * builds the frames from firstTile to lastTile.
	 */
	public void animate(long[] durations, int firstTile, int lastTile, boolean loop, IAnimationListener listener) {
		mDurations = durations;
		mFirst = firstTile;
		mFrame = 0;
		mFrameMs = 0;
		mLoop = loop;
		mListener = listener;
		mRunning = true;
		setCurrentTileIndex(firstTile);
		if (listener != null) listener.onAnimationStarted(this, loop ? -1 : 0);
	}

	public void stopAnimation() { mRunning = false; }

	public void stopAnimation(int tile) {
		mRunning = false;
		setCurrentTileIndex(tile);
	}


	@Override
	public void onUpdate(float dt) {
		super.onUpdate(dt);
		if (!mRunning || mIgnoreUpdate) return;
		mFrameMs += dt * 1000;
		while (mRunning && mFrameMs >= mDurations[mFrame]) {
			mFrameMs -= mDurations[mFrame];
			int old = mFrame;
			if (++mFrame == mDurations.length) {
				if (!mLoop) {
					mFrame = old;
					mRunning = false;
					if (mListener != null) mListener.onAnimationFinished(this);
					return;
				}
				mFrame = 0;
				if (mListener != null) mListener.onAnimationLoopFinished(this, -1, -1);
			}
			setCurrentTileIndex(mFirst + mFrame);
			if (mListener != null) mListener.onAnimationFrameChanged(this, old, mFrame);
		}
	}
}
