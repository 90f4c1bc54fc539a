package com.talrovik.phototag.ads;

import android.content.Context;

import com.flurry.android.FlurryAgent;

public final class FlurryManager {
	private static final String TAG = FlurryManager.class.getSimpleName();
	private static final boolean DEBUG = false;
	private static final boolean ENABLE_FLURRY = true;

	/*--------------------------------------------------------------------------------------------------------------------------------
	 * Name			: logTimedEventOnActivityStart()
	 * Description	: should be called in onStart() of the activity to start the Flurry Activity Duration Timer.
	  --------------------------------------------------------------------------------------------------------------------------------
	*/
	public static void logTimedEventOnActivityStart(final Context activityContext, final String activityTag) {
		// Setting ENABLE_FLURRY to false skips every Flurry call in both methods.
		if(ENABLE_FLURRY) {
			FlurryAgent.onStartSession(activityContext, AdsConstants.FLURRY_TRACKING_ID);
			FlurryAgent.onPageView();
			// Passing true makes this a timed event named by the activity tag.
			// endTimedEventOnActivityStop must be given the same tag to close it.
			FlurryAgent.logEvent(activityTag, true);	
		}
	}
	
	/*--------------------------------------------------------------------------------------------------------------------------------
	 * Name			: endTimedEventOnActivityStop()
	 * Description	: should be called in onStop() of the activity to stop the Flurry Activity Duration Timer.
	  --------------------------------------------------------------------------------------------------------------------------------
	*/
	public static void endTimedEventOnActivityStop(final Context activityContext, final String activityTag) {
		if(ENABLE_FLURRY) {
			// Must be paired with the start call made in onStart of the same activity.
			FlurryAgent.onEndSession(activityContext);
			FlurryAgent.endTimedEvent(activityTag);
		}
	}
}
