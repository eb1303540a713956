package com.velsavio.ratfishing.in_app;

/**
 * The store's purchase states and response codes; valueOf(int) maps the store's numbers.
 */
public class Consts {

	public enum PurchaseState {
		PURCHASED, CANCELED, REFUNDED;

		// An unknown number counts as CANCELED, so it never grants an item.
		public static PurchaseState valueOf(int index) {
			PurchaseState[] all = values();
			return index >= 0 && index < all.length ? all[index] : CANCELED;
		}
	}

	public enum ResponseCode {
		RESULT_OK, RESULT_USER_CANCELED, RESULT_SERVICE_UNAVAILABLE, RESULT_BILLING_UNAVAILABLE,
		RESULT_ITEM_UNAVAILABLE, RESULT_DEVELOPER_ERROR, RESULT_ERROR;

		public static ResponseCode valueOf(int index) {
			ResponseCode[] all = values();
			return index >= 0 && index < all.length ? all[index] : RESULT_ERROR;
		}
	}
}
