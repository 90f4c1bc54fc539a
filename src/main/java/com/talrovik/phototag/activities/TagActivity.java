/*
 * Main screen: a grid of saved tags, built from static lists in AppConstants that DBManager
 * persists. Four lists are kept index-aligned: names, icon paths, TagItems, and a LinkedHashSet of
 * names. Popups and menus are overlays shown or hidden together with a boolean flag each, and the
 * back key closes them one at a time in a fixed order. A camera photo goes from startCamera
 * through onActivityResult to the camera popup, and from there into a new tag (create popup,
 * checks, persistTagData) or an existing one (spinner, saveCapturedImageToSelectedTag). For
 * password-protected tags, authAction records which of open, delete or add-photo doAuthAction runs
 * after a correct password. Other screens are opened through openScreen, which finishes this one.
 */
package com.talrovik.phototag.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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

import com.talrovik.phototag.ads.AdUtility;
import com.talrovik.phototag.ads.AdsConstants;
import com.talrovik.phototag.commonutil.CommonUtil;
import com.talrovik.phototag.commonutil.ImageLoader;
import com.talrovik.phototag.config.Configparams;
import com.talrovik.phototag.config.PortingConfigForTagItem;
import com.talrovik.phototag.config.PortingConfigForTagScreen;
import com.talrovik.phototag.config.ScreenDimensionChecker;
import com.talrovik.phototag.constants.AppConstants;
import com.talrovik.phototag.dbutil.DBConstants;
import com.talrovik.phototag.dbutil.DBManager;
import com.talrovik.phototag.model.TagItem;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.io.File;
import java.util.ArrayList;

/**
 * The main screen: the saved tags, and the way into every other screen
 */
public class TagActivity extends Activity implements View.OnTouchListener, MoPubView.BannerAdListener {

	/**
	 * Log tag for the debug line in deleteTag.
	 */
	private final String TAG = TagActivity.class.getSimpleName();

	/** Request code for the picture asked of the device's camera app */
	private static final int REQUEST_CODE_CAPTURE_IMAGE = 1001;

	/** What a right password in the auth box goes on to do */
	private static final int AUTH_TO_OPEN_TAG = 0;
	/**
	 * Stored in authAction and read by doAuthAction; any value other than 0 or 1 means add the
	 * photo.
	 */
	private static final int AUTH_TO_DELETE_TAG = 1;
	private static final int AUTH_TO_ADD_PHOTO = 2;

	// Header
	private RelativeLayout mRlHeaderBar;
	private Button mBtSearch, mBtCreateTag, mBtSettings, mBtDeleteCancel;
	private EditText mEtSearchBox;

	// Tags grid
	private GridView mGvTags;
	/**
	 * The tags that match the current search, in list order. Grid positions index this filtered
	 * list, not AppConstants.tagItemList.
	 */
	private ArrayList<TagItem> mShownTagItems;

	// Settings menu
	private RelativeLayout mRlSettingsOuter, mRlFakeHeaderBar;
	private LinearLayout mLlSettingsMenu;
	private RelativeLayout mRlSettingsDelete, mRlSettingsHelp;
	private ImageView mIvDeleteIcon, mIvHelpIcon;
	private TextView mTvDeleteLabel, mTvHelpLabel;

	// Import options
	private RelativeLayout mRlImportOptionsOuter;
	private LinearLayout mLlImportOptionsInner;
	private RelativeLayout mRlImportFromGallery, mRlImportFromCamera;
	private ImageView mIvGalleryIcon, mIvCameraIcon;
	private TextView mTvGalleryLabel, mTvCameraLabel;

	// Camera popup and its set tag menu
	private RelativeLayout mRlCameraPopup, mRlCameraPhotoHolder, mRlSetTagFooter;
	private Button mBtCloseCameraPopup, mBtSetTag;
	private ImageView mIvCameraPhoto;
	private LinearLayout mLlSetTagMenu;
	private RelativeLayout mRlAddToNewTag, mRlAddToExistTag;
	private ImageView mIvNewTagIcon, mIvExistTagIcon;
	private TextView mTvNewTagLabel, mTvExistTagLabel;

	// Create tag popup
	private RelativeLayout mRlCreateTagOuterPopup, mRlCreateTagPopup;
	private Button mBtCloseCreateTagPopup;
	private TextView mTvCreateTagPopupTitle;
	private RelativeLayout mRlTagnameBoxHolder, mRlCheckBoxHolder, mRlPwdHolder_1, mRlPwdHolder_2;
	private TextView mTvEnterTagNameLabel, mTvDoUWantPwdLabel, mTvNewPwdLabel, mTvConfirmPwdLabel;
	private EditText mEtTagName, mEtNewPwdBox, mEtConfirmPwdBox;
	private LinearLayout mLlCheckBoxIntermidiateHolder, mLlPwdHolder;
	private Button mBtPwdCheckbox;
	private RelativeLayout mRlCreateTagOkCancelBtnHolder, mRlPwdHintHolder;
	private Button mBtCreateTagPopupOk, mBtCreateTagCancel;
	private TextView mTvPwdLostHint;

	// Set tag popup
	private RelativeLayout mRlSetTagOuterPopup, mRlSetTagPopup;
	private Button mBtCloseSetTagPopup, mBtSetTagSearchBtn, mBtSetTagPopupOk;
	private TextView mTvSetTagPopupTitle;
	private LinearLayout mLlSetTagSearchBar;
	private EditText mEtSetTagSearchBox;
	private Spinner mSpinnerExistingTagsList;

	// Auth popup
	private RelativeLayout mRlAuthOuterPopup, mRlAuthBox;
	private Button mBtCloseAuthPopup, mBtAuthPopupOk;
	private TextView mTvAuthBoxTitle;
	private EditText mEtAuthBox;

	// Ad
	private RelativeLayout mRlAdLayout, mStartAppHolder;
	private AdUtility mAdUtility;
	private MoPubView moPubView;

	private Animation mAnimationExpandSearchBox, mAnimationCollapseSearchBox;
	private InputMethodManager imm;
	private AudioManager audio;

	/**
	 * selectedTag comes from a grid tap or the spinner, and finalTagname from createTag.
	 * passwordToBePersist is set only by a successful validatePassword and cleared by
	 * cancelTagCreationStuff. capturedImagePath is set in onActivityResult.
	 */
	private String selectedTag, finalTagname, passwordToBePersist, capturedImagePath;
	private int authAction;
	/**
	 * Loaded from the database in onCreate and raised by addToNewTag on each attempt to open the
	 * create popup, including refused ones, not once per saved tag.
	 */
	private int currentTagCounter = 0;
	/**
	 * Each flag mirrors the visibility of one overlay or mode. They must be changed together with
	 * that visibility, since closeTagScreen trusts them.
	 */
	private boolean isPwdChecked, isDeleteModeOn;
	private boolean isSearchBoxDisplayed, isSettingsMenuDisplayed, isImportOptionsDisplayed;
	private boolean isCameraPopupDisplayed, isSetTagMenuDisplayed, isCreateTagPopupDisplayed;
	private boolean isSetTagPopupDisplayed, isSetTagSearchBoxDisplayed, isAuthPopupDisplayed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tag);

		ScreenDimensionChecker.check(this);

		// Initialize DB single instance
		DBManager.initializeDB(this);

		initViews();

		// The restored counter is what addToNewTag compares with MAX_TAG_CREATION_LIMIT.
		currentTagCounter = DBManager.getSavedTagCounter();

		mAdUtility = new AdUtility(this, mRlAdLayout, mStartAppHolder, AdUtility.CENTER_HORIZONTAL, AdUtility.ALIGN_PARENT_BOTTOM, true);
		mAdUtility.getAdMob();

		// For MoPub
		moPubView = (MoPubView) findViewById(R.id.adview);
		moPubView.setAdUnitId(AdsConstants.MoPub_ID);
		moPubView.loadAd();
		moPubView.setBannerAdListener(this);

		if (DBManager.shouldCreateUnlimitedTags()) {
			mRlAdLayout.setVisibility(View.GONE);
		} else {
			mRlAdLayout.setVisibility(View.VISIBLE);
		}

		// Runs after initViews because it reads the search box and fills mGvTags.
		populateTagItems();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mAdUtility.destroyAd();
	}

	private void initViews() {
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

		// Header
		mRlHeaderBar = (RelativeLayout) findViewById(R.id.rl_tag_scrn_header_bar);
		mBtSearch = (Button) findViewById(R.id.bt_tag_scrn_search);
		mEtSearchBox = (EditText) findViewById(R.id.et_tag_scrn_search_box);
		mBtCreateTag = (Button) findViewById(R.id.bt_tag_scrn_create_tag);
		mBtSettings = (Button) findViewById(R.id.bt_tag_scrn_settings);
		mBtDeleteCancel = (Button) findViewById(R.id.bt_tag_scrn_delete_cancel);
		mEtSearchBox.addTextChangedListener(new TextChangeWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Re-filters the grid on every change of the search text.
				searchTags(s.toString());
			}
		});

		// Tags grid
		mGvTags = (GridView) findViewById(R.id.gv_tags);
		mGvTags.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Taking the title from the filtered list keeps the tap correct while a search is
				// active.
				onTagTapped(mShownTagItems.get(position).getTitle());
			}
		});

		// Settings menu
		mRlSettingsOuter = (RelativeLayout) findViewById(R.id.rl_tag_scrn_settings_outer);
		mRlFakeHeaderBar = (RelativeLayout) findViewById(R.id.rl_fake_header_bar);
		mLlSettingsMenu = (LinearLayout) findViewById(R.id.ll_tag_scrn_settings_menu);
		mRlSettingsDelete = (RelativeLayout) findViewById(R.id.rl_tag_scrn_settings_delete);
		mRlSettingsHelp = (RelativeLayout) findViewById(R.id.rl_tag_scrn_settings_help);
		mIvDeleteIcon = (ImageView) findViewById(R.id.iv_delete_icon);
		mIvHelpIcon = (ImageView) findViewById(R.id.iv_help_icon);
		mTvDeleteLabel = (TextView) findViewById(R.id.tv_tag_scrn_delete_label);
		mTvHelpLabel = (TextView) findViewById(R.id.tv_tag_scrn_help_label);

		// Import options
		mRlImportOptionsOuter = (RelativeLayout) findViewById(R.id.rl_tag_scrn_import_options_outer);
		mLlImportOptionsInner = (LinearLayout) findViewById(R.id.ll_tag_scrn_import_options_inner);
		mRlImportFromGallery = (RelativeLayout) findViewById(R.id.rl_tag_scrn_import_from_gallery);
		mRlImportFromCamera = (RelativeLayout) findViewById(R.id.rl_tag_scrn_import_from_camera);
		mIvGalleryIcon = (ImageView) findViewById(R.id.iv_gallery_icon);
		mIvCameraIcon = (ImageView) findViewById(R.id.iv_camera_icon);
		mTvGalleryLabel = (TextView) findViewById(R.id.tv_tag_scrn_gallery_label);
		mTvCameraLabel = (TextView) findViewById(R.id.tv_tag_scrn_camera_label);

		// Camera popup
		mRlCameraPopup = (RelativeLayout) findViewById(R.id.rl_tag_scrn_camera_popup);
		// A null click listener still makes the popup clickable, so taps on it do not reach the
		// grid beneath; the other outer popups below do the same.
		mRlCameraPopup.setOnClickListener(null);
		mBtCloseCameraPopup = (Button) findViewById(R.id.bt_tag_scrn_close_camera_popup);
		mRlCameraPhotoHolder = (RelativeLayout) findViewById(R.id.rl_tag_scrn_camera_photo_holder);
		mIvCameraPhoto = (ImageView) findViewById(R.id.iv_tag_scrn_camera_photo);
		mRlSetTagFooter = (RelativeLayout) findViewById(R.id.rl_tag_scrn_set_tag_footer);
		mBtSetTag = (Button) findViewById(R.id.bt_tag_scrn_set_tag);
		mLlSetTagMenu = (LinearLayout) findViewById(R.id.ll_tag_scrn_set_tag_menu);
		mRlAddToNewTag = (RelativeLayout) findViewById(R.id.rl_tag_scrn_add_to_new_tag);
		mRlAddToExistTag = (RelativeLayout) findViewById(R.id.rl_tag_scrn_add_to_exist_tag);
		mIvNewTagIcon = (ImageView) findViewById(R.id.iv_new_tag_icon);
		mIvExistTagIcon = (ImageView) findViewById(R.id.iv_exist_tag_icon);
		mTvNewTagLabel = (TextView) findViewById(R.id.tv_tag_scrn_new_tag_label);
		mTvExistTagLabel = (TextView) findViewById(R.id.tv_tag_scrn_exist_tag_label);

		// Create tag popup
		mRlCreateTagOuterPopup = (RelativeLayout) findViewById(R.id.rl_tag_scrn_create_tag_outer_popup);
		mRlCreateTagOuterPopup.setOnClickListener(null);
		mRlCreateTagPopup = (RelativeLayout) findViewById(R.id.rl_tag_scrn_create_tag_inner_popup);
		mBtCloseCreateTagPopup = (Button) findViewById(R.id.bt_tag_scrn_close_create_tag_popup);
		mTvCreateTagPopupTitle = (TextView) findViewById(R.id.tv_tag_scrn_create_tag_title);
		mRlTagnameBoxHolder = (RelativeLayout) findViewById(R.id.rl_tag_scrn_tag_name_box_holder);
		mTvEnterTagNameLabel = (TextView) findViewById(R.id.tv_tag_scrn_enter_tag_name);
		mEtTagName = (EditText) findViewById(R.id.et_tag_scrn_tag_name);
		mEtTagName.addTextChangedListener(new TextChangeWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Fires on every change while the text is over the limit. The alert's button
				// clears the name box, which ends the repeats.
				if (s.length() > AppConstants.MAX_TAGNAME_LIMIT) {
					displayMaxTagnameLengthWarning();
				}
			}
		});
		mRlCheckBoxHolder = (RelativeLayout) findViewById(R.id.rl_tag_scrn_check_box_holder);
		mTvDoUWantPwdLabel = (TextView) findViewById(R.id.tv_tag_scrn_do_u_want_pwd_txt);
		mLlCheckBoxIntermidiateHolder = (LinearLayout) findViewById(R.id.ll_tag_scrn_check_box_intermediate_holder);
		mBtPwdCheckbox = (Button) findViewById(R.id.bt_tag_scrn_do_u_want_pwd_checkbox);
		mLlPwdHolder = (LinearLayout) findViewById(R.id.ll_tag_scrn_pwd_holder);
		mRlPwdHolder_1 = (RelativeLayout) findViewById(R.id.rl_tag_scrn_pwd_holder_1);
		mTvNewPwdLabel = (TextView) findViewById(R.id.tv_tag_scrn_new_pwd_name);
		mEtNewPwdBox = (EditText) findViewById(R.id.et_tag_scrn_new_pwd_box);
		mRlPwdHolder_2 = (RelativeLayout) findViewById(R.id.rl_tag_scrn_pwd_holder_2);
		mTvConfirmPwdLabel = (TextView) findViewById(R.id.tv_tag_scrn_confirm_pwd_name);
		mEtConfirmPwdBox = (EditText) findViewById(R.id.et_tag_scrn_confirm_pwd_box);
		mRlCreateTagOkCancelBtnHolder = (RelativeLayout) findViewById(R.id.rl_tag_scrn_ok_cancel_btn_holder);
		mBtCreateTagPopupOk = (Button) findViewById(R.id.bt_tag_scrn_create_tag_popup_ok);
		mBtCreateTagCancel = (Button) findViewById(R.id.bt_tag_scrn_create_tag_popup_cancel);
		mRlPwdHintHolder = (RelativeLayout) findViewById(R.id.rl_tag_scrn_pwd_hint_holder);
		mTvPwdLostHint = (TextView) findViewById(R.id.tv_tag_scrn_forgot_pwd_hint);

		// Set tag popup
		mRlSetTagOuterPopup = (RelativeLayout) findViewById(R.id.rl_tag_scrn_set_tag_outer_popup);
		mRlSetTagOuterPopup.setOnClickListener(null);
		mRlSetTagPopup = (RelativeLayout) findViewById(R.id.rl_tag_scrn_set_tag_popup);
		mBtCloseSetTagPopup = (Button) findViewById(R.id.bt_tag_scrn_close_set_tag_popup);
		mTvSetTagPopupTitle = (TextView) findViewById(R.id.tv_tag_scrn_set_tag_title);
		mLlSetTagSearchBar = (LinearLayout) findViewById(R.id.ll_tag_scrn_set_tag_search_bar);
		mBtSetTagSearchBtn = (Button) findViewById(R.id.bt_tag_scrn_set_tag_search);
		mEtSetTagSearchBox = (EditText) findViewById(R.id.et_tag_scrn_set_tag_search_box);
		mEtSetTagSearchBox.addTextChangedListener(new TextChangeWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				searchExistingTags(s.toString());
			}
		});
		mSpinnerExistingTagsList = (Spinner) findViewById(R.id.sp_tag_scrn_existing_tags_list);
		mSpinnerExistingTagsList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				// The picked name is trimmed before it serves as the tag whose photo list gets the
				// captured picture.
				selectedTag = parent.getItemAtPosition(pos).toString().trim();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		mBtSetTagPopupOk = (Button) findViewById(R.id.bt_tag_scrn_set_tag_popup_ok);

		// Auth popup
		mRlAuthOuterPopup = (RelativeLayout) findViewById(R.id.rl_tag_scrn_auth_outer_popup);
		mRlAuthOuterPopup.setOnClickListener(null);
		mRlAuthBox = (RelativeLayout) findViewById(R.id.rl_tag_scrn_auth_box);
		mBtCloseAuthPopup = (Button) findViewById(R.id.bt_tag_scrn_close_auth_popup);
		mTvAuthBoxTitle = (TextView) findViewById(R.id.tv_tag_scrn_auth_box_title);
		mEtAuthBox = (EditText) findViewById(R.id.et_tag_scrn_auth_box);
		mBtAuthPopupOk = (Button) findViewById(R.id.bt_tag_scrn_auth_popup_ok);

		// Ad
		mRlAdLayout = (RelativeLayout) findViewById(R.id.rl_tag_scrn_ad_layout);
		mStartAppHolder = (RelativeLayout) findViewById(R.id.rl_tag_start_app_holder);

		// Every view listed here is handled in onTouch; grid cells use the item click listener
		// instead.
		View[] touchables = { mBtSearch, mBtCreateTag, mBtSettings, mBtDeleteCancel, mRlSettingsOuter,
				mRlSettingsDelete, mRlSettingsHelp, mRlImportOptionsOuter, mRlImportFromGallery,
				mRlImportFromCamera, mBtCloseCameraPopup, mBtSetTag, mRlAddToNewTag, mRlAddToExistTag,
				mBtCloseCreateTagPopup, mBtPwdCheckbox, mBtCreateTagPopupOk, mBtCreateTagCancel,
				mBtCloseSetTagPopup, mBtSetTagSearchBtn, mBtSetTagPopupOk, mBtCloseAuthPopup, mBtAuthPopupOk };
		for (View touchable : touchables) {
			touchable.setOnTouchListener(this);
		}

		// Load Animations
		mAnimationExpandSearchBox = AnimationUtils.loadAnimation(this, R.anim.expand_searchbox_anim);
		mAnimationCollapseSearchBox = AnimationUtils.loadAnimation(this, R.anim.collapse_searchbox_anim);
		// One collapse animation serves both search boxes, and its end hides both of them, not
		// only the one that was collapsed.
		mAnimationCollapseSearchBox.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mEtSearchBox.setVisibility(View.GONE);
				mEtSetTagSearchBox.setVisibility(View.GONE);
			}
		});

		setViewsToCurrentScreen();
	}

	private void setViewsToCurrentScreen() {
		ScreenDimensionChecker.STANDARD_SCREEN_SIZE size = ScreenDimensionChecker.getMatchingStandardScreenSize();
		// The three text sizes are looked up once and reused across the popups below.
		int textSize = PortingConfigForTagScreen.getFontSizeForTagScreenTextviews(size);
		int popupTextSize = PortingConfigForTagScreen.getFontSizeForCreateTagPopupTextviews(size);
		int titleSize = PortingConfigForTagScreen.getFontSizeForCreateTagPopupTitles(size);

		// Header
		mRlHeaderBar.setLayoutParams(PortingConfigForTagScreen.getLayParamForHeaderBar(size));
		mBtSearch.setLayoutParams(PortingConfigForTagScreen.getLayParamForTagSearchBtn(size));
		mEtSearchBox.setLayoutParams(PortingConfigForTagScreen.getLayParamForTagSearchBox(size));
		mBtCreateTag.setLayoutParams(PortingConfigForTagScreen.getLayParamForCreateTagBtn(size));
		mBtSettings.setLayoutParams(PortingConfigForTagScreen.getLayParamForSettingsBtn(size));
		mBtDeleteCancel.setLayoutParams(PortingConfigForTagScreen.getLayParamForDeleteCancelButton(size));
		mBtDeleteCancel.setTextSize(textSize);

		// Settings menu
		mRlFakeHeaderBar.setLayoutParams(PortingConfigForTagScreen.getLayParamForFakeHeaderBar(size));
		mLlSettingsMenu.setLayoutParams(PortingConfigForTagScreen.getLayParamForSettingsMenu(size));
		mRlSettingsDelete.setLayoutParams(PortingConfigForTagScreen.getLayParamForDeleteSettingsBtn(size));
		mRlSettingsHelp.setLayoutParams(PortingConfigForTagScreen.getLayParamForHelpSettingsBtn(size));
		mIvDeleteIcon.setLayoutParams(PortingConfigForTagScreen.getLayParamForDeleteIcon(size));
		mIvHelpIcon.setLayoutParams(PortingConfigForTagScreen.getLayParamForHelpIcon(size));
		mTvDeleteLabel.setLayoutParams(PortingConfigForTagScreen.getLayParamForDeleteLabel(size));
		mTvHelpLabel.setLayoutParams(PortingConfigForTagScreen.getLayParamForHelpLabel(size));
		mTvDeleteLabel.setTextSize(textSize);
		mTvHelpLabel.setTextSize(textSize);

		// Import options
		mLlImportOptionsInner.setLayoutParams(PortingConfigForTagScreen.getLayParamForImportOptionsInnerHolder(size));
		mRlImportFromGallery.setLayoutParams(PortingConfigForTagScreen.getLayParamForImportFromGalleryBtn(size));
		mIvGalleryIcon.setLayoutParams(PortingConfigForTagScreen.getLayParamForGalleryIcon(size));
		mTvGalleryLabel.setLayoutParams(PortingConfigForTagScreen.getLayParamForGalleryLabel(size));
		mRlImportFromCamera.setLayoutParams(PortingConfigForTagScreen.getLayParamForImportFromCameraBtn(size));
		mIvCameraIcon.setLayoutParams(PortingConfigForTagScreen.getLayParamForCameraIcon(size));
		mTvCameraLabel.setLayoutParams(PortingConfigForTagScreen.getLayParamForCameraLabel(size));
		mTvGalleryLabel.setTextSize(textSize);
		mTvCameraLabel.setTextSize(textSize);

		// Camera popup
		mBtCloseCameraPopup.setLayoutParams(PortingConfigForTagScreen.getLayParamForCameraPopupCloseBtn(size));
		mRlCameraPhotoHolder.setLayoutParams(PortingConfigForTagScreen.getLayParamForCameraPopupPhotoHolder(size));
		mIvCameraPhoto.setLayoutParams(PortingConfigForTagScreen.getLayParamForCameraPopupPhotoImage(size));
		mRlSetTagFooter.setLayoutParams(PortingConfigForTagScreen.getLayParamForSetTagFooterHolder(size));
		mBtSetTag.setLayoutParams(PortingConfigForTagScreen.getLayParamForSetTagBtn(size));
		mBtSetTag.setTextSize(textSize);
		mLlSetTagMenu.setLayoutParams(PortingConfigForTagScreen.getLayParamForSetTagMenu(size));
		mRlAddToNewTag.setLayoutParams(PortingConfigForTagScreen.getLayParamForAdd_To_New_Tag_Btn(size));
		mIvNewTagIcon.setLayoutParams(PortingConfigForTagScreen.getLayParamForNewTagIcon(size));
		mTvNewTagLabel.setLayoutParams(PortingConfigForTagScreen.getLayParamForNewTagLabel(size));
		mRlAddToExistTag.setLayoutParams(PortingConfigForTagScreen.getLayParamForAdd_To_Exists_Tag_Btn(size));
		mIvExistTagIcon.setLayoutParams(PortingConfigForTagScreen.getLayParamForExistTagIcon(size));
		mTvExistTagLabel.setLayoutParams(PortingConfigForTagScreen.getLayParamForExistTagLabel(size));
		mTvNewTagLabel.setTextSize(textSize);
		mTvExistTagLabel.setTextSize(textSize);

		// Create tag popup
		mRlCreateTagPopup.setLayoutParams(PortingConfigForTagScreen.getLayParamForTagScreenCreateTagPopup(size));
		mBtCloseCreateTagPopup.setLayoutParams(PortingConfigForTagScreen.getLayParamForTagScreenCreateTagPopupCloseBtn(size));
		mTvCreateTagPopupTitle.setLayoutParams(PortingConfigForTagScreen.getLayParamForTagScreenCreateTagPopupTitle(size));
		mTvCreateTagPopupTitle.setTextSize(titleSize);
		mRlTagnameBoxHolder.setLayoutParams(PortingConfigForTagScreen.getLayParamForTagNameBoxHolder(size));
		mTvEnterTagNameLabel.setTextSize(popupTextSize);
		mEtTagName.setLayoutParams(PortingConfigForTagScreen.getLayParamForTagScreenCreateTagNameBox(size));
		mRlCheckBoxHolder.setLayoutParams(PortingConfigForTagScreen.getLayParamForCheckBoxHolder(size));
		mTvDoUWantPwdLabel.setTextSize(popupTextSize);
		mLlCheckBoxIntermidiateHolder.setLayoutParams(PortingConfigForTagScreen.getLayParamForTagScreenCheckBoxInterHolder(size));
		mBtPwdCheckbox.setLayoutParams(PortingConfigForTagScreen.getLayParamForTagScreenCheckBox(size));
		mRlPwdHolder_1.setLayoutParams(PortingConfigForTagScreen.getLayParamForPassword_Holder_1(size));
		mTvNewPwdLabel.setTextSize(popupTextSize);
		mEtNewPwdBox.setLayoutParams(PortingConfigForTagScreen.getLayParamForPwdBox(size));
		mRlPwdHolder_2.setLayoutParams(PortingConfigForTagScreen.getLayParamForPassword_Holder_2(size));
		mTvConfirmPwdLabel.setTextSize(popupTextSize);
		mEtConfirmPwdBox.setLayoutParams(PortingConfigForTagScreen.getLayParamForConfirmPwdBox(size));
		mRlCreateTagOkCancelBtnHolder.setLayoutParams(PortingConfigForTagScreen.getLayParamForCreateTagPopupOKCANCEL_Holder(size));
		mBtCreateTagPopupOk.setLayoutParams(PortingConfigForTagScreen.getLayParamForCreateTagPopupOKBtn(size));
		mBtCreateTagCancel.setLayoutParams(PortingConfigForTagScreen.getLayParamForCreateTagPopupCanelBtn(size));
		mRlPwdHintHolder.setLayoutParams(PortingConfigForTagScreen.getLayParamForPwdHintHolder(size));
		mTvPwdLostHint.setTextSize(popupTextSize);

		// Set tag popup
		mRlSetTagPopup.setLayoutParams(PortingConfigForTagScreen.getLayParamForSetTagPopup(size));
		mBtCloseSetTagPopup.setLayoutParams(PortingConfigForTagScreen.getLayParamForSetTagPopupClosetBtn(size));
		mTvSetTagPopupTitle.setLayoutParams(PortingConfigForTagScreen.getLayParamForSetTagPopupTitle(size));
		mTvSetTagPopupTitle.setTextSize(titleSize);
		mLlSetTagSearchBar.setLayoutParams(PortingConfigForTagScreen.getLayParamForSetTagSearchBar(size));
		mBtSetTagSearchBtn.setLayoutParams(PortingConfigForTagScreen.getLayParamForSetTagSearchBtn(size));
		mEtSetTagSearchBox.setLayoutParams(PortingConfigForTagScreen.getLayParamForSetTagSearchBox(size));
		mSpinnerExistingTagsList.setLayoutParams(PortingConfigForTagScreen.getLayParamForSetTagSearchBoxSpinner(size));
		mBtSetTagPopupOk.setLayoutParams(PortingConfigForTagScreen.getLayParamForSetTagPopupOkBtn(size));

		// Auth popup
		mRlAuthBox.setLayoutParams(PortingConfigForTagScreen.getLayParamForTagScreenAuthBox(size));
		mBtCloseAuthPopup.setLayoutParams(PortingConfigForTagScreen.getLayParamForTagScreenAuthBoxCloseBtn(size));
		mTvAuthBoxTitle.setLayoutParams(PortingConfigForTagScreen.getLayParamForAuthBoxTitle(size));
		mTvAuthBoxTitle.setTextSize(titleSize);
		mEtAuthBox.setLayoutParams(PortingConfigForTagScreen.getLayParamForAuthInputBox(size));
		mBtAuthPopupOk.setLayoutParams(PortingConfigForTagScreen.getLayParamForAuthPopupOk(size));
	}

	/**
	 * Makes a TagItem of each saved tag: its name and the icon saved at the same index
	 */
	private void populateTagItems() {
		// Rebuilds tagItemList so its index i matches name i and icon path i. This requires
		// tagIconPathsArrayList to hold at least as many entries as tagNamesArrayList, otherwise
		// get(i) throws.
		AppConstants.tagItemList.clear();
		for (int i = 0; i < AppConstants.tagNamesArrayList.size(); i++) {
			AppConstants.tagItemList.add(new TagItem(
					ImageLoader.getInstance(this).getBitmap(AppConstants.tagIconPathsArrayList.get(i)),
					AppConstants.tagNamesArrayList.get(i)));
		}
		// Reapplies whatever is typed in the search box, so an active filter survives the rebuild.
		searchTags(mEtSearchBox.getText().toString());
	}

	/**
	 * Shows in the grid the tags whose names contain the pattern, or all of them for an empty one
	 */
	private void searchTags(String pattern) {
		// An empty pattern keeps every tag, and any other pattern keeps the tags that
		// CommonUtil.contains accepts.
		mShownTagItems = new ArrayList<TagItem>();
		for (TagItem tagItem : AppConstants.tagItemList) {
			if (TextUtils.isEmpty(pattern) || CommonUtil.contains(tagItem.getTitle(), pattern)) {
				mShownTagItems.add(tagItem);
			}
		}
		// A new adapter over the fresh list makes the grid redraw every cell.
		mGvTags.setAdapter(new TagAdapter());
	}

	private class TagAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mShownTagItems.size();
		}

		@Override
		public Object getItem(int position) {
			return mShownTagItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each cell is inflated anew and sized for the current screen; convertView is not
			// reused.
			ScreenDimensionChecker.STANDARD_SCREEN_SIZE size = ScreenDimensionChecker.getMatchingStandardScreenSize();
			View v = LayoutInflater.from(TagActivity.this).inflate(R.layout.custom_view_for_tag_item, null);
			v.setLayoutParams(PortingConfigForTagItem.getLayParamForMainTagItemBackground(size));
			v.findViewById(R.id.rl_tag_item_frame).setLayoutParams(PortingConfigForTagItem.getLayParamForTagFrame(size));
			ImageView mIvTagImage = (ImageView) v.findViewById(R.id.iv_tag_item_image);
			mIvTagImage.setLayoutParams(PortingConfigForTagItem.getLayParamForTagImage(size));
			mIvTagImage.setImageBitmap(mShownTagItems.get(position).getImage());
			v.findViewById(R.id.rl_tag_item_title_holder).setLayoutParams(PortingConfigForTagItem.getLayParamForTagTitleHolder(size));
			TextView mTvTagTitle = (TextView) v.findViewById(R.id.tv_tag_item_title);
			mTvTagTitle.setLayoutParams(PortingConfigForTagItem.getLayParamForTagTitle(size));
			mTvTagTitle.setTextSize(PortingConfigForTagScreen.getFontSizeForTagScreenTextviews(size));
			mTvTagTitle.setText(mShownTagItems.get(position).getTitle());
			return v;
		}
	}

	/**
	 * A tapped tag is opened, or deleted in delete mode; a tag with a password asks for it first
	 */
	private void onTagTapped(String tagName) {
		// Both fields are set before any password prompt, because authenticatePassword later calls
		// doAuthAction, which reads them.
		selectedTag = tagName;
		authAction = isDeleteModeOn ? AUTH_TO_DELETE_TAG : AUTH_TO_OPEN_TAG;
		// Per-tag data lives under the tag name plus a suffix. A tag named Trip, for example,
		// keeps its flag under "Trip_has_pwd".
		if (DBManager.hasTagPassword(selectedTag + "_has_pwd")) {
			showAuthPopup();
		} else {
			doAuthAction();
		}
	}

	private void showAuthPopup() {
		// Resets the title as well, since a wrong entry earlier replaced it.
		mEtAuthBox.setText("");
		mTvAuthBoxTitle.setText(R.string.enter_password);
		isAuthPopupDisplayed = true;
		mRlAuthOuterPopup.setVisibility(View.VISIBLE);
	}

	private void hideAuthPopup() {
		isAuthPopupDisplayed = false;
		mRlAuthOuterPopup.setVisibility(View.GONE);
	}

	private void authenticatePassword() {
		// The typed text is trimmed and compared with the value saved under tag + "_pwd". If
		// nothing is saved there, equals gives false and the password is rejected.
		String rawPasword = mEtAuthBox.getText().toString().trim();
		if (rawPasword.equals(DBManager.getSavedTagPassword(selectedTag + "_pwd"))) {
			hideAuthPopup();
			doAuthAction();
		} else {
			// On a mismatch the popup stays open, empty and focused, with a warning title.
			mEtAuthBox.requestFocus();
			mEtAuthBox.setText("");
			mTvAuthBoxTitle.setText("Wrong Password");
		}
	}

	private void doAuthAction() {
		// Opens the tag through ExploreTagScreen, passing its name in the extra that screen reads.
		if (authAction == AUTH_TO_OPEN_TAG) {
			Intent mIntentExploreTag = new Intent(TagActivity.this, ExploreTagScreen.class);
			mIntentExploreTag.putExtra(ExploreTagScreen.KEY_TAG_NAME, selectedTag);
			openScreen(mIntentExploreTag);
		} else if (authAction == AUTH_TO_DELETE_TAG) {
			confirmDeleteTag();
		} else {
			saveCapturedImageToSelectedTag();
		}
	}

	private void confirmDeleteTag() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(TagActivity.this);
		alertDialog.setTitle("Delete the tag " + selectedTag + "?");
		alertDialog.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Deletes the tag held in selectedTag when Delete is pressed.
				deleteTag(selectedTag);
			}
		});
		alertDialog.setNegativeButton(R.string.cancel, null);
		alertDialog.show();
	}

	/**
	 * Removes the tag from the lists, from the saved lists and its saved photos and password
	 */
	private void deleteTag(String tagName) {
		// The index found in the name list is used for the icon path and TagItem lists as well,
		// which relies on all three being aligned. The name must be present, since indexOf returns
		// -1 for a missing name and remove(-1) throws.
		int index = AppConstants.tagNamesArrayList.indexOf(tagName);
		AppConstants.tagNameLinkedHashSet.remove(tagName);
		AppConstants.tagNamesArrayList.remove(index);
		AppConstants.tagIconPathsArrayList.remove(index);
		AppConstants.tagItemList.remove(index);
		// Saves both shortened lists, then drops the tag's photo list, password and password flag.
		DBManager.saveSelectedPathList(AppConstants.tagNamesArrayList, DBConstants.DB_KEY_FOR_TAG_NAMES_LIST);
		DBManager.saveSelectedPathList(AppConstants.tagIconPathsArrayList, DBConstants.DB_KEY_FOR_TAG_ICON_PATHS_LIST);
		DBManager.removeData(tagName + "_imagepaths");
		DBManager.removeData(tagName + "_pwd");
		DBManager.removeData(tagName + "_has_pwd");
		if (Configparams.TAG_SCREEN_DEBUG) {
			Log.d(TAG, "deleteTag() deleted :" + tagName);
		}
		// Redraws the grid with the current filter, since tagItemList has shrunk.
		searchTags(mEtSearchBox.getText().toString());
	}

	/**
	 * Asks the device's camera app for a picture, written to a new file whose path is saved
	 */
	private void startCamera() {
		// Picks a new file named "IMG_" plus the current time in milliseconds in the app's
		// external pictures folder. Its path is saved through DBManager and read back in
		// onActivityResult rather than kept in a field.
		File imageFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
		DBManager.saveCapturedImageFilePath(imageFile.getAbsolutePath());
		Intent mIntentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Tells the camera app to write the picture to that file.
		mIntentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
		startActivityForResult(mIntentCamera, REQUEST_CODE_CAPTURE_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result for this request is handled here; every other result goes to
		// the superclass.
		if (requestCode == REQUEST_CODE_CAPTURE_IMAGE && resultCode == RESULT_OK) {
			capturedImagePath = DBManager.getCapturedImageFilePath();
			// the camera app may have saved the picture under another extension
			if (!new File(capturedImagePath).exists()) {
				// The lookup may return null, in which case the check below shows no popup.
				capturedImagePath = CommonUtil.getExistingImageFilePathWithExtensionAdjustments(capturedImagePath);
			}
			if (capturedImagePath != null) {
				mIvCameraPhoto.setImageBitmap(ImageLoader.getInstance(this).getBitmap(capturedImagePath));
				isCameraPopupDisplayed = true;
				mRlCameraPopup.setVisibility(View.VISIBLE);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Hides the set tag menu along with the camera popup, so it never stays open on its own.
	 */
	private void closeCameraPopup() {
		isSetTagMenuDisplayed = false;
		mLlSetTagMenu.setVisibility(View.GONE);
		isCameraPopupDisplayed = false;
		mRlCameraPopup.setVisibility(View.GONE);
	}

	/**
	 * Opens the create tag popup, within the free tag limit unless unlimited tags were bought
	 */
	private void addToNewTag() {
		// The counter is raised and saved before the limit test, so a refused attempt counts too.
		// If the limit were 5, a counter of 4 becomes 5 and the popup opens; the next attempt
		// makes it 6 and shows the toast.
		if (!DBManager.shouldCreateUnlimitedTags()) {
			currentTagCounter++;
			DBManager.saveTagCounter(currentTagCounter);
			if (currentTagCounter > AppConstants.MAX_TAG_CREATION_LIMIT) {
				CommonUtil.showToast(getString(R.string.buy_more_tags_from_gallery), this);
				return;
			}
		}
		mEtTagName.setText("");
		isCreateTagPopupDisplayed = true;
		mRlCreateTagOuterPopup.setVisibility(View.VISIBLE);
	}

	private void addToExistingTag() {
		// With no saved tags, an alert replaces the popup; a null box means its button clears
		// nothing.
		if (AppConstants.tagNamesArrayList.size() != 0) {
			mEtSetTagSearchBox.setText("");
			searchExistingTags("");
			isSetTagPopupDisplayed = true;
			mRlSetTagOuterPopup.setVisibility(View.VISIBLE);
		} else {
			showAlert("No Existing Tags", R.string.tag_name_required_ok, null);
		}
	}

	private void createTag() {
		// The name is trimmed, then checked for length, then for emptiness. The password boxes are
		// checked only while the checkbox is on.
		finalTagname = mEtTagName.getText().toString().trim();
		if (finalTagname.length() > AppConstants.MAX_TAGNAME_LIMIT) {
			displayMaxTagnameLengthWarning();
		} else if (finalTagname.equals("")) {
			showAlert(getString(R.string.tag_name_required), R.string.tag_name_required_ok, mEtTagName);
		} else if (!isPwdChecked || validatePassword()) {
			persistTagData();
		}
	}

	private boolean validatePassword() {
		// Both entries are trimmed. The first empty box, or the confirm box on a mismatch, is
		// named in the alert, and its button clears that box.
		String pasword_first_input = mEtNewPwdBox.getText().toString().trim();
		String pasword_second_input = mEtConfirmPwdBox.getText().toString().trim();
		if (pasword_first_input.equals("")) {
			showAlert(getString(R.string.dont_leave_blank), R.string.dont_leave_blank_ok, mEtNewPwdBox);
		} else if (pasword_second_input.equals("")) {
			showAlert(getString(R.string.dont_leave_blank), R.string.dont_leave_blank_ok, mEtConfirmPwdBox);
		} else if (!pasword_first_input.equals(pasword_second_input)) {
			showAlert(getString(R.string.password_not_match_reenter), R.string.password_not_match_reenter_ok, mEtConfirmPwdBox);
		} else {
			passwordToBePersist = pasword_first_input;
			return true;
		}
		return false;
	}

	/**
	 * Saves the new tag, with the captured picture as its only photo and its icon
	 */
	private void persistTagData() {
		// LinkedHashSet.add returns false for a name already present, so duplicates are refused
		// before anything is stored.
		if (!AppConstants.tagNameLinkedHashSet.add(finalTagname)) {
			showAlert(getString(R.string.tag_already_exists), R.string.tag_already_exists_ok, mEtTagName);
			return;
		}
		// Stores the flag and the password under the new tag's keys; without a password the value
		// saved is whatever passwordToBePersist holds.
		DBManager.saveIsTagPasswordProtected(finalTagname + "_has_pwd", isPwdChecked);
		DBManager.saveTagPassword(finalTagname + "_pwd", passwordToBePersist);
		// Rebuilding the name list from the insertion-ordered set puts the new name last, matching
		// the icon path appended below and the TagItem appended after it.
		AppConstants.tagNamesArrayList.clear();
		AppConstants.tagNamesArrayList.addAll(AppConstants.tagNameLinkedHashSet);
		DBManager.saveSelectedPathList(AppConstants.tagNamesArrayList, DBConstants.DB_KEY_FOR_TAG_NAMES_LIST);
		AppConstants.tagIconPathsArrayList.add(capturedImagePath);
		DBManager.saveSelectedPathList(AppConstants.tagIconPathsArrayList, DBConstants.DB_KEY_FOR_TAG_ICON_PATHS_LIST);
		ArrayList<String> imagePaths = new ArrayList<String>();
		imagePaths.add(capturedImagePath);
		// A new tag's photo list starts with the captured picture alone, saved under the same kind
		// of key that ExploreTagScreen reads.
		DBManager.saveSelectedPathList(imagePaths, finalTagname + "_imagepaths");
		AppConstants.tagItemList.add(new TagItem(ImageLoader.getInstance(this).getBitmap(capturedImagePath), finalTagname));

		// Closes the create popup, resets its fields and the checkbox, closes the camera popup and
		// redraws the grid.
		isCreateTagPopupDisplayed = false;
		mRlCreateTagOuterPopup.setVisibility(View.GONE);
		cancelTagCreationStuff();
		closeCameraPopup();
		searchTags(mEtSearchBox.getText().toString());
	}

	private void saveCapturedImageToSelectedTag() {
		// Drops the last slot and trims the rest, as ExploreTagScreen.loadPhotos does. Then it
		// appends the new path and saves the list back. For example, ["a.jpg", null] becomes
		// ["a.jpg", "new.jpg"].
		String[] strings = DBManager.getSelectedPathList(selectedTag + "_imagepaths");
		ArrayList<String> imagePaths = new ArrayList<String>();
		for (int i = 0; i < (strings.length - 1); i++) {
			imagePaths.add(strings[i].trim());
		}
		imagePaths.add(capturedImagePath);
		DBManager.saveSelectedPathList(imagePaths, selectedTag + "_imagepaths");
		// Closes both popups whether or not a password was asked first.
		closeSetTagPopup();
		closeCameraPopup();
	}

	private void cancelTagCreationStuff() {
		mEtTagName.setText("");
		mEtNewPwdBox.setText("");
		mEtConfirmPwdBox.setText("");
		passwordToBePersist = null;
		// Goes through toggleSetPaswordCheckBox so the password fields and hint are hidden
		// together with the flag.
		if (isPwdChecked) {
			toggleSetPaswordCheckBox();
		}
	}

	private void toggleSetPaswordCheckBox() {
		// Every toggle, on or off, also empties both password boxes.
		isPwdChecked = !isPwdChecked;
		mBtPwdCheckbox.setBackgroundResource(isPwdChecked ? R.drawable.checked_checkbox : R.drawable.unchecked_checkbox);
		mLlPwdHolder.setVisibility(isPwdChecked ? View.VISIBLE : View.GONE);
		mRlPwdHintHolder.setVisibility(isPwdChecked ? View.VISIBLE : View.GONE);
		mEtNewPwdBox.setText("");
		mEtConfirmPwdBox.setText("");
	}

	/**
	 * Lists in the spinner the tags whose names contain the pattern; OK shows only with a match
	 */
	private void searchExistingTags(String pattern) {
		ArrayList<String> tempList = new ArrayList<String>();
		for (String tagName : AppConstants.tagNamesArrayList) {
			if (TextUtils.isEmpty(pattern) || CommonUtil.contains(tagName, pattern)) {
				tempList.add(tagName);
			}
		}
		// OK is hidden when nothing matches, so a spinner entry must exist before a photo can be
		// filed.
		mBtSetTagPopupOk.setVisibility(tempList.size() != 0 ? View.VISIBLE : View.GONE);
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, tempList);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinnerExistingTagsList.setAdapter(dataAdapter);
	}

	private void closeSetTagPopup() {
		if (isSetTagSearchBoxDisplayed) {
			toggleSearchBox(mEtSetTagSearchBox);
		}
		isSetTagPopupDisplayed = false;
		mRlSetTagOuterPopup.setVisibility(View.GONE);
	}

	/**
	 * Shows the search box with its expand animation, or collapses and clears it
	 */
	private void toggleSearchBox(EditText searchBox) {
		// Which flag applies is chosen by comparing the box against the main search box.
		boolean isDisplayed = searchBox == mEtSearchBox ? isSearchBoxDisplayed : isSetTagSearchBoxDisplayed;
		if (!isDisplayed) {
			searchBox.setVisibility(View.VISIBLE);
			searchBox.requestFocus();
			if (imm != null) {
				// toggleSoftInput flips the keyboard between shown and hidden.
				imm.toggleSoftInput(0, InputMethodManager.SHOW_IMPLICIT);
			}
			searchBox.startAnimation(mAnimationExpandSearchBox);
		} else {
			// The box is hidden when this animation ends, not here. Clearing the main box makes
			// its watcher show every tag again.
			searchBox.startAnimation(mAnimationCollapseSearchBox);
			if (imm != null) {
				imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
			}
			searchBox.setText("");
		}
		if (searchBox == mEtSearchBox) {
			isSearchBoxDisplayed = !isDisplayed;
		} else {
			isSetTagSearchBoxDisplayed = !isDisplayed;
		}
	}

	private void setDeleteMode(boolean deleteModeOn) {
		// onTagTapped reads this flag to delete instead of open; the cancel button is visible only
		// in this mode.
		isDeleteModeOn = deleteModeOn;
		mBtDeleteCancel.setVisibility(deleteModeOn ? View.VISIBLE : View.GONE);
	}

	private void displayMaxTagnameLengthWarning() {
		// The button clears the name box and focuses it.
		showAlert(getString(R.string.max_10_characters), R.string.tag_name_required_ok, mEtTagName);
	}

	/**
	 * Shows an alert; its button clears the given box, if any, and gives it the focus
	 */
	private void showAlert(String title, int buttonText, final EditText boxToClear) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(TagActivity.this);
		alertDialog.setTitle(title);
		alertDialog.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The box is cleared and focused only after the dialog is dismissed.
				dialog.dismiss();
				if (boxToClear != null) {
					boxToClear.setText("");
					boxToClear.requestFocus();
				}
			}
		});
		alertDialog.show();
	}

	/**
	 * Starts another screen and closes this one, as the other screens come back by starting it anew
	 */
	@SuppressLint("NewApi")
	private void openScreen(Intent intent) {
		// Starts the new screen, finishes this one, then applies the custom transition.
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true for every key, so keys not listed are consumed. The volume keys change the
		// music stream and show the system volume UI.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			closeTagScreen();
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			break;
		}
		return true;
	}

	/**
	 * Back closes the open popup, menu, search box or mode, one at a time, and then the app
	 */
	private void closeTagScreen() {
		// Each press closes only the first open item in the order checked here. Only when none is
		// open does it finish the activity, without starting another screen.
		if (isAuthPopupDisplayed) {
			hideAuthPopup();
		} else if (isSetTagPopupDisplayed) {
			closeSetTagPopup();
		} else if (isCreateTagPopupDisplayed) {
			isCreateTagPopupDisplayed = false;
			mRlCreateTagOuterPopup.setVisibility(View.GONE);
			cancelTagCreationStuff();
		} else if (isSetTagMenuDisplayed) {
			isSetTagMenuDisplayed = false;
			mLlSetTagMenu.setVisibility(View.GONE);
		} else if (isCameraPopupDisplayed) {
			closeCameraPopup();
		} else if (isImportOptionsDisplayed) {
			isImportOptionsDisplayed = false;
			mRlImportOptionsOuter.setVisibility(View.GONE);
		} else if (isSettingsMenuDisplayed) {
			isSettingsMenuDisplayed = false;
			mRlSettingsOuter.setVisibility(View.GONE);
		} else if (isSearchBoxDisplayed) {
			toggleSearchBox(mEtSearchBox);
		} else if (isDeleteModeOn) {
			setDeleteMode(false);
		} else {
			finish();
			overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// ACTION_DOWN only swaps in the pressed images. ACTION_UP restores them and runs the
		// action, and returning true consumes each touch.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			switch (v.getId()) {
			case R.id.bt_tag_scrn_search:
			case R.id.bt_tag_scrn_set_tag_search:
				v.setBackgroundResource(R.drawable.searchbutton_press);
				break;
			case R.id.bt_tag_scrn_close_camera_popup:
			case R.id.bt_tag_scrn_close_create_tag_popup:
			case R.id.bt_tag_scrn_close_set_tag_popup:
			case R.id.bt_tag_scrn_close_auth_popup:
				v.setBackgroundResource(R.drawable.close_press);
				break;
			}
			break;
		case MotionEvent.ACTION_UP:
			switch (v.getId()) {
			case R.id.bt_tag_scrn_search:
				v.setBackgroundResource(R.drawable.searchbutton);
				toggleSearchBox(mEtSearchBox);
				break;
			case R.id.bt_tag_scrn_create_tag:
				// The create button opens the import choices, not the create popup.
				isImportOptionsDisplayed = true;
				mRlImportOptionsOuter.setVisibility(View.VISIBLE);
				break;
			case R.id.bt_tag_scrn_settings:
				isSettingsMenuDisplayed = true;
				mRlSettingsOuter.setVisibility(View.VISIBLE);
				break;
			case R.id.bt_tag_scrn_delete_cancel:
				setDeleteMode(false);
				break;
			// A tap on the dimmed area around the settings menu closes it.
			case R.id.rl_tag_scrn_settings_outer:
				isSettingsMenuDisplayed = false;
				mRlSettingsOuter.setVisibility(View.GONE);
				break;
			case R.id.rl_tag_scrn_settings_delete:
				isSettingsMenuDisplayed = false;
				mRlSettingsOuter.setVisibility(View.GONE);
				setDeleteMode(true);
				break;
			case R.id.rl_tag_scrn_settings_help:
				openScreen(new Intent(TagActivity.this, HelpScreen.class));
				break;
			case R.id.rl_tag_scrn_import_options_outer:
				isImportOptionsDisplayed = false;
				mRlImportOptionsOuter.setVisibility(View.GONE);
				break;
			case R.id.rl_tag_scrn_import_from_gallery:
				// Gallery import continues in PopulateImageScreen; openScreen finishes this
				// activity.
				openScreen(new Intent(TagActivity.this, PopulateImageScreen.class));
				break;
			case R.id.rl_tag_scrn_import_from_camera:
				// The options are hidden before the camera app is started.
				isImportOptionsDisplayed = false;
				mRlImportOptionsOuter.setVisibility(View.GONE);
				startCamera();
				break;
			case R.id.bt_tag_scrn_close_camera_popup:
				v.setBackgroundResource(R.drawable.close);
				closeCameraPopup();
				break;
			case R.id.bt_tag_scrn_set_tag:
				// The set tag button opens and closes its menu.
				isSetTagMenuDisplayed = !isSetTagMenuDisplayed;
				mLlSetTagMenu.setVisibility(isSetTagMenuDisplayed ? View.VISIBLE : View.GONE);
				break;
			case R.id.rl_tag_scrn_add_to_new_tag:
				isSetTagMenuDisplayed = false;
				mLlSetTagMenu.setVisibility(View.GONE);
				addToNewTag();
				break;
			case R.id.rl_tag_scrn_add_to_exist_tag:
				isSetTagMenuDisplayed = false;
				mLlSetTagMenu.setVisibility(View.GONE);
				addToExistingTag();
				break;
			case R.id.bt_tag_scrn_close_create_tag_popup:
				v.setBackgroundResource(R.drawable.close);
				// then closes the popup as Cancel does
			case R.id.bt_tag_scrn_create_tag_popup_cancel:
				isCreateTagPopupDisplayed = false;
				mRlCreateTagOuterPopup.setVisibility(View.GONE);
				cancelTagCreationStuff();
				break;
			case R.id.bt_tag_scrn_do_u_want_pwd_checkbox:
				toggleSetPaswordCheckBox();
				break;
			case R.id.bt_tag_scrn_create_tag_popup_ok:
				createTag();
				break;
			case R.id.bt_tag_scrn_close_set_tag_popup:
				v.setBackgroundResource(R.drawable.close);
				closeSetTagPopup();
				break;
			case R.id.bt_tag_scrn_set_tag_search:
				v.setBackgroundResource(R.drawable.searchbutton);
				toggleSearchBox(mEtSetTagSearchBox);
				break;
			case R.id.bt_tag_scrn_set_tag_popup_ok:
				// Set before any password prompt, so that a correct password files the photo
				// through doAuthAction. With no password, saveCapturedImageToSelectedTag itself
				// closes the set tag popup.
				authAction = AUTH_TO_ADD_PHOTO;
				if (DBManager.hasTagPassword(selectedTag + "_has_pwd")) {
					closeSetTagPopup();
					showAuthPopup();
				} else {
					doAuthAction();
				}
				break;
			case R.id.bt_tag_scrn_close_auth_popup:
				v.setBackgroundResource(R.drawable.close);
				hideAuthPopup();
				break;
			case R.id.bt_tag_scrn_auth_popup_ok:
				// A blank or all-space entry is rejected without a lookup; the box is cleared and
				// the title changed.
				if (mEtAuthBox.getText().toString().trim().equals("")) {
					mEtAuthBox.setText("");
					mTvAuthBoxTitle.setText("Don't Leave Blank!");
				} else {
					authenticatePassword();
				}
				break;
			}
			break;
		}
		return true;
	}

	/**
	 * A TextWatcher that reacts to onTextChanged alone
	 */
	private abstract static class TextChangeWatcher implements TextWatcher {
		/**
		 * Subclasses in initViews override only onTextChanged; the other two callbacks do nothing.
		 */
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}

	// For MoPub
	@Override
	public void onBannerLoaded(MoPubView banner) {
	}

	/**
	 * The banner callbacks have empty bodies; onCreate registers this activity as the listener.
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
