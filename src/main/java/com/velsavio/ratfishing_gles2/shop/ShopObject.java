package com.velsavio.ratfishing_gles2.shop;

import com.velsavio.ratfishing.CustomLayoutGameActivity;
import com.velsavio.ratfishing_gles2.alert.PopUpHandler;
import com.velsavio.ratfishing_gles2.data.DataAdapter;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

/**
 * A shop item: items 1-5 are episodes (packs 2, 3 and 4, all of them, the full version), 6-10
 * solutions, 11-15 skips, 16-20 coins. COUNT is what an item gives (-1: unlimited), COIN_VALUE
 * its price in coins (0: sold in-app only), IN_APP its store product. Its row shows the name, the
 * price and a buy button that opens the purchase dialog.
 */
public class ShopObject extends Sprite implements ButtonSprite.OnClickListener {
	public static final int SKIP_THREE_COIN_VALUE = 300;
	public static final int SOLUTION_THREE_COIN_VALUE = 300;
	public static final String[] NAME = { "Episode 2", "Episode 3", "Episode 4", "All episodes", "Full version",
			"3 solutions", "10 solutions", "25 solutions", "50 solutions", "Unlimited solutions", "3 skips", "10 skips",
			"25 skips", "50 skips", "100 skips", "500 coins", "1500 coins", "5000 coins", "12000 coins", "30000 coins" };
	public static final int[] COUNT = { 2, 3, 4, 0, 0, 3, 10, 25, 50, -1, 3, 10, 25, 50, 100, 500, 1500, 5000, 12000, 30000 };
	public static final int[] COIN_VALUE = { 1000, 1500, 2000, 0, 0, SOLUTION_THREE_COIN_VALUE, 900, 2000, 0, 0,
			SKIP_THREE_COIN_VALUE, 900, 2000, 0, 0, 0, 0, 0, 0, 0 };
	public static final String[] IN_APP = { "episode_2", "episode_3", "episode_4", "episode_all", "full_version",
			"solution_3", "solution_10", "solution_25", "solution_50", "solution_unlimited", "skip_3", "skip_10",
			"skip_25", "skip_50", "skip_100", "coin_500", "coin_1500", "coin_5000", "coin_12000", "coin_30000" };

	public CustomLayoutGameActivity activity;
	public int item, mode;
	public ButtonSprite mBuy;

	public ShopObject(CustomLayoutGameActivity activity, int mode, int item, float y) {
		super(20, y, activity.mShopTextureRegionLibrary2.get(mode), activity.getVertexBufferObjectManager());
		this.activity = activity;
		this.mode = mode;
		this.item = item;
		DataAdapter data = activity.mDataAdapter;
		String price = COIN_VALUE[item - 1] > 0 ? COIN_VALUE[item - 1] + " coins" : "In-app";
		if (item <= 5 && data.getVisibleEpisode_shop(item))
			price = "Bought";
		else if (item > 5 && item <= 10 && data.getSolutionCount() == -1)
			price = "Unlimited";
		attachChild(new Text(20, 10, activity.mShop_font_20, NAME[item - 1], activity.getVertexBufferObjectManager()));
		attachChild(new Text(20, 45, activity.mShop_font_23, price, activity.getVertexBufferObjectManager()));
		mBuy = new ButtonSprite(400, 15, activity.mShopBuyTextureRegion.deepCopy(), activity.getVertexBufferObjectManager());
		mBuy.setOnClickListener(this);
		attachChild(mBuy);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		activity.mSoundHelper.playButtonUp();
		PopUpHandler.PopUp_shop(activity, mode, activity.mDataAdapter.getCoin(), COIN_VALUE[item - 1], IN_APP[item - 1], item);
	}

	public static int findItem(String productId) {
		return java.util.Arrays.asList(IN_APP).indexOf(productId) + 1;
	}

	/**
	 * Gives the item: an episode opens its pack (all episodes: every pack), the full version
	 * takes the upsell and the ads away; solutions, skips and coins are added.
	 */
	public static void deliver(CustomLayoutGameActivity activity, int item) {
		DataAdapter data = activity.mDataAdapter;
		if (item <= 5) {
			data.setVisibleEpisode_shop(item);
			for (int pack = 2; pack <= 4; pack++)
				if (item == 4 || COUNT[item - 1] == pack)
					data.setVisible_Round(pack, 1);
			if (item == 5) {
				activity.SharedPreferences_setInt("FULL_VERSION", 1);
				activity.SharedPreferences_setInt("ADS_DISABLED", 1);
			}
		} else if (item <= 10)
			data.setItem(DataAdapter.SOLUTION, COUNT[item - 1] == -1 || data.getSolutionCount() == -1 ? -1
					: data.getSolutionCount() + COUNT[item - 1]);
		else if (item <= 15)
			data.setItem(DataAdapter.SKIP, data.getSkipCount() + COUNT[item - 1]);
		else
			data.addCoin(COUNT[item - 1]);
	}
}
