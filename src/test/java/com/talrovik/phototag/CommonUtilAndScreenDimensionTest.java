/*
 * Checks two CommonUtil helpers and ScreenDimensionChecker under Robolectric. The CommonUtil tests
 * cover the blank-string test and the lookup of an image file whose extension differs from the one
 * asked for. The ScreenDimensionChecker tests cover how the device's size is matched to a standard
 * screen size. ScreenDimensionChecker keeps its result in static state, so one test clears it by
 * reflection to see the default, and the other calls check on an activity before it reads the
 * match.
 */
package com.talrovik.phototag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;

import com.talrovik.phototag.commonutil.CommonUtil;
import com.talrovik.phototag.config.PortingConfigForTagScreen;
import com.talrovik.phototag.config.ScreenDimensionChecker;
import com.talrovik.phototag.config.ScreenDimensionChecker.STANDARD_SCREEN_SIZE;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilAndScreenDimensionTest {

	/**
	 * Each test gets a fresh directory that is deleted afterwards, so pictures written by one test
	 * cannot change the lookups of another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void isEmptyStringIsTrueForNullEmptyAndBlankStringsOnly() {
		assertTrue(CommonUtil.isEmptyString(null));
		assertTrue(CommonUtil.isEmptyString(""));
		// A string of only a space and a tab counts as empty, but letters padded with spaces do
		// not.
		assertTrue(CommonUtil.isEmptyString(" \t"));
		assertFalse(CommonUtil.isEmptyString(" a "));
	}

	@Test
	public void anExistingVariantIsFoundByTheFileNamesExtensionAlone() throws Exception {
		// Builds a nested files directory inside the temporary folder, and only absolute paths
		// under it are passed to the lookup.
		File files = folder.newFolder("data", "user", "0", "com.talrovik.phototag.activities", "files");
		String jpgPath = new File(files, "a.jpg").getAbsolutePath();
		// Nothing has been written yet, so no variant of a.jpg exists and the lookup returns null.
		assertNull(CommonUtil.getExistingImageFilePathWithExtensionAdjustments(jpgPath));

		// Once a.jpeg exists, asking for a.jpg returns the .jpeg path, because the name stem
		// matches and only the extension differs.
		AppFlow.writePicture(new File(files, "a.jpeg"), Color.RED);
		assertEquals(new File(files, "a.jpeg").getAbsolutePath(), CommonUtil.getExistingImageFilePathWithExtensionAdjustments(jpgPath));
		// With both a.jpeg and a.png on disk the lookup answers a.png, which fixes which variant
		// wins when there is more than one.
		AppFlow.writePicture(new File(files, "a.png"), Color.RED);
		assertEquals(new File(files, "a.png").getAbsolutePath(), CommonUtil.getExistingImageFilePathWithExtensionAdjustments(jpgPath));
		AppFlow.writePicture(new File(files, "b.jpg"), Color.RED);
		// A request for b.JPG finds the b.jpg on disk, so an extension in a different case does
		// not stop the match.
		assertEquals(new File(files, "b.jpg").getAbsolutePath(), CommonUtil.getExistingImageFilePathWithExtensionAdjustments(new File(files, "b.JPG").getAbsolutePath()));
		// A name without an extension has no variants to try, so the result is null.
		assertNull(CommonUtil.getExistingImageFilePathWithExtensionAdjustments(new File(files, "noextension").getAbsolutePath()));
	}

	@Test
	public void beforeCheckTheSizeIsTheFailSafeOne() throws Exception {
		// currentScreenDimen is static, so the instance argument is null, and setting the field to
		// null undoes any check made by an earlier test in the same JVM.
		Field current = ScreenDimensionChecker.class.getDeclaredField("currentScreenDimen");
		current.setAccessible(true);
		current.set(null, null);

		// Before any check the matcher falls back to 320x480, and the header-bar layout params
		// must be obtainable for that fallback without throwing.
		assertEquals(STANDARD_SCREEN_SIZE.DIMEN_320x480, ScreenDimensionChecker.getMatchingStandardScreenSize());
		PortingConfigForTagScreen.getLayParamForHeaderBar(ScreenDimensionChecker.getMatchingStandardScreenSize());
	}

	@Test
	public void checkMatchesTheStandardSizeInEitherOrientation() {
		// At mdpi one dp is one pixel, so a 480 by 800 dp portrait screen compares directly with
		// the standard sizes, and the activity is built after this call so it sees the new
		// configuration.
		RuntimeEnvironment.setQualifiers("w480dp-h800dp-port-mdpi");
		ScreenDimensionChecker.check(Robolectric.buildActivity(Activity.class).setup().get());
		assertEquals(STANDARD_SCREEN_SIZE.DIMEN_480x800, ScreenDimensionChecker.getMatchingStandardScreenSize());
		assertEquals(480, ScreenDimensionChecker.getDeviceScreenWidth(false));

		// A 1280 by 736 landscape screen matches DIMEN_736x1280, the same standard size it would
		// match in portrait, and getDeviceScreenWidth(true) then reports the long side, 1280.
		RuntimeEnvironment.setQualifiers("w1280dp-h736dp-land-mdpi");
		Activity landscape = Robolectric.buildActivity(Activity.class).setup().get();
		ScreenDimensionChecker.check(landscape);
		assertTrue(ScreenDimensionChecker.isInLandscapeMode(landscape));
		assertEquals(STANDARD_SCREEN_SIZE.DIMEN_736x1280, ScreenDimensionChecker.getMatchingStandardScreenSize());
		assertEquals(1280, ScreenDimensionChecker.getDeviceScreenWidth(true));
	}
}
