// Stand-in for AndEngine's BitmapFont: opens no file and loads no texture; its line height is 24.
package org.andengine.opengl.font;

import android.content.Context;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapFont implements IFont {
	public BitmapFont(Context context, String assetPath, TextureOptions options) {}

	public void load(TextureManager tm, FontManager fm) { fm.loadFont(this); }
	public float getLineHeight() { return 24; }
}
