/*
 * Starts a Timer in getAdMob that flips the StartApp holder layout between visible and invisible
 * every three seconds. destroyAd cancels that Timer. The flip is posted to the activity's UI
 * thread, and the visible flag records the state it is in.
 */
package com.talrovik.phototag.ads;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Timer;
import java.util.TimerTask;

public class AdUtility {
	/**
	 * These values are passed straight to addRule, so they are RelativeLayout's own rule
	 * constants.
	 */
	public static final int ALIGN_PARENT_TOP = RelativeLayout.ALIGN_PARENT_TOP;

	public static final int ALIGN_PARENT_BOTTOM = RelativeLayout.ALIGN_PARENT_BOTTOM;

	public static final int CENTER_HORIZONTAL = RelativeLayout.CENTER_HORIZONTAL;

	private TimerHandlerForAdVisiblity mHandlerForAdVisiblity;

	private Timer addTimer;

	private Activity mActivity;

	private RelativeLayout mParentLayout, mStartAppHolder;

	private int mAlignment_1, mAlignment_2;

	private boolean mIsTimerRequired;

	private boolean visible = false;

	/**
	 * mAlignment_1 and mAlignment_2 should be RelativeLayout rule constants such as those above. A
	 * null startAppHolder only flips the flag.
	 */
	public AdUtility(Activity mActivity, RelativeLayout parentLayout,
			RelativeLayout startAppHolder, int mAlignment_1,
			int mAlignment_2, boolean mIsTimerRequired) {
		super();
		this.mActivity = mActivity;
		this.mParentLayout = parentLayout;
		this.mStartAppHolder = startAppHolder;
		this.mAlignment_1 = mAlignment_1;
		this.mAlignment_2 = mAlignment_2;
		this.mIsTimerRequired = mIsTimerRequired;
	}

	private class TimerHandlerForAdVisiblity extends TimerTask {

		@Override
		public void run() {

			// A TimerTask runs on the Timer's own thread, so the view change is handed to the UI
			// thread.
			mActivity.runOnUiThread(timerTaskRunnable);
		}

	}

	private Runnable timerTaskRunnable = new Runnable() {

		@Override
		public void run() {
			if (visible == false) {
				
				if (mStartAppHolder != null)
					mStartAppHolder.setVisibility(View.VISIBLE);
				
				visible = true;
			} else {
				
				if (mStartAppHolder != null)
					mStartAppHolder.setVisibility(View.INVISIBLE);
				visible = false;
			}
		}

	};

	public void getAdMob() {
		RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adViewParams.addRule(mAlignment_1);
		adViewParams.addRule(mAlignment_2);
		if (mIsTimerRequired) {
			addTimer = new Timer();
			mHandlerForAdVisiblity = new TimerHandlerForAdVisiblity();
			// The first toggle comes after 3 s and then one every 3 s: visible at 3 s, invisible
			// at 6 s, visible at 9 s.
			addTimer.schedule(mHandlerForAdVisiblity, 3000, 3000);
		}
	}

	public void resumeAdmob() {
	}

	public void pauseAdmob() {
	}

	public void destroyAd() {
		if (addTimer != null) {
			addTimer.cancel();
			// Clearing the field makes a second call do nothing.
			addTimer = null;
			System.out.println("Addtimer Successfully destroyed and removed...");
		}
	}

}
