/*
 * Shows the photos saved for one tag in a grid, whose name arrives in the KEY_TAG_NAME extra.
 * Tapping a photo previews it, or marks and unmarks it while selection is on. Selection shows a
 * footer whose share button passes the marked paths to ShareProvidersScreen and whose delete
 * button rewrites the tag's saved list. photoPaths and isPhotoSelected are index-parallel and are
 * always rebuilt together. The back key closes the preview first, then turns selection off, and
 * only then returns to TagActivity.
 */
package com.talrovik.phototag.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrovik.phototag.ads.AdUtility;
import com.talrovik.phototag.ads.AdsConstants;
import com.talrovik.phototag.commonutil.CommonUtil;
import com.talrovik.phototag.commonutil.ImageLoader;
import com.talrovik.phototag.config.Configparams;
import com.talrovik.phototag.config.PortingConfigForExploreScreen;
import com.talrovik.phototag.config.ScreenDimensionChecker;
import com.talrovik.phototag.constants.AppConstants;
import com.talrovik.phototag.dbutil.DBManager;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;

/**
 * Shows the photos of a tag, and shares or deletes the selected ones
 */
public class ExploreTagScreen extends Activity implements View.OnTouchListener, MoPubView.BannerAdListener {

	/**
	 * Log tag for the debug line in loadPhotos.
	 */
	private final String TAG = ExploreTagScreen.class.getSimpleName();

	/** Intent extra that names the tag to show */
	public static final String KEY_TAG_NAME = "tag_name";

	private RelativeLayout mRlHeaderBar, mRlMulSelectBtnHolder, mRlFooter, mRlPreviewPopup, mRlPhotoFrame;
	private TextView mTvTagName, mTvMulSelectLabel;
	private Button mBtMulSelectCheckBox, mBtShare, mBtDelete, mBtClosePreview;
	private ImageView mIvPreviewPhoto;
	private GridView gridView;

	private RelativeLayout mRlAdLayout, mStartAppHolder;
	private AdUtility mAdUtility;
	private MoPubView moPubView;
	private AudioManager audio;

	/**
	 * Paths of the shown photos, in grid order; grid positions index straight into it.
	 */
	private String tagName;
	private ArrayList<String> photoPaths;
	/**
	 * One flag per entry of photoPaths. It is reallocated whenever photoPaths changes length, in
	 * loadPhotos and through setSelection(false) after a delete, so the two never differ in size.
	 */
	private boolean[] isPhotoSelected;
	/**
	 * Both flags decide what the back key does in closeExploreScreen.
	 */
	private boolean isSelectionOn, isPreviewDisplayed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_explore_tag);

		// Runs before initViews, whose column width and layout params read ScreenDimensionChecker.
		ScreenDimensionChecker.check(this);

		// Initialize DB single instance
		DBManager.initializeDB(this);

		// Read before initViews, which puts it in the header, and before loadPhotos, which builds
		// the tag's storage key from it.
		tagName = getIntent().getStringExtra(KEY_TAG_NAME);

		initViews();

		// Comes after initViews because it needs the ad containers that initViews looks up.
		mAdUtility = new AdUtility(this, mRlAdLayout, mStartAppHolder, AdUtility.CENTER_HORIZONTAL, AdUtility.ALIGN_PARENT_BOTTOM, true);
		mAdUtility.getAdMob();

		// For MoPub
		moPubView = (MoPubView) findViewById(R.id.adview);
		moPubView.setAdUnitId(AdsConstants.MoPub_ID);
		moPubView.loadAd();
		moPubView.setBannerAdListener(this);

		// The ad area is hidden once unlimited tags are enabled and shown otherwise.
		if (DBManager.shouldCreateUnlimitedTags()) {
			mRlAdLayout.setVisibility(View.GONE);
		} else {
			mRlAdLayout.setVisibility(View.VISIBLE);
		}

		loadPhotos();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the ad that onCreate requested through mAdUtility.
		mAdUtility.destroyAd();
	}

	private void initViews() {
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		mRlHeaderBar = (RelativeLayout) findViewById(R.id.rl_explore_scrn_header_bar);
		mTvTagName = (TextView) findViewById(R.id.tv_explore_scrn_tag_name);
		mTvTagName.setText(tagName);
		mRlMulSelectBtnHolder = (RelativeLayout) findViewById(R.id.rl_explore_scrn_mul_select_holder);
		mBtMulSelectCheckBox = (Button) findViewById(R.id.bt_explore_scrn_mul_select_checkbox);
		mTvMulSelectLabel = (TextView) findViewById(R.id.tv_explore_scrn_mul_select_label);

		mRlFooter = (RelativeLayout) findViewById(R.id.rl_explore_scrn_footer);
		// Giving the footer a click listener, even a null one, makes it clickable. Taps on its
		// empty area are then consumed and do not fall through to the grid beneath.
		mRlFooter.setOnClickListener(null);
		mBtShare = (Button) findViewById(R.id.bt_explore_scrn_share);
		mBtDelete = (Button) findViewById(R.id.bt_explore_scrn_delete);

		mRlPreviewPopup = (RelativeLayout) findViewById(R.id.rl_explore_scrn_preview_popup);
		// Same as the footer: the popup takes taps so the grid under it cannot be tapped while a
		// photo is previewed.
		mRlPreviewPopup.setOnClickListener(null);
		mBtClosePreview = (Button) findViewById(R.id.bt_explore_scrn_close_preview);
		mRlPhotoFrame = (RelativeLayout) findViewById(R.id.rl_explore_scrn_photo_frame);
		mIvPreviewPhoto = (ImageView) findViewById(R.id.iv_explore_scrn_preview_photo);

		mRlAdLayout = (RelativeLayout) findViewById(R.id.rl_explore_scrn_ad_layout);
		mStartAppHolder = (RelativeLayout) findViewById(R.id.rl_explore_start_app_holder);

		// These views act in onTouch on ACTION_UP, not through click listeners.
		mBtMulSelectCheckBox.setOnTouchListener(this);
		mTvMulSelectLabel.setOnTouchListener(this);
		mBtShare.setOnTouchListener(this);
		mBtDelete.setOnTouchListener(this);
		mBtClosePreview.setOnTouchListener(this);

		gridView = (GridView) findViewById(R.id.gv_explore_scrn_photos);
		// The 125 is scaled by screen density. For example, a density of 2.0 gives columns 250
		// pixels wide.
		gridView.setColumnWidth((int) (125 * ScreenDimensionChecker.getDeviceScreenDensity()));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// In selection mode a tap only flips the mark. The tapped cell's check view is
				// updated directly, without rebinding the adapter.
				if (isSelectionOn) {
					isPhotoSelected[position] = !isPhotoSelected[position];
					v.findViewById(R.id.bt_image_select).setVisibility(isPhotoSelected[position] ? View.VISIBLE : View.GONE);
				} else {
					showPreview(photoPaths.get(position));
				}
			}
		});

		setViewsToCurrentScreen();
	}

	/**
	 * Replaces the layout params and text sizes from the XML with those chosen for the nearest
	 * standard screen size.
	 */
	private void setViewsToCurrentScreen() {
		ScreenDimensionChecker.STANDARD_SCREEN_SIZE size = ScreenDimensionChecker.getMatchingStandardScreenSize();
		mRlHeaderBar.setLayoutParams(PortingConfigForExploreScreen.getLayParamForExploreScreenHeaderBar(size));
		mTvTagName.setTextSize(PortingConfigForExploreScreen.getFontSizeForCreateTagPopupTitles(size));
		mRlMulSelectBtnHolder.setLayoutParams(PortingConfigForExploreScreen.getLayParamForMulSelectBtnHolder(size));
		mBtMulSelectCheckBox.setLayoutParams(PortingConfigForExploreScreen.getLayParamForMulSelectCheckBox(size));
		mTvMulSelectLabel.setLayoutParams(PortingConfigForExploreScreen.getLayParamForMulSelectCheckBoxLabel(size));
		mTvMulSelectLabel.setTextSize(PortingConfigForExploreScreen.getFontSizeForCreateTagPopupTextviews(size));
		mRlFooter.setLayoutParams(PortingConfigForExploreScreen.getLayParamForShareBtnFooter(size));
		mBtShare.setLayoutParams(PortingConfigForExploreScreen.getLayParamForShareBtn(size));
		mBtDelete.setLayoutParams(PortingConfigForExploreScreen.getLayParamForDeleteBtn(size));
		mBtClosePreview.setLayoutParams(PortingConfigForExploreScreen.getLayParamForPhotoPrevCloseBtn(size));
		mRlPhotoFrame.setLayoutParams(PortingConfigForExploreScreen.getLayParamForPhotoFrame(size));
		mIvPreviewPhoto.setLayoutParams(PortingConfigForExploreScreen.getLayParamForPhoto(size));
	}

	/**
	 * Reads the tag's saved photos; the last slot of the saved list is null and the others may
	 * start with a space
	 */
	private void loadPhotos() {
		// Reads the list stored under the key tagName + "_imagepaths". For example, ["a.jpg", "
		// b.jpg", null] gives photoPaths ["a.jpg", "b.jpg"]. With an empty array the loop bound is
		// -1, so nothing is added.
		String[] strings = DBManager.getSelectedPathList(tagName + "_imagepaths");
		photoPaths = new ArrayList<String>();
		for (int i = 0; i < (strings.length - 1); i++) {
			photoPaths.add(strings[i].trim());
		}
		if (Configparams.EXPLORE_TAG_SCREEN_DEBUG) {
			Log.d(TAG, "loadPhotos() " + tagName + " holds " + photoPaths.size() + " photos");
		}
		// All photos start unmarked. A new adapter makes the grid re-read both lists.
		isPhotoSelected = new boolean[photoPaths.size()];
		gridView.setAdapter(new PhotoAdapter());
	}

	private class PhotoAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return photoPaths.size();
		}

		@Override
		public Object getItem(int position) {
			return photoPaths.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a new cell on every call instead of reusing convertView. Each cell's check
			// mark is taken from isPhotoSelected, so marks survive scrolling.
			View v = LayoutInflater.from(ExploreTagScreen.this).inflate(R.layout.custom_view_for_image_gridview, null);
			ImageLoader.getInstance(ExploreTagScreen.this).DisplayImage(photoPaths.get(position),
					(ImageView) v.findViewById(R.id.iv_custom_view_background));
			v.findViewById(R.id.bt_image_select).setVisibility(isPhotoSelected[position] ? View.VISIBLE : View.GONE);
			return v;
		}
	}

	/**
	 * Turns selection on, with the footer, or off, unmarking every photo
	 */
	private void setSelection(boolean selectionOn) {
		// onItemClick and closeExploreScreen read isSelectionOn to choose their behaviour.
		isSelectionOn = selectionOn;
		mBtMulSelectCheckBox.setBackgroundResource(selectionOn ? R.drawable.checked_checkbox : R.drawable.unchecked_checkbox);
		mRlFooter.setVisibility(selectionOn ? View.VISIBLE : View.GONE);
		// Turning selection off drops every mark and rebinds the grid. After a delete, this is
		// also what shows the shortened list and resizes isPhotoSelected to match.
		if (!selectionOn) {
			isPhotoSelected = new boolean[photoPaths.size()];
			gridView.setAdapter(new PhotoAdapter());
		}
	}

	/**
	 * Collects the marked paths in grid order; the result is empty when nothing is marked.
	 */
	private ArrayList<String> getSelectedPhotos() {
		ArrayList<String> selectedPhotos = new ArrayList<String>();
		for (int i = 0; i < photoPaths.size(); i++) {
			if (isPhotoSelected[i]) {
				selectedPhotos.add(photoPaths.get(i));
			}
		}
		return selectedPhotos;
	}

	/**
	 * Hands the selected photos to the share screen, at most MAX_NO_OF_IMAGES_TO_UPLOAD of them
	 */
	@SuppressLint("NewApi")
	private void shareSelectedPhotos() {
		ArrayList<String> selectedPhotos = getSelectedPhotos();
		// Too many marked photos only shows a toast and keeps this screen open.
		if (selectedPhotos.size() > AppConstants.MAX_NO_OF_IMAGES_TO_UPLOAD) {
			CommonUtil.showToast(getString(R.string.too_many_photos_to_share), this);
		} else {
			// Stores the marked paths under "present_sele_list", then opens the share screen and
			// finishes this one.
			DBManager.saveSelectedPathList(selectedPhotos, "present_sele_list");
			startActivity(new Intent(ExploreTagScreen.this, ShareProvidersScreen.class));
			finish();
			overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
		}
	}

	private void confirmDeleteSelectedPhotos() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(ExploreTagScreen.this);
		alertDialog.setTitle(R.string.delete_selected_photos);
		alertDialog.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// removeAll drops every entry equal to a marked path, so a path stored twice goes
				// entirely even if only one copy was marked.
				photoPaths.removeAll(getSelectedPhotos());
				// Writes the shortened list back under the same key loadPhotos reads, so the
				// deletion persists.
				DBManager.saveSelectedPathList(photoPaths, tagName + "_imagepaths");
				// Rebuilds isPhotoSelected at the new size before the grid is redrawn from
				// photoPaths.
				setSelection(false);
			}
		});
		alertDialog.setNegativeButton(R.string.cancel, null);
		alertDialog.show();
	}

	private void showPreview(String path) {
		// Loads the full bitmap on the calling thread through ImageLoader before showing the
		// popup.
		mIvPreviewPhoto.setImageBitmap(ImageLoader.getInstance(this).getBitmap(path));
		isPreviewDisplayed = true;
		mRlPreviewPopup.setVisibility(View.VISIBLE);
	}

	private void closePreview() {
		isPreviewDisplayed = false;
		mRlPreviewPopup.setVisibility(View.GONE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			closeExploreScreen();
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
	 * Back closes the preview, then turns selection off, then returns to the tag screen
	 */
	@SuppressLint("NewApi")
	private void closeExploreScreen() {
		// Each back press undoes only one state: the preview, then the selection, then the screen
		// itself.
		if (isPreviewDisplayed) {
			closePreview();
		} else if (isSelectionOn) {
			setSelection(false);
		} else {
			// TagActivity finishes itself when it opens this screen through openScreen, so leaving
			// here starts it again.
			finish();
			overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
			startActivity(new Intent(ExploreTagScreen.this, TagActivity.class));
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true consumes each touch. ACTION_DOWN only shows the pressed close button, and
		// the actions run on ACTION_UP.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (v.getId() == R.id.bt_explore_scrn_close_preview) {
				mBtClosePreview.setBackgroundResource(R.drawable.close_press);
			}
			break;
		case MotionEvent.ACTION_UP:
			switch (v.getId()) {
			case R.id.bt_explore_scrn_mul_select_checkbox:
			case R.id.tv_explore_scrn_mul_select_label:
				// The checkbox and its label both flip selection mode.
				setSelection(!isSelectionOn);
				break;
			case R.id.bt_explore_scrn_share:
				shareSelectedPhotos();
				break;
			case R.id.bt_explore_scrn_delete:
				confirmDeleteSelectedPhotos();
				break;
			case R.id.bt_explore_scrn_close_preview:
				mBtClosePreview.setBackgroundResource(R.drawable.close);
				closePreview();
				break;
			}
			break;
		}
		return true;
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
