/*
 * Supplies pixel layout parameters for one tag tile: an outer background, a frame, the tag image
 * centred in the frame, and a title holder and title along the bottom. Each method chooses phone
 * or tablet dp values through isTablet and multiplies them by
 * ScreenDimensionChecker.getDeviceScreenDensity(), which is 0 until ScreenDimensionChecker.check
 * runs. Sizes shrink by 5 dp per level (phone 140x110, 135x105, 130x100), leaving a thin border
 * around each inner view.
 */
package com.talrovik.phototag.config;

import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.talrovik.phototag.config.ScreenDimensionChecker.STANDARD_SCREEN_SIZE;

public class PortingConfigForTagItem {
	
    /**
     * Uses AbsListView.LayoutParams, the type an AbsListView expects for its item views; on a
     * phone at density 2 the tile is 280x220 px.
     */
    public static AbsListView.LayoutParams getLayParamForMainTagItemBackground(STANDARD_SCREEN_SIZE screenSize){
		
		float baseWidth=0;
		float baseheight=0;
		
		if(isTablet(screenSize)){
			baseWidth = 155*ScreenDimensionChecker.getDeviceScreenDensity();
			baseheight = 120*ScreenDimensionChecker.getDeviceScreenDensity();
		}else{
			baseWidth = 140*ScreenDimensionChecker.getDeviceScreenDensity();
			baseheight = 110*ScreenDimensionChecker.getDeviceScreenDensity();
		}
	
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams((int) baseWidth, (int) baseheight);

		return lp;
    }
	
	public static RelativeLayout.LayoutParams getLayParamForTagFrame(STANDARD_SCREEN_SIZE screenSize){
		
		float baseWidth=0;
		float baseheight=0;
		
		if(isTablet(screenSize)){
			baseWidth = 150*ScreenDimensionChecker.getDeviceScreenDensity();
			baseheight = 115*ScreenDimensionChecker.getDeviceScreenDensity();
		}else{
			baseWidth = 135*ScreenDimensionChecker.getDeviceScreenDensity();
			baseheight = 105*ScreenDimensionChecker.getDeviceScreenDensity();
		}
	
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) baseWidth, (int) baseheight);

		return lp;
	}

	/**
	 * The image is 5 dp smaller than the frame each way, and CENTER_IN_PARENT leaves a 2.5 dp gap
	 * per side; at density 1.5, 130*1.5 = 195 px wide.
	 */
	public static RelativeLayout.LayoutParams getLayParamForTagImage(STANDARD_SCREEN_SIZE screenSize){
		
		float baseWidth = 0;
		float baseheight = 0;
		
		if(isTablet(screenSize)){
			baseWidth = 145*ScreenDimensionChecker.getDeviceScreenDensity();
			baseheight = 110*ScreenDimensionChecker.getDeviceScreenDensity();
		}else{
			baseWidth = 130*ScreenDimensionChecker.getDeviceScreenDensity();
			baseheight = 100*ScreenDimensionChecker.getDeviceScreenDensity();
		}
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) baseWidth, (int) baseheight);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);

		return lp;
	}

	/**
	 * The holder is as wide as the image (130 or 145 dp) and is pinned to the parent's bottom,
	 * centred horizontally.
	 */
	public static RelativeLayout.LayoutParams getLayParamForTagTitleHolder(STANDARD_SCREEN_SIZE screenSize){
		
		float baseWidth = 0;
		float baseheight = 0;
		
		if(isTablet(screenSize)){
			baseWidth = 145*ScreenDimensionChecker.getDeviceScreenDensity();
			baseheight = 45*ScreenDimensionChecker.getDeviceScreenDensity();
		}else{
			baseWidth = 130*ScreenDimensionChecker.getDeviceScreenDensity();
			baseheight = 35*ScreenDimensionChecker.getDeviceScreenDensity();
		}
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) baseWidth, (int) baseheight);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

		return lp;
		
	}

	/**
	 * The title box is 70x18 dp on phones and 80x25 dp on tablets.
	 */
	public static RelativeLayout.LayoutParams getLayParamForTagTitle(STANDARD_SCREEN_SIZE screenSize){
		
		float baseWidth = 0;
		float baseheight = 0;
		float baseBottom = 0;
		float baseLeft=0;
		
		if(isTablet(screenSize)){
			baseWidth = 80*ScreenDimensionChecker.getDeviceScreenDensity();
			baseheight = 25*ScreenDimensionChecker.getDeviceScreenDensity();
			baseBottom = 16*ScreenDimensionChecker.getDeviceScreenDensity();
			baseLeft =6*ScreenDimensionChecker.getDeviceScreenDensity();
		}else{
			baseWidth = 70*ScreenDimensionChecker.getDeviceScreenDensity();
			baseheight = 18*ScreenDimensionChecker.getDeviceScreenDensity();
			baseBottom = 15*ScreenDimensionChecker.getDeviceScreenDensity();
			baseLeft =5*ScreenDimensionChecker.getDeviceScreenDensity();
		}
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) baseWidth, (int) baseheight);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The title sits on the holder's bottom, centred. Left and right margins are equal, and
		// the bottom margin lifts the title 15 dp (16 dp on tablets) above the holder's bottom.
		lp.setMargins((int) baseLeft, 0, (int) baseLeft, (int) baseBottom);

		return lp;
		
	}

	   
	/**
	  * This method indicates if the current STANDARD_SCREEN_SIZE is tablet or not
	  */
	public static boolean isTablet(STANDARD_SCREEN_SIZE screenSize){
			
		boolean isThisTablet = false;
			
		// Same mapping as PortingConfigForShareProvidersScreen.isTablet but a separate copy, so a
		// change to one doesn't reach the other; a null argument throws NullPointerException at
		// the switch.
		switch (screenSize) {
				
			case DIMEN_320x480:
				isThisTablet = false;
				break;
			case DIMEN_480x800:
				isThisTablet = false;
				break;
			case DIMEN_600x1024:
				isThisTablet = true;
				break;
			case DIMEN_736x1280:
				isThisTablet = true;
				break;
			case DIMEN_1280x1920:
				isThisTablet = true;
				break;
			case DIMEN_720x1280:
				isThisTablet = true;
				break;
	
			default:
				isThisTablet = false;
				break;
		}
			
		return isThisTablet;
	}
	
}
