/*
 * Builds a fresh LayoutParams object for one view of the explore screen and returns three font
 * sizes, each keyed on a ScreenDimensionChecker.STANDARD_SCREEN_SIZE value. Every layout method
 * first asks isTablet to choose between a tablet and a phone size in dp. It then multiplies that
 * size by ScreenDimensionChecker.getDeviceScreenDensity() and casts the result to int pixels. The
 * font methods switch on the size value directly and apply no density. No state is kept, so the
 * methods may be called in any order, and each call hands the caller a new params object.
 */
package com.talrovik.phototag.config;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Supplies right portrait measurement to the views of explore screen.
 * From here, pick the right LAYOUT PARAMS 
 * for the right measurement,
 * export it to the view as Layout Param by
 * passing the STANDARD_SCREEN_SIZE constant (which represents W X H of phone)
 * as a parameter .
 * Format of this class is that WHEN the view which check its standard measurement to set it, 
 * it should request the methods in this class
 * with parameter STANDARD_SCREEN_SIZE. A particular method in this class will be invoked to
 * get the Layout Param for that View.
 *
 */
public class PortingConfigForExploreScreen {
	
	
	/* ================================== Header Bar ============================ */

	public static RelativeLayout.LayoutParams getLayParamForExploreScreenHeaderBar(
			ScreenDimensionChecker.STANDARD_SCREEN_SIZE screenSize) {

		// Tablets get 70 dp and phones 50 dp. At density 2.0 a phone bar is 50*2.0 = 100 px tall,
		// and the width fills the parent.
		float baseheight;

		if (isTablet(screenSize)) {

			baseheight = 70*ScreenDimensionChecker.getDeviceScreenDensity();

		} else  {
			baseheight = 50*ScreenDimensionChecker.getDeviceScreenDensity();
		}

		// The int cast truncates rather than rounds, so 50 dp at density 1.33 gives 66.5, which
		// becomes 66 px.
		RelativeLayout.LayoutParams lp = 
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						(int)baseheight);



		return lp;
	}

	/**
	 * The width is fixed at 200 dp on tablets or 160 dp on phones, and the height fills the
	 * parent. At density 1.5 a phone holder is 160*1.5 = 240 px wide.
	 */
	public static RelativeLayout.LayoutParams getLayParamForMulSelectBtnHolder
	
		(ScreenDimensionChecker.STANDARD_SCREEN_SIZE screenSize) {

		float baseWidth;

		if (isTablet(screenSize)) {

			baseWidth = 200*ScreenDimensionChecker.getDeviceScreenDensity();

		} else  {
			baseWidth = 160*ScreenDimensionChecker.getDeviceScreenDensity();
		}

		RelativeLayout.LayoutParams lp = 
				new RelativeLayout.LayoutParams((int)baseWidth,
						RelativeLayout.LayoutParams.MATCH_PARENT);

		// ALIGN_PARENT_RIGHT only has an effect when these params are set on a direct child of a
		// RelativeLayout.
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		return lp;
	}

	/**
	 * Square box of 40 dp on tablets or 30 dp on phones. Setting gravity on
	 * LinearLayout.LayoutParams acts as the child's layout_gravity inside its LinearLayout.
	 */
	public static LinearLayout.LayoutParams getLayParamForMulSelectCheckBox
	
		(ScreenDimensionChecker.STANDARD_SCREEN_SIZE screenSize) {

		float baseWidth;
		float baseHeight;

		if (isTablet(screenSize)) {

			baseWidth = 40*ScreenDimensionChecker.getDeviceScreenDensity();
			baseHeight = 40*ScreenDimensionChecker.getDeviceScreenDensity();

		} else  {
			baseWidth = 30*ScreenDimensionChecker.getDeviceScreenDensity();
			baseHeight = 30*ScreenDimensionChecker.getDeviceScreenDensity();
		}

		LinearLayout.LayoutParams lp = 
				new LinearLayout.LayoutParams((int)baseWidth,
						(int)baseHeight);

		lp.gravity = Gravity.CENTER_VERTICAL;

		return lp;
	}
	
	/**
	 * Keeps the label's natural size and only adds a left margin of 12 dp on tablets or 10 dp on
	 * phones, centred vertically.
	 */
	public static LinearLayout.LayoutParams getLayParamForMulSelectCheckBoxLabel
	
		(ScreenDimensionChecker.STANDARD_SCREEN_SIZE screenSize) {

		float baseLeft;

		if (isTablet(screenSize)) {

			baseLeft = 12*ScreenDimensionChecker.getDeviceScreenDensity();

		} else  {
			baseLeft = 10*ScreenDimensionChecker.getDeviceScreenDensity();
		}

		LinearLayout.LayoutParams lp = 
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

		lp.leftMargin = (int)baseLeft;

		lp.gravity = Gravity.CENTER_VERTICAL;

		return lp;
	}
	
	
	/* ================================== Footer ============================ */

	public static RelativeLayout.LayoutParams getLayParamForShareBtnFooter(
			ScreenDimensionChecker.STANDARD_SCREEN_SIZE screenSize) {

		// Uses the same 70/50 dp heights as getLayParamForExploreScreenHeaderBar but is pinned to
		// the bottom of its RelativeLayout parent instead of the top.
		float baseHeight;

		if (isTablet(screenSize)) {

			baseHeight = 70*ScreenDimensionChecker.getDeviceScreenDensity();

		} else  {
			baseHeight = 50*ScreenDimensionChecker.getDeviceScreenDensity();
		}

		RelativeLayout.LayoutParams lp = 
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						(int)baseHeight);

		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		return lp;
	}
	
	public static RelativeLayout.LayoutParams getLayParamForShareBtn(
			ScreenDimensionChecker.STANDARD_SCREEN_SIZE screenSize) {

		float baseWidth;
		float baseHeight;
		float baseLeft;

		// Width and height are the same in both branches (50x40 dp). Only the left margin differs,
		// 12 dp against 10 dp.
		if (isTablet(screenSize)) {

			baseWidth = 50*ScreenDimensionChecker.getDeviceScreenDensity();
			baseHeight = 40*ScreenDimensionChecker.getDeviceScreenDensity();
			baseLeft = 12*ScreenDimensionChecker.getDeviceScreenDensity();

		} else  {
			baseWidth = 50*ScreenDimensionChecker.getDeviceScreenDensity();
			baseHeight = 40*ScreenDimensionChecker.getDeviceScreenDensity();
			baseLeft = 10*ScreenDimensionChecker.getDeviceScreenDensity();
		}

		RelativeLayout.LayoutParams lp = 
				new RelativeLayout.LayoutParams((int)baseWidth,
						(int)baseHeight);

		lp.leftMargin = (int)baseLeft;
		// CENTER_VERTICAL centres the button within the height of its RelativeLayout parent.
		lp.addRule(RelativeLayout.CENTER_VERTICAL);

		return lp;
	}
	
	public static RelativeLayout.LayoutParams getLayParamForDeleteBtn(
			ScreenDimensionChecker.STANDARD_SCREEN_SIZE screenSize) {

		float baseWidth;
		float baseHeight;
		float baseRight;

		// Tablet button is 35x43 dp and phone button 30x37 dp. At density 2.0 the phone size
		// becomes 60x74 px.
		if (isTablet(screenSize)) {

			baseWidth = 35*ScreenDimensionChecker.getDeviceScreenDensity();
			baseHeight = 43*ScreenDimensionChecker.getDeviceScreenDensity();
			baseRight = 12*ScreenDimensionChecker.getDeviceScreenDensity();

		} else  {
			baseWidth = 30*ScreenDimensionChecker.getDeviceScreenDensity();
			baseHeight = 37*ScreenDimensionChecker.getDeviceScreenDensity();
			baseRight = 10*ScreenDimensionChecker.getDeviceScreenDensity();
		}

		RelativeLayout.LayoutParams lp = 
				new RelativeLayout.LayoutParams((int)baseWidth,
						(int)baseHeight);
		// The right margin combined with ALIGN_PARENT_RIGHT keeps the button 12 or 10 dp in from
		// the parent's right edge.
		lp.rightMargin = (int)baseRight;
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		return lp;
	}

	/* =================================== Photo Preview Popup =============================*/

	public static RelativeLayout.LayoutParams getLayParamForPhotoPrevCloseBtn(ScreenDimensionChecker.STANDARD_SCREEN_SIZE screenSize) {

		// Square close button of 45 dp on tablets or 35 dp on phones. The margin and top offsets
		// are 12 or 10 dp.
		float baseWidth;
		float baseHeight;
		float baseLeft;
		float baseTop;

		if (isTablet(screenSize)) {

			baseWidth = 45*ScreenDimensionChecker.getDeviceScreenDensity();
			baseHeight = 45*ScreenDimensionChecker.getDeviceScreenDensity();
			baseLeft = 12*ScreenDimensionChecker.getDeviceScreenDensity();
			baseTop = 12*ScreenDimensionChecker.getDeviceScreenDensity();

		} else  {
			baseWidth = 35*ScreenDimensionChecker.getDeviceScreenDensity();
			baseHeight = 35*ScreenDimensionChecker.getDeviceScreenDensity();
			baseLeft = 10*ScreenDimensionChecker.getDeviceScreenDensity();
			baseTop = 10*ScreenDimensionChecker.getDeviceScreenDensity();
		}

		RelativeLayout.LayoutParams lp = 
				new RelativeLayout.LayoutParams(
						(int)baseWidth,
						(int)baseHeight);

		// setMargins takes left, top, right, bottom in that order. Passing baseLeft and baseTop
		// twice gives equal margins on opposite sides.
		lp.setMargins((int)baseLeft, (int)baseTop,(int)baseLeft, (int)baseTop);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		return lp;
	}
	
	/**
	 * Tablet frame is 250x300 dp and phone frame 200x250 dp. At density 1.5 a phone frame is
	 * 300x375 px.
	 */
	public static LinearLayout.LayoutParams getLayParamForPhotoFrame(ScreenDimensionChecker.STANDARD_SCREEN_SIZE screenSize) {

		float baseWidth;
		float baseHeight;

		if (isTablet(screenSize)) {

			baseWidth = 250*ScreenDimensionChecker.getDeviceScreenDensity();
			baseHeight = 300*ScreenDimensionChecker.getDeviceScreenDensity();

		} else  {
			baseWidth = 200*ScreenDimensionChecker.getDeviceScreenDensity();
			baseHeight = 250*ScreenDimensionChecker.getDeviceScreenDensity();

		}

		LinearLayout.LayoutParams lp = 
				new LinearLayout.LayoutParams(
						(int)baseWidth,
						(int)baseHeight);


		return lp;
	}
	
	/**
	 * Each dimension is 20 dp less than getLayParamForPhotoFrame's for the same size class. A
	 * photo centred in a frame of that size therefore leaves 10 dp on every side.
	 */
	public static RelativeLayout.LayoutParams getLayParamForPhoto(ScreenDimensionChecker.STANDARD_SCREEN_SIZE screenSize) {

		float baseWidth;
		float baseHeight;

		if (isTablet(screenSize)) {

			baseWidth = 230*ScreenDimensionChecker.getDeviceScreenDensity();
			baseHeight = 280*ScreenDimensionChecker.getDeviceScreenDensity();

		} else  {
			baseWidth = 180*ScreenDimensionChecker.getDeviceScreenDensity();
			baseHeight = 230*ScreenDimensionChecker.getDeviceScreenDensity();

		}

		RelativeLayout.LayoutParams lp = 
				new RelativeLayout.LayoutParams(
						(int)baseWidth,
						(int)baseHeight);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);

		return lp;
	}
	
	/**
	 * Only a top margin (12 or 10 dp) and horizontal centring are set; the holder's size wraps its
	 * content.
	 */
	public static LinearLayout.LayoutParams getLayParamForShareBtnHolder(ScreenDimensionChecker.STANDARD_SCREEN_SIZE screenSize) {


		float baseTop;

		if (isTablet(screenSize)) {

			baseTop = 12*ScreenDimensionChecker.getDeviceScreenDensity();

		} else  {
			baseTop = 10*ScreenDimensionChecker.getDeviceScreenDensity();
		}

		LinearLayout.LayoutParams lp = 
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.topMargin = (int)baseTop;
		lp.gravity = Gravity.CENTER_HORIZONTAL;

		return lp;
	}
	
	/**
	 * Same 45/35 dp square as the two icon methods below, but unlike them it sets no left margin.
	 */
	public static LinearLayout.LayoutParams getLayParamForFacebookIcon(ScreenDimensionChecker.STANDARD_SCREEN_SIZE screenSize) {

		float baseWidth;
		float baseHeight;

		if (isTablet(screenSize)) {

			baseWidth = 45*ScreenDimensionChecker.getDeviceScreenDensity();
			baseHeight = 45*ScreenDimensionChecker.getDeviceScreenDensity();

		} else  {
			baseWidth = 35*ScreenDimensionChecker.getDeviceScreenDensity();
			baseHeight = 35*ScreenDimensionChecker.getDeviceScreenDensity();

		}

		LinearLayout.LayoutParams lp = 
				new LinearLayout.LayoutParams(
						(int)baseWidth,
						(int)baseHeight);


		return lp;
	}
	
	public static LinearLayout.LayoutParams getLayParamForTwitterIcon(ScreenDimensionChecker.STANDARD_SCREEN_SIZE screenSize) {

		float baseWidth;
		float baseHeight;
		float baseLeft;

		if (isTablet(screenSize)) {

			baseWidth = 45*ScreenDimensionChecker.getDeviceScreenDensity();
			baseHeight = 45*ScreenDimensionChecker.getDeviceScreenDensity();
			baseLeft = 12*ScreenDimensionChecker.getDeviceScreenDensity();

		} else  {
			baseWidth = 35*ScreenDimensionChecker.getDeviceScreenDensity();
			baseHeight = 35*ScreenDimensionChecker.getDeviceScreenDensity();
			baseLeft = 10*ScreenDimensionChecker.getDeviceScreenDensity();

		}

		LinearLayout.LayoutParams lp = 
				new LinearLayout.LayoutParams(
						(int)baseWidth,
						(int)baseHeight);

		// The left margin adds 12 dp on tablets or 10 dp on phones of space on this icon's left
		// side.
		lp.leftMargin = (int)baseLeft;
		return lp;
	}

	public static LinearLayout.LayoutParams getLayParamForMailIcon(ScreenDimensionChecker.STANDARD_SCREEN_SIZE screenSize) {

		float baseWidth;
		float baseHeight;
		float baseLeft;

		if (isTablet(screenSize)) {

			baseWidth = 45*ScreenDimensionChecker.getDeviceScreenDensity();
			baseHeight = 45*ScreenDimensionChecker.getDeviceScreenDensity();
			baseLeft = 12*ScreenDimensionChecker.getDeviceScreenDensity();

		} else  {
			baseWidth = 35*ScreenDimensionChecker.getDeviceScreenDensity();
			baseHeight = 35*ScreenDimensionChecker.getDeviceScreenDensity();
			baseLeft = 10*ScreenDimensionChecker.getDeviceScreenDensity();

		}

		LinearLayout.LayoutParams lp = 
				new LinearLayout.LayoutParams(
						(int)baseWidth,
						(int)baseHeight);

		// Same left margin as the icon above, so both icons carry identical spacing for a given
		// size class.
		lp.leftMargin = (int)baseLeft;
		return lp;
	}

	/* ================================================= Font Size ===============================*/

	public static int getFontSizeForCreateTagPopupTextviews(ScreenDimensionChecker.STANDARD_SCREEN_SIZE screenSize) {
		
		// These are plain numbers with no density scaling here. Phones get 14, the three mid-sized
		// values 18, and DIMEN_1280x1920 20. Any enum value not listed falls to the phone value
		// 14.
		int fontSize;

		switch (screenSize) {

		case DIMEN_320x480:
		case DIMEN_480x800:
			fontSize = 14;
			break;

		case DIMEN_600x1024:
		case DIMEN_720x1280:
		case DIMEN_736x1280:
			fontSize = 18;
			break;

		case DIMEN_1280x1920:
			fontSize = 20;
			break;

		default:
			fontSize = 14;
			break;
		}
		
		return fontSize;
	}
	public static int getFontSizeForPopScreenBtnTexts(ScreenDimensionChecker.STANDARD_SCREEN_SIZE screenSize) {

		// Same grouping as the method above, with steps 16, 20 and 22. The default again matches
		// the phone value.
		int fontSize;

		switch (screenSize) {

		case DIMEN_320x480:
		case DIMEN_480x800:
			fontSize = 16;
			break;

		case DIMEN_600x1024:
		case DIMEN_720x1280:
		case DIMEN_736x1280:
			fontSize = 20;
			break;

		case DIMEN_1280x1920:
			fontSize = 22;
			break;

		default:
			fontSize = 16;
			break;
		}

		return fontSize;
	}
	public static int getFontSizeForCreateTagPopupTitles(ScreenDimensionChecker.STANDARD_SCREEN_SIZE screenSize) {

		// Returns the same value as getFontSizeForPopScreenBtnTexts for every case, so the two
		// only diverge if one of them is edited.
		int fontSize;

		switch (screenSize) {

		case DIMEN_320x480:
		case DIMEN_480x800:
			fontSize = 16;
			break;

		case DIMEN_600x1024:
		case DIMEN_720x1280:
		case DIMEN_736x1280:
			fontSize = 20;
			break;

		case DIMEN_1280x1920:
			fontSize = 22;
			break;

		default:
			fontSize = 16;
			break;
		}

		return fontSize;
	}
	
	/* ============================================== Checker ====================================*/

	public static boolean isTablet(ScreenDimensionChecker.STANDARD_SCREEN_SIZE screenSize) {
		
		// Starts false so any enum value not listed below counts as a phone and gets the phone
		// branch in every layout method.
		boolean isThisTablet = false;

		// A null screenSize throws NullPointerException here, because switching on an enum
		// dereferences it. Every layout method calls isTablet first, so they all fail the same
		// way.
		switch (screenSize) {

		case DIMEN_320x480:
		case DIMEN_480x800:
			// is this Phone
			isThisTablet = false;
			break;

		// Sizes from 600x1024 upward are all treated as tablets, with no finer split between them.
		case DIMEN_600x1024:
		case DIMEN_720x1280:
		case DIMEN_736x1280:
		case DIMEN_1280x1920:
			// is this TAB
			isThisTablet = true;
			break;

		default:
			break;
		}

		return isThisTablet;
	}
}
