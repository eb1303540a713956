// Stand-in for the OpenFeint SDK's Score: the best score per leaderboard is kept in memory.
package com.openfeint.api.resource;

import java.util.HashMap;
import java.util.Map;

public class Score {

	public static Map<String, Long> best = new HashMap<String, Long>();

	public final long score;

	public Score(long score) {
		this.score = score;
	}

	public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
		boolean newHighScore;
		synchronized (best) {
			Long old = best.get(leaderboard.resourceID);
			newHighScore = old == null || score > old;
			if (newHighScore)
				best.put(leaderboard.resourceID, score);
		}
		// The callback runs at once on this thread, and onFailure is never called.
		if (cb != null)
			cb.onSuccess(newHighScore);
	}

	public static abstract class SubmitToCB {
		public abstract void onSuccess(boolean newHighScore);

		public void onFailure(String exceptionMessage) {
		}
	}
}
