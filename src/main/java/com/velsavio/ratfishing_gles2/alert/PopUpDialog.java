/*
 * Builds a confirmation dialog for using or buying a skip or a solution. The constructor picks the
 * title and the positive label from type and remain_count. It then calls getContents, which writes
 * the message text and also sets next_action. When the positive button is clicked, next_action
 * decides whether the item is used through mSkip_Solution_Handler or bought with coins through
 * mDataAdapter. An action of ACTION_BUY_IN_APP has no branch in that handler, so the click only
 * dismisses the dialog.
 */
package com.velsavio.ratfishing_gles2.alert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.shop.ShopObject;

import org.andengine.R;

public class PopUpDialog extends AlertDialog {
	/**
	 * Matched against the type passed to the constructor; type 0 and TYPE_COINS set no title and
	 * no positive label here.
	 */
	public static int TYPE_SKIP = 1;
	public static int TYPE_SOLUTION = 2;
	public static int TYPE_COINS = 3;

	// next action 액션
	public int next_action = 0;
	// 코인구매 액션
	public int ACTION_BUY_COIN = 1;
	// 인앱구매창 액션
	public int ACTION_BUY_IN_APP = 2;
	// 사용 액션
	public int ACTION_USE = 3;

	public int type = 0;
	public int remain_count = 0;
	public int remain_coin = 0;
	public int coin_value = 0;
	
	public String BUY = "Buy";
	public String USE = "Use";
	public String CANCEL = "Cancel";
	
	public String ITEM_SKIP = "Skip";
	public String ITEM_SOLUTION = "Solution";
	
	public String TITLE_USE_SOLUTION = "Use Solution";
	public String TITLE_USE_SKIP = "Use Skip";
	
	public String TITLE_NOT_ENOUGH_SOLUTION = "You are out of solutions!";
	public String TITLE_NOT_ENOUGH_SKIP = "You are out of skip!";
	
	// episode & level passed from PopUp_game
	public int param_episode;
	public int param_level;

	public GameActivity activity;

	public PopUpDialog(GameActivity tmp_activity, int tmp_type,
			int tmp_remain_count, int tmp_remain_coin, int tmp_coin_value,
			int tmp_param_episode, int tmp_param_level) {
		super(tmp_activity);
		
		activity = tmp_activity;
		
		// 0(아무것도 없음), 1(Skip), 2(Solution), 3(Coins)
		type = tmp_type;
		remain_count = tmp_remain_count;
		remain_coin = tmp_remain_coin;
		coin_value = tmp_coin_value;

		// for episode and level
		param_episode = tmp_param_episode;
		param_level = tmp_param_level;


		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View content = inflater.inflate(R.layout.alert_content, null);
		TextView content_textview = (TextView) content
				.findViewById(R.id.content);

		// set title, message, button from type
		String positive = null;
		String negative = CANCEL;

		// set title
		if (type == TYPE_SKIP) {
			// For skips, a count of zero or below always shows Buy, including -1.
			if (remain_count > 0) {
				positive = USE;
				this.setTitle(TITLE_USE_SKIP);
			} else {
				positive = BUY;
				this.setTitle(TITLE_NOT_ENOUGH_SKIP);
			}
			// Also sets next_action, so it has to run before the dialog is shown.
			content_textview.setText(getContents(ITEM_SKIP, remain_count, remain_coin, coin_value));
		} else if (type == TYPE_SOLUTION) {

			Log.i("game", "remain_count=" + remain_count);

			if (remain_count > 0) {
				positive = USE;
				this.setTitle(TITLE_USE_SOLUTION);
			} else if (remain_count == -1) {
				positive = USE;
				this.setTitle(TITLE_USE_SOLUTION);
			} else {
				positive = BUY;
				this.setTitle(TITLE_NOT_ENOUGH_SOLUTION);
			}
			content_textview.setText(getContents(ITEM_SOLUTION, remain_count, remain_coin, coin_value));
		}

		this.setView(content);

		// position button = positive
		this.setButton(AlertDialog.BUTTON_POSITIVE, ""+positive,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// Any type other than TYPE_SKIP takes the solution branch below.
						if (type == TYPE_SKIP) {

							if (next_action == ACTION_USE) {

								activity.mSkip_Solution_Handler
										.setSkip(param_episode, param_level);

							} else if (next_action == ACTION_BUY_COIN) {

								activity.mDataAdapter
										.buySkip(
												11,
												ShopObject.SKIP_THREE_COIN_VALUE);
								// The same ShopObject cost goes to the purchase and to the
								// deduction animation, so the charge and the animation agree.
								activity
										.skip_solution_deduction_animation(ShopObject.SKIP_THREE_COIN_VALUE);

							}

						} else {

							if (next_action == ACTION_USE) {

								activity.mSkip_Solution_Handler.setSolution(
										param_episode, param_level);

							} else if (next_action == ACTION_BUY_COIN) {

								activity
										.mDataAdapter
										.buySolution(
												6,
												ShopObject.SOLUTION_THREE_COIN_VALUE);
								activity
										.skip_solution_deduction_animation(ShopObject.SOLUTION_THREE_COIN_VALUE);

							}

						}

					}
				});

		// negative button = negative
		this.setButton(AlertDialog.BUTTON_NEGATIVE, ""+negative,
				new DialogInterface.OnClickListener() {
					// AlertDialog closes itself after a button click, so this listener has nothing
					// to do.
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});

	}
	
	
	/**
	 * The parameter type is the item label and hides the int field of the same name. Coins are
	 * chosen only when remain_coin is strictly greater than coin_value: with remain_count 0,
	 * remain_coin 100 and coin_value 50 the text is "( 50 coins will be used )" and the action is
	 * ACTION_BUY_COIN, but with remain_coin 50 and coin_value 50 the text is empty and the action
	 * is ACTION_BUY_IN_APP.
	 */
	public String getContents(String type, int remain_count, int remain_coin, int coin_value) {
		StringBuilder str = new StringBuilder();

		if (remain_count > 0) {
			str.append("You have " + remain_count + " " + type + "\n");
			str.append("Do you want to use one?");
			next_action = ACTION_USE;
		} else {

			// -1 counts as unlimited only for solutions; a skip count of -1 falls through to the
			// coin check.
			if (type.equals(ITEM_SOLUTION)) {
				if (remain_count == -1) {
					str.append("You have \u221e " + type + "\n");
					next_action = ACTION_USE;
				} else if (remain_coin > coin_value) {
					str.append("( " + coin_value + " coins will be used )");
					next_action = ACTION_BUY_COIN;
				} else {
					str.append("");
					next_action = ACTION_BUY_IN_APP;
				}
			} else {
				// skip
				if (remain_coin > coin_value) {
					str.append("( " + coin_value + " coins will be used )");
					next_action = ACTION_BUY_COIN;
				} else {
					str.append("");
					next_action = ACTION_BUY_IN_APP;
				}
			}

		}
		return str.toString();
	}
	

}
