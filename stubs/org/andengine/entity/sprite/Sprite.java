// Stand-in for AndEngine's Sprite: keeps position, size and region; draws nothing.
package org.andengine.entity.sprite;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The flip flag is only stored, whereas AndEngine mirrors the texture coordinates.
 */
public class Sprite extends RectangularShape {
	protected final ITextureRegion mRegion;
	private boolean mFlippedHorizontal;

	public Sprite(float x, float y, ITextureRegion region, VertexBufferObjectManager vbom) {
		this(x, y, region.getWidth(), region.getHeight(), region, vbom);
	}

	public Sprite(float x, float y, float w, float h, ITextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, w, h, vbom);
		mRegion = region;
	}

	public ITextureRegion getTextureRegion() { return mRegion; }
	public void setFlippedHorizontal(boolean b) { mFlippedHorizontal = b; }
}
