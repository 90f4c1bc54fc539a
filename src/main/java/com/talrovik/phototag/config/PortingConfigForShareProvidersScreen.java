/*
 * Builds the layout parameters and font sizes for the share-providers screen: header and footer
 * bars, an inner holder, and two share buttons, each with an icon and a label. Each layout method
 * picks one of two dp sizes through isTablet, multiplies it by
 * ScreenDimensionChecker.getDeviceScreenDensity() and truncates to int pixels. That density stays
 * 0 until ScreenDimensionChecker.check has run, so calling these earlier gives zero-sized views.
 * The three font methods instead map each STANDARD_SCREEN_SIZE straight to a number with no
 * density scaling.
 */
package com.talrovik.phototag.config;

import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talrovik.phototag.activities.R;
import com.talrovik.phototag.config.ScreenDimensionChecker.STANDARD_SCREEN_SIZE;

public class PortingConfigForShareProvidersScreen {
	
    /**
     * Header height is 50 dp on phones and 70 dp on tablets, at full parent width; at density 1.5
     * a phone gets 50*1.5 = 75 px.
     */
    public static RelativeLayout.LayoutParams getLayParamForHeaderBar(STANDARD_SCREEN_SIZE screenSize){
		
		float baseheight = 0;
		
		if(isTablet(screenSize)){
			baseheight = 70*ScreenDimensionChecker.getDeviceScreenDensity();
		}else{
			baseheight = 50*ScreenDimensionChecker.getDeviceScreenDensity();
		}
		
		// The (int) cast drops the fraction rather than rounding: at density 0.75, 50*0.75 = 37.5
		// becomes 37 px.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int) baseheight);

		return lp;
    }
	
    /**
     * Same height rule as the header bar, but each call returns a new params object, so the holder
     * and header never share one.
     */
    public static RelativeLayout.LayoutParams getLayParamForShareProviderInnerHolder(STANDARD_SCREEN_SIZE screenSize){
		
		float baseheight = 0;
		
		if(isTablet(screenSize)){
			baseheight = 70*ScreenDimensionChecker.getDeviceScreenDensity();
		}else{
			baseheight = 50*ScreenDimensionChecker.getDeviceScreenDensity();
		}
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int) baseheight);

		return lp;
    }
	
    /**
     * LinearLayout params, meant for a LinearLayout parent; 150x45 dp on phones and 200x55 dp on
     * tablets, with no margin, unlike the mail button.
     */
    public static LinearLayout.LayoutParams getLayParamForFaceBookShareBtn(STANDARD_SCREEN_SIZE screenSize){
		
		float basewidth = 0;
		float baseheight = 0;
		
		if(isTablet(screenSize)){
			basewidth = 200*ScreenDimensionChecker.getDeviceScreenDensity();
			baseheight = 55*ScreenDimensionChecker.getDeviceScreenDensity();
		}else{
			basewidth = 150*ScreenDimensionChecker.getDeviceScreenDensity();
			baseheight = 45*ScreenDimensionChecker.getDeviceScreenDensity();
		}
		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) basewidth,(int) baseheight);

		return lp;
    }
	
    /**
     * The icon is square, 30 dp (40 dp on tablets), inset 10 dp (12 dp) from the left and
     * vertically centred in its RelativeLayout parent.
     */
    public static RelativeLayout.LayoutParams getLayParamForShareProviderIcon(STANDARD_SCREEN_SIZE screenSize){
		
		float basewidth = 0;
		float baseheight = 0;
		float baseleft = 0;
		
		if(isTablet(screenSize)){
			baseleft = 12*ScreenDimensionChecker.getDeviceScreenDensity();
			basewidth = 40*ScreenDimensionChecker.getDeviceScreenDensity();
			baseheight = 40*ScreenDimensionChecker.getDeviceScreenDensity();
		}else{
			baseleft = 10*ScreenDimensionChecker.getDeviceScreenDensity();
			basewidth = 30*ScreenDimensionChecker.getDeviceScreenDensity();
			baseheight = 30*ScreenDimensionChecker.getDeviceScreenDensity();
		}
		
		// Example: a phone at density 2 gets a 60x60 px icon with a 20 px left margin.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) basewidth,(int) baseheight);
		
		lp.leftMargin = (int) baseleft;
		lp.addRule(RelativeLayout.CENTER_VERTICAL);

		return lp;
    }
	
    /**
     * The label wraps its text and carries the same 10/12 dp left margin as the icon, so the gap
     * between icon and text matches the icon's inset.
     */
    public static RelativeLayout.LayoutParams getLayParamForShareProviderLabel(STANDARD_SCREEN_SIZE screenSize){
		
		float baseleft = 0;
		
		if(isTablet(screenSize)){
			baseleft = 12*ScreenDimensionChecker.getDeviceScreenDensity();
		}else{
			baseleft = 10*ScreenDimensionChecker.getDeviceScreenDensity();
		}
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		lp.leftMargin = (int) baseleft;
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		// RIGHT_OF takes effect only when a view with id iv_facebook_icon is a sibling in the same
		// RelativeLayout.
		lp.addRule(RelativeLayout.RIGHT_OF, R.id.iv_facebook_icon);
		
		return lp;
    }
	
    /**
     * Same size as the Facebook button, plus a top margin of 10 dp (12 dp on tablets) that spaces
     * it from the view laid out before it in the LinearLayout.
     */
    public static LinearLayout.LayoutParams getLayParamForMailShareBtn(STANDARD_SCREEN_SIZE screenSize){
		
		float basewidth = 0;
		float baseheight = 0;
		float basetop = 0;
		
		if(isTablet(screenSize)){
			basewidth = 200*ScreenDimensionChecker.getDeviceScreenDensity();
			baseheight = 55*ScreenDimensionChecker.getDeviceScreenDensity();
			basetop = 12*ScreenDimensionChecker.getDeviceScreenDensity();
		}else{
			basewidth = 150*ScreenDimensionChecker.getDeviceScreenDensity();
			baseheight = 45*ScreenDimensionChecker.getDeviceScreenDensity();
			basetop = 10*ScreenDimensionChecker.getDeviceScreenDensity();
		}
		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) basewidth,(int) baseheight);

		lp.topMargin = (int) basetop;
		
		return lp;
    }
	
    /**
     * Same sizing as getLayParamForShareProviderIcon, but kept as a separate copy, so resizing one
     * icon leaves the other unchanged.
     */
    public static RelativeLayout.LayoutParams getLayParamForMailProviderIcon(STANDARD_SCREEN_SIZE screenSize){
		
		float basewidth = 0;
		float baseheight = 0;
		float baseleft = 0;
		
		if(isTablet(screenSize)){
			baseleft = 12*ScreenDimensionChecker.getDeviceScreenDensity();
			basewidth = 40*ScreenDimensionChecker.getDeviceScreenDensity();
			baseheight = 40*ScreenDimensionChecker.getDeviceScreenDensity();
		}else{
			baseleft = 10*ScreenDimensionChecker.getDeviceScreenDensity();
			basewidth = 30*ScreenDimensionChecker.getDeviceScreenDensity();
			baseheight = 30*ScreenDimensionChecker.getDeviceScreenDensity();
		}
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) basewidth,(int) baseheight);
		
		lp.leftMargin = (int) baseleft;
		lp.addRule(RelativeLayout.CENTER_VERTICAL);

		return lp;
    }
	
    public static RelativeLayout.LayoutParams getLayParamForMailProviderLabel(STANDARD_SCREEN_SIZE screenSize){
		
		float baseleft = 0;
		
		if(isTablet(screenSize)){
			baseleft = 12*ScreenDimensionChecker.getDeviceScreenDensity();
		}else{
			baseleft = 10*ScreenDimensionChecker.getDeviceScreenDensity();
		}
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		lp.leftMargin = (int) baseleft;
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		// Anchors to iv_mail_icon instead of iv_facebook_icon; otherwise it matches the provider
		// label.
		lp.addRule(RelativeLayout.RIGHT_OF, R.id.iv_mail_icon);
		
		return lp;
    }

	/**
	 * The footer uses the header's height and is pinned to the parent's bottom edge by
	 * ALIGN_PARENT_BOTTOM.
	 */
	public static RelativeLayout.LayoutParams getLayParamForFooterBar(STANDARD_SCREEN_SIZE screenSize){
		
		float baseheight = 0;
		
		if(isTablet(screenSize)){
			baseheight = 70*ScreenDimensionChecker.getDeviceScreenDensity();
		}else{
			baseheight = 50*ScreenDimensionChecker.getDeviceScreenDensity();
		}
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int) baseheight);

		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		return lp;
    }
	
    /**
     * Returns an unscaled number: 14 for the two phone sizes, 18 for 600x1024, 736x1280 and
     * 720x1280, and 20 for 1280x1920; the caller decides the unit.
     */
    public static int getFontSizeForCreateTagPopupTextviews(STANDARD_SCREEN_SIZE screenSize){
		int fontSize = 14;
		
		switch (screenSize) {
		case DIMEN_320x480:
			fontSize = 14;
			break;
		case DIMEN_480x800:
			fontSize = 14;
			break;
		case DIMEN_600x1024:
			fontSize = 18;
			break;
		case DIMEN_736x1280:
			fontSize = 18;
			break;
		case DIMEN_1280x1920:
			fontSize = 20;
			break;
		case DIMEN_720x1280:
			fontSize = 18;
			break;
		default:
			fontSize = 14;
			break;
		}
		
		return fontSize;
	}
	
    /**
     * Button text is two steps larger than popup text at each size: 16, 20 or 22.
     */
    public static int getFontSizeForPopScreenBtnTexts(STANDARD_SCREEN_SIZE screenSize){
		int fontSize = 16;
		
		switch (screenSize) {
		case DIMEN_320x480:
			fontSize = 16;
			break;
		case DIMEN_480x800:
			fontSize = 16;
			break;
		case DIMEN_600x1024:
			fontSize = 20;
			break;
		case DIMEN_736x1280:
			fontSize = 20;
			break;
		case DIMEN_1280x1920:
			fontSize = 22;
			break;
		case DIMEN_720x1280:
			fontSize = 20;
			break;
		default:
			fontSize = 16;
			break;
		}
		
		return fontSize;
	}
	
    /**
     * Titles use the same values as getFontSizeForPopScreenBtnTexts; the initial 14 is overwritten
     * by every branch, default included.
     */
    public static int getFontSizeForCreateTagPopupTitles(STANDARD_SCREEN_SIZE screenSize){
		int fontSize = 14;
		
		switch (screenSize) {
		case DIMEN_320x480:
			fontSize = 16;
			break;
		case DIMEN_480x800:
			fontSize = 16;
			break;
		case DIMEN_600x1024:
			fontSize = 20;
			break;
		case DIMEN_736x1280:
			fontSize = 20;
			break;
		case DIMEN_1280x1920:
			fontSize = 22;
			break;
		case DIMEN_720x1280:
			fontSize = 20;
			break;
		default:
			fontSize = 16;
			break;
		}
		
		return fontSize;
	}

    /**
     * This method indicates if the current STANDARD_SCREEN_SIZE is tablet or not
     */
	public static boolean isTablet(STANDARD_SCREEN_SIZE screenSize){
		
		boolean isThisTablet = false;
		
		// Only the two phone sizes map to false, and the other four constants map to true, so no
		// current value reaches default; a constant added to the enum would fall to default and be
		// treated as a phone, and a null argument throws NullPointerException at the switch.
		switch (screenSize) {
			
			case DIMEN_320x480:
				isThisTablet = false;
				break;
			case DIMEN_480x800:
				isThisTablet = false;
				break;
			case DIMEN_720x1280:
				isThisTablet = true;
				break;
			case DIMEN_600x1024:
				isThisTablet = true;
				break;
			case DIMEN_1280x1920:
				isThisTablet = true;
				break;
			case DIMEN_736x1280:
				isThisTablet = true;
				break;

			default:
				isThisTablet = false;
				break;
		}
		
		return isThisTablet;
	}
	
}
