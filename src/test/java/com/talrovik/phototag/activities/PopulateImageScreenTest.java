/*
 * Tests PopulateImageScreen, where pictures from the device's media store are marked and put into
 * a new tag or an existing one. openGallery fills DeviceMedia with three pictures, saves the given
 * tags, each holding the first picture, and reaches the screen through TagActivity's create-tag
 * and gallery options. Outcomes are read back from saved preferences and DBManager: TAG_NAME_LIST,
 * TAG_ICON_PATH_LIST, each tag's _imagepaths, _has_pwd and _pwd keys, tag_counter and the purchase
 * status.
 */
package com.talrovik.phototag.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.talrovik.phototag.AppFlow;
import com.talrovik.phototag.DeviceMedia;
import com.talrovik.phototag.dbutil.DBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PopulateImageScreenTest {

	private PopulateImageScreen populate;
	/**
	 * Each openGallery appends to this list, so it is cleared before a second call to hold just
	 * the current three paths.
	 */
	private List<String> gallery = new ArrayList<>();

	/** A gallery of three pictures, the given saved tags, then Gallery from TagActivity */
	private void openGallery(String... tags) throws IOException {
		// install empties the media store first, so the three pictures are its only rows, at
		// positions 0 to 2.
		DeviceMedia.install();
		for (int i = 0; i < 3; i++) {
			gallery.add(DeviceMedia.addPicture("photo" + i + ".jpg", Color.CYAN));
		}
		List<String> icons = new ArrayList<>();
		for (String tag : tags) {
			icons.add(gallery.get(0));
			// Every saved tag holds just the first picture, which also serves as that tag's icon.
			AppFlow.savePreference(tag + "_imagepaths", Arrays.asList(gallery.get(0)));
		}
		AppFlow.saveTags(Arrays.asList(tags), icons);
		TagActivity tagScreen = AppFlow.startTagScreen();
		AppFlow.tap(tagScreen.findViewById(R.id.bt_tag_scrn_create_tag));
		AppFlow.tap(tagScreen.findViewById(R.id.rl_tag_scrn_import_from_gallery));
		populate = AppFlow.follow(tagScreen, PopulateImageScreen.class);
	}

	private View find(int id) {
		return populate.findViewById(id);
	}

	private void mark(int position) {
		((GridView) find(R.id.gridview)).getChildAt(position).findViewById(R.id.iv_custom_view_background).performClick();
		AppFlow.idle();
	}

	private void setText(int id, String text) {
		((EditText) find(id)).setText(text);
	}

	/** Marks the first two photos and opens the create-tag popup */
	private void openCreateTagPopup() {
		mark(0);
		mark(1);
		// Choosing create and then create-new opens the name and password popup while both photos
		// stay marked.
		AppFlow.tap(find(R.id.bt_create_new_tag));
		AppFlow.tap(find(R.id.bt_option_create_new));
		assertEquals(View.VISIBLE, find(R.id.rl_pop_scrn_create_tag_outer_popup).getVisibility());
	}

	private void assertRefused(int messageId) {
		// Each refusal is read from the title of the latest alert and compared with the string
		// resource for the expected reason.
		AppFlow.tap(find(R.id.bt_pop_scrn_create_tag_popup_ok));
		assertEquals(populate.getString(messageId), AppFlow.latestAlertTitle());
	}

	@Test
	public void markingAPhotoShowsTheCreateTagButtonAndUnmarkingHidesIt() throws IOException {
		openGallery();
		assertEquals(3, ((GridView) find(R.id.gridview)).getCount());
		// With nothing marked, the create-tag button is hidden and the hint shows; marking
		// position 1 swaps them and shows the mark on that cell.
		assertEquals(View.GONE, find(R.id.bt_create_new_tag).getVisibility());

		mark(1);
		assertEquals(View.VISIBLE, find(R.id.bt_create_new_tag).getVisibility());
		assertEquals(View.GONE, find(R.id.tv_sel_photo_hint).getVisibility());
		assertEquals(View.VISIBLE, ((GridView) find(R.id.gridview)).getChildAt(1).findViewById(R.id.bt_image_select).getVisibility());

		// Marking the same photo a second time unmarks it and restores the starting state.
		mark(1);
		assertEquals(View.GONE, find(R.id.bt_create_new_tag).getVisibility());
		assertEquals(View.VISIBLE, find(R.id.tv_sel_photo_hint).getVisibility());
	}

	@Test
	public void aNewTagIsSavedWithItsPhotosAndPasswordAndTagActivityShowsIt() throws IOException {
		openGallery("Beach");
		openCreateTagPopup();
		// The name is padded with spaces yet is saved as Trip, so surrounding spaces are trimmed.
		setText(R.id.et_pop_scrn_tag_name, " Trip ");
		AppFlow.tap(find(R.id.bt_pop_scrn_do_u_want_pwd_checkbox));
		setText(R.id.et_pop_scrn_new_pwd_box, "pw");
		setText(R.id.et_pop_scrn_confirm_pwd_box, "pw");
		AppFlow.tap(find(R.id.bt_pop_scrn_create_tag_popup_ok));

		// The new tag goes after the existing one, its icon is its first marked photo, and its
		// photos are saved in the order they were marked.
		assertEquals("[Beach, Trip]", AppFlow.savedString("TAG_NAME_LIST"));
		assertEquals(Arrays.asList(gallery.get(0), gallery.get(0)).toString(), AppFlow.savedString("TAG_ICON_PATH_LIST"));
		assertEquals(Arrays.asList(gallery.get(0), gallery.get(1)).toString(), AppFlow.savedString("Trip_imagepaths"));
		assertTrue(DBManager.hasTagPassword("Trip_has_pwd"));
		assertEquals("pw", DBManager.getSavedTagPassword("Trip_pwd"));

		TagActivity tagScreen = AppFlow.follow(populate, TagActivity.class);
		assertEquals(2, ((GridView) tagScreen.findViewById(R.id.gv_tags)).getCount());
	}

	@Test
	public void eachRefusedInputIsToldAndLeavesNothingSaved() throws IOException {
		openGallery("Beach");
		openCreateTagPopup();

		// The checks are made in a fixed order: a blank name, a name longer than 10 characters
		// (Elevenchars has 11), a name already saved, then, with the password box ticked, a blank
		// password, a blank confirmation and a mismatch.
		setText(R.id.et_pop_scrn_tag_name, "  ");
		assertRefused(R.string.tag_name_required);
		setText(R.id.et_pop_scrn_tag_name, "Elevenchars");
		assertRefused(R.string.max_10_characters);
		setText(R.id.et_pop_scrn_tag_name, "Beach");
		assertRefused(R.string.tag_already_exists);

		setText(R.id.et_pop_scrn_tag_name, "New");
		AppFlow.tap(find(R.id.bt_pop_scrn_do_u_want_pwd_checkbox));
		assertRefused(R.string.dont_leave_blank);
		setText(R.id.et_pop_scrn_new_pwd_box, "a");
		assertRefused(R.string.dont_leave_blank);
		setText(R.id.et_pop_scrn_confirm_pwd_box, "b");
		assertRefused(R.string.password_not_match_reenter);

		// After all six refusals nothing new is saved and the screen stays open.
		assertEquals("[Beach]", AppFlow.savedString("TAG_NAME_LIST"));
		assertNull(AppFlow.savedString("New_imagepaths"));
		assertFalse(DBManager.hasTagPassword("New_has_pwd"));
		assertFalse(populate.isFinishing());
	}

	@Test
	public void aRefusedDuplicateNameLeavesTheExistingTagsPasswordAsItWas() throws IOException {
		// The existing tag's password is saved before the gallery opens, so the refused duplicate
		// can be shown to leave both keys untouched.
		AppFlow.savePreference("Secret_has_pwd", true);
		AppFlow.savePreference("Secret_pwd", "pw");
		openGallery("Secret");
		openCreateTagPopup();
		setText(R.id.et_pop_scrn_tag_name, "Secret");
		assertRefused(R.string.tag_already_exists);

		assertTrue(DBManager.hasTagPassword("Secret_has_pwd"));
		assertEquals("pw", DBManager.getSavedTagPassword("Secret_pwd"));
	}

	@Test
	public void aPasswordBoxTickedThenCancelledIsNotAskedForByTheNextTag() throws IOException {
		openGallery("Beach");
		openCreateTagPopup();
		AppFlow.tap(find(R.id.bt_pop_scrn_do_u_want_pwd_checkbox));
		// Cancel must also clear the ticked password box, because no password is typed for Trip
		// below and a leftover tick would refuse the save.
		AppFlow.tap(find(R.id.bt_pop_scrn_create_tag_popup_cancel));

		openCreateTagPopup();
		setText(R.id.et_pop_scrn_tag_name, "Trip");
		AppFlow.tap(find(R.id.bt_pop_scrn_create_tag_popup_ok));
		assertEquals("[Beach, Trip]", AppFlow.savedString("TAG_NAME_LIST"));
		assertFalse(DBManager.hasTagPassword("Trip_has_pwd"));
	}

	@Test
	public void photosAreAddedToAnExistingProtectedTagOnlyWithItsPassword() throws IOException {
		AppFlow.savePreference("Secret_has_pwd", true);
		AppFlow.savePreference("Secret_pwd", "pw");
		openGallery("Beach", "Secret");
		mark(2);
		AppFlow.tap(find(R.id.bt_create_new_tag));
		AppFlow.tap(find(R.id.bt_option_existing_tag));
		AppFlow.tap(find(R.id.bt_search_btn_set_tag));
		// The search filters the existing-tags spinner by name, and cre matches Secret but not
		// Beach.
		setText(R.id.et_search_box_set_tag, "cre");
		AppFlow.idle();
		assertEquals(1, ((Spinner) find(R.id.sp_existing_tags_list)).getCount());
		AppFlow.tap(find(R.id.bt_set_tag_popup_ok));
		assertEquals(View.VISIBLE, find(R.id.rl_populate_scrn_authentication_outer_layout).getVisibility());

		TextView title = (TextView) find(R.id.tv_populate_scrn_auth_box_title);
		// An empty box and then a wrong password each change the popup's title, and neither adds
		// anything to the tag's saved photos.
		AppFlow.tap(find(R.id.bt_populate_scrn_auth_popup_ok));
		assertEquals("Don't Leave Blank!", title.getText().toString());
		setText(R.id.et_populate_scrn_auth_box, "nope");
		AppFlow.tap(find(R.id.bt_populate_scrn_auth_popup_ok));
		assertEquals("Wrong Password", title.getText().toString());
		assertEquals("[" + gallery.get(0) + "]", AppFlow.savedString("Secret_imagepaths"));

		setText(R.id.et_populate_scrn_auth_box, "pw");
		AppFlow.tap(find(R.id.bt_populate_scrn_auth_popup_ok));
		// With the right password, the marked third picture is saved ahead of the tag's existing
		// photo, not after it.
		assertEquals(Arrays.asList(gallery.get(2), gallery.get(0)).toString(), AppFlow.savedString("Secret_imagepaths"));
		AppFlow.follow(populate, TagActivity.class);
	}

	@Test
	public void withNoTagsExistingTagTellsTheUserSo() throws IOException {
		// With no saved tags, choosing an existing tag shows an alert titled No Existing Tags and
		// keeps the set-tag popup hidden.
		openGallery();
		mark(0);
		AppFlow.tap(find(R.id.bt_create_new_tag));
		AppFlow.tap(find(R.id.bt_option_existing_tag));

		assertEquals("No Existing Tags", AppFlow.latestAlertTitle());
		assertEquals(View.GONE, find(R.id.rl_set_tag_option_outer_lauout).getVisibility());
	}

	@Test
	public void pastTheFreeTagLimitBuyShowsTheUnpaidAnswerUntilThePurchaseLiftsTheLimit() throws IOException {
		// A tag_counter of 5 uses up the free limit here, so create-tag shows the purchase layout
		// instead of the main options.
		AppFlow.savePreference("tag_counter", 5);
		openGallery("Beach");
		mark(0);
		AppFlow.tap(find(R.id.bt_create_new_tag));
		assertEquals(View.VISIBLE, find(R.id.rl_inapp_layout).getVisibility());
		assertEquals(View.GONE, find(R.id.ll_main_options_layout).getVisibility());

		// Under Robolectric, buy gets the billing-not-supported message and the unlimited-tags
		// flag stays off.
		AppFlow.tap(find(R.id.bt_buy));
		assertEquals(View.VISIBLE, find(R.id.rl_in_app_alert).getVisibility());
		assertEquals(populate.getString(R.string.billing_not_supported), ((TextView) find(R.id.tv_in_app_message)).getText().toString());
		assertFalse(DBManager.shouldCreateUnlimitedTags());
		assertEquals(View.VISIBLE, find(R.id.rl_temp).getVisibility());

		// savePurchaseStatus sets the flag directly, and after reopening the gallery rl_temp is
		// hidden and the create-new popup opens even though the counter is unchanged.
		DBManager.savePurchaseStatus();
		gallery.clear();
		openGallery("Beach");
		assertEquals(View.GONE, find(R.id.rl_temp).getVisibility());
		openCreateTagPopup();
	}
}
