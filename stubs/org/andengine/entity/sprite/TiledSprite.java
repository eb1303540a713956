// Stand-in for AndEngine's TiledSprite: a sprite that keeps its own current tile.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {
	private int mTile;

	public TiledSprite(float x, float y, ITiledTextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, tile0(region).getWidth(), tile0(region).getHeight(), region, vbom);
	}

	private static ITextureRegion tile0(ITiledTextureRegion r) { return r.getTextureRegion(0); }

	public ITiledTextureRegion getTiledTextureRegion() { return (ITiledTextureRegion) mRegion; }
	/**
	 * Only stores the index, whereas AndEngine also updates the texture coordinates to that tile.
	 */
	public void setCurrentTileIndex(int i) { mTile = i; }
	public int getCurrentTileIndex() { return mTile; }
	public int getTileCount() { return getTiledTextureRegion().getTileCount(); }
}
