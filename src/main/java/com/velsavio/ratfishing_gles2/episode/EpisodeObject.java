package com.velsavio.ratfishing_gles2.episode;

import android.view.MotionEvent;

import com.velsavio.ratfishing.CustomLayoutGameActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * One pack in the episode picker, laid out at init_x less the picker's drag offset. A pack that
 * is not open carries the lock. A touch that ends where it began (the offset moved less than 10
 * px) selects the pack; the touch still goes on to the scene, which drags the picker.
 */
public class EpisodeObject extends Sprite {
	public CustomLayoutGameActivity activity;
	public int pack;
	public float init_x;
	public Sprite name;
	private float mDownOffset;

	public EpisodeObject(CustomLayoutGameActivity activity, int pack, float x, float y, ITextureRegion region) {
		super(x, y, region, activity.getVertexBufferObjectManager());
		this.activity = activity;
		this.pack = pack;
		init_x = x;
		if (!isOpen())
			activity.addSprite(this, 80, 80, activity.mPackObjectTextureRegionLibrary.get(4));
	}

	public boolean isOpen() {
		return activity.mDataAdapter.getVisibleEpisode(pack);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
			mDownOffset = activity.mOffset;
		else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP && Math.abs(activity.mOffset - mDownOffset) < 10)
			activity.selectEpisode(this);
		return false;
	}
}
