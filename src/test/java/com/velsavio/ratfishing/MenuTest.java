/*
 * Drives the menus by tapping their buttons and dragging, and checks each step by SCENE_NUMBER and
 * by the scene the engine shows. The numbers seen here are 2 for the main menu, 3 for the episode
 * picker, 4 for the level picker and 5 for the credits. External actions are checked through
 * Robolectric shadows and counters: the started intent, the Dashboard open count and the products
 * sent to BillingService. Back on the main menu asks before exiting.
 */
package com.velsavio.ratfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;

import com.openfeint.api.ui.Dashboard;
import com.velsavio.ratfishing.in_app.BillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	GameActivity a = Play.start();

	@Test
	public void mainMenuButtonsOpenTheirScenesAndBackReturns() {
		Play.tap(a, a.mPlayButton);
		assertEquals(3, a.SCENE_NUMBER);
		assertSame(a.mEpisodeScene, a.getEngine().getScene());
		a.onBackPressed();
		assertSame(a.mMainScene, a.getEngine().getScene());

		Play.tap(a, a.mCreditButton);
		assertEquals(5, a.SCENE_NUMBER);
		Play.tap(a, a.mCredit_Back_Button);
		assertEquals(2, a.SCENE_NUMBER);

		Play.tap(a, a.mMoreButton);
		// More starts an ACTION_VIEW intent, which Robolectric records instead of opening it.
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());

		Play.tap(a, a.mNewsButton);
		assertNotNull(a.mCurrentNewsfeedDialog.getParent());
		assertTrue(a.mCurrentNewsfeed.mIsVisible);

		// Dashboard.openCount only grows, so the test compares it with its value before the tap.
		int opened = Dashboard.openCount;
		Play.tap(a, a.mOpenFeintButton);
		assertEquals(opened + 1, Dashboard.openCount);

		a.onBackPressed();
		// Back on the main menu asks before exiting; answering yes finishes the activity.
		assertEquals("Do you want to exit?", shadowOf(Play.answer(DialogInterface.BUTTON_POSITIVE)).getMessage());
		assertTrue(a.isFinishing());
	}

	@Test
	public void creditsScrollByThemselvesAndFollowTheFinger() {
		Play.tap(a, a.mCreditButton);
		float y = a.mCredit_contents.getY();
		Play.idle(1);
		// On their own the credits scroll about 40 px up per second.
		assertEquals(y - 40, a.mCredit_contents.getY(), 3);

		Play.touch(a, MotionEvent.ACTION_DOWN, 400, 300);
		Play.idle(0.5f);
		y = a.mCredit_contents.getY();
		Play.touch(a, MotionEvent.ACTION_MOVE, 400, 250);
		// While a finger is down, the contents follow it exactly (a 50 px move up moves them 50
		// px) and stop scrolling by themselves.
		assertEquals(y - 50, a.mCredit_contents.getY(), 0.1);
		Play.idle(0.5f);
		assertEquals(y - 50, a.mCredit_contents.getY(), 0.1);
		Play.touch(a, MotionEvent.ACTION_UP, 400, 250);
		Play.idle(1);
		// After release the automatic scroll resumes: the 50 px of the drag plus about 40 px for
		// one second gives y - 90.
		assertEquals(y - 90, a.mCredit_contents.getY(), 3);

		a.onBackPressed();
		assertEquals(2, a.SCENE_NUMBER);
	}

	@Test
	public void episodePickerSnapsToAPackAndOpensOnlyOpenPacks() {
		Play.tap(a, a.mPlayButton);
		assertEquals(4, a.mEpisodeList.size());
		// A 220 px drag to the left snaps the offset to 300, which centres pack 2: its left edge
		// plus 140 sits at x = 400. The pack beside it is scaled down and shows no name.
		Play.drag(a, 600, 200, 380, 200);
		assertEquals(300, a.mOffset, 0);
		assertEquals(400, a.mEpisodeList.get(1).getX() + 140, 0.1);
		assertTrue(a.mEpisodeList.get(1).name.isVisible());
		assertFalse(a.mEpisodeList.get(0).name.isVisible());
		assertTrue(a.mEpisodeList.get(0).getScaleX() < 1);

		// Tapping the centred pack 2 without the full version keeps the picker open; the upsell
		// button only asks the store for full_version and changes nothing yet.
		Play.tap(a, 400, 200); // pack 2 is locked
		assertEquals(3, a.SCENE_NUMBER);
		Play.tap(a, a.mUpsellButton);
		assertEquals("full_version", BillingService.requestedProducts.get(BillingService.requestedProducts.size() - 1));
		assertEquals(0, a.SharedPreferences_getInt("FULL_VERSION"));
		assertEquals(3, a.SCENE_NUMBER);

		// A 300 px drag to the right snaps back to offset 0, and pack 1 opens the level picker.
		Play.drag(a, 200, 200, 500, 200);
		assertEquals(0, a.mOffset, 0);
		Play.tap(a, 400, 200);
		assertEquals(4, a.SCENE_NUMBER);
		assertEquals(1, a.mLevelPack);
		a.onBackPressed();
		assertEquals(3, a.SCENE_NUMBER);
	}

	@Test
	public void levelPickerPagesThroughItsLevels() {
		a.load_Scene_conroller(4, 1, 0);
		// Each pack has 36 levels; on a first play only level 1 is open.
		assertEquals(36, a.mLevelList.size());
		assertTrue(a.mLevelList.get(0).isOpen());
		assertFalse(a.mLevelList.get(1).isOpen());
		assertEquals(130, a.mLevelList.get(0).getX(), 0);

		Play.drag(a, 600, 300, 300, 300);
		assertEquals(1, a.mLevelPage);
		// A page holds 12 levels, so after one page the 13th (index 12) takes the first slot at x
		// = 130.
		assertEquals(130, a.mLevelList.get(12).getX(), 0);
		Play.drag(a, 300, 300, 305, 300); // a drag of 10 px or less keeps the page
		assertEquals(1, a.mLevelPage);
		Play.drag(a, 300, 300, 600, 300);
		assertEquals(0, a.mLevelPage);

		Play.tap(a, 328, 138); // level 2 is locked
		assertEquals(4, a.SCENE_NUMBER);
		Play.tap(a, a.mLevel_Back_Button);
		assertEquals(3, a.SCENE_NUMBER);
	}
}
