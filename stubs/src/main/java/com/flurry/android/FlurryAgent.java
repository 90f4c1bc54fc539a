/*
 * Stand-in for the Flurry analytics service, which cannot be reached here. Each call logs what
 * would have been sent.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {

	private static final String TAG = "FlurryAgent";

	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "start session " + apiKey + " for " + context.getClass().getSimpleName());
	}

	public static void onPageView() {
		Log.i(TAG, "page view");
	}

	public static void logEvent(String eventName, boolean timed) {
		Log.i(TAG, "event " + eventName + (timed ? " (timed)" : ""));
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "end session for " + context.getClass().getSimpleName());
	}

	public static void endTimedEvent(String eventName) {
		Log.i(TAG, "end timed event " + eventName);
	}
}
