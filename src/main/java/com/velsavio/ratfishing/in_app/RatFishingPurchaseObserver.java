/*
 * Tracks which in-app items are owned. The constructor starts a background thread that reads
 * purchased product ids from PurchaseDatabase and posts them to the handler's thread, where they
 * are merged into mOwnedItems. Later PURCHASED state changes add ids to the same set directly.
 * Each purchase-request response is forwarded to the handler as message 1, carrying the product
 * id.
 */
package com.velsavio.ratfishing.in_app;

import android.app.Activity;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

import com.velsavio.ratfishing.in_app.BillingService.RequestPurchase;
import com.velsavio.ratfishing.in_app.BillingService.RestoreTransactions;
import com.velsavio.ratfishing.in_app.Consts.PurchaseState;
import com.velsavio.ratfishing.in_app.Consts.ResponseCode;

import java.util.HashSet;
import java.util.Set;

public class RatFishingPurchaseObserver extends PurchaseObserver {

	/**
	 * Created in the constructor from the activity, before the load thread starts, which is the
	 * only place it is queried here.
	 */
	public PurchaseDatabase mPurchaseDatabase;

	private static final String DB_INITIALIZED = "db_initialized";
	
	/**
	 * Product ids, filled both by the startup load and by purchase-state callbacks, so it may gain
	 * items before the load finishes; a repeated id is stored once.
	 */
	public Set<String> mOwnedItems = new HashSet<String>();
	
	/**
	 * Must be non-null: both the purchase response and the startup load send work through it.
	 */
	public Handler handler;

	public RatFishingPurchaseObserver(Activity activity,Handler handler) {
		super(activity, handler);
		this.handler = handler;
		mPurchaseDatabase = new PurchaseDatabase(activity);
		// Runs last so that mPurchaseDatabase is already assigned when the thread reads it.
		initializeOwnedItems();
	}

	@Override
	public void onBillingSupported(boolean supported) {
			
	}

	@Override
	public void onPurchaseStateChange(PurchaseState purchaseState,
			String itemId, int quantity, long purchaseTime,
			String developerPayload) {
        // This method only ever adds; any other state leaves the set unchanged.
        if (purchaseState == PurchaseState.PURCHASED) {
            mOwnedItems.add(itemId);
        }
       	
	}

	@Override
	public void onRequestPurchaseResponse(RequestPurchase request,
			ResponseCode responseCode) {
		// message 1 opens the purchase page for the requested product
		Message msg = handler.obtainMessage(1);
		// The response code is not examined, so the message goes out for every response, success
		// or not.
		msg.obj = request.mProductId;
		handler.sendMessage(msg);
	}

	@Override
	public void onRestoreTransactionsResponse(RestoreTransactions request,
			ResponseCode responseCode) {
		
	}


    private void initializeOwnedItems() {
        new Thread(new Runnable() {
            public void run() {
                doInitializeOwnedItems();
            }
        }).start();
    }

    private void doInitializeOwnedItems() {
        Cursor cursor = mPurchaseDatabase.queryAllPurchasedItems();
        if (cursor == null) {
            // With no cursor the load ends quietly and mOwnedItems keeps whatever callbacks
            // already added.
            return;
        }
        // Ids are gathered in a local set so that the shared set is touched only on the handler's
        // thread.
        final Set<String> ownedItems = new HashSet<String>();

        try {
            // Throws if the cursor has no "_id" column; the finally block still closes the cursor.
            int productIdCol = cursor.getColumnIndexOrThrow("_id");
            while (cursor.moveToNext()) {
                String productId = cursor.getString(productIdCol);
                ownedItems.add(productId);
            }
        } finally {
            cursor.close();
        }

        // Add the owned items in one batch on the handler's thread.
        handler.post(new Runnable() {
            public void run() {
                mOwnedItems.addAll(ownedItems);
            }
        });
    }
}
