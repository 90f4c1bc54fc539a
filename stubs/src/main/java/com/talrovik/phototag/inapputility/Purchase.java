/*
 * Stand-in for the in-app billing service's purchase record; the stand-in never makes one.
 */
package com.talrovik.phototag.inapputility;

public class Purchase {

	private String sku;

	public String getSku() {
		return sku;
	}
}
