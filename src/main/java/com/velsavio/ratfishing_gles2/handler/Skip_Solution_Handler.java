package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.alert.PopUpDialog;
import com.velsavio.ratfishing_gles2.alert.PopUpHandler;
import com.velsavio.ratfishing_gles2.object.Hint;
import com.velsavio.ratfishing_gles2.shop.ShopObject;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Skips and solutions. A skip opens the next round and moves on to it; a solution replays the
 * round with its cheese dropped at the hint spots, one every 2 s.
 */
public class Skip_Solution_Handler {
	public GameActivity activity;
	private float mTime = 1f;
	private int mHint;

	public Skip_Solution_Handler(GameActivity activity) {
		this.activity = activity;
	}

	public void solution(int pack, int level) {
		PopUpHandler.PopUp_game(activity, PopUpDialog.TYPE_SOLUTION, activity.mDataAdapter.getSolutionCount(),
				activity.mDataAdapter.getCoin(), ShopObject.SOLUTION_THREE_COIN_VALUE, pack, level);
	}

	/**
	 * Next on the pause overlay: an open next round is played, otherwise a skip is offered.
	 */
	public void skip(int pack, int level) {
		if (activity.mDataAdapter.getVisible_Next_Round(pack, level)) {
			activity.mSoundHelper.setSoundResume();
			activity.mSoundHelper.clearSound();
			activity.nextRound();
		} else
			PopUpHandler.PopUp_game(activity, PopUpDialog.TYPE_SKIP, activity.mDataAdapter.getSkipCount(),
					activity.mDataAdapter.getCoin(), ShopObject.SKIP_THREE_COIN_VALUE, pack, level);
	}

	public void setSkip(int pack, int level) {
		activity.mDataAdapter.useSkip();
		activity.mDataAdapter.setVisible_Next_Round(pack, level);
		skip(pack, level);
	}

	public void setSolution(int pack, int level) {
		activity.mDataAdapter.useSolution();
		activity.mSoundHelper.clearSound();
		activity.pre_load_gameScene(pack, level, GameActivity.GAME_TO_GAME, true);
	}

	public IUpdateHandler mSolutionHandler = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			if ((mTime -= pSecondsElapsed) > 0 || mHint >= activity.object_element.list_hint.size()
					|| activity.object_element.mCheeseCount == 0)
				return;
			mTime = 2f;
			Hint hint = activity.object_element.list_hint.get(mHint++);
			hint.sprite.setVisible(true);
			activity.makeCheese_solution(hint.x_cor, hint.y_cor);
		}
	};
}
