package com.velsavio.ratfishing_gles2.round;

import android.view.MotionEvent;

import com.velsavio.ratfishing.CustomLayoutGameActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

/**
 * One level in the level picker, laid out at init_x less the picker's drag offset: an open level
 * shows its number and best score, a locked one the lock. A touch that ends with the picker
 * dragged 10 px or less selects it.
 */
public class RoundObject extends Sprite {
	public CustomLayoutGameActivity activity;
	public int pack, level;
	public float init_x;

	public RoundObject(CustomLayoutGameActivity activity, int pack, int level, float x, float y) {
		super(x, y, activity.mPackObjectTextureRegionLibrary.get(activity.mDataAdapter.getVisible_Round(pack, level) ? 5 : 6),
				activity.getVertexBufferObjectManager());
		this.activity = activity;
		this.pack = pack;
		this.level = level;
		init_x = x;
		if (isOpen()) {
			attachChild(new Text(12, 10, activity.mStageNum_font, pack + "-" + level, activity.getVertexBufferObjectManager()));
			attachChild(new Text(12, 56, activity.mPackScore_font, activity.mDataAdapter.fetch_round_score("" + pack, "" + level),
					activity.getVertexBufferObjectManager()));
		}
	}

	public boolean isOpen() {
		return activity.mDataAdapter.getVisible_Round(pack, level);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP && Math.abs(activity.mOffset_lev) <= 10)
			activity.selectRound(this);
		return false;
	}
}
