/*
 * Builds either a purchase prompt or a plain OK notice. The main constructor decides once, when
 * the dialog is built, whether the item is paid with coins or sent to the store, and the Buy
 * listener acts on that choice. The notice constructors all pass their message to the private
 * one-message constructor.
 */
package com.velsavio.ratfishing_gles2.alert;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.velsavio.ratfishing.CustomLayoutGameActivity;
import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.shop.ShopObject;

/**
 * Asks whether to buy a shop item: with coins enough for its coin price it is bought with coins,
 * otherwise the store is asked. The one-argument forms tell that the item is already owned.
 */
public class PopUpDialog_shop extends AlertDialog {
	public CustomLayoutGameActivity activity;

	public PopUpDialog_shop(final CustomLayoutGameActivity activity, final int type, final int remain_coin,
			final int coin_value, final String param_InApp_value, final int param_coin_value) {
		super(activity);
		this.activity = activity;
		// Paying with coins needs a positive coin price: with remain_coin 300 and coin_value 250
		// the coins are used, with remain_coin 200 the store is asked, and an item priced 0 coins
		// always goes to the store.
		final boolean withCoins = coin_value > 0 && remain_coin >= coin_value;
		// param_coin_value is the item's 1-based number, so item 1 reads NAME[0]; a value below 1
		// would index out of range.
		setTitle(ShopObject.NAME[param_coin_value - 1]);
		setMessage(withCoins ? "( " + coin_value + " coins will be used )" : "Buy it in the store?");
		setButton(BUTTON_POSITIVE, "Buy", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (withCoins) {
					activity.mDataAdapter.buyItem(param_coin_value, coin_value);
					activity.mSoundHelper.playPurchaseItem();
					// After the coins are spent, the shop page of this type is redrawn so it shows
					// the new state.
					activity.contents_change_shop(type);
				} else
					((GameActivity) activity).requestPurchaseManaged(param_InApp_value);
			}
		});
		// With a null listener the Cancel button only dismisses the dialog.
		setButton(BUTTON_NEGATIVE, "Cancel", (DialogInterface.OnClickListener) null);
	}

	public PopUpDialog_shop(CustomLayoutGameActivity activity) {
		this(activity, "You already have this episode.");
	}

	public PopUpDialog_shop(CustomLayoutGameActivity activity, int unlimited) {
		this(activity, "You have unlimited solutions.");
	}

	private PopUpDialog_shop(CustomLayoutGameActivity activity, String message) {
		super(activity);
		this.activity = activity;
		setMessage(message);
		setButton(BUTTON_POSITIVE, "OK", (DialogInterface.OnClickListener) null);
	}
}
