/*
 * Holds the ad and analytics IDs. FlurryManager passes FLURRY_TRACKING_ID to
 * FlurryAgent.onStartSession.
 */
package com.talrovik.phototag.ads;

public class AdsConstants {

	public static final String STARTAPP_DEVID = "YOUR_STARTAPP_DEV_ID";

	public static final String STARTAPP_APPID = "YOUR_STARTAPP_APP_ID";

	public static final String FLURRY_TRACKING_ID = "YOUR_FLURRY_API_KEY";
	
	public static final String MoPub_ID = "YOUR_MOPUB_AD_UNIT_ID";
}
