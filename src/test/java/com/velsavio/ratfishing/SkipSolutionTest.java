/*
 * Checks buying and using solutions and skips with coins. A tap with nothing in stock opens a
 * purchase dialog, whose positive answer spends 300 coins for three when the player has enough. A
 * later tap offers to use one, and confirming replays the round or moves to the next one. answer
 * confirms the dialog that the last tap opened and returns its title, so each step asserts which
 * dialog appeared.
 */
package com.velsavio.ratfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkipSolutionTest {
	/**
	 * JUnit makes a new instance for each test method, so each test gets its own freshly started
	 * activity.
	 */
	GameActivity a = Play.start();

	/** Answers the dialog that the last tap opened; returns its title. */
	String answer(int button) {
		return shadowOf(Play.answer(button)).getTitle().toString();
	}

	@Test
	public void aSolutionIsBoughtWithCoinsThenReplaysTheRoundToItsHintClearOverlay() {
		LevelTest.open(a, 1, 1);
		Play.tap(a, a.mGameSolutionButton); // with too few coins nothing is bought
		assertEquals("You are out of solutions!", answer(DialogInterface.BUTTON_POSITIVE));
		// Confirming with no coins buys nothing, so the count stays 0.
		assertEquals(0, a.mDataAdapter.getSolutionCount());
		a.mDataAdapter.addCoin(400);
		Play.tap(a, a.mGameSolutionButton);
		assertEquals("You are out of solutions!", answer(DialogInterface.BUTTON_POSITIVE));
		assertEquals(3, a.mDataAdapter.getSolutionCount());
		// 400 coins less the 300 that three solutions cost leaves 100, which the in-game coin text
		// also shows.
		assertEquals(100, a.mDataAdapter.getCoin());
		assertEquals("100", a.mCoin_in_game.getText().toString());

		Object before = a.mGameScene;
		Play.tap(a, a.mGameSolutionButton);
		// With solutions in stock the dialog offers to use one, and confirming rebuilds the game
		// scene, so the test waits past the old scene and the stock drops from 3 to 2.
		assertEquals("Use Solution", answer(DialogInterface.BUTTON_POSITIVE));
		LevelTest.waitForGame(a, before);
		assertEquals(2, a.mDataAdapter.getSolutionCount());
		// A replay takes no player touches, so the scene has no touch listener.
		assertNull(a.mGameScene.getOnSceneTouchListener());
		// The replay catches one cheese and shows the first hint, then ends in the pause scene in
		// the clear-hint state, whose screen must list the reset, level, next and shop buttons.
		Play.until(() -> a.object_element.list_cheese.size() == 1);
		assertTrue(a.object_element.list_hint.get(0).sprite.isVisible());
		GameplayTest.waitForOverlay(a);
		assertSame(a.mPauseScene, a.mGameScene.getChildScene());
		assertEquals(a.GAME_CURRENT_CHILD_CLEAR_HINT, a.GAME_CURRENT_CHILD_SCENE);
		String screen = Play.describe(a);
		assertTrue(screen, screen.contains("mPauseReset") && screen.contains("mPauseLevel") && screen.contains("mPauseNext")
				&& screen.contains("mPauseShop"));
	}

	@Test
	public void aRoundThatIsNotOpenIsSkippedWithASkip() {
		LevelTest.open(a, 1, 1);
		// 301 coins buy three skips for 300, leaving 1, because round 2 is not open and Next first
		// asks to buy skips.
		a.mDataAdapter.addCoin(301);
		Play.tap(a, a.mGamePauseButton);
		Play.tap(a, a.mPauseNext);
		assertEquals("You are out of skip!", answer(DialogInterface.BUTTON_POSITIVE));
		assertEquals(3, a.mDataAdapter.getSkipCount());
		assertEquals(1, a.mDataAdapter.getCoin());

		Play.tap(a, a.mPauseNext);
		// Using a skip spends one, from 3 to 2, opens round 2 and loads it as the running game
		// scene.
		assertEquals("Use Skip", answer(DialogInterface.BUTTON_POSITIVE));
		assertEquals(2, a.mDataAdapter.getSkipCount());
		assertTrue(a.mDataAdapter.getVisible_Round(1, 2));
		Play.until(() -> a.mMapElement.levelNumber == 2 && a.getEngine().getScene() == a.mGameScene);
	}
}
