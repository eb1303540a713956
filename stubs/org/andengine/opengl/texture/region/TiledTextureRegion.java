// Stand-in for AndEngine's TiledTextureRegion: tiles given as regions; the region-level values are the current tile's.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITexture mTexture;
	private final ITextureRegion[] mTiles;
	private int mCurrent;

	public TiledTextureRegion(ITexture texture, ITextureRegion... regions) {
		mTexture = texture;
		mTiles = regions;
	}

	public ITexture getTexture() { return mTexture; }
	public int getTileCount() { return mTiles.length; }
	public ITextureRegion getTextureRegion(int index) { return mTiles[index]; }
	public int getCurrentTileIndex() { return mCurrent; }
	public void setCurrentTileIndex(int index) { mCurrent = index; }
	public float getTextureX() { return mTiles[mCurrent].getTextureX(); }
	public float getTextureY() { return mTiles[mCurrent].getTextureY(); }
	public float getWidth() { return mTiles[mCurrent].getWidth(); }
	public float getHeight() { return mTiles[mCurrent].getHeight(); }

	public TiledTextureRegion deepCopy() {
		// The copy shares the tile regions instead of copying them, unlike AndEngine, which
		// deep-copies each tile.
		TiledTextureRegion c = new TiledTextureRegion(mTexture, mTiles.clone());
		c.mCurrent = mCurrent;
		return c;
	}
}
