// Stand-in for AndEngine's Engine: keeps the scene and clock, ticks on the main thread's Handler, hands touches to the scene; draws nothing.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private final EngineOptions mOptions;
	private volatile Scene mScene;
	private volatile float mSecondsElapsedTotal;
	private volatile boolean mRunning;
	private long mLastTick;
	private final List<IUpdateHandler> mHandlers = new CopyOnWriteArrayList<>();
	private final List<Runnable> mRunnables = new ArrayList<>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final VertexBufferObjectManager mVboManager = new VertexBufferObjectManager();
	/**
	 * Reposted every 16 ms on the main looper, so updates run on the UI thread, where AndEngine
	 * uses its own update thread.
	 */
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			if (!mRunning) return;
			long now = SystemClock.uptimeMillis();
			float dt = (now - mLastTick) / 1000f;
			mLastTick = now;
			onUpdate(dt);
			if (mRunning) {
				mHandler.removeCallbacks(this);
				mHandler.postDelayed(this, 16);
			}
		}
	};

	public Engine(EngineOptions options) { mOptions = options; }

	public Camera getCamera() { return mOptions.getCamera(); }
	public void setScene(Scene scene) { mScene = scene; }
	public Scene getScene() { return mScene; }
	public float getSecondsElapsedTotal() { return mSecondsElapsedTotal; }
	public void setSecondsElapsedTotal(float s) { mSecondsElapsedTotal = s; }
	public void registerUpdateHandler(IUpdateHandler h) { mHandlers.add(h); }
	public void unregisterUpdateHandler(IUpdateHandler h) { mHandlers.remove(h); }
	public boolean isRunning() { return mRunning; }

	public void start() {
		if (mRunning) return;
		mRunning = true;
		mLastTick = SystemClock.uptimeMillis();
		mHandler.removeCallbacks(mTick);
		mHandler.postDelayed(mTick, 16);
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	/**
	 * Takes seconds, where AndEngine's onUpdate takes nanoseconds. Queued runnables run first,
	 * then the engine's handlers, then the scene.
	 */
	public void onUpdate(float secondsElapsed) {
		List<Runnable> runs;
		synchronized (mRunnables) {
			runs = new ArrayList<>(mRunnables);
			mRunnables.clear();
		}
		for (Runnable r : runs) r.run();
		mSecondsElapsedTotal += secondsElapsed;
		for (IUpdateHandler h : mHandlers) h.onUpdate(secondsElapsed);
		Scene scene = mScene;
		if (scene != null) scene.onUpdate(secondsElapsed);
	}

	public boolean onTouch(MotionEvent event) {
		Scene scene = mScene;
		// Hands raw view coordinates to the scene with no camera conversion, unlike AndEngine,
		// which converts surface touches through the camera.
		return scene != null && scene.onSceneTouchEvent(new TouchEvent(event.getActionMasked(), event.getX(), event.getY()));
	}

	public void runOnUpdateThread(Runnable r) {
		synchronized (mRunnables) { mRunnables.add(r); }
	}

	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }
	public SoundManager getSoundManager() { return mSoundManager; }
	public MusicManager getMusicManager() { return mMusicManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVboManager; }
}
