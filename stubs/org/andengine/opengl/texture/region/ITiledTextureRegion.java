// Stand-in for AndEngine's ITiledTextureRegion: a list of tile regions with a current tile.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
	ITextureRegion getTextureRegion(int index);
	int getCurrentTileIndex();
	void setCurrentTileIndex(int index);
	ITiledTextureRegion deepCopy();
}
