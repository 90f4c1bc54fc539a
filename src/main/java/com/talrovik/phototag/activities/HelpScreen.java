/*
 * Shows a swipeable series of six instruction images in a ViewPager, with banner ads along the
 * bottom. onCreate inflates the layout and binds the views and pager adapter through initViews. It
 * then builds the AdUtility around the ad containers and starts a MoPub banner, and hides the ad
 * container when DBManager.shouldCreateUnlimitedTags returns true. onKeyDown consumes every key,
 * so Back closes the screen and opens TagActivity and the volume keys are applied by hand.
 * onDestroy releases the AdUtility ad.
 */
package com.talrovik.phototag.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.talrovik.phototag.adapter.HelpScreenAdapter;
import com.talrovik.phototag.ads.AdUtility;
import com.talrovik.phototag.ads.AdsConstants;
import com.talrovik.phototag.config.ScreenDimensionChecker;
import com.talrovik.phototag.dbutil.DBManager;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class HelpScreen extends Activity implements
		View.OnTouchListener,MoPubView.BannerAdListener {

	
	private final String TAG = HelpScreen.class.getSimpleName();
	private RelativeLayout mRlAdLayout;
	private AudioManager audio;

	private AdUtility mAdUtility;
	private RelativeLayout mStartAppHolder;
	
	/**
	 * Page images in display order, handed to HelpScreenAdapter in initViews.
	 */
	private int[] instructionImages = { R.drawable.instruction_one,
			R.drawable.instruction_two, R.drawable.instruction_three,
			R.drawable.instruction_four, R.drawable.instruction_five,
			R.drawable.instruction_six };

	private PagerAdapter adapter;
	private ViewPager viewPager;

	private MoPubView moPubView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/**
		 * Checks Screen properties
		 */
		ScreenDimensionChecker.check(this);
		setContentView(R.layout.help_screen);
		
		initViews();
		
		// Must follow initViews, which assigns mRlAdLayout and mStartAppHolder; before that call
		// both fields would still be null here.
		mAdUtility = new AdUtility(this, mRlAdLayout, mStartAppHolder, AdUtility.CENTER_HORIZONTAL, AdUtility.ALIGN_PARENT_BOTTOM, true);
		mAdUtility.getAdMob();
		
		moPubView = (MoPubView)findViewById(R.id.adview);
		moPubView.setAdUnitId(AdsConstants.MoPub_ID);
		moPubView.loadAd();
		moPubView.setBannerAdListener(this);
		
		// The ad container stays hidden while shouldCreateUnlimitedTags is true and is shown
		// otherwise.
		if(DBManager.shouldCreateUnlimitedTags()){
			mRlAdLayout.setVisibility(View.GONE);
		} else {
			mRlAdLayout.setVisibility(View.VISIBLE);
		}
		
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		/**
		 * Destroys the end user ad
		 */
		mAdUtility.destroyAd();
	}

	/**
	 * Initializes GUI views
	 */
	private void initViews() {
		
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		viewPager = (ViewPager) findViewById(R.id.pager);
		mRlAdLayout = (RelativeLayout) findViewById(R.id.rl_help_scrn_ad_layout);
		mStartAppHolder = (RelativeLayout) findViewById(R.id.rl_help_start_app_holder);

		adapter = new HelpScreenAdapter(this, instructionImages);
		viewPager.setAdapter(adapter);
		// Keeps one page on each side of the current one, so at most three instruction pages are
		// held at once.
		viewPager.setOffscreenPageLimit(1);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true for every key, so the default key handling never runs. Back closes this
		// screen and opens TagActivity, the volume keys change the music stream and show the
		// system volume UI, and Home and Search do nothing.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			closeHelpScreen();
			startTagScreen();
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			break;
		case KeyEvent.KEYCODE_HOME:
			break;
		case KeyEvent.KEYCODE_SEARCH:

			break;
		}

		return true;
	}

	/**
	 * Close this activity
	 */
	@SuppressLint("NewApi")
	private void closeHelpScreen() {
		// overridePendingTransition is called right after finish so that the given enter and exit
		// animations apply to this close.
		finish();
		HelpScreen.this.overridePendingTransition(R.anim.activity_in,
				R.anim.activity_out);
	}
	
	/**
	 * Start tag screen
	 */
	private void startTagScreen() {
		 Intent mIntentStartMainScreen = new Intent(HelpScreen.this, TagActivity.class);
		 startActivity(mIntentStartMainScreen);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			switch (v.getId()) {
			}
			break;
		case MotionEvent.ACTION_UP:
			switch (v.getId()) {
			}
			break;
		}

		// Returning false leaves the event unconsumed for the view's own handling; neither action
		// branch acts on any view id.
		return false;
	}

	/**
	 * The MoPub banner callbacks take no action on this screen.
	 */
	@Override
	public void onBannerLoaded(MoPubView banner) {
		
		
	}

	@Override
	public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
		
		
	}

	@Override
	public void onBannerClicked(MoPubView banner) {
		
		
	}

	@Override
	public void onBannerExpanded(MoPubView banner) {
		
		
	}

	@Override
	public void onBannerCollapsed(MoPubView banner) {
		
		
	}

}
