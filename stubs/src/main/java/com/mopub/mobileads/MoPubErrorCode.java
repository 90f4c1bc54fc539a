/*
 * Stand-in for the MoPub ad service's error codes; only the answer the stand-in gives.
 */
package com.mopub.mobileads;

public enum MoPubErrorCode {
	NO_FILL
}
