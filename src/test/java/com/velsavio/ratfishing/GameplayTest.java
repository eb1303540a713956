/*
 * Plays levels through the touch screen to check the core loop. A cheese dropped at a level's
 * hints brings the mouse out and wins. Cheese dropped where it may not go is refused with an error
 * sound. A mouse that eats the cheese and gets home loses. The static helpers drop, dropAtHints
 * and waitForOverlay are reused by LevelObjectsTest and OverlayTest. Each test method gets its own
 * started activity from the field initializer.
 */
package com.velsavio.ratfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.velsavio.ratfishing_gles2.object.Hint;
import com.velsavio.ratfishing_gles2.object.Hole;
import com.velsavio.ratfishing_gles2.object.Mouse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameplayTest {
	GameActivity a = Play.start();

	/** Drops a cheese with its centre at (x, y): the finger is 30 px below it. */
	static void drop(GameActivity a, float x, float y) {
		// The finger lands 30 px below the cheese centre, so drop(a, 100, 200) taps at (100, 230).
		Play.tap(a, x, y + 30);
	}

	static void dropAtHints(GameActivity a) {
		// Drops one cheese at each hint's coordinates, in list order; a level with no hints gets
		// no drop.
		for (Hint hint : a.object_element.list_hint)
			drop(a, hint.x_cor, hint.y_cor);
	}

	static void waitForOverlay(GameActivity a) {
		// The clear screen, which shows after a win and after a loss, is set as a child scene of
		// the game scene, so its arrival is detected this way.
		Play.until(() -> a.mGameScene.hasChildScene());
	}

	@Test
	public void cheeseAtTheHintBringsTheMouseOutAndWins() {
		LevelTest.open(a, 1, 1);
		int coins = a.mDataAdapter.getCoin();
		dropAtHints(a);
		assertEquals(1, a.object_element.list_cheese.size());
		assertEquals("0", a.mCheeCount.getText().toString());
		Hole hole = a.object_element.list_hole.get(0);
		// The mouse is created only some time after the drop, so the test polls for it before
		// reading its state.
		Play.until(() -> hole.mMouse != null);
		assertEquals(Mouse.SEEK, hole.mMouse.state);
		waitForOverlay(a);
		assertSame(a.mClearScene, a.mGameScene.getChildScene());
		assertEquals(Mouse.DEAD, hole.mMouse.state);
		assertEquals(coins + 10, a.mDataAdapter.getCoin());

		// A tap on the clear screen ends the score count early so the final score can be read at
		// once.
		Play.tap(a, 400, 150); // skips the count
		Play.idle(0.1f);
		int score = a.object_element.Score;
		// The score must equal 1000 + 1500 * 1.2 - GameTime within 5; with GameTime 300 that is
		// 1000 + 1800 - 300 = 2500.
		assertEquals(1000, score - (int) (1500 * 1.2f - a.object_element.GameTime), 5);
		assertEquals("" + score, a.mScore.getText().toString());
		assertEquals("" + score, a.mBestScore.getText().toString());
		assertTrue(a.mClearNext.isVisible() && a.mClearList.isVisible());
		// Coins rise by 10 when the level clears and by score / 100 more once the count ends; a
		// score of 2500 adds 25.
		assertEquals(coins + 10 + score / 100, a.mDataAdapter.getCoin());
		assertTrue(a.mDataAdapter.getVisible_Round(1, 2));
		assertEquals("" + score, a.mDataAdapter.fetch_round_score("1", "1"));
	}

	@Test
	public void cheeseIsRefusedWhereItCannotGo() {
		LevelTest.open(a, 1, 1);
		drop(a, 500, 200); // prohibited
		assertTrue(a.object_element.list_cheese.isEmpty());

		int errors = a.mSoundHelper.mErrorCheese.getPlayCount();
		// A press over the ground starts a drag (mBeginEndObject fills). Releasing it there drops
		// nothing and plays the error sound once.
		Play.touch(a, MotionEvent.ACTION_DOWN, 200, 390); // over the ground
		Play.idle(0.1f);
		assertFalse(a.mBeginEndObject.isEmpty());
		Play.touch(a, MotionEvent.ACTION_UP, 200, 390);
		assertTrue(a.object_element.list_cheese.isEmpty());
		assertEquals(errors + 1, a.mSoundHelper.mErrorCheese.getPlayCount());
		assertNull(a.mBigCheese);

		dropAtHints(a);
		assertEquals(1, a.object_element.list_cheese.size());
		// The level's cheese is used up, so this drop adds nothing and counts a second error
		// sound.
		drop(a, 600, 100); // no cheese left
		assertEquals(1, a.object_element.list_cheese.size());
		assertEquals(errors + 2, a.mSoundHelper.mErrorCheese.getPlayCount());
	}

	@Test
	public void aMouseThatEatsAndGetsHomeLosesTheLevel() {
		LevelTest.open(a, 1, 1);
		drop(a, 320, 300); // on the mouse's own ground
		Hole hole = a.object_element.list_hole.get(0);
		Play.until(() -> hole.mMouse != null && hole.mMouse.state == Mouse.EAT);
		Play.until(() -> a.object_element.list_cheese.isEmpty());
		// The mouse moves from EAT to HOME once the cheese it ate is gone, and is SAFE by the time
		// the clear screen shows.
		assertEquals(Mouse.HOME, hole.mMouse.state);
		waitForOverlay(a);
		assertEquals(Mouse.SAFE, hole.mMouse.state);
		assertSame(a.mClearScene, a.mGameScene.getChildScene());
		String screen = Play.describe(a);
		assertTrue(screen, screen.contains("button mClearReset") && screen.contains("button mClearList"));
		// A lost level offers reset and list but no next button, and level 1-2 stays closed.
		assertFalse(screen, screen.contains("button mClearNext"));
		assertFalse(a.mDataAdapter.getVisible_Round(1, 2));
	}
}
