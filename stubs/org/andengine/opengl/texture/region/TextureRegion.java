// Stand-in for AndEngine's TextureRegion: a rectangle on a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	protected final ITexture mTexture;
	protected final float mX, mY, mWidth, mHeight;

	public TextureRegion(ITexture texture, float x, float y, float w, float h) {
		mTexture = texture; mX = x; mY = y; mWidth = w; mHeight = h;
	}

	public ITexture getTexture() { return mTexture; }
	public float getTextureX() { return mX; }
	public float getTextureY() { return mY; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public TextureRegion deepCopy() { return new TextureRegion(mTexture, mX, mY, mWidth, mHeight); }
}
