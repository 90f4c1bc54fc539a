/*
 * Stand-in for the in-app billing service's inventory. The stand-in answers unpaid, so it holds
 * no purchase.
 */
package com.talrovik.phototag.inapputility;

public class Inventory {

	public Purchase getPurchase(String sku) {
		return null;
	}
}
