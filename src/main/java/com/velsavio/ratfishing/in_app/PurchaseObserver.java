/*
 * Base for receiving store results. Subclasses implement the four callbacks. Purchase state
 * changes are not called directly: postPurchaseStateChange queues them on the handler passed in,
 * so they run on that handler's thread. The handler must therefore be given and must stay valid
 * for as long as results can arrive.
 */
package com.velsavio.ratfishing.in_app;

import android.app.Activity;
import android.os.Handler;

import com.velsavio.ratfishing.in_app.BillingService.RequestPurchase;
import com.velsavio.ratfishing.in_app.BillingService.RestoreTransactions;
import com.velsavio.ratfishing.in_app.Consts.PurchaseState;
import com.velsavio.ratfishing.in_app.Consts.ResponseCode;

/**
 * Receives the store's answers through ResponseHandler. Purchase state changes arrive on the
 * handler's thread; the other callbacks run on the caller's thread.
 */
public abstract class PurchaseObserver {

	private final Handler mHandler;

	public PurchaseObserver(Activity activity, Handler handler) {
		mHandler = handler;
	}

	public abstract void onBillingSupported(boolean supported);

	public abstract void onPurchaseStateChange(PurchaseState purchaseState, String itemId,
			int quantity, long purchaseTime, String developerPayload);

	public abstract void onRequestPurchaseResponse(RequestPurchase request, ResponseCode responseCode);

	public abstract void onRestoreTransactionsResponse(RestoreTransactions request, ResponseCode responseCode);

	void postPurchaseStateChange(final PurchaseState purchaseState, final String itemId,
			final int quantity, final long purchaseTime, final String developerPayload) {
		// The call runs later on the handler's looper, not on the thread that posted it, so the
		// subclass can update the screen there when the handler belongs to the main thread.
		mHandler.post(new Runnable() {
			public void run() {
				onPurchaseStateChange(purchaseState, itemId, quantity, purchaseTime, developerPayload);
			}
		});
	}
}
