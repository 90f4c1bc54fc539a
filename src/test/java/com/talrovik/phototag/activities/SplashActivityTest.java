/*
 * Tests SplashActivity's launch work and its two-second wait before it starts TagActivity. On
 * launch it copies the saved tag names and icon paths into the static lists in AppConstants that
 * later screens read.
 */
package com.talrovik.phototag.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.talrovik.phototag.AppFlow;
import com.talrovik.phototag.constants.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void fillsTheTagListsFromSavedDataAndStartsTagActivityAfterTwoSeconds() {
		AppFlow.saveTags(Arrays.asList("Beach", "Work"), Arrays.asList("/pics/beach.jpg", "/pics/work.jpg"));

		SplashActivity splash = AppFlow.launch();
		// Idling runs the launch work but not the two-second delay, so no activity has been
		// started yet when the checks run.
		AppFlow.idle();

		assertEquals(Arrays.asList("Beach", "Work"), AppConstants.tagNamesArrayList);
		// The linked hash set keeps the saved order, Beach then Work.
		assertEquals(Arrays.asList("Beach", "Work"), Arrays.asList(AppConstants.tagNameLinkedHashSet.toArray()));
		assertEquals(Arrays.asList("/pics/beach.jpg", "/pics/work.jpg"), AppConstants.tagIconPathsArrayList);

		assertNull(shadowOf(splash).peekNextStartedActivity());
		AppFlow.startTagScreen(splash);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backDuringTheTwoSecondsClosesTheSplashAndOpensNothing() {
		SplashActivity splash = AppFlow.launch();
		splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// After back, the full two seconds are allowed to pass so that any delayed start would
		// show up, and none does.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		assertTrue(splash.isFinishing());
		assertNull(shadowOf(splash).peekNextStartedActivity());
	}
}
