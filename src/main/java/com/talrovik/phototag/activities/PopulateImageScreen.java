/*
 * Lets the user pick photos from the device's image store and either file them under a new tag or
 * add them to an existing one, with a per-tag password and a paid unlock for tag creation.
 * onCreate builds the views, reads the saved tag counter, starts in-app billing and the banner
 * ads, then queries the media store and fills a grid whose selection state lives in static arrays.
 * Taps on photos fill selectedPaths, and the overlay popups (options, create, pick existing,
 * password check, purchase) are driven by touch events and a set of "displayed" flags.
 * closePopulateScreen reads those flags to close the top popup or, with none open, return to
 * TagActivity. Tag names, passwords and path lists are stored through DBManager under keys built
 * from the tag name.
 */
package com.talrovik.phototag.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.talrovik.phototag.R;
import com.talrovik.phototag.ads.AdUtility;
import com.talrovik.phototag.ads.AdsConstants;
import com.talrovik.phototag.commonutil.CommonUtil;
import com.talrovik.phototag.commonutil.ImageLoader;
import com.talrovik.phototag.config.PortingConfigForPopulateImagesScreen;
import com.talrovik.phototag.config.ScreenDimensionChecker;
import com.talrovik.phototag.constants.AppConstants;
import com.talrovik.phototag.dbutil.DBConstants;
import com.talrovik.phototag.dbutil.DBManager;
import com.talrovik.phototag.inapputility.IabHelper;
import com.talrovik.phototag.inapputility.IabResult;
import com.talrovik.phototag.inapputility.Inventory;
import com.talrovik.phototag.inapputility.Purchase;
import com.talrovik.phototag.model.TagItem;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.io.File;
import java.util.ArrayList;

/**
 * Handles every popup button through one onTouch method and reports banner events for the MoPub
 * view.
 */
public class PopulateImageScreen extends Activity implements View.OnTouchListener , MoPubView.BannerAdListener {
	
	private final String TAG = PopulateImageScreen.class.getSimpleName();
	private RelativeLayout mRlLoadingLayout;
	// Bitmaps and ImageViews
	private ImageView mIvParentBg;
	private Bitmap mBmParentBg;
	/**
	 * Parallel arrays filled by populateImages: index i in each refers to the same cursor row.
	 */
	private String[] strUrls = null, mNames = null;
	/**
	 * Static, so the grid data outlives this instance; the adapter reads it for its item count and
	 * image paths.
	 */
	private static Uri[] mUrls = null;
	/**
	 * One flag per grid position, sized to mUrls.length; each reset loop in this class walks it in
	 * full to clear the selection.
	 */
	private static boolean[] isItemSelected = null;


	private GridView gridView;
	/**
	 * Set in onCreate and closed by populateImages once its rows are copied into the arrays.
	 */
	private static Cursor imageCursor = null;
	private Button mBtBuy;
	private LinearLayout mLLProgressBar;
	private RelativeLayout mRlMainOptionsHolder, mRlMainOptionsOuterHolder,
			mRlCreateTagOuterPopup, mRlInAppLayout;
	private Button mBtCreateNewTag;
	private Button mBtOptionCreateNewTag;
	private Button mBtOptionAddExistingTag;
	private Button mBtCloseMainOptionPopup;

	/**
	 * Holds the Uri strings of the tapped photos in tap order; the first entry becomes the icon of
	 * a newly created tag.
	 */
	private ArrayList<String> selectedPaths;

	private RelativeLayout mRlCreateTagPopup;
	private Button mBtCloseCreateTagPopup;
	private TextView mTvCreateTagPopupTitle;
	private EditText mEtTagName, mEtNewPwdBox ,mEtConfirmPwdBox;
	private Button mBtPwdCheckbox,mBtCreateTagCancel;
	private boolean isPwdChecked;
	
	private LinearLayout mLlMainOptionsLayout ,mLlCheckBoxIntermidiateHolder;
	
	private RelativeLayout mRlPopScreenHeaderBar;
	private RelativeLayout mRlTagnameBoxHolder ,mRlAddExistingTagOptionLayout;
	private RelativeLayout mRlCheckBoxHolder;
	private RelativeLayout mRlPwdHolder_1 ,mRlPwdHolder_2 ;

	// Text views
	private TextView mTvEnterTagNameLabel ,mTvConfirmPwdLabel,mTvDoUWantPwdLabel,mTvNewPwdLabel;
	private TextView mTvSetTagPopupTitle ,mTvSelectPhotosToCreateTagHint ;
	private TextView mTvAuthBoxTitle;
	private TextView mTvPwdLostHint ,mTextViewInappMsg;
	
	// Buttons Ok Cancel
	private RelativeLayout mRlCreateTagOkCancelBtnHolder;
	private Button mBtCreateTagPopupOk;
	private LinearLayout mLlPwdHolder;

	// Add existing tag option
	private RelativeLayout mRlAddExistingTagOptionOuterLayout;
	private Button mBtCloseSetTagPopup;
	private LinearLayout mLlSearchBoxLayout;
	private Button mBtSetTagSearchBtn;
	private EditText mEtSearchBox;
	private Spinner mSpinnerExistingTagsList;
	private Button mBtSetTagPopupOk;

	private RelativeLayout mRlAuthOuterLayout, mRlAuthInnerLayout,mRlPwdHintHolder;
	private Button mBtCloseAuthBoxPopup, mBtAuthBoxPopupOk ,mBtInAppLayoutExistOptionBtn ,mBtInAppAlertOk;
	private EditText mEtAuthBox;

	/**
	 * selectedTag follows the spinner; finalTagname is the trimmed entry from the create popup;
	 * passwordToBePersist is set only when validatePassword succeeds.
	 */
	private String selectedTag, tagName, finalTagname, passwordToBePersist;
	/**
	 * These flags mirror which overlay is showing, and closePopulateScreen checks them in this
	 * order to decide what the back key closes.
	 */
	private boolean isCreateTagMainPopupDisplayed, isCreateTagPopupDisplayed, isSetTagPopupDisplayed;
	private boolean isAuthPopupDisplayed, isSearchBoxDisplayed;
	/**
	 * added holds the result of adding the new name to the tag name set, which is false for a
	 * duplicate name.
	 */
	private boolean added, isAllFieldsAreValidated;

	private RelativeLayout mRlAdHolder;
	private RelativeLayout mStartAppHolder;

	private AdUtility mAdUtility;

	// Animation
	private Animation mAnimationExpandSearchBox;
	private Animation mAnimationCollapseSearchBox;

	private InputMethodManager imm;
	private AudioManager audio;
	// Tag Counter
	private int currentTagCounter = 0;
	
	// InApp Purchasing
	private IabHelper mHelper;
	
	/**
	 * MoPub banner found in the layout; this activity registers itself as its listener once
	 * loading has started.
	 */
	private MoPubView moPubView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_populate_images);

		// The screen size class is checked first because setViewsToCurrentScreen, called from
		// initViews, sizes every popup from it.
		ScreenDimensionChecker.check(this);

		// Initialize DB single instance
		DBManager.initializeDB(this);

		// Views must exist before initBitmap, updateUi and the ad setup, all of which touch fields
		// set here.
		initViews();
		// Init bitmaps
		initBitmap(R.drawable.photo_collection_bg); // get a parent background
		
		// Number of tags created so far without the paid unlock; the create-tag flow compares it
		// with 5.
		currentTagCounter = DBManager.getSavedTagCounter();
		Log.d(TAG, "Inside onCreate() , currentTagCounter :" + currentTagCounter);

		// In App Billing
		setUpIabHelper();
		
		// update ui
		updateUi();

		// The ad helper is given the banner holder and a second holder, and is told to centre the
		// ad at the bottom of the screen.
		mAdUtility = new AdUtility(this, mRlAdHolder, mStartAppHolder, AdUtility.CENTER_HORIZONTAL, AdUtility.ALIGN_PARENT_BOTTOM, true);
		mAdUtility.getAdMob();

		// For MoPub
		moPubView = (MoPubView) findViewById(R.id.adview);
		// The unit id is set before loadAd so that the request goes to the right ad unit.
		moPubView.setAdUnitId(AdsConstants.MoPub_ID);
		moPubView.loadAd();
		moPubView.setBannerAdListener(this);
		
		// The query has no projection, selection or sort order, so the cursor has every column of
		// every external image; populateImages reads columns from it by index.
		imageCursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);

		// Fills the grid; the task shows the progress bar while it runs.
		new PopulateAllImagesFromDeviceSDcard().execute();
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
	protected void onDestroy() {
		super.onDestroy();
		// Frees the images cached by the shared loader and the ad view when the screen goes away.
		ImageLoader.getInstance(this).clearCache();
		mAdUtility.destroyAd();
	}

	/**
	 * Looks up every view, wires the text watchers, touch listener, animations and spinner, then
	 * applies per-screen sizes; must run after setContentView.
	 */
	private void initViews() {
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Input Manager
		imm = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
		// Relative layouts
		mStartAppHolder = (RelativeLayout) findViewById(R.id.rl_populate_start_app_holder);
		mRlCreateTagPopup = (RelativeLayout) findViewById(R.id.rl_pop_scrn_create_tag_inner_popup);
		mRlLoadingLayout= (RelativeLayout) findViewById(R.id.rl_populating_loading_layout);
		mRlMainOptionsHolder = (RelativeLayout) findViewById(R.id.rl_main_options_holder);
		mRlAddExistingTagOptionLayout = (RelativeLayout) findViewById(R.id.rl_set_tag_option_lauout);
		mRlMainOptionsOuterHolder = (RelativeLayout) findViewById(R.id.rl_main_options_outer_holder);
		// Setting even a null click listener makes the overlay clickable, so taps on its empty
		// area are consumed instead of reaching the grid underneath; the same is done for the
		// other overlays below.
		mRlMainOptionsOuterHolder.setOnClickListener(null);
		mRlCreateTagOuterPopup = (RelativeLayout) findViewById(R.id.rl_pop_scrn_create_tag_outer_popup);
		mRlCreateTagOuterPopup.setOnClickListener(null);
		mRlAddExistingTagOptionOuterLayout = (RelativeLayout) findViewById(R.id.rl_set_tag_option_outer_lauout);
		mRlAddExistingTagOptionOuterLayout.setOnClickListener(null);
		mRlAuthOuterLayout = (RelativeLayout) findViewById(R.id.rl_populate_scrn_authentication_outer_layout);
		mRlAuthOuterLayout.setOnClickListener(null);
		mRlAuthInnerLayout = (RelativeLayout) findViewById(R.id.rl_populate_scrn_authentication_inner_layout);
		
		mRlPopScreenHeaderBar = (RelativeLayout) findViewById(R.id.rl_tag_screen_header_bar);
		mRlTagnameBoxHolder = (RelativeLayout) findViewById(R.id.rl_pop_scrn_tag_name_box_holder);
		mRlCheckBoxHolder = (RelativeLayout) findViewById(R.id.rl_pop_scrn_check_box_holder);
		mRlPwdHolder_1 = (RelativeLayout) findViewById(R.id.rl_pop_scrn_pwd_holder_1);
		mRlPwdHolder_2 = (RelativeLayout) findViewById(R.id.rl_pop_scrn_pwd_holder_2);
		mRlCreateTagOkCancelBtnHolder = (RelativeLayout) findViewById(R.id.rl_pop_scrn_ok_cancel_btn_holder);
		mRlPwdHintHolder =(RelativeLayout) findViewById(R.id.rl_pwd_hint_holder);
		
		// Ad
		mRlAdHolder = (RelativeLayout) findViewById(R.id.rl_temp);
		
		// In App 
		mRlInAppLayout = (RelativeLayout) findViewById(R.id.rl_inapp_layout);
		// mRL_InappAlert is declared near the billing code at the end of the class; its view shows
		// billing results set by showResponse.
		mRL_InappAlert=(RelativeLayout) findViewById(R.id.rl_in_app_alert);
		mRL_InappAlert.setOnClickListener(null);
		// Image Views
		mIvParentBg = (ImageView) findViewById(R.id.iv_populate_background);
		// Text views
		mTvAuthBoxTitle = (TextView) findViewById(R.id.tv_populate_scrn_auth_box_title);
		mTvCreateTagPopupTitle = (TextView) findViewById(R.id.tv_pop_scrn_create_tag_title);
		mTvEnterTagNameLabel = (TextView) findViewById(R.id.tv_pop_scrn_enter_tag_name);
		mTvDoUWantPwdLabel= (TextView) findViewById(R.id.tv_pop_scrn_do_u_want_pwd_txt);
		mTvNewPwdLabel = (TextView) findViewById(R.id.tv_pop_scrn_new_pwd_name);
		mTvConfirmPwdLabel = (TextView) findViewById(R.id.tv_pop_scrn_confirm_pwd_name);
		
		mTvSetTagPopupTitle = (TextView) findViewById(R.id.tv_set_tag_title);
		mTvSelectPhotosToCreateTagHint = (TextView) findViewById(R.id.tv_sel_photo_hint);
		mTvPwdLostHint=(TextView) findViewById(R.id.tv_forgot_pwd_hint);

		mTextViewInappMsg = (TextView) findViewById(R.id.tv_in_app_message);
		// EditText
		mEtTagName = (EditText) findViewById(R.id.et_pop_scrn_tag_name);
		// Warns as soon as the typed name passes MAX_TAGNAME_LIMIT; the warning's OK button
		// empties the box, so the user starts over rather than trimming.
		mEtTagName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if(s.length() > AppConstants.MAX_TAGNAME_LIMIT){
					displayMaxTagnameLengthWarning();
				}
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		mEtSearchBox = (EditText) findViewById(R.id.et_search_box_set_tag);
		// Filters the spinner on every keystroke; clearing the box restores the full tag list.
		mEtSearchBox.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				searchList(s.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		mEtNewPwdBox = (EditText) findViewById(R.id.et_pop_scrn_new_pwd_box);
		mEtConfirmPwdBox = (EditText) findViewById(R.id.et_pop_scrn_confirm_pwd_box);
		
		mEtAuthBox = (EditText) findViewById(R.id.et_populate_scrn_auth_box);
		// Buttons
		mBtCreateTagPopupOk = (Button) findViewById(R.id.bt_pop_scrn_create_tag_popup_ok);
		mBtCloseCreateTagPopup = (Button) findViewById(R.id.bt_pop_scrn_close_create_tag_popup);
		mBtCreateNewTag = (Button) findViewById(R.id.bt_create_new_tag);
		// Hidden until at least one photo is selected; the adapter's click handler shows it.
		mBtCreateNewTag.setVisibility(View.GONE);
		mBtOptionCreateNewTag = (Button) findViewById(R.id.bt_option_create_new);
		mBtOptionAddExistingTag = (Button) findViewById(R.id.bt_option_existing_tag);
		mBtCloseMainOptionPopup = (Button) findViewById(R.id.bt_close_main_options_popup);
		mBtCloseSetTagPopup = (Button) findViewById(R.id.bt_close_set_tag_popup);
		mBtSetTagPopupOk = (Button) findViewById(R.id.bt_set_tag_popup_ok);
		mBtSetTagSearchBtn = (Button) findViewById(R.id.bt_search_btn_set_tag);
		mBtPwdCheckbox = (Button) findViewById(R.id.bt_pop_scrn_do_u_want_pwd_checkbox);
		
		mBtCreateTagCancel=(Button) findViewById(R.id.bt_pop_scrn_create_tag_popup_cancel);
		
		mBtAuthBoxPopupOk = (Button) findViewById(R.id.bt_populate_scrn_auth_popup_ok);
		mBtCloseAuthBoxPopup = (Button) findViewById(R.id.bt_populate_scrn_close_auth_popup);
		
		mBtInAppLayoutExistOptionBtn = (Button) findViewById(R.id.bt_inapp_dialog_option_existing_tag);
		mBtInAppAlertOk  = (Button) findViewById(R.id.bt_in_app_dialog_ok);
		mBtBuy  = (Button) findViewById(R.id.bt_buy);
		
		
		// Every button uses the touch listener rather than a click listener, so pressed drawables
		// and actions are both handled in onTouch.
		mBtCreateTagPopupOk.setOnTouchListener(this);
		mBtCloseCreateTagPopup.setOnTouchListener(this);
		mBtCreateNewTag.setOnTouchListener(this);
		mBtOptionCreateNewTag.setOnTouchListener(this);
		mBtOptionAddExistingTag.setOnTouchListener(this);
		mBtCloseMainOptionPopup.setOnTouchListener(this);
		mBtCloseSetTagPopup.setOnTouchListener(this);
		mBtSetTagPopupOk.setOnTouchListener(this);
		mBtSetTagSearchBtn.setOnTouchListener(this);
		mBtPwdCheckbox.setOnTouchListener(this);
		mBtCreateTagCancel.setOnTouchListener(this);
		mBtAuthBoxPopupOk.setOnTouchListener(this);
		mBtCloseAuthBoxPopup.setOnTouchListener(this);
		mBtInAppLayoutExistOptionBtn.setOnTouchListener(this);
		mBtInAppAlertOk.setOnTouchListener(this);
		mBtBuy.setOnTouchListener(this);
		
		// Linear layouts
		mLLProgressBar = (LinearLayout) findViewById(R.id.ll_progress_bar_layout);
		mLlSearchBoxLayout = (LinearLayout) findViewById(R.id.ll_set_tag_search_bar);
		mLlPwdHolder = (LinearLayout) findViewById(R.id.ll_pop_scrn_pwd_holder);
		mLlCheckBoxIntermidiateHolder=(LinearLayout) findViewById(R.id.ll_check_box_intermediate_holder);
		mLlMainOptionsLayout = (LinearLayout) findViewById(R.id.ll_main_options_layout);

		// Grid View
		gridView = (GridView) findViewById(R.id.gridview);
		// Column width is 125 density-independent pixels converted to pixels, for example 250 px
		// on a screen with density 2.0.
		gridView.setColumnWidth((int) (125 * ScreenDimensionChecker.getDeviceScreenDensity()));
		// Left empty because selection is handled by a click listener on each cell's image view in
		// ImageAdapter.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
			}
		});

		// Load Animations
		mAnimationExpandSearchBox = AnimationUtils.loadAnimation(PopulateImageScreen.this, R.anim.expand_searchbox_anim);
		mAnimationCollapseSearchBox = AnimationUtils.loadAnimation(PopulateImageScreen.this,R.anim.collapse_searchbox_anim);
		// Only the collapse animation has a listener, which hides the search box after it
		// finishes; the expand animation runs on a box made visible first.
		mAnimationCollapseSearchBox.setAnimationListener(collapseSearchBoxListener);

		// Populate item in spinner
		mSpinnerExistingTagsList = (Spinner) findViewById(R.id.sp_existing_tags_list);
		// Keeps selectedTag in step with the spinner, including the automatic selection when a new
		// adapter is set.
		mSpinnerExistingTagsList.setOnItemSelectedListener(new customOnItemSelectListener());

		setViewsToCurrentScreen();
	}

	/**
	 * Applies layout parameters and text sizes from the porting config, each looked up by the same
	 * matching standard screen size, so all popups scale together; a view missing from this list
	 * keeps its XML size.
	 */
	private void setViewsToCurrentScreen() {
		// Relative Layouts
		mRlPopScreenHeaderBar.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForPopScreenHeaderBar(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		mBtCreateNewTag.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForPopScreenCreateTagBtn(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		mBtCreateNewTag.setTextSize(PortingConfigForPopulateImagesScreen.getFontSizeForPopScreenBtnTexts(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		mRlMainOptionsHolder.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForPopScreenMainOptionsHolder(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		mBtOptionCreateNewTag.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForPopScreenMainOptionsCreatTagBtn(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		mBtOptionAddExistingTag.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForPopScreenMainOptionsExistsTagBtn(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		mBtOptionCreateNewTag.setTextSize(PortingConfigForPopulateImagesScreen.getFontSizeForPopScreenBtnTexts(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		mBtOptionAddExistingTag.setTextSize(PortingConfigForPopulateImagesScreen.getFontSizeForPopScreenBtnTexts(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Relative layouts
		mRlCreateTagPopup.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForTagScreenCreateTagPopup(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Buttons
		mBtCloseCreateTagPopup.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForTagScreenCreateTagPopupCloseBtn(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Text Views
		mTvCreateTagPopupTitle.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForTagScreenCreateTagPopupTitle(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		mTvCreateTagPopupTitle.setTextSize(PortingConfigForPopulateImagesScreen.getFontSizeForCreateTagPopupTitles(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Relative Layouts
		mRlTagnameBoxHolder.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForTagNameBoxHolder(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Text Views
		mTvEnterTagNameLabel.setTextSize(PortingConfigForPopulateImagesScreen.getFontSizeForCreateTagPopupTextviews(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		mEtTagName.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForTagScreenCreateTagNameBox(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Relative Layouts
		mRlCheckBoxHolder.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForCheckBoxHolder(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Text Views
		mTvDoUWantPwdLabel.setTextSize(PortingConfigForPopulateImagesScreen.getFontSizeForCreateTagPopupTextviews(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Linear Layouts
		mLlCheckBoxIntermidiateHolder.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForTagScreenCheckBoxInterHolder(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Buttons
		mBtPwdCheckbox.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForTagScreenCheckBox(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Relative Layouts
		mRlPwdHolder_1.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForPassword_Holder_1(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Text Views
		mTvNewPwdLabel.setTextSize(PortingConfigForPopulateImagesScreen.getFontSizeForCreateTagPopupTextviews(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Edit text box
		mEtNewPwdBox.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForPwdBox(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Relative Layouts
		mRlPwdHolder_2.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForPassword_Holder_2(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Text Views
		mTvConfirmPwdLabel.setTextSize(PortingConfigForPopulateImagesScreen.getFontSizeForCreateTagPopupTextviews(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Edit text box
		mEtConfirmPwdBox.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForConfirmPwdBox(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		
		// Relative Layouts
		mRlCreateTagOkCancelBtnHolder.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForCreateTagPopupOKCANCEL_Holder(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Relative Layouts
		mRlAddExistingTagOptionLayout.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForSetTagPopup(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Buttons
		mBtCloseSetTagPopup.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForSetTagPopupClosetBtn(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Text Views
		mTvSetTagPopupTitle.setTextSize(PortingConfigForPopulateImagesScreen.getFontSizeForCreateTagPopupTitles(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		
		mTvSetTagPopupTitle.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForSetTagPopupTitle(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Linear Layout
		mLlSearchBoxLayout.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForSetTagSearchBar(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Buttons
		mBtSetTagSearchBtn.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForSetTagSearchBtn(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// EditText
		mEtSearchBox.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForSetTagSearchBox(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Spinner
		mSpinnerExistingTagsList.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForSetTagSearchBoxSpinner(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Button
		mBtSetTagPopupOk.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForSetTagPopupOkBtn(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Relative Layout
		mRlAuthInnerLayout.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForTagScreenAuthBox(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Button
		mBtCloseAuthBoxPopup.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForTagScreenAuthBoxCloseBtn(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Text Views
		mTvAuthBoxTitle.setTextSize(PortingConfigForPopulateImagesScreen.getFontSizeForCreateTagPopupTitles(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		mTvAuthBoxTitle.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForAuthBoxTitle(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Edit Text
		mEtAuthBox.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForAuthInputBox(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		// Button
		mBtAuthBoxPopupOk.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForAuthPopupOk(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		
		mTvSelectPhotosToCreateTagHint.setTextSize(PortingConfigForPopulateImagesScreen.getFontSizeForCreateTagPopupTitles(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		mTvPwdLostHint.setTextSize(PortingConfigForPopulateImagesScreen.getFontSizeForCreateTagPopupTitles(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		
		mRlPwdHintHolder.setLayoutParams(PortingConfigForPopulateImagesScreen.getLayParamForPwdHintHolder(ScreenDimensionChecker.getMatchingStandardScreenSize()));
	}

	// Decodes the image file at the given path, or returns null if it does not exist
	public Bitmap getBitmap(String path) {
		Bitmap mBitmap = null;
		File imageFile = new File(path);
		if (imageFile.exists()) {
			mBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
		}
		return mBitmap;
	}

	/**
	 * Loads the full-screen background; on OutOfMemoryError the field is left null and the image
	 * view is not set, so the screen still opens without a background.
	 */
	private void initBitmap(int resource) {
		try {
			mBmParentBg = BitmapFactory.decodeResource(getResources(), resource);
		} catch (OutOfMemoryError outOfMemoryError) {
			outOfMemoryError.printStackTrace();
			mBmParentBg = null;
		}
		if (mBmParentBg != null && !mBmParentBg.isRecycled()) {
			mIvParentBg.setImageBitmap(mBmParentBg);
		}
	}

	/**
	 * Shows the loading layout, detaches the bitmap from its view before recycling it so the view
	 * never draws a recycled bitmap, then drops the reference.
	 */
	private void recycleBitmap() {
		mRlLoadingLayout.setVisibility(View.VISIBLE);
		if (mIvParentBg != null) {
			mIvParentBg.setImageBitmap(null);
		}
		if (mBmParentBg != null && !mBmParentBg.isRecycled()) {
			mBmParentBg.recycle();
			mBmParentBg = null;
		}
	}

	/**
	 * Consumes every key by returning true: back goes through closePopulateScreen, the volume keys
	 * change the music stream with the system volume bar, and other keys do nothing.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			closePopulateScreen();
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			break;
		}
		// Returning true for every key means keys outside the switch are also swallowed and not
		// passed to the superclass.
		return true;
	}

	/**
	 * Closes the top overlay in a fixed priority order, each branch also resetting the selection
	 * state it belongs to; only with no overlay flagged does it leave the screen.
	 */
	@SuppressLint("NewApi")
	private void closePopulateScreen() {
		Log.d(TAG, "onKeyDown() ,isCreateTagMainPopupDisplayed :"+ isCreateTagMainPopupDisplayed);
		Log.d(TAG, "onKeyDown() ,isCreateTagPopupDisplayed :"+ isCreateTagPopupDisplayed);
		Log.d(TAG, "onKeyDown() ,isSetTagPopupDisplayed :"+ isSetTagPopupDisplayed);
		Log.d(TAG, "onKeyDown() ,isAuthPopupDisplayed :"+ isAuthPopupDisplayed);
		// Closing the options or create popup also wipes the photo selection and password fields
		// through cancelTagCreationStuff.
		if (isCreateTagMainPopupDisplayed) {
			isCreateTagMainPopupDisplayed = false;
			mRlMainOptionsOuterHolder.setVisibility(View.GONE);
			cancelTagCreationStuff();
		} else if (isCreateTagPopupDisplayed) {
			isCreateTagPopupDisplayed = false;
			mRlCreateTagOuterPopup.setVisibility(View.GONE);
			cancelTagCreationStuff();
		} else if (isSetTagPopupDisplayed) {
			clearTagSetStuff();
		} else if (isAuthPopupDisplayed) {
			isAuthPopupDisplayed = false;
			mRlAuthOuterLayout.setVisibility(View.GONE);
			clearTagSetStuff();
		} else {
			// Leaving the screen finishes this activity, plays the slide animation, recycles the
			// background bitmap and opens TagActivity.
			finish();
			overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
			recycleBitmap(); // recycle resources
			startActivity(new Intent(PopulateImageScreen.this,TagActivity.class));
		}
	}

	/**
	 * ACTION_DOWN only swaps close and search buttons to their pressed drawables; ACTION_UP
	 * restores them and performs each button's action, then the event is consumed.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Other actions such as move or cancel fall through the switch and change nothing.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			switch (v.getId()) {
			case R.id.bt_close_main_options_popup:
				mBtCloseMainOptionPopup.setBackgroundResource(R.drawable.close_press);
				break;
			case R.id.bt_pop_scrn_close_create_tag_popup:
				mBtCloseCreateTagPopup.setBackgroundResource(R.drawable.close_press);
				break;
			case R.id.bt_close_set_tag_popup:
				mBtCloseSetTagPopup.setBackgroundResource(R.drawable.close_press);
				break;
			case R.id.bt_search_btn_set_tag:
				mBtSetTagSearchBtn.setBackgroundResource(R.drawable.searchbutton_press);
				break;
			case R.id.bt_populate_scrn_close_auth_popup:
				mBtCloseAuthBoxPopup.setBackgroundResource(R.drawable.close_press);
				break;
			}
			break;
		case MotionEvent.ACTION_UP:
			switch (v.getId()) {
			case R.id.bt_create_new_tag:
				
				// Without the unlock, the options popup still opens but shows the purchase layout
				// once 5 tags exist. Example: counter 4 opens the normal options, counter 5 shows
				// the in-app layout instead.
				if(DBManager.shouldCreateUnlimitedTags() == false){
					// Counter values 0 to 4 keep the normal create and existing-tag options
					// visible.
					if (currentTagCounter < 5) {
						isCreateTagMainPopupDisplayed = true;
						mRlMainOptionsOuterHolder.setVisibility(View.VISIBLE);
					} else {
						// The options layout is hidden and the purchase layout shown inside the
						// same outer holder, so the close button and back key still dismiss it.
						isCreateTagMainPopupDisplayed = true;
						mRlMainOptionsOuterHolder.setVisibility(View.VISIBLE);
						mLlMainOptionsLayout.setVisibility(View.GONE);
						mRlInAppLayout.setVisibility(View.VISIBLE);
					}
					
				}else{
					isCreateTagMainPopupDisplayed = true;
					mRlMainOptionsOuterHolder.setVisibility(View.VISIBLE);
				}
				
				break;
			case R.id.bt_close_main_options_popup:
				mBtCloseMainOptionPopup.setBackgroundResource(R.drawable.close);
				isCreateTagMainPopupDisplayed = false;
				mRlMainOptionsOuterHolder.setVisibility(View.GONE);
				cancelTagCreationStuff();
				break;
			case R.id.bt_option_create_new:
				// The counter is incremented and saved at this point, before any name is entered,
				// so each opening of the create popup counts. Example: counter 4 becomes 5 and 5
				// <= 5 opens the popup; counter 5 becomes 6 and the purchase layout appears.
				if(DBManager.shouldCreateUnlimitedTags() == false){
					currentTagCounter++;
					Log.d(TAG, "AppConstants.TAG_CREATION_COUNTER :"+currentTagCounter);
					DBManager.saveTagCounter(currentTagCounter);
					if (currentTagCounter <= 5) {
						isCreateTagPopupDisplayed = true;
						mRlCreateTagOuterPopup.setVisibility(View.VISIBLE);
						mEtTagName.setText("");
						isCreateTagMainPopupDisplayed = false;
						mRlMainOptionsOuterHolder.setVisibility(View.GONE);
					} else {
						isCreateTagMainPopupDisplayed = true;
						mRlMainOptionsOuterHolder.setVisibility(View.VISIBLE);
						mLlMainOptionsLayout.setVisibility(View.GONE);
						mRlInAppLayout.setVisibility(View.VISIBLE);
					}
				}else{// show create tag popup
					isCreateTagPopupDisplayed = true;
					mRlCreateTagOuterPopup.setVisibility(View.VISIBLE);
					mEtTagName.setText("");
					isCreateTagMainPopupDisplayed = false;
					mRlMainOptionsOuterHolder.setVisibility(View.GONE);
				}
				
		
				break;
			case R.id.bt_option_existing_tag:
				// Load the list of existing tags
				if (AppConstants.tagNamesArrayList != null) {
					// With no tags, an alert is shown and the selection is cleared rather than
					// opening an empty spinner; a null list does nothing.
					if (AppConstants.tagNamesArrayList.size() != 0) {
						mEtSearchBox.setText("");
						populateExistingTags();
						isSetTagPopupDisplayed = true;
						mRlAddExistingTagOptionOuterLayout.setVisibility(View.VISIBLE);
						isCreateTagMainPopupDisplayed = false;
						mRlMainOptionsOuterHolder.setVisibility(View.GONE);
					}else{
						// Dismissing this alert only closes it; the options popup and selection
						// are already reset below.
						AlertDialog.Builder alertDialog = new AlertDialog.Builder(PopulateImageScreen.this);
				    	  alertDialog.setTitle("No Existing Tags");
				    	  alertDialog.setPositiveButton(getResources().getString(R.string.tag_name_required_ok) ,new DialogInterface.OnClickListener() {

				    	         public void onClick(DialogInterface dialog, int which) {
				    	             dialog.dismiss();
				    	         }
				    	     });	 
				    	  alertDialog.show();
				    	  isCreateTagMainPopupDisplayed = false;
							mRlMainOptionsOuterHolder.setVisibility(View.GONE);
				    	  clearTagSetStuff();
					}
				}
				break;
			case R.id.bt_buy:
				// Starts the purchase for the tag creation feature; the result comes back through
				// onActivityResult and the listener in initiatePurchase.
				initiatePurchase("com.talrovik.phototag.tagcreationfeature");
				isCreateTagMainPopupDisplayed = false;
				mRlMainOptionsOuterHolder.setVisibility(View.GONE);
				break;	
			case R.id.bt_inapp_dialog_option_existing_tag:
				// Load the list of existing tags
				if (AppConstants.tagNamesArrayList != null) {
					if (AppConstants.tagNamesArrayList.size() != 0) {
						mEtSearchBox.setText("");
						populateExistingTags();
						isSetTagPopupDisplayed = true;
						mRlAddExistingTagOptionOuterLayout.setVisibility(View.VISIBLE);
						isCreateTagMainPopupDisplayed = false;
						mRlMainOptionsOuterHolder.setVisibility(View.GONE);
					}else{
						AlertDialog.Builder alertDialog = new AlertDialog.Builder(PopulateImageScreen.this);
				    	  alertDialog.setTitle("No Existing Tags");
				    	  alertDialog.setPositiveButton(getResources().getString(R.string.tag_name_required_ok) ,new DialogInterface.OnClickListener() {

				    	         public void onClick(DialogInterface dialog, int which) {
				    	             dialog.dismiss();
				    	         }
				    	     });	 
				    	  alertDialog.show();
				    	  isCreateTagMainPopupDisplayed = false;
							mRlMainOptionsOuterHolder.setVisibility(View.GONE);
				    	  clearTagSetStuff();
					}
				}
				break;
				
			case R.id.bt_pop_scrn_close_create_tag_popup:
				mBtCloseCreateTagPopup.setBackgroundResource(R.drawable.close);
				
				// The password hint holder is shown by the checkbox toggle, so it is hidden here
				// as well as by the cancel helper.
				mRlPwdHintHolder.setVisibility(View.GONE);
				
				isCreateTagPopupDisplayed = false;
				mRlCreateTagOuterPopup.setVisibility(View.GONE);
				cancelTagCreationStuff();
				break;
			case R.id.bt_pop_scrn_do_u_want_pwd_checkbox:
				toggleSetPaswordCheckBox();
				break;
			case R.id.bt_pop_scrn_create_tag_popup_ok:
				tagName = mEtTagName.getText().toString();
				finalTagname = tagName.trim();
				// The length check uses the trimmed name, so leading and trailing spaces do not
				// count toward MAX_TAGNAME_LIMIT.
				if (finalTagname.length() <= AppConstants.MAX_TAGNAME_LIMIT) {				
					// With the password box ticked both the name and the two password boxes must
					// pass; otherwise only the name is checked.
					if (isPwdChecked) {
						isAllFieldsAreValidated = validateBoth();
					} else {
						isAllFieldsAreValidated = validateTagnameBox();
					}
					
					// Each validator shows its own alert on failure, so nothing further is needed
					// here when validation fails.
					if (isAllFieldsAreValidated) {
						persistTagData();
					}
				}else{
					displayMaxTagnameLengthWarning();
				}
				
				
				break;
			case R.id.bt_pop_scrn_create_tag_popup_cancel:
				isCreateTagPopupDisplayed = false;
				mRlCreateTagOuterPopup.setVisibility(View.GONE);
				cancelTagCreationStuff();
				break;
			case R.id.bt_close_set_tag_popup:
				mBtCloseSetTagPopup.setBackgroundResource(R.drawable.close);
				clearTagSetStuff();
				break;
			case R.id.bt_search_btn_set_tag:
				mBtSetTagSearchBtn.setBackgroundResource(R.drawable.searchbutton);
				// update the flag
				if (!isSearchBoxDisplayed) {
					// The box is made visible before starting the expand animation and the soft
					// keyboard is toggled to appear for it.
					mEtSearchBox.setVisibility(View.VISIBLE);
					mEtSearchBox.requestFocus();
					if (imm != null) {
						imm.toggleSoftInput(0,InputMethodManager.SHOW_IMPLICIT);
					}

					mEtSearchBox.startAnimation(mAnimationExpandSearchBox);
					isSearchBoxDisplayed = true;
				} else { // collapse and clear the search box, then update the flag
					// Collapsing clears the text, which fires the search watcher with an empty
					// pattern and restores the full list.
					refreshSearchBox();
					isSearchBoxDisplayed = false;
				}
				break;

			case R.id.bt_set_tag_popup_ok:
				Log.d(TAG, "Oh selectedTag :"+selectedTag);
				// Password state is stored under the trimmed tag name plus "_has_pwd"; a protected
				// tag opens the password popup instead of saving.
				boolean tagHasPassword = DBManager.hasTagPassword(selectedTag.trim() + "_has_pwd");
				// The set-tag flag is cleared here, so after a correct password
				// closePopulateScreen finds no open popup and returns to TagActivity.
				if (tagHasPassword) {
					isSetTagPopupDisplayed = false;
					isAuthPopupDisplayed = true;
					mRlAuthOuterLayout.setVisibility(View.VISIBLE);
				} else {
					saveNewImagesToSelectedTag();
					clearTagSetStuff();
				}

				break;
			case R.id.bt_populate_scrn_close_auth_popup:
				mBtCloseAuthBoxPopup.setBackgroundResource(R.drawable.close);
				isAuthPopupDisplayed = false;
				mRlAuthOuterLayout.setVisibility(View.GONE);
				clearTagSetStuff();
				break;
			case R.id.bt_populate_scrn_auth_popup_ok:
				// A blank or all-space entry is rejected by changing the popup title, without
				// reading the stored password.
				if(mEtAuthBox.getText().toString().trim().equals("")){
					mEtAuthBox.setText("");
					mTvAuthBoxTitle.setText("Don't Leave Blank!");
				}else{
					authenticatePassword(selectedTag);
				}
				break;
			case R.id.bt_in_app_dialog_ok:
				mRL_InappAlert.setVisibility(View.GONE);
				break;	
			}
			break;
		}
		return true;
	}

	/**
	 * Copies every cursor row into mUrls, strUrls and mNames, closes the cursor, creates the
	 * selection flags and an empty selectedPaths, then binds a fresh adapter.
	 */
	private void populateImages() {
		if (imageCursor != null) {
			try {
				imageCursor.moveToFirst();
				// All three arrays are sized to the row count, so an empty media store gives a
				// grid with no cells.
				mUrls = new Uri[imageCursor.getCount()];
				strUrls = new String[imageCursor.getCount()];
				mNames = new String[imageCursor.getCount()];
				for (int i = 0; i < imageCursor.getCount(); i++) {
					imageCursor.moveToPosition(i);
					// The same column is kept both parsed as a Uri and as its raw string; the
					// adapter uses the Uri's path to load thumbnails.
					mUrls[i] = Uri.parse(imageCursor.getString(1));
					strUrls[i] = imageCursor.getString(1);
					mNames[i] = imageCursor.getString(3);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The cursor is closed even when copying threw, and it is static, so populateImages
			// reads it only once per query.
			imageCursor.close();
			// Selection flags start all false, one per image.
			isItemSelected = new boolean[mUrls.length];
			selectedPaths = new ArrayList<String>();
		}

		// data binding with adapter
		gridView.setAdapter(new ImageAdapter(getApplicationContext()));
	}

	/**
	 * Builds one cell per image: the thumbnail is loaded through the shared ImageLoader, and
	 * tapping it toggles that position's flag and its entry in selectedPaths.
	 */
	public class ImageAdapter extends BaseAdapter {

		private Context context;

		public ImageAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			
			// Item count follows mUrls, so populateImages must have filled it before this adapter
			// is set.
			return mUrls.length;
		}

		@Override
		public Object getItem(int position) {
			return mUrls[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A new cell is inflated on every call and convertView is not reused, so each cell
			// gets its own listener bound to its position.
			View v = null;
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.custom_view_for_image_gridview, null);
			final ImageView mIvImageIcon = (ImageView) v.findViewById(R.id.iv_custom_view_background);
			final Button mBtSelect = (Button) v.findViewById(R.id.bt_image_select);
			try {
				// Loading by the Uri's path lets the loader work from a file path rather than a
				// content Uri.
				ImageLoader.getInstance(PopulateImageScreen.this).DisplayImage(mUrls[position].getPath(), mIvImageIcon);

				mIvImageIcon.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Flipping the flag and the list together keeps them in step. Example:
						// tapping position 3 twice adds its Uri string then removes it, leaving
						// selectedPaths as before.
						isItemSelected[position] = !isItemSelected[position];
						if (isItemSelected[position]) {
							mBtSelect.setVisibility(View.VISIBLE);
							if (selectedPaths != null)
								selectedPaths.add(mUrls[position].toString());
						} else {
							mBtSelect.setVisibility(View.GONE);
							if (selectedPaths != null && selectedPaths.size() != 0)
								selectedPaths.remove(mUrls[position].toString());
						}
						
						
						
						// The create button appears only while at least one photo is selected;
						// removing the last one brings back the hint.
						if (selectedPaths.size() != 0) {
							mBtCreateNewTag.setVisibility(View.VISIBLE);
							mTvSelectPhotosToCreateTagHint.setVisibility(View.GONE);
						} else {
							mBtCreateNewTag.setVisibility(View.GONE);
							mTvSelectPhotosToCreateTagHint.setVisibility(View.VISIBLE);
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Re-applies the saved flag because the grid asks again for cells as it scrolls, and
			// each new cell must show the current selection.
			if (isItemSelected[position])
				mBtSelect.setVisibility(View.VISIBLE);
			else
				mBtSelect.setVisibility(View.GONE);

			return v;
		}
	}

	/**
	 * Resets the create-tag popup to its starting state and clears the whole selection; the new
	 * adapter redraws every cell unselected.
	 */
	private void cancelTagCreationStuff() {
		mEtNewPwdBox.setText("");
		mEtConfirmPwdBox.setText("");
		mBtPwdCheckbox.setBackgroundResource(R.drawable.unchecked_checkbox);
		mLlPwdHolder.setVisibility(View.GONE);
		isPwdChecked = false;
		mBtCreateNewTag.setVisibility(View.GONE);
		mTvSelectPhotosToCreateTagHint.setVisibility(View.VISIBLE);
		// Reset data first
		for (int i = 0; i < isItemSelected.length; i++) {
			// Flags are reset before the adapter is replaced so the new cells read them as
			// unselected.
			isItemSelected[i] = false;
		}
		// Clearing also empties the list the caller would otherwise append to in
		// saveNewImagesToSelectedTag.
		selectedPaths.clear();

		// Reset data
		gridView.setAdapter(new ImageAdapter(getApplicationContext()));
	}

	/**
	 * Fills the spinner from the shared tag name list; with a null list the spinner keeps whatever
	 * adapter it had.
	 */
	private void populateExistingTags() {

		if (AppConstants.tagNamesArrayList != null) {
			Log.d(TAG, "Inside populateExistingTags() AppConstants.tagNamesArrayList.size()"+ AppConstants.tagNamesArrayList.size());
		}

		if (AppConstants.tagNamesArrayList != null) {
			// The adapter wraps the shared list, so the spinner shows its current contents.
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,AppConstants.tagNamesArrayList);
			dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			mSpinnerExistingTagsList.setAdapter(dataAdapter);
		}
	}

	/**
	 * Plays the collapse animation, whose listener hides the box when it ends, hides the keyboard
	 * and empties the text.
	 */
	private void refreshSearchBox() {
		Log.d(TAG, "Inside refreshSearchBox()");
		// Collapse the search box
		mEtSearchBox.startAnimation(mAnimationCollapseSearchBox);
		// The window token of the search bar layout is used so the keyboard opened for the search
		// box is closed.
		if (imm != null) {
			imm.hideSoftInputFromWindow(mLlSearchBoxLayout.getWindowToken(), 0);
		}
		// Emptying the text fires the search watcher, which puts back the full tag list and the OK
		// button.
		mEtSearchBox.setText("");
	}

	/**
	 * Search input text in ArrayList
	 */
	private void searchList(String pattern) {
		// Matching uses CommonUtil.contains on each tag name in list order, and the spinner shows
		// only the matches.
		ArrayList<String> tempList = new ArrayList<String>();
		// An empty pattern restores the full list and always shows OK, even when the list itself
		// is empty.
		if (TextUtils.isEmpty(pattern)) {
			if (AppConstants.tagNamesArrayList != null) {
				ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item,
						AppConstants.tagNamesArrayList);
				dataAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				mSpinnerExistingTagsList.setAdapter(dataAdapter);
			}
			mBtSetTagPopupOk.setVisibility(View.VISIBLE);
		} else {
			if (AppConstants.tagNamesArrayList != null) {
				for (int i = 0; i < AppConstants.tagNamesArrayList.size(); i++) {
					if (CommonUtil.contains(AppConstants.tagNamesArrayList.get(i),pattern)) {
						tempList.add(AppConstants.tagNamesArrayList.get(i));
					}
				}
			}
			Log.d(TAG, "tempList.size() :" + tempList.size());
			// OK is hidden when nothing matches, so no tag can be confirmed from an empty spinner.
			if (tempList.size() != 0) {
				mBtSetTagPopupOk.setVisibility(View.VISIBLE);
			} else {
				mBtSetTagPopupOk.setVisibility(View.GONE);
			}
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, tempList);
			dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			mSpinnerExistingTagsList.setAdapter(dataAdapter);
		}
	}

	/**
	 * Appends the selected photos to those already stored for selectedTag and saves the merged
	 * list under the same key.
	 */
	private void saveNewImagesToSelectedTag() {
		// Stored path lists are read and written under the tag name plus "_imagepaths", the same
		// key persistTagData writes for a new tag.
		String[] strings = DBManager.getSelectedPathList(selectedTag+ "_imagepaths");
		ArrayList<String> tempArrayListForSavingNewImages = new ArrayList<String>();
		// The loop stops before the last stored element, so only the first length - 1 entries are
		// carried over. Example: five stored strings give four copied paths.
		for (int i = 0; i < (strings.length - 1); i++) {
			tempArrayListForSavingNewImages.add(strings[i]);
		}
		// Old paths go after the newly selected ones, so the saved list starts with the current
		// selection.
		if (selectedPaths != null)
			selectedPaths.addAll(tempArrayListForSavingNewImages);
		// The merged list replaces the stored one under the same key.
		DBManager.saveSelectedPathList(selectedPaths, selectedTag + "_imagepaths");
		isAuthPopupDisplayed = false;
		// Which branch closePopulateScreen takes depends on the flags left by the caller: after
		// the password popup no flag is set and the screen returns to TagActivity, while straight
		// from the set-tag popup it only closes that popup.
		closePopulateScreen();
	}

	/**
	 * Closes the pick-existing-tag popup and clears the whole photo selection, in the same way as
	 * cancelTagCreationStuff but without touching the password fields.
	 */
	private void clearTagSetStuff() {
		isSetTagPopupDisplayed = false;
		mRlAddExistingTagOptionOuterLayout.setVisibility(View.GONE);
		mBtCreateNewTag.setVisibility(View.GONE);
		mTvSelectPhotosToCreateTagHint.setVisibility(View.VISIBLE);
		// Reset data first
		for (int i = 0; i < isItemSelected.length; i++) {
			isItemSelected[i] = false;
		}
		selectedPaths.clear();

		// Reset data
		gridView.setAdapter(new ImageAdapter(getApplicationContext()));
	}

	/**
	 * Each call flips the password option: ticking shows the two boxes and the hint and empties
	 * both boxes, unticking hides them but keeps their text.
	 */
	private void toggleSetPaswordCheckBox() {
		if (!isPwdChecked) {
			mBtPwdCheckbox.setBackgroundResource(R.drawable.checked_checkbox);
			mLlPwdHolder.setVisibility(View.VISIBLE);
			mRlPwdHintHolder.setVisibility(View.VISIBLE);
			isPwdChecked = true;
			mEtNewPwdBox.setText("");
			mEtConfirmPwdBox.setText("");
		} else {
			mBtPwdCheckbox.setBackgroundResource(R.drawable.unchecked_checkbox);
			mLlPwdHolder.setVisibility(View.GONE);
			mRlPwdHintHolder.setVisibility(View.GONE);
			isPwdChecked = false;
		}
	}

	
	
	/**
	 * Adds the trimmed name to the shared tag set; a new name gets its password state, name list,
	 * icon path, image paths and tag item saved, then the screen closes, while a duplicate only
	 * shows an alert.
	 */
	private void persistTagData() {
		if (AppConstants.tagNameLinkedHashSet != null) {
			// A LinkedHashSet ignores an equal element and returns false, which rejects names that
			// exactly match an existing tag.
			added = AppConstants.tagNameLinkedHashSet.add(finalTagname);
			// Password state is stored only when the name is new, so a duplicate attempt never
			// overwrites another tag's password.
			if (added) {
				// Save the password state only once the name is known to be new
				DBManager.saveIsTagPasswordProtected(finalTagname+ "_has_pwd", isPwdChecked);
				// Stored under the name plus "_pwd"; authenticatePassword reads it back with the
				// same suffix.
				DBManager.saveTagPassword(finalTagname+ "_pwd", passwordToBePersist);
				// persist the records
				if (AppConstants.tagNamesArrayList != null
						&& AppConstants.tagIconPathsArrayList != null) {
					// The name list is rebuilt from the set, so it keeps the set's insertion order
					// with the new name last.
					AppConstants.tagNamesArrayList.clear();
					AppConstants.tagNamesArrayList
							.addAll(AppConstants.tagNameLinkedHashSet);
					DBManager.saveSelectedPathList(
							AppConstants.tagNamesArrayList, DBConstants.DB_KEY_FOR_TAG_NAMES_LIST);
					// save tag name and icon path
					if (selectedPaths != null && selectedPaths.size() != 0)
						AppConstants.tagIconPathsArrayList.add(selectedPaths
								.get(0));
					// The icon list is saved whether or not a path was appended, so it can hold
					// fewer entries than the name list.
					DBManager.saveSelectedPathList(
							AppConstants.tagIconPathsArrayList,
							DBConstants.DB_KEY_FOR_TAG_ICON_PATHS_LIST);
					// save image path list
					DBManager.saveSelectedPathList(selectedPaths,
							finalTagname + "_imagepaths");

					// populate tagItemList
					if (AppConstants.tagItemList != null && selectedPaths != null
							&& selectedPaths.size() != 0)
						AppConstants.tagItemList.add(new TagItem(getBitmap(selectedPaths.get(0)),finalTagname));
					// Reset data first
					for (int i = 0; i < isItemSelected.length; i++) {
						isItemSelected[i] = false;
					}
					// The selection list itself is not cleared here; it has already been saved as
					// the new tag's image list.
					gridView.setAdapter(new ImageAdapter(getApplicationContext()));
					isCreateTagPopupDisplayed = false;
					// The create popup flag was cleared above and the options flag was cleared
					// when this popup opened, so closePopulateScreen returns to TagActivity.
					closePopulateScreen();
				}
			} else {
				// The duplicate alert's OK button empties the name box and focuses it for another
				// try; the popup stays open.
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(PopulateImageScreen.this);
				alertDialog.setTitle(getResources().getString(R.string.tag_already_exists));
				alertDialog.setPositiveButton(getResources().getString(R.string.tag_already_exists_ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								 dialog.dismiss();
								 mEtTagName.setText("");
								 mEtTagName.requestFocus();
							}
						});
				alertDialog.show();
			}
		}
	}
	/**
	 * Shows the progress bar, then has populateImages run on the UI thread through runOnUiThread,
	 * since it binds the grid adapter and reads the static cursor.
	 */
	private class PopulateAllImagesFromDeviceSDcard extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			mLLProgressBar.setVisibility(View.VISIBLE);
		}
		@Override
		protected Void doInBackground(Void... params) {
			// The runnable is posted and doInBackground returns at once, so onPostExecute may hide
			// the progress bar before the grid is filled.
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					populateImages();
				}
			});
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			mLLProgressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * on change listener class for Spinner item selection
	 */
	public class customOnItemSelectListener implements AdapterView.OnItemSelectedListener {

		/**
		 * Stores the chosen name trimmed, matching the trimmed names used to build the password
		 * and path keys.
		 */
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			selectedTag = parent.getItemAtPosition(pos).toString().trim();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	/**
	 * Accepts any non-empty trimmed name; an empty one shows an alert whose OK button clears and
	 * focuses the name box.
	 */
	private boolean validateTagnameBox() {
		boolean isValid = false;
		if (!finalTagname.equals("")) {
			isValid = true;
		} else {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(PopulateImageScreen.this);
			alertDialog.setTitle(getResources().getString(R.string.tag_name_required));
			alertDialog.setPositiveButton(getResources().getString(R.string.tag_name_required_ok) ,new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					mEtTagName.setText("");
					mEtTagName.requestFocus();			
					}
				});	 
			alertDialog.show();
			isValid = false;
		}
		return isValid;
	}
	/**
	 * Checks the new password box, then the confirm box, then that they match, showing one alert
	 * for the first failure; only a match stores the password in passwordToBePersist.
	 */
	private boolean validatePassword(){
		
		 boolean isValid = false;
		   // Both entries are trimmed, so passwords that differ only in surrounding spaces count
		   // as equal.
		   String pasword_first_input = mEtNewPwdBox.getText().toString().trim();
		   String pasword_second_input = mEtConfirmPwdBox.getText().toString().trim();
		   
		   if(pasword_first_input.equals("")){
			   AlertDialog.Builder alertDialog = new AlertDialog.Builder(PopulateImageScreen.this);
		    	  alertDialog.setTitle(getResources().getString(R.string.dont_leave_blank));
		    	  alertDialog.setPositiveButton(getResources().getString(R.string.dont_leave_blank_ok) ,new DialogInterface.OnClickListener() {

		    	         public void onClick(DialogInterface dialog, int which) {
		    	        	  dialog.dismiss();
		    	        	  mEtNewPwdBox.setText("");
		    				  mEtNewPwdBox.requestFocus();	
		    	         }
		    	     });	 
		    	  alertDialog.show();
		   }else if(pasword_second_input.equals("")){
			   AlertDialog.Builder alertDialog = new AlertDialog.Builder(PopulateImageScreen.this);
		    	  alertDialog.setTitle(getResources().getString(R.string.dont_leave_blank));
		    	  alertDialog.setPositiveButton(getResources().getString(R.string.dont_leave_blank_ok) ,new DialogInterface.OnClickListener() {

		    	         public void onClick(DialogInterface dialog, int which) {
		    	        	  dialog.dismiss();
		    	        	  mEtConfirmPwdBox.setText("");
		    				  mEtConfirmPwdBox.requestFocus();	
		    	         }
		    	     });	 
		    	  alertDialog.show();
		   }else if(pasword_first_input.equals(pasword_second_input)){
			   // The trimmed first entry is kept for persistTagData to save.
			   passwordToBePersist = pasword_first_input;
			   isValid = true;
		   }else{
			   AlertDialog.Builder alertDialog = new AlertDialog.Builder(PopulateImageScreen.this);
		    	  alertDialog.setTitle(getResources().getString(R.string.password_not_match_reenter));
		    	  alertDialog.setPositiveButton(getResources().getString(R.string.password_not_match_reenter_ok) ,new DialogInterface.OnClickListener() {

		    	         public void onClick(DialogInterface dialog, int which) {
		    	        	  dialog.dismiss();
		    	        	  mEtConfirmPwdBox.setText("");
		    				  mEtConfirmPwdBox.requestFocus();	
		    	         }
		    	     });	 
		    	  alertDialog.show();
		   }
		   
		   return isValid;
		   
	}
	/**
	 * With &&, the password is checked only after the name passes, so at most one alert appears.
	 */
	private boolean validateBoth(){
		// The password is only checked once the tag name is valid
		return validateTagnameBox() && validatePassword();
	}
	

	/**
	 * Compares the trimmed entry with the password saved under the tag name plus "_pwd"; a match
	 * saves the photos and a mismatch keeps the popup open with an empty box.
	 */
	private void authenticatePassword(String tagName) {
		String rawPasword = mEtAuthBox.getText().toString().trim();
		// When nothing is stored, String.equals returns false for null, so any entry counts as
		// wrong.
		String originalPassword = DBManager.getSavedTagPassword(tagName + "_pwd");
		Log.d(TAG, "Inside authenticatePassword()");
		// saveNewImagesToSelectedTag runs before clearTagSetStuff because the clear empties
		// selectedPaths.
		if (rawPasword.equals(originalPassword)) {
			saveNewImagesToSelectedTag();
			clearTagSetStuff();
		} else {
			// The popup stays open and its title changes; the title is not restored here, so it
			// keeps this message until changed again.
			isAuthPopupDisplayed = true;
			mRlAuthOuterLayout.setVisibility(View.VISIBLE);
			mEtAuthBox.requestFocus();
			mEtAuthBox.setText("");
			mTvAuthBoxTitle.setText("Wrong Password");
		}

	}
	
	 /**
	  * Alerts that the name is too long; its OK button empties the name box and puts the cursor
	  * back in it.
	  */
	 private void displayMaxTagnameLengthWarning(){
		 AlertDialog.Builder alertDialog = new AlertDialog.Builder(PopulateImageScreen.this);
	    	  alertDialog.setTitle(getResources().getString(R.string.max_10_characters));
	    	  alertDialog.setPositiveButton(getResources().getString(R.string.tag_name_required_ok) ,new DialogInterface.OnClickListener() {

	    	         public void onClick(DialogInterface dialog, int which) {
	    	             dialog.dismiss();
	    	             mEtTagName.setText("");
	    				 mEtTagName.requestFocus();	     				
	    	         }
	    	     });	 
	    	  alertDialog.show();
	 }
	
	// Hides the search box once its collapse animation ends
	private Animation.AnimationListener collapseSearchBoxListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		// Hiding only after the animation ends lets the collapse play fully before the box leaves
		// the layout.
		@Override
		public void onAnimationEnd(Animation animation) {
			mEtSearchBox.setVisibility(View.GONE);
		}
	};
	
	// In App Purchase Methods
	
	// Global Items
	private RelativeLayout mRL_InappAlert;
	
	
	/** Initializing IabHelper */
	private void setUpIabHelper() {
		// create the helper, passing it our context and the public key to verify signatures with
		mHelper = new IabHelper(this, "YOUR_BASE64_ENCODED_PUBLIC_KEY");

		// enable debug logging
		mHelper.enableDebugLogging(true);
		
		// check whether in app purchasing is supported or not
		try {
			// Setup runs asynchronously; on failure the result is shown in the in-app alert, and
			// on success the inventory is queried only while tags are still limited.
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {
					// A failed setup shows its response code in the billing alert; no inventory
					// query is made.
					if (!result.isSuccess()) {
						// There was a problem setting up in-app billing
						showResponse(result.getResponse());
					} else if (DBManager.shouldCreateUnlimitedTags() != true) {
						// Query the inventory to check whether the tag creation feature was already purchased
						try {
							// The query also runs asynchronously; if another helper operation is
							// already running the exception is caught and printed, and nothing is
							// queried.
							mHelper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {
								public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
									if (result.isFailure()) {
										showResponse(result.getResponse());
									} else {
										// Restores an earlier purchase: when the inventory holds
										// the tag creation feature, the unlock is saved so later
										// checks of shouldCreateUnlimitedTags return true.
										Purchase mPurchaseRemoveAds = inventory.getPurchase("com.talrovik.phototag.tagcreationfeature");
										// The SKU check ignores case and also guards against a
										// null purchase from the inventory lookup.
										if (mPurchaseRemoveAds!=null && (mPurchaseRemoveAds.getSku().equalsIgnoreCase("com.talrovik.phototag.tagcreationfeature"))){
											DBManager.savePurchaseStatus();
										}	
									}
								}
							});
							} catch (IabHelper.IabAsyncInProgressException e) {
									e.printStackTrace();
								}
					}			
				}
			});
		} catch (IllegalStateException e1) {
			e1.printStackTrace();
		}

	}
	
	
	
	/**
	 * Turns a billing response code into a message by looking up a string resource and shows it in
	 * the in-app alert layout.
	 */
	private void showResponse(int responseCode) {
		Log.d(TAG, "Inside showResponse() , responseCode :"+ responseCode);
		// The alert layout is made visible before the code is checked, so an unlisted code shows
		// the layout with its previous message.
		mRL_InappAlert.setVisibility(View.VISIBLE);
		int mResCode = responseCode;
		// Each listed code has its own string resource, and no message is set for codes outside
		// this chain.
		if (mResCode == 0) {
			alert(getResources().getString(R.string.purchase_successful));
		} else if (mResCode == 1) {
			alert(getResources().getString(R.string.user_cancelled));
		} else if (mResCode == 3) {
			alert(getResources().getString(R.string.billing_not_supported));
		} else if (mResCode == 4) {
			alert(getResources().getString(R.string.requested_item_not_available));
		} else if (mResCode == 5) {
			alert(getResources().getString(R.string.developer_eror));
		} else if (mResCode == 6) {
			alert(getResources().getString(R.string.result_error));
		} else if (mResCode == 7) {
			alert(getResources().getString(R.string.item_already_purchased));
		} else if (mResCode == 8) {
			alert(getResources().getString(R.string.item_not_available_for_purchase));
		} else if (mResCode == -1000) {
			alert(getResources().getString(R.string._1000_error_base));
		} else if (mResCode == -1001) {
			alert(getResources().getString(R.string._1001_remote_exception));
		} else if (mResCode == -1002) {
			alert(getResources().getString(R.string._1002_bad_response));
		} else if (mResCode == -1003) {
			alert(getResources().getString(R.string._1003_verification_failed));
		} else if (mResCode == -1004) {
			alert(getResources().getString(R.string._1004_send_intent_failed));
		} else if (mResCode == -1005) {
			alert(getResources().getString(R.string._1005_user_Cancelled));
		} else if (mResCode == -1006) {
			alert(getResources().getString(R.string._1006_unkonown_purchase_response));
		} else if (mResCode == -1007) {
			alert(getResources().getString(R.string._1007_missing_token));
		} else if (mResCode == -1008) {
			alert(getResources().getString(R.string._1008_unknown_error));
		} else if (mResCode == 100) {
			alert(getResources().getString(R.string._100_no_internet));
		}
	}

	/**
	 * Only sets the text; showResponse is what makes the alert visible.
	 */
	private void alert(String message) {
		mTextViewInappMsg.setText(message);
	}
	
	/**
	 * Initiate a in-App Purchase Dialog Box
	 * 
	 * @param sku
	 */
	private void initiatePurchase(String sku) {
		// Starts the purchase screen; the outcome reaches the listener after onActivityResult
		// hands the result to mHelper, so that method must keep forwarding to the same helper.
		try {
			
			try {
				// The request code 10001 passed here is the one the helper receives later in
				// onActivityResult.
				mHelper.launchPurchaseFlow(this, sku, 10001,
				// call back
						new IabHelper.OnIabPurchaseFinishedListener() {
							public void onIabPurchaseFinished(IabResult result,
									Purchase purchase) {
								// On failure the response is shown and the stored purchase state
								// is not changed.
								if (result.isFailure()) {
									// handle error
									showResponse(result.getResponse());
									return;
								} else if (purchase.getSku().equals("com.talrovik.phototag.tagcreationfeature")) {
									showResponse(result.getResponse());
									// After a successful purchase the unlock is saved first, then
									// updateUi hides the ad and shows the normal options.
									DBManager.savePurchaseStatus();
									updateUi();
								}

							}
						} );

			} catch (IabHelper.IabAsyncInProgressException e) {
				e.printStackTrace();
			}

		} catch (IllegalStateException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * With the unlock, hides the banner holder and the purchase layout and shows the options;
	 * without it, only makes sure the banner holder is visible.
	 */
	public void updateUi() {
		if(DBManager.shouldCreateUnlimitedTags() == true){
			// ad
			mRlAdHolder.setVisibility(View.GONE);
			mLlMainOptionsLayout.setVisibility(View.VISIBLE);
			mRlInAppLayout.setVisibility(View.GONE);
		}else{
			mRlAdHolder.setVisibility(View.VISIBLE);
		}		
	}
	
	
	/**
	 * Gives the billing helper the first chance at every result; only results it does not handle
	 * reach the superclass.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// An IllegalStateException from the helper is caught and printed, so the result is dropped
		// instead of crashing the screen.
		try {
			// Pass on the activity result to the helper for handling
			if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
				// not handled by the billing helper
				super.onActivityResult(requestCode, resultCode, data);
				
			} 
		} catch (IllegalStateException e1) {
			e1.printStackTrace();
		}
	}

	// For MoPub
	@Override
	public void onBannerLoaded(MoPubView banner) {
	}

	/**
	 * Banner events are received but ignored; a failed load leaves the view as it is.
	 */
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
