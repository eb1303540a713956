// Stand-in for AndEngine's BitmapTextureAtlas: a texture of a given size holding no bitmap.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas extends Texture {
	public BitmapTextureAtlas(int w, int h, TextureOptions options) { super(w, h, options); }

	public BitmapTextureAtlas(TextureManager tm, int w, int h, TextureOptions options) { super(w, h, options); }
}
