/*
 * Tests TagActivity's tag grid and its popups for passwords, search, import from the gallery or
 * the camera, the free tag limit, deletion and the back key. start installs an empty DeviceMedia
 * and writes one blue picture per tag, which is both the tag's icon and its only photo, then saves
 * the tags and starts the screen. takePicture plays the camera app's part: it writes a JPEG to the
 * capture intent's output URI, returns RESULT_OK and opens the set-tag choice. Results are read
 * from saved preferences, DBManager, the AppConstants lists and the activities the screen starts.
 */
package com.talrovik.phototag.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.talrovik.phototag.AppFlow;
import com.talrovik.phototag.DeviceMedia;
import com.talrovik.phototag.constants.AppConstants;
import com.talrovik.phototag.dbutil.DBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TagActivityTest {

	private TagActivity tagScreen;

	/**
	 * Writes a blue picture under the app's files directory and returns its absolute path.
	 */
	private String picture(String name) throws IOException {
		return AppFlow.writePicture(new File(RuntimeEnvironment.getApplication().getFilesDir(), name), Color.BLUE);
	}

	private void start(String... tags) throws IOException {
		DeviceMedia.install();
		String[] icons = new String[tags.length];
		for (int i = 0; i < tags.length; i++) {
			icons[i] = picture(tags[i] + ".jpg");
			// Each tag's saved photo list holds only its icon, so every tag starts with exactly
			// one photo.
			AppFlow.savePreference(tags[i] + "_imagepaths", Arrays.asList(icons[i]));
		}
		AppFlow.saveTags(Arrays.asList(tags), Arrays.asList(icons));
		tagScreen = AppFlow.startTagScreen();
	}

	private View find(int id) {
		return tagScreen.findViewById(id);
	}

	private GridView grid() {
		return (GridView) find(R.id.gv_tags);
	}

	private void back() {
		tagScreen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppFlow.idle();
	}

	/** Camera, as the user asks for it; the test then plays the camera app's part */
	private String takePicture() throws IOException {
		AppFlow.tap(find(R.id.bt_tag_scrn_create_tag));
		AppFlow.tap(find(R.id.rl_tag_scrn_import_from_camera));
		// The screen asks for a capture with a result, and the intent carries the output URI the
		// picture has to be written to.
		Intent camera = shadowOf(tagScreen).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// A 64 by 48 JPEG written through the content resolver fills the file whose path DBManager
		// recorded, and that file is checked to be non-empty before the result is delivered.
		try (OutputStream out = tagScreen.getContentResolver().openOutputStream(output)) {
			Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(Color.RED);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		String path = DBManager.getCapturedImageFilePath();
		assertTrue(new File(path).length() > 0);
		// The result carries a null data intent, so the picture is reachable only through the
		// output URI and the saved path.
		shadowOf(tagScreen).receiveResult(camera, Activity.RESULT_OK, null);
		AppFlow.idle();
		assertEquals(View.VISIBLE, find(R.id.rl_tag_scrn_camera_popup).getVisibility());
		AppFlow.tap(find(R.id.bt_tag_scrn_set_tag));
		return path;
	}

	@Test
	public void showsTheSavedTagsWithTheirNames() throws IOException {
		start("Beach", "Work");

		assertEquals(2, grid().getCount());
		assertEquals("Beach", AppConstants.tagItemList.get(0).getTitle());
		TextView title = (TextView) grid().getChildAt(1).findViewById(R.id.tv_tag_item_title);
		assertEquals("Work", title.getText().toString());
		View titleHolder = (View) title.getParent();
		// The title sits at the bottom of its holder: its bottom edge equals the holder's height
		// minus its bottom margin.
		assertEquals(titleHolder.getHeight() - ((ViewGroup.MarginLayoutParams) title.getLayoutParams()).bottomMargin, title.getBottom());
		// Each tag item gets a loaded image from its icon file.
		assertTrue(AppConstants.tagItemList.get(1).getImage() != null);
	}

	@Test
	public void aProtectedTagOpensOnlyWithItsPassword() throws IOException {
		start("Open", "Secret");
		// The password is saved after the screen has started, and the popup still appears, so the
		// check reads the preferences when the tag is tapped.
		AppFlow.savePreference("Secret_has_pwd", true);
		AppFlow.savePreference("Secret_pwd", "pw");
		TextView title = (TextView) find(R.id.tv_tag_scrn_auth_box_title);
		EditText box = (EditText) find(R.id.et_tag_scrn_auth_box);

		AppFlow.clickItem(grid(), 1);
		assertEquals(View.VISIBLE, find(R.id.rl_tag_scrn_auth_outer_popup).getVisibility());
		// Spaces alone count as blank; a blank password and a wrong one each change the popup's
		// title and start nothing.
		box.setText("  ");
		AppFlow.tap(find(R.id.bt_tag_scrn_auth_popup_ok));
		assertEquals("Don't Leave Blank!", title.getText().toString());
		box.setText("nope");
		AppFlow.tap(find(R.id.bt_tag_scrn_auth_popup_ok));
		assertEquals("Wrong Password", title.getText().toString());
		assertNull(shadowOf(tagScreen).peekNextStartedActivity());

		box.setText("pw");
		AppFlow.tap(find(R.id.bt_tag_scrn_auth_popup_ok));
		// The right password starts ExploreTagScreen with the tag's name in the KEY_TAG_NAME
		// extra.
		assertEquals("Secret", shadowOf(tagScreen).peekNextStartedActivity().getStringExtra(ExploreTagScreen.KEY_TAG_NAME));
		AppFlow.follow(tagScreen, ExploreTagScreen.class);
	}

	@Test
	public void searchKeepsTheTagsWhoseNamesContainTheText() throws IOException {
		start("Beach", "Birthday", "Work");
		EditText searchBox = (EditText) find(R.id.et_tag_scrn_search_box);

		AppFlow.tap(find(R.id.bt_tag_scrn_search));
		assertEquals(View.VISIBLE, searchBox.getVisibility());
		// Search keeps the names that contain the text in either case: b matches Beach and
		// Birthday, and th matches only Birthday.
		searchBox.setText("b");
		assertEquals(2, grid().getCount());
		searchBox.setText("th");
		assertEquals(1, grid().getCount());

		// A second tap on the search button clears the text and brings back all three tags.
		AppFlow.tap(find(R.id.bt_tag_scrn_search));
		assertEquals("", searchBox.getText().toString());
		assertEquals(3, grid().getCount());
	}

	@Test
	public void galleryOpensPopulateImageScreen() throws IOException {
		start();
		AppFlow.tap(find(R.id.bt_tag_scrn_create_tag));
		assertEquals(View.VISIBLE, find(R.id.rl_tag_scrn_import_options_outer).getVisibility());
		AppFlow.tap(find(R.id.rl_tag_scrn_import_from_gallery));

		// Choosing the gallery finishes TagActivity and starts PopulateImageScreen.
		assertTrue(tagScreen.isFinishing());
		assertEquals(PopulateImageScreen.class.getName(), shadowOf(tagScreen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aCameraPictureBecomesANewProtectedTag() throws IOException {
		start("Beach");
		String path = takePicture();
		AppFlow.tap(find(R.id.rl_tag_scrn_add_to_new_tag));
		((EditText) find(R.id.et_tag_scrn_tag_name)).setText("Trip");
		AppFlow.tap(find(R.id.bt_tag_scrn_do_u_want_pwd_checkbox));
		((EditText) find(R.id.et_tag_scrn_new_pwd_box)).setText("pw");
		((EditText) find(R.id.et_tag_scrn_confirm_pwd_box)).setText("pw");
		AppFlow.tap(find(R.id.bt_tag_scrn_create_tag_popup_ok));

		// The new tag follows Beach, its icon and only photo is the camera picture, and its
		// password keys are set.
		assertEquals("[Beach, Trip]", AppFlow.savedString("TAG_NAME_LIST"));
		assertTrue(AppFlow.savedString("TAG_ICON_PATH_LIST").endsWith(", " + path + "]"));
		assertEquals("[" + path + "]", AppFlow.savedString("Trip_imagepaths"));
		assertTrue(DBManager.hasTagPassword("Trip_has_pwd"));
		assertEquals("pw", DBManager.getSavedTagPassword("Trip_pwd"));
		assertEquals(View.GONE, find(R.id.rl_tag_scrn_camera_popup).getVisibility());
		assertEquals(2, grid().getCount());
		assertEquals("Trip", AppConstants.tagItemList.get(1).getTitle());
	}

	@Test
	public void aCameraPictureIsAddedToAnExistingProtectedTag() throws IOException {
		start("Beach", "Secret");
		AppFlow.savePreference("Secret_has_pwd", true);
		AppFlow.savePreference("Secret_pwd", "pw");
		// Strips the brackets from the saved list string, which leaves the tag's single existing
		// path.
		String oldPath = AppFlow.savedString("Secret_imagepaths").replaceAll("[\\[\\]]", "");
		String path = takePicture();

		AppFlow.tap(find(R.id.rl_tag_scrn_add_to_exist_tag));
		EditText searchBox = (EditText) find(R.id.et_tag_scrn_set_tag_search_box);
		AppFlow.tap(find(R.id.bt_tag_scrn_set_tag_search));
		// SEC in capitals still finds Secret, and the idle lets the spinner's filter take effect
		// before the count is read.
		searchBox.setText("SEC");
		AppFlow.idle();
		assertEquals(1, ((android.widget.Spinner) find(R.id.sp_tag_scrn_existing_tags_list)).getCount());
		AppFlow.tap(find(R.id.bt_tag_scrn_set_tag_popup_ok));
		assertEquals(View.VISIBLE, find(R.id.rl_tag_scrn_auth_outer_popup).getVisibility());
		((EditText) find(R.id.et_tag_scrn_auth_box)).setText("pw");
		AppFlow.tap(find(R.id.bt_tag_scrn_auth_popup_ok));

		// Here the camera picture is appended after the existing photo, whereas the gallery flow
		// puts new photos first.
		assertEquals("[" + oldPath + ", " + path + "]", AppFlow.savedString("Secret_imagepaths"));
		assertEquals(View.GONE, find(R.id.rl_tag_scrn_camera_popup).getVisibility());
	}

	@Test
	public void theFreeTagLimitRefusesASixthTagUnlessUnlimitedTagsWereBought() throws IOException {
		// With tag_counter at MAX_TAG_CREATION_LIMIT, asking for a new tag gives a toast and the
		// create popup stays hidden.
		AppFlow.savePreference("tag_counter", AppConstants.MAX_TAG_CREATION_LIMIT);
		start("Beach");
		takePicture();
		AppFlow.tap(find(R.id.rl_tag_scrn_add_to_new_tag));

		assertEquals(tagScreen.getString(R.string.buy_more_tags_from_gallery), ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, find(R.id.rl_tag_scrn_create_tag_outer_popup).getVisibility());

		// After the purchase is saved, the same steps reopen the set-tag choice and create Sixth
		// without a password, even though the counter is unchanged.
		DBManager.savePurchaseStatus();
		AppFlow.tap(find(R.id.bt_tag_scrn_set_tag));
		AppFlow.tap(find(R.id.rl_tag_scrn_add_to_new_tag));
		((EditText) find(R.id.et_tag_scrn_tag_name)).setText("Sixth");
		AppFlow.tap(find(R.id.bt_tag_scrn_create_tag_popup_ok));
		assertEquals("[Beach, Sixth]", AppFlow.savedString("TAG_NAME_LIST"));
	}

	@Test
	public void deletingATagRemovesItsSavedData() throws IOException {
		start("Beach", "Work");
		// A Beach_pwd is saved so the test can check that deleting Beach removes it too.
		AppFlow.savePreference("Beach_pwd", "pw");
		String workIcon = AppConstants.tagIconPathsArrayList.get(1);
		AppFlow.tap(find(R.id.bt_tag_scrn_settings));
		AppFlow.tap(find(R.id.rl_tag_scrn_settings_delete));
		// Delete mode shows its cancel button, and a tap on a tag then asks for confirmation
		// instead of opening the tag.
		assertEquals(View.VISIBLE, find(R.id.bt_tag_scrn_delete_cancel).getVisibility());

		AppFlow.clickItem(grid(), 0);
		AppFlow.clickAlertButton(AlertDialog.BUTTON_POSITIVE);

		// Both saved lists lose Beach's entry, its photo and password keys are gone, the name set
		// forgets it, and no explore screen has been started.
		assertEquals("[Work]", AppFlow.savedString("TAG_NAME_LIST"));
		assertEquals("[" + workIcon + "]", AppFlow.savedString("TAG_ICON_PATH_LIST"));
		assertNull(AppFlow.savedString("Beach_imagepaths"));
		assertNull(AppFlow.savedString("Beach_pwd"));
		assertFalse(AppConstants.tagNameLinkedHashSet.contains("Beach"));
		assertEquals(1, grid().getCount());
		assertNull(shadowOf(tagScreen).peekNextStartedActivity());
	}

	@Test
	public void backClosesOnePopupAtATimeThenTheApp() throws IOException {
		start("Beach");
		// Opens delete mode, search and the import options in turn, and back then closes them in
		// reverse, one per press, so only the fourth back finishes the activity.
		AppFlow.tap(find(R.id.bt_tag_scrn_settings));
		AppFlow.tap(find(R.id.rl_tag_scrn_settings_delete));
		AppFlow.tap(find(R.id.bt_tag_scrn_search));
		AppFlow.tap(find(R.id.bt_tag_scrn_create_tag));

		back();
		assertEquals(View.GONE, find(R.id.rl_tag_scrn_import_options_outer).getVisibility());
		back();
		assertEquals("", ((EditText) find(R.id.et_tag_scrn_search_box)).getText().toString());
		back();
		assertEquals(View.GONE, find(R.id.bt_tag_scrn_delete_cancel).getVisibility());
		assertFalse(tagScreen.isFinishing());
		back();
		assertTrue(tagScreen.isFinishing());
	}
}
