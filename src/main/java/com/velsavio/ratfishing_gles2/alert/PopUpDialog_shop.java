package com.velsavio.ratfishing_gles2.alert;

import android.app.AlertDialog;

import com.velsavio.ratfishing.CustomLayoutGameActivity;

/**
 * Asks whether to buy a shop item.
 */
public class PopUpDialog_shop extends AlertDialog {
	public CustomLayoutGameActivity activity;

	public PopUpDialog_shop(CustomLayoutGameActivity activity, int type, int remain_coin, int coin_value,
			String param_InApp_value, int param_coin_value) {
		super(activity);
		this.activity = activity;
	}

	public PopUpDialog_shop(CustomLayoutGameActivity activity) {
		super(activity);
		this.activity = activity;
	}

	public PopUpDialog_shop(CustomLayoutGameActivity activity, int unlimited) {
		super(activity);
		this.activity = activity;
	}
}
