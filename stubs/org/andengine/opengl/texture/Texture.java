// Stand-in for AndEngine's Texture: a size and a loaded flag; loaded_texture_count counts the loaded textures.
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {
	public static volatile int loaded_texture_count;

	protected final int mWidth, mHeight;
	protected final TextureOptions mOptions;
	private boolean mLoaded;

	protected Texture(int w, int h, TextureOptions options) {
		mWidth = w; mHeight = h; mOptions = options;
	}

	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }
	public boolean isLoadedToHardware() { return mLoaded; }

	/**
	 * Marks the texture loaded at once and uploads nothing, unlike AndEngine, which uploads on the
	 * GL thread.
	 */
	public void load() {
		synchronized (Texture.class) {
			if (!mLoaded) { mLoaded = true; loaded_texture_count++; }
		}
	}

	public void unload() {
		synchronized (Texture.class) {
			if (mLoaded) { mLoaded = false; loaded_texture_count--; }
		}
	}

	public void load(TextureManager tm) { tm.loadTexture(this); }
	public void unload(TextureManager tm) { tm.unloadTexture(this); }
}
