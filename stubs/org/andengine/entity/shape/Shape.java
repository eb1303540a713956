// Stand-in for AndEngine's Shape: an entity with a blend function (kept, unused) and a VBO manager.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class Shape extends Entity {
	protected int mBlendSrc, mBlendDst;
	private final VertexBufferObjectManager mVbom;

	public Shape(float x, float y, VertexBufferObjectManager vbom) {
		super(x, y);
		mVbom = vbom;
	}

	public void setBlendFunction(int src, int dst) { mBlendSrc = src; mBlendDst = dst; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVbom; }
}
