// Stand-in for AndEngine's Font: keeps its texture and size; renders no glyphs.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;

public class Font implements IFont {
	private final ITexture mTexture;
	private final float mSize;

	public Font(ITexture texture, Typeface typeface, float size, boolean antiAlias, int color) {
		mTexture = texture;
		mSize = size;
	}

	/** Loads the font's texture and registers the font. */
	public void load(TextureManager tm, FontManager fm) {
		tm.loadTexture(mTexture);
		fm.loadFont(this);
	}

	public float getLineHeight() { return mSize; }
}
