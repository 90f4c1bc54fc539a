package com.talrovik.phototag.constants;

public class InAppConstants {

	public static final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	public static final String SKU_FOR_BUY_UNLIMITED_TAG_CREATION_FEATURE = "com.talrovik.phototag.tagcreationfeature";

	// (arbitrary) request code for the purchase flow
	public static final int RC_REQUEST = 10001;

}
