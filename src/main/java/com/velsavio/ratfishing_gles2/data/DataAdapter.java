/*
 * Keeps progress in SQLite in two tables: round, keyed by pack and level, and item, a map from
 * names to integers. openData must run before any getter or setter, because they all use db.
 * getItem reads 0 for a name that has no row, and setItem inserts or replaces the row, so every
 * counter change is a read followed by a write. A round becomes open when a row is inserted for it
 * with score 0, and its score can only go up after that.
 */
package com.velsavio.ratfishing_gles2.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velsavio.ratfishing.CustomLayoutGameActivity;
import com.velsavio.ratfishing_gles2.shop.ShopObject;

/**
 * The saved game: one row per open round with its best score, and named counters (coins, skips,
 * solutions, sound, total cheese, bought shop items). Round 1-1 is open from the first start.
 */
public class DataAdapter extends SQLiteOpenHelper {
	public static final String COIN = "coin";
	public static final String SKIP = "skip";
	public static final String SOLUTION = "solution";
	public static final String SOUND = "sound";
	public static final String TOTAL_CHEESE = "total_cheese";
	/**
	 * This is a prefix, and the item number is appended to it, as in "episode_shop_3".
	 */
	public static final String EPISODE_SHOP = "episode_shop_";

	public SQLiteDatabase db;
	public CustomLayoutGameActivity activity;

	public DataAdapter(CustomLayoutGameActivity activity) {
		// The schema is version 1, and onUpgrade does nothing.
		super(activity, "ratfishing.db", null, 1);
		this.activity = activity;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE round (pack INTEGER, level INTEGER, score INTEGER, PRIMARY KEY (pack, level))");
		db.execSQL("CREATE TABLE item (name TEXT PRIMARY KEY, value INTEGER)");
		// A fresh database starts with round 1-1 open at score 0 and with the sound on.
		db.execSQL("INSERT INTO round VALUES (?, ?, ?)", new Object[] { 1, 1, 0 });
		db.execSQL("INSERT INTO item VALUES (?, ?)", new Object[] { SOUND, 1 });
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void openData() {
		db = getWritableDatabase();
	}

	// ---------------------------------------------------------------- counters

	public int getItem(String name) {
		Cursor c = db.rawQuery("SELECT value FROM item WHERE name = ?", new String[] { name });
		try {
			// A name with no row reads as 0, so a counter that was never set, such as the coins on
			// a first start, counts as 0.
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
		}
	}

	public void setItem(String name, int value) {
		ContentValues v = new ContentValues();
		v.put("name", name);
		v.put("value", value);
		// name is the primary key, so a replace leaves exactly one row for each name.
		db.insertWithOnConflict("item", null, v, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public int getCoin() {
		return getItem(COIN);
	}

	public void addCoin(int coin) {
		// A negative argument subtracts: with 120 coins, addCoin(-50) stores 70.
		setItem(COIN, getCoin() + coin);
	}

	public boolean getSoundState() {
		return getItem(SOUND) == 1;
	}

	public int getSkipCount() {
		return getItem(SKIP);
	}

	/**
	 * -1 means unlimited solutions.
	 */
	public int getSolutionCount() {
		return getItem(SOLUTION);
	}

	/**
	 * Buys shop item item for coin coins.
	 */
	public void buyItem(int item, int coin) {
		// The item is delivered first and the coins are taken after; this method does not check
		// the balance, and the shop dialog calls it only when remain_coin covers the price.
		ShopObject.deliver(activity, item);
		addCoin(-coin);
	}

	public void buySkip(int item, int coin) {
		buyItem(item, coin);
	}

	public void buySolution(int item, int coin) {
		buyItem(item, coin);
	}

	public void useSkip() {
		setItem(SKIP, getSkipCount() - 1);
	}

	public void useSolution() {
		// Only a positive count goes down, so -1 (unlimited) and 0 stay as they are.
		if (getSolutionCount() > 0)
			setItem(SOLUTION, getSolutionCount() - 1);
	}

	public void insert_Total_Cheese(int cheese) {
		setItem(TOTAL_CHEESE, getItem(TOTAL_CHEESE) + cheese);
	}

	/**
	 * Shop episode items 1 to 5: true once bought.
	 */
	public boolean getVisibleEpisode_shop(int item) {
		return getItem(EPISODE_SHOP + item) == 1;
	}

	public void setVisibleEpisode_shop(int item) {
		setItem(EPISODE_SHOP + item, 1);
	}

	// ---------------------------------------------------------------- rounds

	public String fetch_round_score(String pack, String level) {
		Cursor c = db.rawQuery("SELECT score FROM round WHERE pack = ? AND level = ?", new String[] { pack, level });
		try {
			// The score comes back as text, and a round with no row gives "0", the same as an open
			// round that has no score yet.
			return c.moveToFirst() ? String.valueOf(c.getInt(0)) : "0";
		} finally {
			c.close();
		}
	}

	public boolean getVisible_Round(int pack, int level) {
		Cursor c = db.rawQuery("SELECT score FROM round WHERE pack = ? AND level = ?",
				new String[] { String.valueOf(pack), String.valueOf(level) });
		try {
			// Having a row at all is what makes a round open, whatever its score.
			return c.moveToFirst();
		} finally {
			c.close();
		}
	}

	/**
	 * The round after pack-level: level + 1 in the same pack, or level 1 of the next pack after 36.
	 */
	public boolean getVisible_Next_Round(int pack, int level) {
		// Pack 2 level 36 checks pack 3 level 1, and pack 2 level 5 checks level 6.
		return level == 36 ? getVisible_Round(pack + 1, 1) : getVisible_Round(pack, level + 1);
	}

	public void setVisible_Round(int pack, int level) {
		// The check avoids inserting a second row for the same primary key, which would fail, and
		// it keeps an existing score from being reset.
		if (!getVisible_Round(pack, level)) {
			ContentValues v = new ContentValues();
			v.put("pack", pack);
			v.put("level", level);
			v.put("score", 0);
			db.insert("round", null, v);
		}
	}

	public void setVisible_Next_Round(int pack, int level) {
		if (level == 36)
			setVisible_Round(pack + 1, 1);
		else
			setVisible_Round(pack, level + 1);
	}

	/**
	 * Keeps the higher of the stored and the new score.
	 */
	public void update_round_score(int pack, int level, int score) {
		// This makes sure a row exists, so the conditional update below has a row to change.
		setVisible_Round(pack, level);
		ContentValues v = new ContentValues();
		v.put("score", score);
		// The condition score < ? keeps the best score: with 800 stored, a new 650 changes nothing
		// and a new 900 is stored.
		db.update("round", v, "pack = ? AND level = ? AND score < ?",
				new String[] { String.valueOf(pack), String.valueOf(level), String.valueOf(score) });
	}

	/**
	 * A pack is open once its first round is.
	 */
	public boolean getVisibleEpisode(int pack) {
		return getVisible_Round(pack, 1);
	}
}
