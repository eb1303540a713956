/*
 * Static entry points that create and show the pop-up dialogs on the activity's UI thread, so they
 * can be called from any thread. PopUp_game always builds a PopUpDialog. PopUp_shop chooses a
 * PopUpDialog_shop constructor from param_coin_value. For 1 to 5, getVisibleEpisode_shop is
 * queried with the same index on the calling thread before posting. For 6 to 10, the solution
 * count is checked on the UI thread. Any other value gets the full dialog.
 */
package com.velsavio.ratfishing_gles2.alert;

import com.velsavio.ratfishing.CustomLayoutGameActivity;
import com.velsavio.ratfishing.GameActivity;

public class PopUpHandler {

	// solution, skip
	public static void PopUp_game(final GameActivity activity, final int type,
			final int remain_count, final int remain_coin, final int coin_value,
			final int param_episode, final int param_level) {
		// The parameters are final so the posted Runnable can capture them.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				PopUpDialog pd = new PopUpDialog(activity, type, remain_count,
						remain_coin, coin_value, param_episode, param_level);
				pd.show();
			}
		});

	}
	public static void PopUp_shop(final CustomLayoutGameActivity activity, final int type,
			final int remain_coin, final int coin_value,final String param_InApp_value, final int param_coin_value) {
		// 코인 이벤트

		if (param_coin_value == 1) {

			// 이벤트가 활성상태일때
			if (activity.mDataAdapter.getVisibleEpisode_shop(1) == false) {

				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						PopUpDialog_shop pd = new PopUpDialog_shop(activity, type, remain_coin, coin_value,param_InApp_value, param_coin_value);
						pd.show();
					}
				});

				// 이벤트가 비활성상태일때
			} else {

				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The one-argument constructor receives only the activity; type, the coin
						// values and param_InApp_value are not passed on.
						PopUpDialog_shop pd = new PopUpDialog_shop(activity);
						pd.show();
					}
				});

			}

		} else if (param_coin_value == 2) {

			// 이벤트가 활성상태일때
			if (activity.mDataAdapter.getVisibleEpisode_shop(2) == false) {

				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						PopUpDialog_shop pd = new PopUpDialog_shop(activity, type, remain_coin, coin_value,param_InApp_value, param_coin_value);
						pd.show();
					}
				});

				// 이벤트가 비활성상태일때
			} else {

				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						PopUpDialog_shop pd = new PopUpDialog_shop(activity);
						pd.show();
					}
				});

			}

		} else if (param_coin_value == 3)
		{

			// 이벤트가 활성상태일때
			if (activity.mDataAdapter.getVisibleEpisode_shop(3) == false)
			{

				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						PopUpDialog_shop pd = new PopUpDialog_shop(activity,
								type, remain_coin, coin_value,param_InApp_value, param_coin_value);
						pd.show();
					}
				});

				// 이벤트가 비활성상태일때
			} else {

				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						PopUpDialog_shop pd = new PopUpDialog_shop(activity);
						pd.show();
					}
				});

			}

		} else if (param_coin_value == 4) {

			// 이벤트가 활성상태일때
			if (activity.mDataAdapter.getVisibleEpisode_shop(4) == false) {

				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						PopUpDialog_shop pd = new PopUpDialog_shop(activity,
								type, remain_coin, coin_value,param_InApp_value, param_coin_value);
						pd.show();
					}
				});

				// 이벤트가 비활성상태일때
			} else {

				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						PopUpDialog_shop pd = new PopUpDialog_shop(activity);
						pd.show();
					}
				});

			}

		} else if (param_coin_value == 5) {

			// 이벤트가 활성상태일때
			if (activity.mDataAdapter.getVisibleEpisode_shop(5) == false) {

				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						PopUpDialog_shop pd = new PopUpDialog_shop(activity,
								type, remain_coin, coin_value, param_InApp_value, param_coin_value);
						pd.show();
					}
				});

				// 이벤트가 비활성상태일때
			} else {

				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						PopUpDialog_shop pd = new PopUpDialog_shop(activity);
						pd.show();
					}
				});

			}

		} else {

			// Every value not in 1 to 5 lands here, including 0, negatives and anything above 10.
			// Unlike the branches above, the adapter is queried inside the Runnable, on the UI
			// thread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					// items 6 to 10 are solution items
					if( (param_coin_value == 6) || (param_coin_value == 7) || (param_coin_value == 8) || (param_coin_value == 9) || (param_coin_value == 10))

					{
						// A solution count of -1 switches to the (activity, 1) constructor instead
						// of the full one.
						if (activity.mDataAdapter.getSolutionCount() == -1) {
							PopUpDialog_shop pd = new PopUpDialog_shop(activity, 1);
							pd.show();
						}
						else
						{
							PopUpDialog_shop pd = new PopUpDialog_shop(activity, type, remain_coin, coin_value,param_InApp_value, param_coin_value);
							pd.show();
						}

					}
					else
					{
						// For example, 11 or 0 reaches this call without any adapter check.
						PopUpDialog_shop pd = new PopUpDialog_shop(activity, type, remain_coin, coin_value,param_InApp_value, param_coin_value);
						pd.show();
					}
				}
			});

		}

	}
}
