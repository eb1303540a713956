/*
 * Starts the app the way Play does for every test and checks where it settles: the intro layout is
 * hidden, the main music plays, the app start is tracked and each main-menu button is shown.
 */
package com.velsavio.ratfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

	@Test
	public void startsToTheMainMenu() {
		GameActivity a = Play.start();
		assertEquals(View.GONE, a.mIntroLayout.getVisibility());
		assertTrue(a.mSoundHelper.mMainMusic.isPlaying());
		assertTrue(GoogleAnalyticsTracker.getInstance().tracked.contains("page:/app_started-com.velsavio.ratfishing"));
		String screen = Play.describe(a);
		// Play.describe names a button after the activity field that holds it, so these strings
		// must match the GameActivity field names.
		for (String button : new String[] { "mPlayButton", "mCreditButton", "mShopButton", "mMoreButton",
				"mNewsButton", "mOpenFeintButton" })
			assertTrue(screen, screen.contains("button " + button));
	}
}
