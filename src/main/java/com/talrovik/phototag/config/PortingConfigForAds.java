package com.talrovik.phototag.config;

import android.app.Activity;

public class PortingConfigForAds {

	/* ================================= For Explore Screen =============================*/

	//===== banner size to be used for different screen dimension ==========
	private static final int BANNER_SIZE_FOR_PHONE			= 0;
	private static final int BANNER_SIZE_FOR_LARGE_PHONE	= 1;
	private static final int BANNER_SIZE_FOR_TAB			= 2;

	/**
	 * Returns the right banner size for the screen standard screen dimension.
	 * @param currentScreenSize Indicates the current screen size, on which this applications is running.
	 * @param activity Indicates current activity
	 */
	public static int getBannerSizeForCurrentScreen(ScreenDimensionChecker.STANDARD_SCREEN_SIZE currentScreenSize, Activity activity) {



		int bannerSizeRefCode 		= 0;

		// Every branch, including both orientations and default, assigns BANNER_SIZE_FOR_PHONE, so
		// the result is always 0. DIMEN_720x1280 and DIMEN_1280x1920 reach default. A null
		// currentScreenSize throws NullPointerException from the switch.
		switch (currentScreenSize) {

		case DIMEN_320x480:
			bannerSizeRefCode 		= BANNER_SIZE_FOR_PHONE;

			break;


		case DIMEN_480x800:
			bannerSizeRefCode 		= BANNER_SIZE_FOR_PHONE;

			break;

		case DIMEN_600x1024:
		case DIMEN_736x1280:
			if (ScreenDimensionChecker.isInLandscapeMode(activity)) {

				bannerSizeRefCode 	= BANNER_SIZE_FOR_PHONE;

			} else {
				bannerSizeRefCode 	= BANNER_SIZE_FOR_PHONE;

			}


			break;

		default:
			bannerSizeRefCode 		= BANNER_SIZE_FOR_PHONE;

			break;
		}

		return bannerSizeRefCode;
	}
}
