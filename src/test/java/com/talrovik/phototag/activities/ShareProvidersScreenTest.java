/*
 * Tests ShareProvidersScreen after reaching it as a user would: shareTrip opens Trip from
 * TagActivity, selects both of its photos and taps share. The photos are written and Trip is saved
 * only on the first call, because photos lives on the test instance. Later calls in the same test
 * walk the same path again to get a freshly opened share screen.
 */
package com.talrovik.phototag.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import com.talrovik.phototag.AppFlow;
import com.talrovik.phototag.dbutil.DBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareProvidersScreenTest {

	private List<String> photos = new ArrayList<>();

	/** Opens the tag "Trip" from TagActivity, selects its two photos and shares them */
	private ShareProvidersScreen shareTrip() throws IOException {
		if (photos.isEmpty()) {
			for (int i = 0; i < 2; i++) {
				photos.add(AppFlow.writePicture(new File(RuntimeEnvironment.getApplication().getFilesDir(), "trip" + i + ".jpg"), Color.YELLOW));
			}
			AppFlow.saveTags(Arrays.asList("Trip"), Arrays.asList(photos.get(0)));
			AppFlow.savePreference("Trip_imagepaths", photos);
		}
		TagActivity tagScreen = AppFlow.startTagScreen();
		AppFlow.clickItem((GridView) tagScreen.findViewById(R.id.gv_tags), 0);
		ExploreTagScreen explore = AppFlow.follow(tagScreen, ExploreTagScreen.class);
		AppFlow.tap(explore.findViewById(R.id.bt_explore_scrn_mul_select_checkbox));
		GridView grid = (GridView) explore.findViewById(R.id.gv_explore_scrn_photos);
		AppFlow.clickItem(grid, 0);
		AppFlow.clickItem(grid, 1);
		AppFlow.tap(explore.findViewById(R.id.bt_explore_scrn_share));
		return AppFlow.follow(explore, ShareProvidersScreen.class);
	}

	private static File[] postedPhotos(String token) {
		// Posted photos are counted as the files in a directory named after the access token under
		// the system temp directory, and a null from listFiles, as for a directory that does not
		// exist, becomes an empty array.
		File[] posted = new File(new File(System.getProperty("java.io.tmpdir"), "facebook-stand-in"), token).listFiles();
		return posted == null ? new File[0] : posted;
	}

	@Test
	public void emailSendsOneStreamPerPhoto() throws IOException {
		ShareProvidersScreen share = shareTrip();
		AppFlow.tap(share.findViewById(R.id.rl_email_share_button));

		Intent chooser = shadowOf(share).getNextStartedActivity();
		// Email goes through a chooser that wraps one ACTION_SEND_MULTIPLE intent, whose streams
		// are file URIs of the selected photos in grid order.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, email.getAction());
		ArrayList<Uri> streams = email.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		assertEquals(Arrays.asList(Uri.fromFile(new File(photos.get(0))), Uri.fromFile(new File(photos.get(1)))), streams);
	}

	@Test
	public void facebookPostsEachPhotoOnceAfterASignInThatTheNextVisitKeeps() throws IOException {
		ShareProvidersScreen share = shareTrip();
		AppFlow.tap(share.findViewById(R.id.rl_facebook_share_button));

		// The first post signs in and saves an access token, and the two selected photos leave two
		// posted files.
		String token = AppFlow.savedString("access_token");
		assertNotNull(token);
		assertEquals(2, postedPhotos(token).length);

		// A second visit reuses the saved token without a new sign-in and posts both photos again,
		// making four files under the same token.
		share = shareTrip();
		AppFlow.tap(share.findViewById(R.id.rl_facebook_share_button));
		assertEquals(token, AppFlow.savedString("access_token"));
		assertEquals(4, postedPhotos(token).length);
	}

	@Test
	public void afterThePurchaseTheAdBarStaysHiddenPastTheTimersTicks() throws Exception {
		ShareProvidersScreen share = shareTrip();
		// Before the purchase the ad bar shows, and after it a freshly opened share screen hides
		// the bar.
		assertEquals(View.VISIBLE, share.findViewById(R.id.rl_share_provider_ad_layout).getVisibility());
		DBManager.savePurchaseStatus();
		share = shareTrip();
		View adBar = share.findViewById(R.id.rl_share_provider_ad_layout);
		View startAppHolder = share.findViewById(R.id.rl_share_start_app_holder);
		assertEquals(View.GONE, adBar.getVisibility());

		// the ad timer's first tick comes after three seconds of real time
		long deadline = System.currentTimeMillis() + 6000;
		while (startAppHolder.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
			AppFlow.idle();
		}
		assertEquals(View.VISIBLE, startAppHolder.getVisibility());
		assertEquals(View.GONE, adBar.getVisibility());
	}
}
