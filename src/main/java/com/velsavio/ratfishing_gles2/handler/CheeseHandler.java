package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Cheese;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * The placed cheeses and the preview cheese: removal of eaten or fallen cheese, the preview's
 * guide and smell range, and how far each cheese moved since the last update.
 */
public class CheeseHandler {
	public GameActivity activity;
	private float mTime;

	public CheeseHandler(GameActivity activity) {
		this.activity = activity;
	}

	public IUpdateHandler removeCheese = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			for (Cheese cheese : new ArrayList<Cheese>(activity.object_element.list_cheese))
				if (cheese.isRemoved || cheese.sprite.getY() > GameActivity.CAMERA_HEIGHT + 50) {
					activity.mSoundHelper.stopCheeseSmell(cheese.cheeseNumber);
					activity.mGameScene.detachChild(cheese.sprite_smell_left);
					activity.mGameScene.detachChild(cheese.sprite_smell_right);
					activity.mGameHandler.removeObject(cheese.sprite, cheese.body);
					activity.object_element.list_cheese.remove(cheese);
				}
		}
	};

	/**
	 * The guide under the preview pulses.
	 */
	public IUpdateHandler mCheeseGuideHandler = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			mTime += pSecondsElapsed;
			if (activity.mCheeseGuide != null)
				activity.mCheeseGuide.setAlpha(0.6f + 0.4f * (float) Math.sin(mTime * 6));
		}
	};

	/**
	 * The preview's range marks light up one after another outward.
	 */
	public IUpdateHandler mSmellRangeHandler = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			for (int i = 0; i < 4; i++)
				if (activity.mCheeseSprite_SmellLeft[i] != null) {
					float alpha = (int) (mTime * 4) % 4 == i ? 1f : 0.4f;
					activity.mCheeseSprite_SmellLeft[i].setAlpha(alpha);
					activity.mCheeseSprite_SmellRight[i].setAlpha(alpha);
				}
		}
	};

	/**
	 * The guide shows only while the preview is on a spot where the cheese can go.
	 */
	public IUpdateHandler mCheseGuideVisibleHandler = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			if (activity.mBigCheese != null && activity.mCheeseGuide != null)
				activity.mCheeseGuide.setVisible(activity.mBigCheese.getCurrentTileIndex() == 1);
		}
	};

	public IUpdateHandler mCheeseSleepHandler = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			for (Cheese cheese : activity.object_element.list_cheese) {
				cheese.distance_pre_post = (float) Math.hypot(cheese.sprite.getX() - cheese.pre_x, cheese.sprite.getY() - cheese.pre_y);
				cheese.pre_x = cheese.sprite.getX();
				cheese.pre_y = cheese.sprite.getY();
			}
		}
	};
}
