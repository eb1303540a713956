/*
 * Walks the shop opened from the main menu and from a paused game. Tabs switch the item rows, and
 * a buy button opens a dialog whose message and effect are checked: coin items are paid with
 * coins, while coin packs are only requested from the store. Rows are read as the scroll contents'
 * children, in order. Back closes the shop and returns to whatever it was laid over.
 */
package com.velsavio.ratfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import com.velsavio.ratfishing.in_app.BillingService;
import com.velsavio.ratfishing_gles2.shop.ShopObject;

import org.andengine.entity.sprite.ButtonSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	GameActivity a = Play.start();

	/** Presses a tab; the next touch on the shop shows its items. */
	void tab(ButtonSprite tab) {
		Play.tap(a, tab);
		assertEquals(1, tab.getCurrentTileIndex());
		// The tab shows tile 1 while pressed and returns to tile 0 after this later tap on the
		// shop.
		Play.tap(a, 730, 250);
		assertEquals(0, tab.getCurrentTileIndex());
	}

	ShopObject row(int i) {
		return (ShopObject) a.mScrollRectangle_contents.getChild(i);
	}

	/** Presses an item's buy button and answers its dialog with button. */
	String buy(int i, int button) {
		Play.tap(a, row(i).mBuy);
		// Returns the dialog's message so a test can check what was offered or refused.
		return shadowOf(Play.answer(button)).getMessage().toString();
	}

	@Test
	public void fromTheMainMenuItemsAreBoughtWithCoinsOrAskedOfTheStore() {
		a.mDataAdapter.addCoin(1500);
		Play.tap(a, a.mShopButton);
		assertSame(a.mShopScene, a.mMainScene.getChildScene());
		assertEquals("1500", a.mShop_coin.getText().toString());
		assertEquals(1, row(0).item);

		tab(a.mShop_Skip_Button);
		assertEquals(11, row(0).item);
		int purchases = a.mSoundHelper.mPurchaseItem.getPlayCount();
		// Buying a skip costs 300 coins (1500 to 1200), sets the skip count to 3 and updates the
		// coin text on screen.
		assertEquals("( 300 coins will be used )", buy(0, DialogInterface.BUTTON_POSITIVE));
		assertEquals(3, a.mDataAdapter.getSkipCount());
		assertEquals(1200, a.mDataAdapter.getCoin());
		assertEquals("1200", a.mShop_coin.getText().toString());
		assertEquals(purchases + 1, a.mSoundHelper.mPurchaseItem.getPlayCount());

		tab(a.mShop_Episode_Button);
		buy(0, DialogInterface.BUTTON_POSITIVE);
		assertTrue(a.mDataAdapter.getVisibleEpisode(2));
		// Coins fall from 1200 to 200, so the episode cost 1000; the second attempt is refused and
		// charges nothing.
		assertEquals("You already have this episode.", buy(0, DialogInterface.BUTTON_POSITIVE));
		assertEquals(200, a.mDataAdapter.getCoin());

		tab(a.mShop_Coin_Button);
		float top = row(0).getY();
		Play.drag(a, 300, 350, 300, 250);
		// Dragging the list 100 px up moves its rows up by exactly 100 px.
		assertEquals(top - 100, row(0).getY(), 0.1);
		buy(0, DialogInterface.BUTTON_POSITIVE);
		assertEquals("coin_500", BillingService.requestedProducts.get(BillingService.requestedProducts.size() - 1));
		// Buying a coin pack only sends coin_500 to the store; no coins are added until it
		// answers.
		assertEquals(200, a.mDataAdapter.getCoin());

		a.onBackPressed();
		assertFalse(a.mMainScene.hasChildScene());
		assertEquals(2, a.SCENE_NUMBER);
	}

	@Test
	public void fromAPausedGameBackReturnsToThePause() {
		LevelTest.open(a, 1, 1);
		Play.tap(a, a.mGamePauseButton);
		Play.tap(a, a.mPauseShop);
		// Opened from the pause, the shop replaces the pause as the game scene's child, and its
		// back button puts the pause back.
		assertSame(a.mShopScene, a.mGameScene.getChildScene());
		tab(a.mShop_Solution_Button);
		assertEquals(6, row(0).item);
		tab(a.mShop_Coin_Button);
		assertEquals(16, row(0).item);
		Play.tap(a, a.mShop_Back_Button);
		assertSame(a.mPauseScene, a.mGameScene.getChildScene());
	}
}
