/*
 * Lets the user share the photos stored as the current selection, either by uploading them one by
 * one to Facebook or by attaching them to one email through the system chooser. onCreate sets up
 * the database, views, screen-size layout, ads, and a Facebook client restored with any saved
 * token, then loads the path list. Releasing either button starts its share. An invalid Facebook
 * session goes through the login dialog first; a successful login saves the credentials and starts
 * MultipleShareAsyncTask. A static flag refuses a second upload run while one is active.
 */
package com.talrovik.phototag.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talrovik.phototag.ads.AdUtility;
import com.talrovik.phototag.ads.AdsConstants;
import com.talrovik.phototag.config.PortingConfigForShareProvidersScreen;
import com.talrovik.phototag.config.ScreenDimensionChecker;
import com.talrovik.phototag.constants.SharingConstants;
import com.talrovik.phototag.dbutil.DBManager;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

public class ShareProvidersScreen extends Activity implements
		View.OnTouchListener,MoPubView.BannerAdListener {

	private final String TAG = ShareProvidersScreen.class.getSimpleName();
	
	/** Control boolean value for multiple share in progress check */
	private static boolean isMultipleShareInProgress = false;
	
	/**
	 * facebook instances and permissions
	 */
	private Facebook facebook;
	/**
	 * Requested through the login dialog in loginAndPostToWall.
	 */
	private static final String[] PERMISSIONS = new String[] { "publish_stream" };
	private String messageToPost = "Hi...........";
	
	/** Visual GUI components */
	private RelativeLayout mRlHeaderBar;
	private TextView mTvAppTitle;
	private RelativeLayout mRlFaceBookShare;
	private ImageView mIvFacebookIcon;
	private TextView mTvFacebookBtnLabel;
	private RelativeLayout mRlEmailShare;
	private ImageView mIvMailIcon;
	private TextView mTvMailBtnLabel;
	private RelativeLayout mRlFooterBar;
	private TextView mTvFooterTitle;
	/**
	 * Filled once by getSelectedImages and read by both share paths; MultipleShareAsyncTask keeps
	 * this same list object.
	 */
	private ArrayList<String> selectedImages;
	
	private RelativeLayout mRlAdLayout;
	private AudioManager audio;

	private AdUtility mAdUtility;
	private RelativeLayout mStartAppHolder;

	private MoPubView moPubView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_shareproviders);

		// Runs before initViews, whose setViewsToCurrentScreen sizes every view from
		// getMatchingStandardScreenSize.
		ScreenDimensionChecker.check(this);
		
		/** Initialize DB manager */
		DBManager.initializeDB(this);

		// Views are bound before AdUtility is built, because its constructor receives mRlAdLayout
		// and mStartAppHolder from here.
		initViews();

		mAdUtility = new AdUtility(this, mRlAdLayout, mStartAppHolder, AdUtility.CENTER_HORIZONTAL, AdUtility.ALIGN_PARENT_BOTTOM, true);
		mAdUtility.getAdMob();
		
		moPubView = (MoPubView)findViewById(R.id.adview);
		moPubView.setAdUnitId(AdsConstants.MoPub_ID);
		moPubView.loadAd();
		moPubView.setBannerAdListener(this);
		
		// Reads the database initialized earlier in onCreate; the ad container is hidden while
		// shouldCreateUnlimitedTags is true.
		if(DBManager.shouldCreateUnlimitedTags()){
			mRlAdLayout.setVisibility(View.GONE);
		} else {
			mRlAdLayout.setVisibility(View.VISIBLE);
		}
		
		// Any token that restoreCredentials loads below lets share skip the login dialog when the
		// session is still valid.
		facebook = new Facebook(SharingConstants.FACEBOOK_APP_ID);
		
		/**
		   * Get existing access_token if any
		   */
		DBManager.restoreCredentials(facebook);
		
		// Comes after DBManager.initializeDB because it reads the stored path list.
		getSelectedImages();

	}
	
	/**
	 * Initializes GUI views
	 */
	private void initViews() {
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		
		mStartAppHolder = (RelativeLayout) findViewById(R.id.rl_share_start_app_holder);
		mRlFaceBookShare = (RelativeLayout) findViewById(R.id.rl_facebook_share_button);
		mRlEmailShare = (RelativeLayout) findViewById(R.id.rl_email_share_button);
		mRlHeaderBar = (RelativeLayout)findViewById(R.id.rl_sp_header_bar);
		mRlFooterBar = (RelativeLayout)findViewById(R.id.rl_sp_footer_bar);
		mRlAdLayout = (RelativeLayout)findViewById(R.id.rl_share_provider_ad_layout);
		
		// Both buttons report to onTouch, which gives press feedback on touch down and starts the
		// share on release.
		mRlFaceBookShare.setOnTouchListener(this);
		mRlEmailShare.setOnTouchListener(this);
		
		mTvAppTitle = (TextView)findViewById(R.id.tv_next_act_app_title);
		mTvFacebookBtnLabel = (TextView)findViewById(R.id.tv_facebook_label);
		mTvMailBtnLabel = (TextView)findViewById(R.id.tv_mail_label);
		mTvFooterTitle = (TextView)findViewById(R.id.tv_share_photos_footer_title);
		mIvFacebookIcon = (ImageView)findViewById(R.id.iv_facebook_icon);
		mIvMailIcon = (ImageView)findViewById(R.id.iv_mail_icon);
		
		/** Call method to set the view to current screen size */
		setViewsToCurrentScreen();
	}
	
	/**
	 * Sets views to current screen size
	 */
	private void setViewsToCurrentScreen() {
		
		// Each size and font comes from a lookup keyed by the matched standard screen size; the
		// same title font size is reused for the app title, both button labels and the footer
		// title.
		mRlHeaderBar.setLayoutParams(PortingConfigForShareProvidersScreen.
				getLayParamForHeaderBar(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		
		mTvAppTitle.setTextSize(PortingConfigForShareProvidersScreen.getFontSizeForCreateTagPopupTitles
				(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		
		mRlFaceBookShare.setLayoutParams(PortingConfigForShareProvidersScreen.
				getLayParamForFaceBookShareBtn(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		
		mIvFacebookIcon.setLayoutParams(PortingConfigForShareProvidersScreen.
				getLayParamForShareProviderIcon(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		
		mTvFacebookBtnLabel.setTextSize(PortingConfigForShareProvidersScreen.getFontSizeForCreateTagPopupTitles
				(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		
		mTvFacebookBtnLabel.setLayoutParams(PortingConfigForShareProvidersScreen.
				getLayParamForShareProviderLabel(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		
		mRlEmailShare.setLayoutParams(PortingConfigForShareProvidersScreen.
				getLayParamForMailShareBtn(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		
		mIvMailIcon.setLayoutParams(PortingConfigForShareProvidersScreen.
				getLayParamForMailProviderIcon(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		
		mTvMailBtnLabel.setTextSize(PortingConfigForShareProvidersScreen.getFontSizeForCreateTagPopupTitles
				(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		
		mTvMailBtnLabel.setLayoutParams(PortingConfigForShareProvidersScreen.
				getLayParamForMailProviderLabel(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		
		mRlFooterBar.setLayoutParams(PortingConfigForShareProvidersScreen.
				getLayParamForFooterBar(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		
		mTvFooterTitle.setTextSize(PortingConfigForShareProvidersScreen.getFontSizeForCreateTagPopupTitles
				(ScreenDimensionChecker.getMatchingStandardScreenSize()));
	}
	
	/**
	 * Builds one ACTION_SEND_MULTIPLE intent with a file Uri for each selected path, trimmed of
	 * surrounding whitespace, and lets the user pick the mail app through a chooser. An empty
	 * selection sends an empty stream list.
	 */
	public void attachMultiplePictureToEmail(){
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);

        emailIntent.setType("image/*");
        ArrayList<Uri> uris = new ArrayList<Uri>();
        for (String file: selectedImages ) {
        	File fileIn = new File(file.trim());
        	Uri u = Uri.fromFile(fileIn);
        	uris.add(u);
        }
        emailIntent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, uris);
        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	}

	/**
	 * Copies every element except the last one. For example, a three-element array yields two
	 * paths, and an empty or one-element array yields an empty list.
	 */
	private void getSelectedImages(){
		selectedImages = new ArrayList<String>();
		String[] strings = DBManager.getSelectedPathList("present_sele_list");
		for(int i=0;i < (strings.length-1);i++){
			selectedImages.add(strings[i]);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		/**
		 * Destroys the end user ad
		 */
		mAdUtility.destroyAd();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes every key by returning true. Back finishes this screen and opens TagActivity,
		// the volume keys change the music stream by hand, and Home and Search are ignored.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			closeShareProvidersScreen();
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
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// ACTION_DOWN paints the pressed color, and ACTION_UP restores the border drawable and
		// runs the matching share. Returning true consumes the DOWN event, which is what keeps the
		// later ACTION_UP coming to this listener.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			switch (v.getId()) {
			case R.id.rl_facebook_share_button:
				mRlFaceBookShare.setBackgroundColor(Color.parseColor("#ff02556a"));
				break;
			case R.id.rl_email_share_button:
				mRlEmailShare.setBackgroundColor(Color.parseColor("#ff02556a"));
				break;
			}
			break;
		case MotionEvent.ACTION_UP:
			switch (v.getId()) {
			case R.id.rl_facebook_share_button:
				mRlFaceBookShare.setBackgroundResource(R.drawable.menu_options_border);
				share();
				break;
			case R.id.rl_email_share_button:
				mRlEmailShare.setBackgroundResource(R.drawable.menu_options_border);
				attachMultiplePictureToEmail();
				break;
			}
			break;
		}

		return true;
	}
	
	/**
	   * Shares the selected photos on users wall. It also checks if access_token has
	   * expired, we request for login again.
	   */
	  public void share() {
	    // Without a valid session, the login listener starts the upload once login succeeds;
	    // otherwise the upload starts at once.
	    if (!facebook.isSessionValid()) {
	      loginAndPostToWall();
	    } else {
	    	initMultipleShareAsyncTask();
	    }
	  }

	  /**
	   * Makes a request for login to the user. On successful completion of login,
	   * it shares the selected photos on to the users wall.
	   */
	  public void loginAndPostToWall() {
	    facebook.authorize(this, PERMISSIONS, Facebook.FORCE_DIALOG_AUTH,
	        new LoginDialogListener());
	  }
	  
	  /**
	   * Inner class that holds the callback method for login request to the user
	   * for Facebook. On successful completion of login, we request to share over
	   * user's timeline.
	   */
	  class LoginDialogListener implements Facebook.DialogListener {
	    public void onComplete(Bundle values) {
	      // Credentials are saved before the upload starts, so a later visit can restore the
	      // session in onCreate.
	      DBManager.saveCredentials(facebook);

	      if (messageToPost != null) {
		        initMultipleShareAsyncTask();
	      }
	    }

	    /**
	     * Each failure or cancel path shows a toast and closes the screen without opening
	     * TagActivity, unlike Back.
	     */
	    public void onFacebookError(FacebookError error) {
	      showToast("Authentication with Facebook failed!");
	      finish();
	    }

	    public void onError(DialogError error) {
	      showToast("Authentication with Facebook failed!");
	      finish();
	    }

	    public void onCancel() {
	      showToast("Authentication with Facebook cancelled!");
	      finish();
	    }
	  }
	  
	  /** Method to initiate and start multiple share async task */
	  private void initMultipleShareAsyncTask(){
		  // The flag is static, so it spans every instance of this screen. It is checked here and
		  // set in onPreExecute, both on the UI thread, so a second tap before the task finishes
		  // only shows the toast.
		  if(isMultipleShareInProgress){
		   /** Multiple share is in progress */
		   Toast.makeText(this, "Multiple share is in progress.Try later.", Toast.LENGTH_SHORT).show();
		  } else {
		   /** Multiple share is not in progress.Start Shareing */
			  new MultipleShareAsyncTask(selectedImages).execute();
		  }
	  }
	  
		/**
		 * Decodes the file into a full bitmap, re-encodes it as JPEG at quality 100 and posts the
		 * bytes as picture to me/photos. Returns null when the file cannot be decoded or the
		 * request throws, and the response string otherwise. Runs on the background thread, so its
		 * toast goes through showToast.
		 */
		private String uploadPhotoToFacebook(String imageFilePath) {
		    /** Decodes bitmap file from the file path */
			Bitmap bi = BitmapFactory.decodeFile(imageFilePath);

		    /** File missing or not decodable */
		    if (bi == null) {
		    	return null;
		    }

		    /** Image byte array */
		    ByteArrayOutputStream baos = new ByteArrayOutputStream();
		    bi.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		    byte[] data = baos.toByteArray();

		    Bundle params = new Bundle();
		    params.putByteArray("picture", data);
		    
		    /** Response String from facebook posting */
		    String response  = null;
		    
		    /** Make a photo post request to facebook. */
		    try {
		      facebook.request("me");
		      response = facebook.request("me/photos", params, "POST");
		    } catch (Exception e) {
		      // A failed photo is reported, and the task's loop still moves on to the next path.
		      showToast("Failed to post to wall!");
		      e.printStackTrace();
		    }
		    
		    /** Free the memory used by the bitmap */
		    if(bi != null && !bi.isRecycled()){
		    	// The bitmap is released before returning, so only one decoded image is alive at a
		    	// time during the upload loop.
		    	bi.recycle();
		    }
		    
		    /** Return facebook response for further usage */
		    return response;
	  }
	  
	  /**
	   * Close this activity
	   */
	  @SuppressLint("NewApi")
	  private void closeShareProvidersScreen() {
	  	// overridePendingTransition applies the animations to this finish, and TagActivity is then
	  	// started as the next screen.
	  	finish();
	  	ShareProvidersScreen.this.overridePendingTransition(R.anim.activity_in,
	  			R.anim.activity_out);
	  	/** Initiate tag activity */
	  	Intent startTagActivityIntent = new Intent(ShareProvidersScreen.this, TagActivity.class);
	  	startActivity(startTagActivityIntent);
	  }
	  
	  private void showToast(final String message) {
		  
		  // Posts the toast to the UI thread because doInBackground calls this through the upload
		  // code.
		  runOnUiThread(new Runnable() {
			  public void run() {
				  Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
			  }
		  });
	  }
	  
		/**
		 * Class Name: MultipleShareAsyncTask 
		 * Description: The async task used for multiple photo share over facebook
		 *              as this process takes time.
		 */
		private class MultipleShareAsyncTask extends AsyncTask<Void, Void, Void> {
			
			/** The photo arraylist for multiple photo share functionality */
			ArrayList<String> mImageFilePathList = null;
			
			/**
			 * Constructor
			 * @param imageFilePathList : The photos to share
			 */
			public MultipleShareAsyncTask(ArrayList<String> imageFilePathList){
				/** Initialize photo array list */
				this.mImageFilePathList = imageFilePathList;
				
			}
			/**
			 * Runs on the UI thread before doInBackground and sets the flag that
			 * initMultipleShareAsyncTask checks; the start toast only shows for a non-empty list.
			 */
			@Override
			protected void onPreExecute() {
				if(mImageFilePathList != null && mImageFilePathList.size() > 0){
					Toast.makeText(ShareProvidersScreen.this, "Multiple photo share over facebook initiated!", Toast.LENGTH_SHORT).show();
				}
				/** Set is multiple share in progress flag */
				isMultipleShareInProgress = true;
			}
			@Override
			protected Void doInBackground(Void... params) {
				// Uploads the paths one after another and does not inspect the responses. The
				// progress toast for each photo is posted before that photo is sent; with three
				// paths, "1 out of 3" shows as the first upload begins.
				if(mImageFilePathList != null && mImageFilePathList.size() > 0){
					for(int i =0 ;i < mImageFilePathList.size();i++){
						showToast((i+1)+" out of "+mImageFilePathList.size()+" Photos Uploaded.");
						uploadPhotoToFacebook(mImageFilePathList.get(i).trim());
					}
				} else {
					Log.e(TAG, "Multiple photo share over facebook failed as image file path list is invalid!");
				}
				return null;
			}
			
			@Override
			protected void onPostExecute(Void result) {
				// Clears the flag on the UI thread once every upload has been attempted, which
				// allows a new share.
				isMultipleShareInProgress = false;
			}
		}

		/**
		 * Banner callbacks take no action on this screen.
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
