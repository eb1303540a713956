/*
 * Checks the game's side services under Robolectric against the stub libraries: the tutorial
 * overlay on a first level, the analytics, achievement and leaderboard records that play produces,
 * and the banner and news board views. Each test starts the activity with Play.start and drives it
 * with taps and idles. The stubs hold what they receive in a singleton or in static collections,
 * and the assertions read those back.
 */
package com.velsavio.ratfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Score;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SideServicesTest {

	@Test
	public void aTutorialLevelShowsItsTutorialUntilItIsClosed() {
		GameActivity a = Play.start();
		a.pre_load_gameScene(1, 1, GameActivity.LEVEL_TO_GAME, false);
		// The second argument is the scene to wait past: null here, and the previous game scene at
		// the replay below.
		LevelTest.waitForGame(a, null);
		assertSame(a.mTutorialScene, a.mGameScene.getChildScene());
		// Closing the tutorial with its back button must leave the game scene with no child scene.
		Play.tap(a, a.mTutorial_back);
		assertFalse(a.mGameScene.hasChildScene());

		Object before = a.mGameScene;
		a.pre_load_gameScene(1, 1, GameActivity.GAME_TO_GAME, true); // a solution replay shows none
		LevelTest.waitForGame(a, before);
		assertFalse(a.mGameScene.hasChildScene());
	}

	@Test
	public void playingCountsForAnalyticsAchievementsAndTheLeaderboard() {
		GameActivity a = Play.start();
		LevelTest.open(a, 1, 1);
		// The analytics stub stores events as category/action/label/value strings in call order,
		// so opening 1-1 alone must have sent this PlayLevel event.
		assertTrue(GoogleAnalyticsTracker.getInstance().tracked.contains("event:GameEvents/PlayLevel/1-1/1"));
		// Opening the level is already enough for pack_1, while cheese_1 below needs a catch.
		assertTrue(Achievement.unlocked.contains("pack_1"));
		GameplayTest.dropAtHints(a);
		// Dropping at the hints catches one cheese, so the handler's total is 1 and the cheese_1
		// achievement follows.
		assertEquals(1, a.mOpenFeintHandler.total_cheese);
		assertTrue(Achievement.unlocked.contains("cheese_1"));
		Play.idle(2);
		Play.tap(a, a.mGameResetButton);
		// The reset after the idle submits the round's time, and Score.best keeps only the highest
		// value per leaderboard id, so only a lower bound is checked.
		assertTrue(Score.best.get("total_time") >= 200);
	}

	@Test
	public void theBannerShowsOnceAndTheNewsBoardOpensEmptyAndIsDismissed() throws Exception {
		// The banner lives in a static field of GameActivity, so it is cleared by reflection to
		// make start build it again.
		Field banner = GameActivity.class.getDeclaredField("mRotatedBanner");
		banner.setAccessible(true);
		banner.set(null, null); // a new process
		GameActivity a = Play.start();
		ViewGroup root = (ViewGroup) a.findViewById(R.id.relativeLayout1);
		// The banner view sits two layout levels below the activity's root.
		assertSame(root, ((View) banner.get(null)).getParent().getParent());
		int views = root.getChildCount();
		// A second onResume must not attach another banner, so the root's child count stays the
		// same.
		a.onResume();
		assertEquals(views, root.getChildCount());

		Play.tap(a, a.mNewsButton);
		assertSame(root, a.mCurrentNewsfeedDialog.getParent());
		assertEquals(0, a.NF_nrOfUnreadMessages());
		// The stub board has no messages, and a click on it calls NF_dismissBoard, which must
		// clear mCurrentNewsfeedDialog and restore the root's child count after a short idle.
		a.mCurrentNewsfeedDialog.performClick();
		Play.idle(0.1f);
		assertNull(a.mCurrentNewsfeedDialog);
		assertEquals(views, root.getChildCount());
	}
}
