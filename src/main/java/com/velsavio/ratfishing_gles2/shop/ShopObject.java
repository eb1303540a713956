package com.velsavio.ratfishing_gles2.shop;

/**
 * Shop items and their prices in coins.
 */
public class ShopObject {
	public static final int SKIP_THREE_COIN_VALUE = 300;
	public static final int SOLUTION_THREE_COIN_VALUE = 300;
}
