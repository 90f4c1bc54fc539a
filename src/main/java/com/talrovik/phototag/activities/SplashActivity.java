/*
 * Shows a splash image while the saved tag names and icon paths are loaded from the database into
 * the shared lists in AppConstants. After AppConstants.MAX_SPLASH_DURATION it opens TagActivity
 * and finishes itself. onCreate has to initialise the database and create fresh lists before
 * PopulateTagsTask fills them. The back key cancels the pending timer and closes without opening
 * the tag screen. Closing always recycles the splash bitmap before finish, and a Flurry timed
 * event keyed by TAG covers the span from onStart to onStop.
 */
package com.talrovik.phototag.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talrovik.phototag.ads.FlurryManager;
import com.talrovik.phototag.constants.AppConstants;
import com.talrovik.phototag.dbutil.DBConstants;
import com.talrovik.phototag.dbutil.DBManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class SplashActivity extends Activity {
	private final String TAG = SplashActivity.class.getSimpleName();
    private AudioManager audio;
    private ImageView mIvParentBg;
    private Bitmap mBmParentBg;
    private RelativeLayout mRlLoading;
    private LinearLayout mLlProgressLayout;
    private Handler mHandler;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The database is opened before anything else, because PopulateTagsTask reads from
        // DBManager right after.
        DBManager.initializeDB(this);
        setContentView(R.layout.activity_splash);
        
        // New collections replace any left from an earlier launch, because the refill methods only
        // add to them and tag names would otherwise pile up.
        AppConstants.tagNameLinkedHashSet = new LinkedHashSet<String>();
        AppConstants.tagItemList = new ArrayList<>();
        AppConstants.tagNamesArrayList = new ArrayList<String>();
        AppConstants.tagIconPathsArrayList = new ArrayList<String>();
        
        initViews();
        
        // This must come after initViews, since onPreExecute makes mLlProgressLayout visible.
        new PopulateTagsTask().execute();
       
        initBitmap(R.drawable.splash_trans_image);
        
        // The timer starts at once and does not wait for the task, so the splash lasts
        // MAX_SPLASH_DURATION however long loading takes.
        startTagScreen();
    }

	@Override
	protected void onStart() {
		super.onStart();
		// The same TAG is passed in onStop so the timed event started here is the one that gets
		// ended.
		FlurryManager.logTimedEventOnActivityStart(this, TAG);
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
		FlurryManager.endTimedEventOnActivityStop(this, TAG);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * audio is needed by onKeyDown, and the three views are used by the task, initBitmap and
	 * recycleBitmap, so this has to run before any of them.
	 */
	private void initViews() {
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        
        mIvParentBg = (ImageView) findViewById(R.id.iv_splash_background);
        mRlLoading = (RelativeLayout)findViewById(R.id.rl_splash_loading_layout);
        mLlProgressLayout = (LinearLayout) findViewById(R.id.ll_spalsh_scrn_progress_bar_parent);
    }
    
    /*--------------------------------------------------------------------------------------------------------------------------------
	 * Name			: closeSplashScreen()
	 * Description  : releases the splash bitmap and closes the splash screen.
	  --------------------------------------------------------------------------------------------------------------------------------
	*/
	@SuppressLint("NewApi")
	private void closeSplashScreen() {
		
		// The image view is emptied before the bitmap is recycled, so the view never draws a
		// recycled bitmap.
		recycleBitmap();
        
		finish();
		
		// Called right after finish so that these animations replace the default transition as the
		// splash closes.
		overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
	}

	/*--------------------------------------------------------------------------------------------------------------------------------
	 * Name			: startTagScreen()
	 * Description  : after the timer is completed, the tag screen is opened and splash is closed.
	 --------------------------------------------------------------------------------------------------------------------------------
	*/
	private void startTagScreen() {
		/*----------- Timer code for splash screen switching --------------*/
		mHandler = new Handler();
		// The Handler is created on the main thread in onCreate, so run executes on the UI thread
		// after the delay.
		mHandler.postDelayed(new Runnable()
		{
			public void run()
			{	
				// TagActivity is started before the splash finishes, which keeps the switch
				// between screens smooth.
				startActivity(new Intent(SplashActivity.this,TagActivity.class));
				closeSplashScreen();
			}
		}, AppConstants.MAX_SPLASH_DURATION);
	}

	private void initBitmap(int resource) {
		try {
			// If decoding runs out of memory, the error is caught and the background stays blank
			// instead of crashing the splash.
			mBmParentBg = BitmapFactory.decodeResource(getResources(), resource);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			mBmParentBg = null;
		}
		if(mBmParentBg != null && !mBmParentBg.isRecycled())
			mIvParentBg.setImageBitmap(mBmParentBg);
	}

	private void recycleBitmap() {
		// The loading layout is made visible while the splash is closing.
		mRlLoading.setVisibility(View.VISIBLE);
		if(mIvParentBg != null)
			mIvParentBg.setImageBitmap(null);
		if(mBmParentBg != null && !mBmParentBg.isRecycled()) {
			mBmParentBg.recycle();
			mBmParentBg = null;
		}
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                break;
            case KeyEvent.KEYCODE_BACK:
            	// the tag screen is not opened once the user has left the splash
            	mHandler.removeCallbacksAndMessages(null);
            	closeSplashScreen();
            default:
                break;
        }
        return true;
    }
    
    /**
     * The LinkedHashSet drops duplicates after trimming and keeps first-seen order. The loop stops
     * before the last slot, which DBManager.getSelectedPathList leaves null.
     */
    private void refillSavedTagnames() {
    	String[] savedTagsNameArray = DBManager.getSelectedPathList(DBConstants.DB_KEY_FOR_TAG_NAMES_LIST);
        if(savedTagsNameArray == null || savedTagsNameArray.length == 0) {
        
        } else {
        	// Example: {"a ", "b", "a", null} has length 4, so i runs from 0 to 2 and the set ends
        	// up as [a, b].
        	for (int i = 0 ; i < savedTagsNameArray.length - 1 ; i++) {
			AppConstants.tagNameLinkedHashSet.add(savedTagsNameArray[i].trim()); 
			}
			// The list receives the set's contents in insertion order. When the array is null or
			// empty, both collections are left untouched.
			AppConstants.tagNamesArrayList.addAll(AppConstants.tagNameLinkedHashSet);
        }
    }
    
    private void refillTagIconPaths() {
    	String[] savedTagsIconPathsArray = DBManager.getSelectedPathList(DBConstants.DB_KEY_FOR_TAG_ICON_PATHS_LIST);
        if(savedTagsIconPathsArray == null || savedTagsIconPathsArray.length == 0) {
        
        } else {
        	// Unlike the tag names, the icon path list is cleared before refilling. The last,
        	// null slot is skipped here too.
        	AppConstants.tagIconPathsArrayList.clear();
        	// Example: {" x.png", "y.png", null} gives [x.png, y.png]. Duplicates are kept, unlike
        	// the names.
        	for (int i = 0 ; i < savedTagsIconPathsArray.length - 1 ; i++) {
        		AppConstants.tagIconPathsArrayList.add(savedTagsIconPathsArray[i].trim()); 
			}
        }
    }
    
    /**
     * Shows the progress layout, refills both tag lists, then hides the progress layout again.
     */
    private class PopulateTagsTask extends AsyncTask<Void, Void, Void> {
    	@Override
		protected void onPreExecute() {
    		
    		mLlProgressLayout.setVisibility(View.VISIBLE);
    		
    		Log.d(TAG, "Inside onPreExecute()");
	    }

    	@Override
    	protected Void doInBackground(Void... params) {
    		Log.d(TAG, "Inside doInBackground()");
    		
    		// The refill is posted to the UI thread, so the shared AppConstants lists are only
    		// changed on the main thread. doInBackground returns as soon as the post is made.
    		runOnUiThread(new Runnable() {
    			@Override
				public void run() {
    				refillSavedTagnames();
    		        
    		        refillTagIconPaths();
				}
			});
    		return null;
    	}
    	
    	@Override
    	protected void onPostExecute(Void result) {
    		Log.d(TAG, "Inside onPostExecute()");
    		
    		mLlProgressLayout.setVisibility(View.GONE);
    	}
    };
}
