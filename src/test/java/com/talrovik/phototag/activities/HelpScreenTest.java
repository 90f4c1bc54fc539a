/*
 * Follows the help entry in TagActivity's settings menu to HelpScreen, then checks its six-page
 * pager and the back key. Tapping help finishes TagActivity, so back on HelpScreen has to start
 * TagActivity again.
 */
package com.talrovik.phototag.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.talrovik.phototag.AppFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpScreenTest {

	@Test
	public void settingsHelpShowsTheSixInstructionPagesAndBackReturnsToTagActivity() {
		TagActivity tagScreen = AppFlow.startTagScreen();
		AppFlow.tap(tagScreen.findViewById(R.id.bt_tag_scrn_settings));
		AppFlow.tap(tagScreen.findViewById(R.id.rl_tag_scrn_settings_help));
		assertTrue(tagScreen.isFinishing());

		HelpScreen help = AppFlow.follow(tagScreen, HelpScreen.class);
		ViewPager pager = (ViewPager) help.findViewById(R.id.pager);
		assertEquals(6, pager.getAdapter().getCount());
		// The page is changed without smooth scrolling and the looper is idled, so the move to
		// index 5, the last page, is complete before the check.
		pager.setCurrentItem(5, false);
		AppFlow.idle();
		assertEquals(5, pager.getCurrentItem());

		help.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(help.isFinishing());
		AppFlow.follow(help, TagActivity.class);
	}
}
