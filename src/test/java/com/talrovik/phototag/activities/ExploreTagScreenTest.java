/*
 * Drives ExploreTagScreen along the app's real path. openTrip writes green pictures, saves them as
 * the photos of a tag named Trip, starts TagActivity, taps the first tag and follows it into the
 * explore screen. The tests then act through select, tap and back. They check which of the footer,
 * the preview popup and each photo's select mark are visible, read the saved preference lists, and
 * see which activity starts next. Every helper reads the explore field, so openTrip has to run
 * first.
 */
package com.talrovik.phototag.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.talrovik.phototag.AppFlow;
import com.talrovik.phototag.constants.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExploreTagScreenTest {

	private ExploreTagScreen explore;
	/**
	 * Absolute paths of the pictures in grid order, which are also the values saved under
	 * Trip_imagepaths.
	 */
	private List<String> photos;

	/** Saves the tag "Trip" with the given number of photos and opens it from TagActivity */
	private void openTrip(int photoCount) throws IOException {
		photos = new ArrayList<>();
		for (int i = 0; i < photoCount; i++) {
			photos.add(AppFlow.writePicture(new File(RuntimeEnvironment.getApplication().getFilesDir(), "trip" + i + ".jpg"), Color.GREEN));
		}
		// Trip's icon is its first photo, and the tag list and the tag's photo list are both saved
		// before TagActivity starts, so it reads them when it launches.
		AppFlow.saveTags(Arrays.asList("Trip"), Arrays.asList(photos.get(0)));
		AppFlow.savePreference("Trip_imagepaths", photos);
		TagActivity tagScreen = AppFlow.startTagScreen();
		AppFlow.clickItem((GridView) tagScreen.findViewById(R.id.gv_tags), 0);
		explore = AppFlow.follow(tagScreen, ExploreTagScreen.class);
	}

	private View find(int id) {
		return explore.findViewById(id);
	}

	private GridView grid() {
		return (GridView) find(R.id.gv_explore_scrn_photos);
	}

	/**
	 * Multi-select is switched on first so that item clicks mark photos instead of opening the
	 * preview; positions count from 0.
	 */
	private void select(int... positions) {
		AppFlow.tap(find(R.id.bt_explore_scrn_mul_select_checkbox));
		for (int position : positions) {
			AppFlow.clickItem(grid(), position);
		}
	}

	private void back() {
		// Sends the back key straight to onKeyDown, then idles so that posted UI work finishes
		// before the assertions run.
		explore.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppFlow.idle();
	}

	@Test
	public void showsTheTagNameAndItsPhotos() throws IOException {
		openTrip(3);

		assertEquals("Trip", ((TextView) find(R.id.tv_explore_scrn_tag_name)).getText().toString());
		assertEquals(3, grid().getCount());
		assertEquals(photos.get(2), grid().getItemAtPosition(2));
	}

	@Test
	public void selectionMarksPhotosAndShowsTheFooter() throws IOException {
		openTrip(2);
		assertEquals(View.GONE, find(R.id.rl_explore_scrn_footer).getVisibility());

		select(1);
		assertEquals(View.VISIBLE, find(R.id.rl_explore_scrn_footer).getVisibility());
		// Only the clicked photo's cell shows the select mark, and a second click on the same
		// position clears it.
		assertEquals(View.VISIBLE, grid().getChildAt(1).findViewById(R.id.bt_image_select).getVisibility());
		assertEquals(View.GONE, grid().getChildAt(0).findViewById(R.id.bt_image_select).getVisibility());
		AppFlow.clickItem(grid(), 1);
		assertEquals(View.GONE, grid().getChildAt(1).findViewById(R.id.bt_image_select).getVisibility());

		// Tapping the multi-select label ends selection mode, which hides the footer again.
		AppFlow.tap(find(R.id.tv_explore_scrn_mul_select_label));
		assertEquals(View.GONE, find(R.id.rl_explore_scrn_footer).getVisibility());
	}

	@Test
	public void shareSavesTheMarkedPhotosAndOpensTheShareScreen() throws IOException {
		openTrip(3);
		select(0, 2);
		AppFlow.tap(find(R.id.bt_explore_scrn_share));

		// The marked photos are saved in grid order as one list string under present_sele_list,
		// and the explore screen finishes as the share screen starts.
		assertEquals(Arrays.asList(photos.get(0), photos.get(2)).toString(), AppFlow.savedString("present_sele_list"));
		assertTrue(explore.isFinishing());
		AppFlow.follow(explore, ShareProvidersScreen.class);
	}

	@Test
	public void shareRefusesMoreThanTheMaximumOfPhotos() throws IOException {
		// Opens a tag with one photo more than MAX_NO_OF_IMAGES_TO_UPLOAD, and every photo is
		// marked, so the share must be refused.
		openTrip(AppConstants.MAX_NO_OF_IMAGES_TO_UPLOAD + 1);
		AppFlow.tap(find(R.id.bt_explore_scrn_mul_select_checkbox));
		for (int i = 0; i < photos.size(); i++) {
			// Each item view is built from the adapter rather than taken from a child of the grid,
			// so the click works for every position even where the grid holds no child view for
			// it.
			grid().performItemClick(grid().getAdapter().getView(i, null, grid()), i, i);
		}
		AppFlow.tap(find(R.id.bt_explore_scrn_share));

		assertEquals(explore.getString(R.string.too_many_photos_to_share), ShadowToast.getTextOfLatestToast());
		// A refused share saves no list and starts no activity.
		assertNull(AppFlow.savedString("present_sele_list"));
		assertNull(shadowOf(explore).peekNextStartedActivity());
	}

	@Test
	public void deleteKeepsOnlyTheUnmarkedPhotos() throws IOException {
		openTrip(3);
		select(1);
		AppFlow.tap(find(R.id.bt_explore_scrn_delete));
		// Delete first asks for confirmation, and only the positive button removes the marked
		// photo.
		AppFlow.clickAlertButton(AlertDialog.BUTTON_POSITIVE);

		// Photo 1 of the three is gone from the saved list, the grid shrinks to two, and selection
		// mode ends.
		assertEquals(Arrays.asList(photos.get(0), photos.get(2)).toString(), AppFlow.savedString("Trip_imagepaths"));
		assertEquals(2, grid().getCount());
		assertEquals(View.GONE, find(R.id.rl_explore_scrn_footer).getVisibility());
	}

	@Test
	public void aTappedPhotoOpensThePreviewAndItsCloseButtonClosesIt() throws IOException {
		openTrip(2);
		// Without multi-select, a click opens the preview popup instead of marking the photo.
		AppFlow.clickItem(grid(), 1);
		assertEquals(View.VISIBLE, find(R.id.rl_explore_scrn_preview_popup).getVisibility());

		AppFlow.tap(find(R.id.bt_explore_scrn_close_preview));
		assertEquals(View.GONE, find(R.id.rl_explore_scrn_preview_popup).getVisibility());
	}

	@Test
	public void backClosesThePreviewThenSelectionThenReturnsToTagActivity() throws IOException {
		openTrip(2);
		AppFlow.clickItem(grid(), 0);

		// Back removes one layer per press: the preview first, then the selection, and only the
		// third press finishes the screen and returns to TagActivity.
		back();
		assertEquals(View.GONE, find(R.id.rl_explore_scrn_preview_popup).getVisibility());
		select(0);
		back();
		assertEquals(View.GONE, find(R.id.rl_explore_scrn_footer).getVisibility());
		assertFalse(explore.isFinishing());
		back();
		assertTrue(explore.isFinishing());
		AppFlow.follow(explore, TagActivity.class);
	}
}
