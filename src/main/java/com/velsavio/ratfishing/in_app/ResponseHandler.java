package com.velsavio.ratfishing.in_app;

import android.content.Context;

import com.velsavio.ratfishing.in_app.BillingService.RequestPurchase;
import com.velsavio.ratfishing.in_app.BillingService.RestoreTransactions;
import com.velsavio.ratfishing.in_app.Consts.PurchaseState;
import com.velsavio.ratfishing.in_app.Consts.ResponseCode;

/**
 * Hands the store's answers to the one registered observer. With no observer they are dropped;
 * a purchase is still written to the database.
 */
public class ResponseHandler {

	private static PurchaseObserver sObserver;

	public static synchronized void register(PurchaseObserver observer) {
		sObserver = observer;
	}

	public static synchronized void unregister(PurchaseObserver observer) {
		if (sObserver == observer)
			sObserver = null;
	}

	public static synchronized void responseCodeReceived(Context context, RequestPurchase request, ResponseCode responseCode) {
		if (sObserver != null)
			sObserver.onRequestPurchaseResponse(request, responseCode);
	}

	public static synchronized void responseCodeReceived(Context context, RestoreTransactions request, ResponseCode responseCode) {
		if (sObserver != null)
			sObserver.onRestoreTransactionsResponse(request, responseCode);
	}

	// Writes on a new thread, then posts the stored quantity to the observer's handler.
	public static void purchaseResponse(final Context context, final PurchaseState purchaseState,
			final String productId, final String orderId, final long purchaseTime, final String developerPayload) {
		new Thread(new Runnable() {
			public void run() {
				PurchaseDatabase db = new PurchaseDatabase(context);
				int quantity = db.updatePurchase(orderId, productId, purchaseState, purchaseTime, developerPayload);
				db.close();
				synchronized (ResponseHandler.class) {
					if (sObserver != null)
						sObserver.postPurchaseStateChange(purchaseState, productId, quantity, purchaseTime, developerPayload);
				}
			}
		}).start();
	}
}
