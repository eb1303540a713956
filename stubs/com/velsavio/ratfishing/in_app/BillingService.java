// Stand-in for the Android Market in-app billing service: no store, every purchase answers unpaid.
package com.velsavio.ratfishing.in_app;

import android.content.Context;

import com.velsavio.ratfishing.in_app.Consts.ResponseCode;

import java.util.ArrayList;
import java.util.List;

public class BillingService {

	public static List<String> requestedProducts = new ArrayList<String>();

	private Context mContext;

	public static class RequestPurchase {
		public final String mProductId;
		public final String mDeveloperPayload;

		public RequestPurchase(String productId, String developerPayload) {
			mProductId = productId;
			mDeveloperPayload = developerPayload;
		}
	}

	public static class RestoreTransactions {
	}

	public void setContext(Context context) {
		mContext = context;
	}

	public boolean requestPurchase(String productId, String developerPayload) {
		requestedProducts.add(productId);
		ResponseHandler.responseCodeReceived(mContext, new RequestPurchase(productId, developerPayload), ResponseCode.RESULT_BILLING_UNAVAILABLE);
		return false;
	}

	// Nothing to restore: answers OK and sends no purchase state change.
	public boolean restoreTransactions() {
		ResponseHandler.responseCodeReceived(mContext, new RestoreTransactions(), ResponseCode.RESULT_OK);
		return true;
	}
}
