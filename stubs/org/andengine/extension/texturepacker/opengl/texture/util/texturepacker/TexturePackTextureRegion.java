// Stand-in for AndEngine TexturePacker extension's TexturePackTextureRegion: a texture region with its pack id.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackTextureRegion extends TextureRegion {
	private final int mID;

	public TexturePackTextureRegion(ITexture texture, int id, float x, float y, float w, float h) {
		super(texture, x, y, w, h);
		mID = id;
	}

	public int getID() { return mID; }
}
