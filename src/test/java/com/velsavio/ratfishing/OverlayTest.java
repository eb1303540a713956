/*
 * Checks the overlays laid over a running level: pause, shop, upsell and clear screens, and what
 * happens when the app leaves the foreground. Pause sets the sound master volume to 0 and its
 * buttons resume, reset, go to the next level or go to the level list. Store answers are driven by
 * calling ResponseHandler directly, and the stored result is read back from the shared
 * preferences. Without the full version, Next after level 1-5 goes through the upsell but always
 * reaches level 6.
 */
package com.velsavio.ratfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.velsavio.ratfishing.in_app.BillingService;
import com.velsavio.ratfishing.in_app.Consts.PurchaseState;
import com.velsavio.ratfishing.in_app.ResponseHandler;

import org.andengine.opengl.texture.Texture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
	GameActivity a = Play.start();

	/**
	 * Wins a level at its hints, then skips the score count so the clear screen's buttons can be
	 * used.
	 */
	void win(int pack, int level) {
		LevelTest.open(a, pack, level);
		GameplayTest.dropAtHints(a);
		GameplayTest.waitForOverlay(a);
		Play.tap(a, 400, 150);
		Play.idle(0.1f);
	}

	@Test
	public void pauseStopsTheRoundAndResumeLeavesThePauseOutOfItsTime() {
		LevelTest.open(a, 1, 3);
		Play.idle(2);
		a.onBackPressed();
		assertSame(a.mPauseScene, a.mGameScene.getChildScene());
		// Pausing sets the sound master volume to 0 and resuming sets it back to 1.
		assertEquals(0f, a.getSoundManager().getMasterVolume(), 0);
		assertEquals("0", a.mBestScore.getText().toString());
		Play.idle(3);
		Play.tap(a, a.mPauseResume);
		assertFalse(a.mGameScene.hasChildScene());
		assertEquals(1f, a.getSoundManager().getMasterVolume(), 0);
		Play.idle(0.1f);
		// The expected GameTime matches 100 per second of unpaused play: 2 s before the pause and
		// 0.1 s after it give 210, and the 3 s paused count for nothing.
		assertEquals(210, a.object_element.GameTime, 15);
		a.onBackPressed();
		Play.idle(2);
		a.onBackPressed(); // closing the pause with back leaves it out too
		Play.idle(0.1f);
		// Another 0.1 s of play gives 220; the 2 s spent paused are again left out.
		assertEquals(220, a.object_element.GameTime, 15);

		Play.tap(a, a.mGamePauseButton);
		Object before = a.mGameScene;
		Play.tap(a, a.mPauseReset);
		LevelTest.waitForGame(a, before);
		assertEquals(3, a.mMapElement.levelNumber);
		// Opening level 1-4 here lets the pause's Next button load it.
		a.mDataAdapter.setVisible_Next_Round(1, 3);
		a.onBackPressed();
		Play.tap(a, a.mPauseNext); // 1-4 is open: it is played with its sound on
		Play.until(() -> a.mMapElement.levelNumber == 4 && a.getEngine().getScene() == a.mGameScene);
		assertEquals(1f, a.getSoundManager().getMasterVolume(), 0);
		assertEquals(1f, a.getMusicManager().getMasterVolume(), 0);

		int textures = Texture.loaded_texture_count;
		a.onBackPressed();
		Play.tap(a, a.mPauseLevel);
		assertEquals(4, a.SCENE_NUMBER);
		// Leaving for the level list unloads the level's nine textures.
		assertEquals(textures - 9, Texture.loaded_texture_count);

		LevelTest.open(a, 1, 5);
		a.onBackPressed();
		Play.tap(a, a.mPauseNext); // without the full version 1-5 leads to the upsell
		assertSame(a.mUpsellScene, a.mGameScene.getChildScene());
		// Declining the upsell still moves on to level 6, with sound and music restored to full
		// volume.
		Play.tap(a, a.mUpsellNo);
		Play.until(() -> a.mMapElement.levelNumber == 6 && a.getEngine().getScene() == a.mGameScene);
		assertEquals(1f, a.getSoundManager().getMasterVolume(), 0);
		assertEquals(1f, a.getMusicManager().getMasterVolume(), 0);
	}

	@Test
	public void theBackgroundStopsTheEngineAndTheMusicUntilTheAppReturns() {
		// onPause stops the engine and the main music; onResume starts both again.
		a.onPause();
		assertFalse(a.getEngine().isRunning());
		assertFalse(a.mSoundHelper.mMainMusic.isPlaying());
		a.onResume();
		assertTrue(a.getEngine().isRunning());
		assertTrue(a.mSoundHelper.mMainMusic.isPlaying());
	}

	@Test
	public void withoutTheFullVersionNextOnLevelFiveAsksForItAndNothingIsBought() {
		win(1, 5);
		assertEquals(0, a.SharedPreferences_getInt("FULL_VERSION"));
		a.onBackPressed(); // the clear scene stays
		Play.tap(a, a.mClearNext);
		assertSame(a.mUpsellScene, a.mGameScene.getChildScene());
		// Agreeing only sends a full_version request to the store; level 6 still loads and neither
		// flag is set until a purchase comes back.
		Play.tap(a, a.mUpsellYes);
		assertEquals("full_version", BillingService.requestedProducts.get(BillingService.requestedProducts.size() - 1));
		Play.until(() -> a.mMapElement.levelNumber == 6 && a.getEngine().getScene() == a.mGameScene);
		assertEquals(0, a.SharedPreferences_getInt("FULL_VERSION"));
		assertEquals(0, a.SharedPreferences_getInt("ADS_DISABLED"));
	}

	@Test
	public void aPurchaseTheStoreReportsIsStoredAndDelivered() {
		// Reports a purchase as the store would; the observer marks the item owned and writes it
		// to its database with the product id as _id.
		ResponseHandler.purchaseResponse(a, PurchaseState.PURCHASED, "full_version", "order-1", 0, null);
		Play.until(() -> a.mRatFishingPurchaseObserver.mOwnedItems.contains("full_version"));
		Cursor cursor = a.mRatFishingPurchaseObserver.mPurchaseDatabase.queryAllPurchasedItems();
		assertTrue(cursor.moveToFirst());
		assertEquals("full_version", cursor.getString(cursor.getColumnIndexOrThrow("_id")));
		cursor.close();
		// A request for an item already owned sets both flags, and a rebuilt episode picker has no
		// upsell button.
		a.requestPurchaseManaged("full_version");
		Play.idle(0.1f);
		assertEquals(1, a.SharedPreferences_getInt("FULL_VERSION"));
		assertEquals(1, a.SharedPreferences_getInt("ADS_DISABLED"));
		a.load_Scene_conroller(3, 0, 0);
		assertNull(a.mUpsellButton);
	}
}
