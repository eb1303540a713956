// Stand-in for AndEngine's ButtonSprite: tile 0 normal, 1 pressed, 2 disabled; clicks on down then up inside.
package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends TiledSprite {
	public interface OnClickListener {
		void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	private OnClickListener mListener;
	private boolean mEnabled = true, mPressed;

	public ButtonSprite(float x, float y, ITiledTextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, region, vbom);
	}

	public void setOnClickListener(OnClickListener l) { mListener = l; }

	public void setEnabled(boolean enabled) {
		mEnabled = enabled;
		mPressed = false;
		show(enabled ? 0 : 2);
	}

	private void show(int tile) { setCurrentTileIndex(tile < getTileCount() ? tile : 0); }

	@Override
	public boolean onAreaTouched(TouchEvent e, float localX, float localY) {
		if (!mEnabled) return true;
		if (e.isActionDown()) {
			mPressed = true;
			show(1);
		} else if (e.isActionCancel() || !contains(e.getX(), e.getY())) {
			mPressed = false;
			show(0);
		} else if (e.isActionUp()) {
			boolean click = mPressed;
			mPressed = false;
			show(0);
			if (click && mListener != null) mListener.onClick(this, localX, localY);
		}
		return true;
	}
}
