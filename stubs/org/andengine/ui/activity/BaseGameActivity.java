// Stand-in for AndEngine's BaseGameActivity: makes the engine, then on the first resume builds the resources and scene and starts the engine.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;

public abstract class BaseGameActivity extends Activity {
	public Engine mEngine; // public: SoundHelper (another package) reads activity.mEngine
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameCreated;

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	public Engine onCreateEngine(EngineOptions options) { return new Engine(options); }

	protected void onSetContentView() {}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mEngine = onCreateEngine(onCreateEngineOptions());
		onSetContentView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Later resumes do nothing here, while AndEngine's activity also resumes its engine and
		// render view.
		if (mGameCreated) return;
		mGameCreated = true;
		// Builds resources and scene on the main thread after the first resume, unlike AndEngine,
		// which builds them once the GL surface exists.
		new Handler(Looper.getMainLooper()).post(() -> {
			onCreateResources();
			Scene scene = onCreateScene();
			if (mEngine.getScene() == null) mEngine.setScene(scene);
			mEngine.start();
		});
	}

	public Engine getEngine() { return mEngine; }
	public SoundManager getSoundManager() { return mEngine.getSoundManager(); }
	public MusicManager getMusicManager() { return mEngine.getMusicManager(); }
	public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
	public FontManager getFontManager() { return mEngine.getFontManager(); }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }
	public void runOnUpdateThread(Runnable r) { mEngine.runOnUpdateThread(r); }
}
