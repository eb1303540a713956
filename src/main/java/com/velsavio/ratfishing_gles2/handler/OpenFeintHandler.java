package com.velsavio.ratfishing_gles2.handler;

import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.data.DataAdapter;

import org.andengine.entity.scene.Scene;

/**
 * Achievements and the play-time leaderboard. Cheese milestones count the stored total and
 * this session's cheese (total_cheese, stored when the app ends); starting a pack and clearing a
 * round in under 10 s are achievements too.
 */
public class OpenFeintHandler {
	public static final int[] CHEESE = { 1, 50, 100, 500 };
	public GameActivity activity;
	public int total_cheese;
	public long total_time;

	public OpenFeintHandler(GameActivity activity) {
		this.activity = activity;
	}

	public void unlock(String id) {
		new Achievement(id).unlock(null);
	}

	public void checkAchievement_always() {
		int total = activity.mDataAdapter.getItem(DataAdapter.TOTAL_CHEESE) + total_cheese;
		for (int milestone : CHEESE)
			if (total >= milestone)
				unlock("cheese_" + milestone);
	}

	public void checkAchievement_round_pre(Scene scene, int pack, int level) {
		if (level == 1)
			unlock("pack_" + pack);
	}

	public void checkAchievement_round_during(final GameActivity activity, Scene scene, int pack, int level) {
		scene.registerUpdateHandler(new GameUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (activity.mGameHandler.isEnd && activity.mGameHandler.isCleared() && activity.object_element.GameTime < 1000)
					unlock("fast_clear");
			}
		});
	}

	/**
	 * Adds the round's play time to the total and submits it.
	 */
	public void upload_total_time() {
		total_time += activity.object_element.GameTime;
		new Score(total_time).submitTo(new Leaderboard("total_time"), null);
	}
}
