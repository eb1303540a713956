/*
 * Counts store purchases per product in a local SQLite database, opened for writing as soon as the
 * object is built. updatePurchase reads the current count and adds one only for PURCHASED, then
 * writes the row back. Callers must close it when done.
 */
package com.velsavio.ratfishing.in_app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velsavio.ratfishing.in_app.Consts.PurchaseState;

/**
 * Purchased items in "purchase.db": one row per product id with the number bought.
 */
public class PurchaseDatabase {

	private static final String TABLE = "purchased";

	private final SQLiteOpenHelper mHelper;
	private final SQLiteDatabase mDb;

	public PurchaseDatabase(Context context) {
		mHelper = new SQLiteOpenHelper(context, "purchase.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE + " (_id TEXT PRIMARY KEY, quantity INTEGER)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		mDb = mHelper.getWritableDatabase();
	}

	public Cursor queryAllPurchasedItems() {
		return mDb.query(TABLE, null, null, null, null, null, null);
	}

	// Only PURCHASED changes the row (one more); returns the product's quantity.
	public synchronized int updatePurchase(String orderId, String productId, PurchaseState state,
			long purchaseTime, String developerPayload) {
		// A product with no row counts as 0, so a first purchase stores 1.
		int quantity = 0;
		Cursor c = mDb.query(TABLE, new String[] { "quantity" }, "_id=?", new String[] { productId }, null, null, null);
		try {
			if (c.moveToFirst())
				quantity = c.getInt(0);
		} finally {
			c.close();
		}
		if (state == PurchaseState.PURCHASED) {
			quantity++;
			ContentValues values = new ContentValues();
			values.put("_id", productId);
			values.put("quantity", quantity);
			// replace inserts the row or overwrites the one with the same product id, so a count
			// of 2 becomes 3 without a duplicate row.
			mDb.replace(TABLE, null, values);
		}
		return quantity;
	}

	public void close() {
		mHelper.close();
	}
}
