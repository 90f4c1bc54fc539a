/*
 * Turns fixed base sizes for the views of the tag screen and its popups into Android LayoutParams
 * objects, and picks a few text sizes. Each layout method chooses one of two base-size sets
 * through isTablet on the given STANDARD_SCREEN_SIZE. It then multiplies every chosen number by
 * ScreenDimensionChecker.getDeviceScreenDensity, truncates the products to int pixel values and
 * returns a newly built LinearLayout or RelativeLayout params object, sometimes with placement
 * rules. The class holds no fields, so calls share no state and can run in any order, and the
 * caller owns each returned object. Several RelativeLayout rules name sibling view ids, so those
 * params place a view as intended only inside a parent that also holds the named view.
 */
package com.talrovik.phototag.config;

import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talrovik.phototag.activities.R;
import com.talrovik.phototag.config.ScreenDimensionChecker.STANDARD_SCREEN_SIZE;

/**
 * This Java class holds all layout param and sizes of TagActivity Screen. 
 */
public class PortingConfigForTagScreen {
	
	/**
	 * Header bar params: full parent width, and a height of 70 on tablets or 50 otherwise, scaled
	 * by the device density. With a density factor of 2.0 a phone header is 100 px tall.
	 */
	public static RelativeLayout.LayoutParams getLayParamForHeaderBar(STANDARD_SCREEN_SIZE res){
		
			// MATCH_PARENT is -1, and it survives the float round trip as -1 only because it is
			// never multiplied by the density below. Scaling it would turn it into another
			// negative number such as -2, which Android reads as WRAP_CONTENT.
			float baseWidth = LayoutParams.MATCH_PARENT;
			float baseheight;
		
		
		//CHEKER =============================================
		Log.d("TagActivity", "isTablet :"+isTablet(res));
			
		// isTablet is evaluated twice here, once for the debug log and once for this branch. It
		// has no side effects, so both calls give the same answer.
		if(isTablet(res)){
			
			baseheight = 70.0F;
			
		}else{
			baseheight = 50.0F;
		}
		
		
		//SCALING ===========================================		
		baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
		


		// The cast truncates toward zero. A 50 base at density 1.5 gives exactly 75, but a 35 base
		// at 1.5 gives 52.5 and becomes 52.
		RelativeLayout.LayoutParams lp=
			new RelativeLayout.LayoutParams(
					(int)baseWidth, 
					(int)baseheight);


		return lp;
	}
	
	/**
	 * Search button in a LinearLayout: 50x45 on tablets and 40x36 otherwise, with a margin of 5 on
	 * all four sides in both cases before scaling.
	 */
	public static LinearLayout.LayoutParams getLayParamForTagSearchBtn(STANDARD_SCREEN_SIZE res){
		
		float baseWidth;
		float baseheight;
		float baseMarginLeft;
		float baseMarginTop;
		
		if(isTablet(res)){
			baseWidth = 50.0F;
			baseheight = 45.0F;
			baseMarginLeft = 5.0F;
			baseMarginTop = 5.0F;
		}
		else{
			baseWidth = 40.0F;
			baseheight = 36.0F;
			baseMarginLeft = 5.0F;
			baseMarginTop = 5.0F;
		}
				
		// All four values scale by the same density factor, so the button keeps its proportions.
		// At 3.0 a phone button is 120x108 px with 15 px margins.
		baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseMarginLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseMarginTop *= ScreenDimensionChecker.getDeviceScreenDensity();
		

		//Creating LayoutParams object
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
											(int) baseWidth, 
											(int) baseheight);
		
		//setMargin for left, top, right, bottom
		lp.setMargins((int)baseMarginLeft,(int)baseMarginTop, (int)baseMarginLeft, (int)baseMarginTop);
		
		return lp;
	}
	
	
	/**
	 * Search box: base 170x50 with a left margin of 4 on tablets, and 160x30 with a left margin of
	 * 10 otherwise.
	 */
	public static LinearLayout.LayoutParams getLayParamForTagSearchBox(STANDARD_SCREEN_SIZE res){
		float baseWidth;
		float baseheight;
		float baseMarginLeft;
		
		
		
		if(isTablet(res)){
			baseWidth = 170.0F;
			baseheight = 50.0F;
			baseMarginLeft = 4.0F;
		}
		else{
			baseWidth = 160.0F;
			baseheight = 30.0F;
			baseMarginLeft = 10.0F;
		}
				
		baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseMarginLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
		
		// Only the left margin gets this second multiplier on top of the density; width and height
		// are scaled by density alone. The arguments true, 2 and false are passed unchanged to
		// ScreenDimensionChecker.
		baseMarginLeft *= ScreenDimensionChecker.getScaleFactorForCurrentDevice(
										true, 
										2, 
										false);
		

		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
											(int) baseWidth, 
											(int) baseheight);
		// This gravity centers the child across the row height when its parent LinearLayout is
		// horizontal. The right, top and bottom margins stay 0.
		lp.gravity = Gravity.CENTER_VERTICAL;
		lp.setMargins((int)baseMarginLeft, 0, 0, 0);
		
		return lp;
		
	}
	
	/**
	 * Create-tag button: square, 40 on tablets or 30 otherwise, with only a left margin of 12 or
	 * 10.
	 */
	public static LinearLayout.LayoutParams getLayParamForCreateTagBtn(STANDARD_SCREEN_SIZE res){
		float baseWidth;
		float baseheight;
		float baseMarginLeft;
		
		
		if(isTablet(res)){
			baseWidth = 40.0F;
			baseheight = 40.0F;
			baseMarginLeft = 12.0F;
		}
		else{
			baseWidth = 30.0F;
			baseheight = 30.0F;
			baseMarginLeft = 10.0F;
		}
				
		baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseMarginLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
		
		
		

		//Creating LayoutParams object
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
											(int) baseWidth, 
											(int) baseheight);
		
		// Setting leftMargin directly leaves the other three margins at 0, unlike the setMargins
		// call used by the search button.
		lp.leftMargin = (int)baseMarginLeft;
		lp.gravity = Gravity.CENTER_VERTICAL;
		
		return lp;

	}
	
	
	/**
	 * Settings button: square, 45 or 35, with equal margins of 12 or 10 on every side, since
	 * setMargins gets the left value for the right slot and the top value for the bottom slot.
	 */
	public static  LinearLayout.LayoutParams getLayParamForSettingsBtn(STANDARD_SCREEN_SIZE res){
float baseWidth;
		
		float baseheight;
		float baseMarginLeft;
		float baseMarginTop;
		
		if(isTablet(res)){
			baseWidth = 45.0F;
			baseheight = 45.0F;
			baseMarginLeft = 12.0F;
			baseMarginTop = 12.0F;
		}
		else{
			baseWidth = 35.0F;
			baseheight = 35.0F;
			baseMarginLeft = 10.0F;
			baseMarginTop = 10.0F;
		}
				
		baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseMarginLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseMarginTop *= ScreenDimensionChecker.getDeviceScreenDensity();
		
		//Creating LayoutParams object
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
											(int) baseWidth, 
											(int) baseheight);
		
		//setMargin for left, top, right, bottom
		lp.setMargins((int)baseMarginLeft,(int)baseMarginTop, (int)baseMarginLeft, (int)baseMarginTop);
		
		return lp;

	}
	
	/**
	 * Delete/cancel button centered in a RelativeLayout parent: 165x45 on tablets and 140x35
	 * otherwise.
	 */
	public static RelativeLayout.LayoutParams getLayParamForDeleteCancelButton(STANDARD_SCREEN_SIZE res){
		
		
		float baseWidth;
		float baseheight;

		
		if(isTablet(res)){
			baseWidth = 165.0F;
			baseheight = 45.0F;
		
		}
		else{
			baseWidth = 140.0F;
			baseheight = 35.0F;
			
		}
				
		baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				(int)baseWidth, 
				(int)baseheight);
		
		// CENTER_IN_PARENT centers the view on both axes, so no margins are set.
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		return lp;
	}
	
/**
 * Gives the same height choice as getLayParamForHeaderBar (70 or 50, full width). It passes
 * MATCH_PARENT straight to the constructor rather than through a float, and it logs nothing.
 */
public static RelativeLayout.LayoutParams getLayParamForFakeHeaderBar(STANDARD_SCREEN_SIZE res){
		
			
			float baseheight;
			
			
			if(isTablet(res)){
				
				baseheight = 70.0F;
			}
			else{
				baseheight = 50.0F;
				
			}
					
		
			baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
			
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, 
					(int)baseheight);
			
			
			return lp;
	}
	
	
	/**
	 * Settings menu: 160x100 or 140x80, pinned to the parent's right edge.
	 */
	public static RelativeLayout.LayoutParams getLayParamForSettingsMenu(STANDARD_SCREEN_SIZE res){
		
		
		float basewidth;
		float baseheight;

		
		if(isTablet(res)){
			basewidth = 160.0F;
			baseheight = 100.0F;
		
		}
		else{
			basewidth = 140.0F;
			baseheight = 80.0F;
			
		}
				
		basewidth *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				(int)basewidth, 
				(int)baseheight);
		
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// BELOW anchors the menu under the view with id rl_fake_header_bar. That view has to be a
		// sibling in the same RelativeLayout for the rule to take effect.
		lp.addRule(RelativeLayout.BELOW, R.id.rl_fake_header_bar);
		
		return lp;
}



	/**
	 * Row for the delete entry of the settings menu: full width and 55 or 40 tall. The help,
	 * gallery, camera, add-to-new-tag and add-to-existing-tag row methods compute the same values.
	 */
	public static LinearLayout.LayoutParams getLayParamForDeleteSettingsBtn(STANDARD_SCREEN_SIZE res){
		
			
			float baseheight;
			
			
			if(isTablet(res)){
				
				baseheight = 55.0F;
			}
			else{
				baseheight = 40.0F;
				
			}
					
		
			baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, 
					(int)baseheight);
			
			
			return lp;
	}
	
	/**
	 * Uses the same values as the delete row, so the two settings entries have equal heights. At
	 * density 2.0 a phone row is 80 px tall.
	 */
	public static LinearLayout.LayoutParams getLayParamForHelpSettingsBtn(STANDARD_SCREEN_SIZE res){
		
		
		float baseheight;
		
		
		if(isTablet(res)){
			
			baseheight = 55.0F;
		}
		else{
			baseheight = 40.0F;
			
		}
				
	
		baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 
				(int)baseheight);
		
		
		return lp;
	}
	
	
	/**
	 * Delete icon: square, 35 or 25, with a left margin of 12 or 10, vertically centered in its
	 * RelativeLayout row. The help, gallery, camera, new-tag and existing-tag icon methods use the
	 * same numbers.
	 */
	public static RelativeLayout.LayoutParams getLayParamForDeleteIcon(STANDARD_SCREEN_SIZE res){
		
		
		float basewidth;
		float baseheight;
		float baseMarginLeft;
		if(isTablet(res)){
			basewidth = 35.0F;
			baseheight = 35.0F;
			baseMarginLeft = 12.0F;
		
		}
		else{
			basewidth = 25.0F;
			baseheight = 25.0F;
			baseMarginLeft = 10.0F;
			
		}
				
		basewidth *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseMarginLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				(int)basewidth, 
				(int)baseheight);
		
		// CENTER_VERTICAL plus leftMargin keeps the icon near the row's left edge.
		// getLayParamForDeleteLabel places its view to the right of the view with id
		// iv_delete_icon.
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.leftMargin = (int)baseMarginLeft;
		
		return lp;
}
	
	/**
	 * Help icon, sized and placed like the delete icon.
	 */
	public static RelativeLayout.LayoutParams getLayParamForHelpIcon(STANDARD_SCREEN_SIZE res){
		
		
		float basewidth;
		float baseheight;
		
		float baseMarginLeft;
		if(isTablet(res)){
			basewidth = 35.0F;
			baseheight = 35.0F;
			baseMarginLeft = 12.0F;
			
		
		}
		else{
			basewidth = 25.0F;
			baseheight = 25.0F;
			baseMarginLeft = 10.0F;
			
			
		}
				
		basewidth *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseMarginLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				(int)basewidth, 
				(int)baseheight);
		
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.leftMargin = (int)baseMarginLeft;
		
		return lp;
}
	
	/**
	 * Delete label: wraps its text and sits a scaled 12 or 10 to the right of the view with id
	 * iv_delete_icon, centered vertically.
	 */
	public static RelativeLayout.LayoutParams getLayParamForDeleteLabel(STANDARD_SCREEN_SIZE res){
		
		

		float baseMarginLeft;
		if(isTablet(res)){
		
			baseMarginLeft = 12.0F;
			
		
		}
		else{
			
			baseMarginLeft = 10.0F;
		
			
		}
				
	
		baseMarginLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		// RIGHT_OF measures from the anchor's right edge, so leftMargin here is the gap between
		// icon and text. At density 2.0 on a phone that gap is 20 px.
		lp.addRule(RelativeLayout.RIGHT_OF, R.id.iv_delete_icon);
		lp.leftMargin = (int)baseMarginLeft;
		
		return lp;
}
	
	/**
	 * Help label: same values as the delete label, but anchored to iv_help_icon.
	 */
	public static RelativeLayout.LayoutParams getLayParamForHelpLabel(STANDARD_SCREEN_SIZE res){
		


		float baseMarginLeft;
		if(isTablet(res)){
		
			baseMarginLeft = 12.0F;
			
		
		}
		else{
			
			baseMarginLeft = 10.0F;
			
		
			
		}
				
	
		baseMarginLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.addRule(RelativeLayout.RIGHT_OF, R.id.iv_help_icon);
		lp.leftMargin = (int)baseMarginLeft;
		
		return lp;
}
	

	/**
	 * Import options holder: 220x110 or 190x80, pinned to the bottom of its parent and centered
	 * horizontally.
	 */
	public static RelativeLayout.LayoutParams getLayParamForImportOptionsInnerHolder(STANDARD_SCREEN_SIZE res){

		float baseWidth;
		float baseHeight;
		
		if(isTablet(res)){
			baseWidth  = 220.0F;
			baseHeight  = 110.0F;
		}
		else{
			baseWidth  = 190.0F;
			baseHeight  = 80.0F;
		}
		

		baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseHeight *= ScreenDimensionChecker.getDeviceScreenDensity();
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				(int) baseWidth, 
				(int) baseHeight);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		return lp;
	}

	
	/**
	 * Gallery import row: full width and 55 or 40 tall.
	 */
	public static LinearLayout.LayoutParams getLayParamForImportFromGalleryBtn(STANDARD_SCREEN_SIZE res){
		
			
			float baseheight;
			
			
			if(isTablet(res)){
				
				baseheight = 55.0F;
			}
			else{
				baseheight = 40.0F;
				
			}
					
		
			baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, 
					(int)baseheight);
			
			
			return lp;
	}
	
/**
 * Gallery icon: same sizes and placement as the other menu icons.
 */
public static RelativeLayout.LayoutParams getLayParamForGalleryIcon(STANDARD_SCREEN_SIZE res){
		
		
		float basewidth;
		float baseheight;
		float baseMarginLeft;
		if(isTablet(res)){
			basewidth = 35.0F;
			baseheight = 35.0F;
			baseMarginLeft = 12.0F;
		
		}
		else{
			basewidth = 25.0F;
			baseheight = 25.0F;
			baseMarginLeft = 10.0F;
			
		}
				
		basewidth *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseMarginLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				(int)basewidth, 
				(int)baseheight);
		
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.leftMargin = (int)baseMarginLeft;
		
		return lp;
}
	
	
/**
 * Gallery label, anchored to the right of iv_gallery_icon with a gap of 12 or 10.
 */
public static RelativeLayout.LayoutParams getLayParamForGalleryLabel(STANDARD_SCREEN_SIZE res){


	float baseMarginLeft;
	if(isTablet(res)){
	
		baseMarginLeft = 12.0F;
		
	
	}
	else{
		
		baseMarginLeft = 10.0F;
	
		
	}
			

	baseMarginLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
			LayoutParams.WRAP_CONTENT, 
			LayoutParams.WRAP_CONTENT);
	
	lp.addRule(RelativeLayout.CENTER_VERTICAL);
	lp.addRule(RelativeLayout.RIGHT_OF, R.id.iv_gallery_icon);
	lp.leftMargin = (int)baseMarginLeft;
	
	return lp;
}
	
	
	/**
	 * Camera import row: full width and 55 or 40 tall, matching the gallery row.
	 */
	public static LinearLayout.LayoutParams getLayParamForImportFromCameraBtn(STANDARD_SCREEN_SIZE res){
		
		
		float baseheight;
		
		
		if(isTablet(res)){
			
			baseheight = 55.0F;
		}
		else{
			baseheight = 40.0F;
			
		}
				
	
		baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 
				(int)baseheight);
		
		
		return lp;
}
	

	
/**
 * Camera icon: square, 35 or 25, with a left margin of 12 or 10.
 */
public static RelativeLayout.LayoutParams getLayParamForCameraIcon(STANDARD_SCREEN_SIZE res){
		
		
		float basewidth;
		float baseheight;
		float baseMarginLeft;
		if(isTablet(res)){
			basewidth = 35.0F;
			baseheight = 35.0F;
			baseMarginLeft = 12.0F;
		
		}
		else{
			basewidth = 25.0F;
			baseheight = 25.0F;
			baseMarginLeft = 10.0F;
			
		}
				
		basewidth *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseMarginLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				(int)basewidth, 
				(int)baseheight);
		
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.leftMargin = (int)baseMarginLeft;
		
		return lp;
}
	
	
/**
 * Camera label, anchored to the right of iv_camera_icon.
 */
public static RelativeLayout.LayoutParams getLayParamForCameraLabel(STANDARD_SCREEN_SIZE res){


	float baseMarginLeft;
	if(isTablet(res)){
	
		baseMarginLeft = 12.0F;
		
	
	}
	else{
		
		baseMarginLeft = 10.0F;
	
		
	}
			

	baseMarginLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
			LayoutParams.WRAP_CONTENT, 
			LayoutParams.WRAP_CONTENT);
	
	lp.addRule(RelativeLayout.CENTER_VERTICAL);
	lp.addRule(RelativeLayout.RIGHT_OF, R.id.iv_camera_icon);
	lp.leftMargin = (int)baseMarginLeft;
	
	return lp;
}
	
	
	
	/**
	 * Close button of the camera popup: square, 45 or 35, with margins of 12 or 10 on all sides.
	 * It is pinned to the parent's right edge, and the right margin keeps it off that edge.
	 */
	public static RelativeLayout.LayoutParams getLayParamForCameraPopupCloseBtn(STANDARD_SCREEN_SIZE res){
		
		float baseWidth;
		float baseHeight;
		float baseMarginLeft;
		float baseMarginTop;
		
		if(isTablet(res)){
			baseWidth = 45.0F;
			baseHeight = 45.0F;
			baseMarginLeft = 12.0F;
			baseMarginTop = 12.0F;
		}
		else{
			baseWidth = 35.0F;
			baseHeight = 35.0F;
			baseMarginLeft = 10.0F;
			baseMarginTop = 10.0F;
		}

		baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseHeight *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseMarginLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseMarginTop *= ScreenDimensionChecker.getDeviceScreenDensity();
		
		//Creating LayoutParams object
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
											(int) baseWidth, 
											(int) baseHeight);
		
		//setMargin for left, top, right, bottom
		lp.setMargins((int)baseMarginLeft,(int)baseMarginTop, (int)baseMarginLeft, (int)baseMarginTop);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		return lp;

	}
	
	
	
	/**
	 * Photo holder of the camera popup: 250x300 or 200x250, centered in its parent.
	 */
	public static RelativeLayout.LayoutParams getLayParamForCameraPopupPhotoHolder(STANDARD_SCREEN_SIZE res){
		
		float baseWidth;
		float baseHeight;	
		if(isTablet(res)){
			baseWidth = 250.0F;
			baseHeight = 300.0F;

		}
		else{
			baseWidth = 200.0F;
			baseHeight = 250.0F;

		}

		//scaling
		baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseHeight *= ScreenDimensionChecker.getDeviceScreenDensity();
	
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)baseWidth,(int)baseHeight);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		return lp;
	}
	
	/**
	 * Photo image: each dimension is 20 below the holder's (230x280 against 250x300 on tablets).
	 * If the image is centered inside the holder, that leaves 10 base units on each side.
	 */
	public static RelativeLayout.LayoutParams getLayParamForCameraPopupPhotoImage(STANDARD_SCREEN_SIZE res){
		
		float baseWidth;
		float baseHeight;	
		if(isTablet(res)){
			baseWidth = 230.0F;
			baseHeight = 280.0F;

		}
		else{
			baseWidth = 180.0F;
			baseHeight = 230.0F;

		}

		//scaling
		baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseHeight *= ScreenDimensionChecker.getDeviceScreenDensity();
	
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)baseWidth,(int)baseHeight);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		return lp;
	}
	
	/**
	 * Footer holder: full width and 70 or 50 tall, pinned to the bottom of its parent. These are
	 * the same heights as the header bar.
	 */
	public static RelativeLayout.LayoutParams getLayParamForSetTagFooterHolder(STANDARD_SCREEN_SIZE res){
		
		float baseHeight;	
		if(isTablet(res)){
		
			baseHeight = 70.0F;

		}
		else{
			baseHeight = 50.0F;

		}

		//scaling
		baseHeight *= ScreenDimensionChecker.getDeviceScreenDensity();
	
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,(int)baseHeight);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		return lp;
	}
	
	/**
	 * Set-tag button: 120x50 or 100x40, centered in its parent.
	 */
	public static RelativeLayout.LayoutParams getLayParamForSetTagBtn(STANDARD_SCREEN_SIZE res){
		
		float baseWidth;
		float baseHeight;		
		
		
		if(isTablet(res)){
			baseWidth = 120.0F;
			baseHeight = 50.0F;

		}
		else{
			baseWidth = 100.0F;
			baseHeight = 40.0F;


		}

		//scaling
		baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseHeight *= ScreenDimensionChecker.getDeviceScreenDensity();
	
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
											(int)baseWidth,
											(int)baseHeight);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		return lp;

	}



/**
 * Set-tag menu: a fixed width of 250 or 210 but a WRAP_CONTENT height, so its height follows its
 * children. It is bottom-aligned and horizontally centered.
 */
public static RelativeLayout.LayoutParams getLayParamForSetTagMenu(STANDARD_SCREEN_SIZE res){
	
	float baseWidth;
	
	
	if(isTablet(res)){
		baseWidth = 250.0F;
		

	}
	else{
		baseWidth = 210.0F;
		

	}

	//scaling
	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	
	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)baseWidth,RelativeLayout.LayoutParams.WRAP_CONTENT);
	lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
	
	return lp;
}

/**
 * Add-to-new-tag row: full width and 55 or 40 tall.
 */
public static LinearLayout.LayoutParams getLayParamForAdd_To_New_Tag_Btn(STANDARD_SCREEN_SIZE res){
	
	
	float baseHeight;
	
	
	if(isTablet(res)){
		baseHeight = 55.0F;

	}
	else{
		baseHeight = 40.0F;


	}

	//scaling
	
	baseHeight *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
										LayoutParams.MATCH_PARENT, 
										(int)baseHeight);
	
	
	return lp;
}

/**
 * New-tag icon: square, 35 or 25, with a left margin of 12 or 10, vertically centered. leftMargin
 * is set before addRule here, and the order does not matter because the two touch separate fields.
 */
public static RelativeLayout.LayoutParams getLayParamForNewTagIcon(STANDARD_SCREEN_SIZE res){
	
	
	float baseWidth;
	float baseHeight;
	float baseMarginLeft;
	if(isTablet(res)){
		baseWidth = 35.0F;
		baseHeight = 35.0F;
		baseMarginLeft = 12.0F;
	
	}
	else{
		baseWidth = 25.0F;
		baseHeight = 25.0F;
		baseMarginLeft = 10.0F;
		
	}
			
	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseHeight *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseMarginLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
			(int) baseWidth, 
			(int) baseHeight);
	
	
	lp.leftMargin = (int)baseMarginLeft;
	lp.addRule(RelativeLayout.CENTER_VERTICAL);
	return lp;
	
}

/**
 * New-tag label, anchored to the right of iv_new_tag_icon with the same gap as the other labels.
 */
public static RelativeLayout.LayoutParams getLayParamForNewTagLabel(STANDARD_SCREEN_SIZE res){


float baseMarginLeft;
if(isTablet(res)){

	baseMarginLeft = 12.0F;
	

}
else{
	
	baseMarginLeft = 10.0F;


	
}
		

baseMarginLeft *= ScreenDimensionChecker.getDeviceScreenDensity();

RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
												LayoutParams.WRAP_CONTENT, 
							      						LayoutParams.WRAP_CONTENT);
	
lp.leftMargin = (int)baseMarginLeft;
lp.addRule(RelativeLayout.CENTER_VERTICAL);
lp.addRule(RelativeLayout.RIGHT_OF, R.id.iv_new_tag_icon);
return lp;
}


/**
 * Add-to-existing-tag row: full width and 55 or 40 tall.
 */
public static  LinearLayout.LayoutParams getLayParamForAdd_To_Exists_Tag_Btn(STANDARD_SCREEN_SIZE res){
	
	
	float baseHeight;
	
	
	if(isTablet(res)){
		baseHeight = 55.0F;

	}
	else{
		baseHeight = 40.0F;


	}

	//scaling
	
	baseHeight *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
										LayoutParams.MATCH_PARENT, 
										(int)baseHeight);
	
	
	return lp;
}


/**
 * Existing-tag icon: same values as the new-tag icon.
 */
public static RelativeLayout.LayoutParams getLayParamForExistTagIcon(STANDARD_SCREEN_SIZE res){
	
	
	float baseWidth;
	float baseHeight;
	float baseMarginLeft;
	if(isTablet(res)){
		baseWidth = 35.0F;
		baseHeight = 35.0F;
		baseMarginLeft = 12.0F;
	
	}
	else{
		baseWidth = 25.0F;
		baseHeight = 25.0F;
		baseMarginLeft = 10.0F;
		
		
	}
			
	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseHeight *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseMarginLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
			(int) baseWidth, 
			(int) baseHeight);
	
	
	lp.leftMargin = (int)baseMarginLeft;
	lp.addRule(RelativeLayout.CENTER_VERTICAL);
	return lp;
	
}

/**
 * Existing-tag label, anchored to the right of iv_exist_tag_icon.
 */
public static RelativeLayout.LayoutParams getLayParamForExistTagLabel(STANDARD_SCREEN_SIZE res){


float baseMarginLeft;
if(isTablet(res)){

	baseMarginLeft = 12.0F;
	

}
else{
	
	baseMarginLeft = 10.0F;


	
}
		

baseMarginLeft *= ScreenDimensionChecker.getDeviceScreenDensity();

RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
												LayoutParams.WRAP_CONTENT, 
							      						LayoutParams.WRAP_CONTENT);
	
lp.leftMargin = (int)baseMarginLeft;
lp.addRule(RelativeLayout.CENTER_VERTICAL);
lp.addRule(RelativeLayout.RIGHT_OF, R.id.iv_exist_tag_icon);
return lp;
}


/**
 * Create-tag popup: 300x370 or 260x320, centered. At density 1.5 the phone popup is exactly
 * 390x480 px.
 */
public static RelativeLayout.LayoutParams getLayParamForTagScreenCreateTagPopup(STANDARD_SCREEN_SIZE res){
	
	float baseWidth;
	float baseHeight;	
	if(isTablet(res)){
		baseWidth = 300.0F;
		baseHeight = 370.0F;

	}
	else{
		baseWidth = 260.0F;
		baseHeight = 320.0F;

	}

	//scaling
	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseHeight *= ScreenDimensionChecker.getDeviceScreenDensity();

	
	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)baseWidth,(int)baseHeight);
	lp.addRule(RelativeLayout.CENTER_IN_PARENT);
	return lp;
}



/**
 * Close button of the create-tag popup: square, 45 or 35, with equal margins of 12 or 10, pinned
 * right. These are the same values as the camera popup's close button.
 */
public static RelativeLayout.LayoutParams getLayParamForTagScreenCreateTagPopupCloseBtn(STANDARD_SCREEN_SIZE res){
	float baseWidth;
	float baseHeight;
	float baseLeft;
	float baseTop;
	
	if(isTablet(res)){
		baseWidth = 45.0F;
		baseHeight = 45.0F;
		baseLeft = 12.0F;
		baseTop = 12.0F;

	}
	else{
		baseWidth = 35.0F;
		baseHeight = 35.0F;
		baseLeft = 10.0F;
		baseTop = 10.0F;

	}

	//scaling
	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseHeight *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseTop *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	
	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)baseWidth ,(int)baseHeight);
	
	lp.setMargins((int)baseLeft, (int)baseTop, (int)baseLeft, (int)baseTop);
	lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	
	return lp;
}


/**
 * Title of the create-tag popup: wraps its text, is horizontally centered and has only a top
 * margin of 12 or 10.
 */
public static RelativeLayout.LayoutParams getLayParamForTagScreenCreateTagPopupTitle(STANDARD_SCREEN_SIZE res){

	float baseTop;

	if(isTablet(res)){

		baseTop = 12.0F;
		

	}
	else{
		
		baseTop = 10.0F;


		
	}
			

	baseTop *= ScreenDimensionChecker.getDeviceScreenDensity();

	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
												LayoutParams.WRAP_CONTENT, 
							      						LayoutParams.WRAP_CONTENT);
		
	lp.topMargin = (int)baseTop;
	lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
	
	return lp;
}


/**
 * Holder for the tag name row: a fixed width of 270 or 230, a height taken from its content, and
 * no margins.
 */
public static LinearLayout.LayoutParams getLayParamForTagNameBoxHolder(STANDARD_SCREEN_SIZE res){
	float baseWidth;
	
	if(isTablet(res)){
		baseWidth = 270.0F;
		

	}
	else{
		baseWidth = 230.0F;
		

	}

	//scaling
	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	
	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)baseWidth,LayoutParams.WRAP_CONTENT);
	return lp;
	
}


/**
 * Name box inside its row: 150x45 or 130x40, pinned right with a right margin of 12 or 10. The
 * variable named baseLeft is passed as the right margin.
 */
public static RelativeLayout.LayoutParams getLayParamForTagScreenCreateTagNameBox(STANDARD_SCREEN_SIZE res){
	float baseWidth;
	float baseHeight;	
	float baseLeft;


	if(isTablet(res)){
		baseWidth = 150.0F;
		baseHeight = 45.0F;
		baseLeft = 12.0F;
	
	}
	else{
		baseWidth = 130.0F;
		baseHeight = 40.0F;
		baseLeft = 10.0F;

	}

	//scaling
	
	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseHeight *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	
	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)baseWidth,(int)baseHeight);
	// setMargins(0, 0, x, 0) puts the scaled value in the right slot only. This keeps the box a
	// set distance from the row's right edge, which ALIGN_PARENT_RIGHT alone would close to zero.
	lp.setMargins(0, 0, (int)baseLeft, 0);
	lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	
	lp.addRule(RelativeLayout.CENTER_VERTICAL);
	
	return lp;
}


/**
 * Check box holder row: the same 270 or 230 width as the name row holder, plus a top margin of 12
 * or 10 that spaces it from whatever sits above it in the LinearLayout.
 */
public static LinearLayout.LayoutParams getLayParamForCheckBoxHolder(STANDARD_SCREEN_SIZE res){
	float baseWidth;
	float baseTop;
	if(isTablet(res)){
		
		baseWidth = 270.0F;
		baseTop = 12.0F;

	}
	else{
		baseWidth = 230.0F;
		baseTop = 10.0F;
		

	}

	//scaling
	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseTop *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	
	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)baseWidth,LayoutParams.WRAP_CONTENT);
	lp.topMargin = (int)baseTop;
	return lp;
	
	
}

/**
 * Both branches give 30, so the check box is 30 square before scaling on every screen class. At
 * density 2.0 that is 60x60 px.
 */
public static LinearLayout.LayoutParams getLayParamForTagScreenCheckBox(STANDARD_SCREEN_SIZE res){
	float baseWidth;
	float baseHeight;	
	


	if(isTablet(res)){
		baseWidth = 30.0F;
		baseHeight = 30.0F;
	
	}
	else{
		baseWidth = 30.0F;
		baseHeight = 30.0F;

	}

	//scaling
	
	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseHeight *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)baseWidth,(int)baseHeight);
	
	return lp;
}


/**
 * Inner holder beside the check box: 145x40 or 130x30, right-aligned with a right margin of 12 or
 * 10, and vertically centered.
 */
public static RelativeLayout.LayoutParams getLayParamForTagScreenCheckBoxInterHolder(STANDARD_SCREEN_SIZE res){
	float baseWidth;
	float baseHeight;	
	float baseLeft;


	if(isTablet(res)){
		baseWidth = 145.0F;
		baseHeight = 40.0F;
		baseLeft = 12.0F;
	
	}
	else{
		baseWidth = 130.0F;
		baseHeight = 30.0F;
		baseLeft = 10.0F;

	}

	//scaling
	
	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseHeight *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)baseWidth,(int)baseHeight);
	lp.setMargins(0, 0, (int)baseLeft, 0);
	lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	
	lp.addRule(RelativeLayout.CENTER_VERTICAL);
	
	return lp;
}


/**
 * First password row holder: same width and top margin as the check box holder.
 */
public static LinearLayout.LayoutParams getLayParamForPassword_Holder_1(STANDARD_SCREEN_SIZE res){
	float baseWidth;
	float baseTop;
	if(isTablet(res)){
		
		baseWidth = 270.0F;
		baseTop = 12.0F;

	}
	else{
		baseWidth = 230.0F;
		baseTop = 10.0F;
		

	}

	//scaling
	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseTop *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	
	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)baseWidth,LayoutParams.WRAP_CONTENT);
	lp.topMargin = (int)baseTop;
	return lp;
	
}


/**
 * Password box: the same 150x45 or 130x40 size and right-edge placement as the name box.
 */
public static RelativeLayout.LayoutParams getLayParamForPwdBox(STANDARD_SCREEN_SIZE res){
	float baseWidth;
	float baseHeight;	
	float baseLeft;


	if(isTablet(res)){
		baseWidth = 150.0F;
		baseHeight = 45.0F;
		baseLeft = 12.0F;
	
	}
	else{
		baseWidth = 130.0F;
		baseHeight = 40.0F;
		baseLeft = 10.0F;

	}

	//scaling
	
	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseHeight *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)baseWidth,(int)baseHeight);
	lp.setMargins(0, 0, (int)baseLeft, 0);
	lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	
	lp.addRule(RelativeLayout.CENTER_VERTICAL);
	
	return lp;
}


/**
 * Second password row holder: values identical to the first.
 */
public static LinearLayout.LayoutParams getLayParamForPassword_Holder_2(STANDARD_SCREEN_SIZE res){
	float baseWidth;
	float baseTop;
	if(isTablet(res)){
		
		baseWidth = 270.0F;
		baseTop = 12.0F;

	}
	else{
		baseWidth = 230.0F;
		baseTop = 10.0F;
		

	}

	//scaling
	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseTop *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	
	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)baseWidth,LayoutParams.WRAP_CONTENT);
	lp.topMargin = (int)baseTop;
	return lp;

	
}

/**
 * Confirm-password box: same values as the password box, so with equally wide row holders the two
 * fields line up.
 */
public static RelativeLayout.LayoutParams getLayParamForConfirmPwdBox(STANDARD_SCREEN_SIZE res){
	float baseWidth;
	float baseHeight;	
	float baseLeft;


	if(isTablet(res)){
		baseWidth = 150.0F;
		baseHeight = 45.0F;
		baseLeft = 12.0F;
	
	}
	else{
		baseWidth = 130.0F;
		baseHeight = 40.0F;
		baseLeft = 10.0F;

	}

	//scaling
	
	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseHeight *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)baseWidth,(int)baseHeight);
	lp.setMargins(0, 0, (int)baseLeft, 0);
	lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	
	lp.addRule(RelativeLayout.CENTER_VERTICAL);
	
	return lp;
}


/**
 * Holder for the OK and cancel buttons of the create-tag popup: width 270 or 240, height from its
 * content, horizontally centered.
 */
public static RelativeLayout.LayoutParams getLayParamForCreateTagPopupOKCANCEL_Holder(STANDARD_SCREEN_SIZE res){
	float baseWidth;
	float baseTop;
	if(isTablet(res)){
		
		baseWidth = 270.0F;
		baseTop = 12.0F;

	}
	else{
		baseWidth = 240.0F;
		baseTop = 10.0F;
		

	}

	//scaling
	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseTop *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	
	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)baseWidth,LayoutParams.WRAP_CONTENT);
	
	lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
	// BELOW places the holder under the view with id ll_tag_scrn_new_tag_all_childs_holder.
	// topMargin then sets the gap from that view's bottom edge to 12 or 10 before scaling.
	lp.addRule(RelativeLayout.BELOW, R.id.ll_tag_scrn_new_tag_all_childs_holder);
	lp.topMargin = (int)baseTop;
	return lp;
	
}


/**
 * OK button: 125x50 or 90x40, pinned left and centered vertically, with a left margin of 12 or 10.
 */
public static RelativeLayout.LayoutParams getLayParamForCreateTagPopupOKBtn(STANDARD_SCREEN_SIZE res){
	float baseWidth;
	float baseHeight;
	float baseMarginLeft;
	
	if(isTablet(res)){
		baseWidth = 125.0F;
		baseHeight = 50.0F;
		baseMarginLeft = 12.0F;

	}
	else{
		baseWidth = 90.0F;
		baseHeight = 40.0F;
		baseMarginLeft = 10.0F;
		

	}

	//scaling
	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseHeight *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	baseMarginLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)baseWidth,(int)baseHeight);
	lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	lp.addRule(RelativeLayout.CENTER_VERTICAL);
	lp.leftMargin = (int)baseMarginLeft;
	
	return lp;
}


/**
 * Cancel button: mirrors the OK button, pinned right with an equal right margin. If both buttons
 * share the 240-wide phone holder, they and their margins take 2 x (90 + 10) = 200 of it, leaving
 * 40 base units between them.
 */
public static RelativeLayout.LayoutParams getLayParamForCreateTagPopupCanelBtn(STANDARD_SCREEN_SIZE res){
	float baseWidth;
	float baseHeight;
	float baseMarginRight;
	
	if(isTablet(res)){
		baseWidth = 125.0F;
		baseHeight = 50.0F;
		baseMarginRight = 12.0F;
	}
	else{
		baseWidth = 90.0F;
		baseHeight = 40.0F;
		baseMarginRight = 10.0F;
		

	}

	//scaling
	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseHeight *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	baseMarginRight *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)baseWidth,(int)baseHeight);
	lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	lp.addRule(RelativeLayout.CENTER_VERTICAL);
	lp.rightMargin = (int)baseMarginRight;
	
	return lp;
}


/**
 * Set-tag popup: 300x250 or 250x220, centered in its parent.
 */
public static RelativeLayout.LayoutParams getLayParamForSetTagPopup(STANDARD_SCREEN_SIZE res){
	
	float baseWidth;
	float baseHeight;	
	if(isTablet(res)){
		baseWidth = 300.0F;
		baseHeight = 250.0F;

	}
	else{
		baseWidth = 250.0F;
		baseHeight = 220.0F;

	}

	//scaling
	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseHeight *= ScreenDimensionChecker.getDeviceScreenDensity();

	
	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)baseWidth,(int)baseHeight);
	lp.addRule(RelativeLayout.CENTER_IN_PARENT);
	return lp;
}


/**
 * Close button of the set-tag popup: square, 35 or 25, which is smaller than the create-tag
 * popup's. It has equal margins of 12 or 10 and is pinned right; the rule is added before
 * setMargins, and the order does not change the result.
 */
public static RelativeLayout.LayoutParams getLayParamForSetTagPopupClosetBtn(STANDARD_SCREEN_SIZE res){
	float baseWidth;
	float baseHeight;
	float baseLeft;
	float baseTop;
	
	if(isTablet(res)){
		baseWidth = 35.0F;
		baseHeight = 35.0F;
		baseLeft = 12.0F;
		baseTop = 12.0F;

	}
	else{
		baseWidth = 25.0F;
		baseHeight = 25.0F;
		baseLeft = 10.0F;
		baseTop = 10.0F;

	}

	//scaling
	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseHeight *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	baseLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseTop *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)baseWidth,(int)baseHeight);
	lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	
	lp.setMargins((int)baseLeft, (int)baseTop, (int)baseLeft, (int)baseTop);
	return lp;
}


/**
 * Title of the set-tag popup: sized to its content, horizontally centered, with a top margin of 12
 * or 10.
 */
public static RelativeLayout.LayoutParams getLayParamForSetTagPopupTitle(STANDARD_SCREEN_SIZE res){
	
	float baseMarginTop;
	
	if(isTablet(res)){
	
		baseMarginTop = 12.0F;


	}
	else{

		baseMarginTop = 10.0F;
		

	}

	//scaling


	baseMarginTop *= ScreenDimensionChecker.getDeviceScreenDensity();

		
	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT, 
												LayoutParams.WRAP_CONTENT);
	lp.topMargin = (int) baseMarginTop;
	lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
	
	
	return lp;
}


// related to search on setTagPopup
public static LinearLayout.LayoutParams getLayParamForSetTagSearchBar(STANDARD_SCREEN_SIZE res){
	
	// Search bar of the set-tag popup: its width comes from its content, and its height of 60 or
	// 40 is the only scaled value here.
	float baseHeight;
	
	if(isTablet(res)){
		baseHeight = 60.0F;


	}
	else{

		baseHeight = 40.0F;
		

	}

	//scaling


	baseHeight *= ScreenDimensionChecker.getDeviceScreenDensity();

	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT, 
											(int) baseHeight
											);

	
	return lp;
}

/**
 * Search button of the set-tag popup: 45x40 or 35x31, with a left margin of 5 in both cases,
 * centered vertically in its row. It is smaller than the main screen's search button and has no
 * top margin.
 */
public static LinearLayout.LayoutParams getLayParamForSetTagSearchBtn(STANDARD_SCREEN_SIZE res){
float baseWidth;
		
		float baseheight;
		float baseMarginLeft;
		
		if(isTablet(res)){
			baseWidth = 45.0F;
			baseheight = 40.0F;
			baseMarginLeft = 5.0F;
			
		}
		else{
			baseWidth = 35.0F;
			baseheight = 31.0F;
			baseMarginLeft = 5.0F;
		}
				
		baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
		baseMarginLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
		
		//Creating LayoutParams object
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
											(int) baseWidth, 
											(int) baseheight);
		
		lp.leftMargin = (int)baseMarginLeft;
		lp.gravity = Gravity.CENTER_VERTICAL;
		
		return lp;
	
}


/**
 * Spinner: 225x50 or 185x35, with a top margin of 12 or 10.
 */
public static LinearLayout.LayoutParams getLayParamForSetTagSearchBoxSpinner(STANDARD_SCREEN_SIZE res){
	float baseWidth;
	float baseheight;
	float baseMarginTop;
	
	if(isTablet(res)){
		baseWidth = 225.0F;
		baseheight = 50.0F;
		baseMarginTop = 12.0F;
	
	}
	else{
		baseWidth = 185.0F;
		baseheight = 35.0F;
		baseMarginTop = 10.0F;
		
		
	}

	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseMarginTop *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)baseWidth,(int)baseheight);
	lp.topMargin = (int)baseMarginTop;
	
	return lp;
	
}



/**
 * OK button of the set-tag popup: 125x40 or 100x30, with a top margin of 12 or 10. At density 1.5
 * a phone button is 150x45 px with a 15 px margin.
 */
public static LinearLayout.LayoutParams getLayParamForSetTagPopupOkBtn(STANDARD_SCREEN_SIZE res){
	float baseWidth;
	float baseheight;
	float baseMarginTop;
	
	if(isTablet(res)){
		baseWidth = 125.0F;
		baseheight = 40.0F;
		baseMarginTop = 12.0F;
	
	}
	else{
		baseWidth = 100.0F;
		baseheight = 30.0F;
		baseMarginTop = 10.0F;
		
		
	}

	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseMarginTop *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)baseWidth,(int)baseheight);
	lp.topMargin = (int)baseMarginTop;
	
	return lp;
	
}


/**
 * Auth box: 250x260 or 200x210, centered in its parent.
 */
public static RelativeLayout.LayoutParams getLayParamForTagScreenAuthBox(STANDARD_SCREEN_SIZE res){
	float baseWidth;
	float baseheight;
	
	
	if(isTablet(res)){
		baseWidth = 250.0F;
		baseheight = 260.0F;
		
	
	}
	else{
		baseWidth = 200.0F;
		baseheight = 210.0F;
	}

	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	
	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)baseWidth,(int)baseheight);
	lp.addRule(RelativeLayout.CENTER_IN_PARENT);
	
	return lp;
	
}


/**
 * Close button of the auth box: square, 35 or 25, pinned right, with margins of 12 or 10 on every
 * side.
 */
public static RelativeLayout.LayoutParams getLayParamForTagScreenAuthBoxCloseBtn(STANDARD_SCREEN_SIZE res){
	float baseWidth;
	float baseheight;
	
	float baseLeft;
	float baseTop;
	
	if(isTablet(res)){
		baseWidth = 35.0F;
		baseheight = 35.0F;
		baseLeft = 12.0F;
		baseTop = 12.0F;
		
	
	}
	else{
		baseWidth = 25.0F;
		baseheight = 25.0F;
		baseLeft = 10.0F;
		baseTop = 10.0F;
	}

	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseTop *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)baseWidth,(int)baseheight);
	lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	lp.setMargins((int)baseLeft, (int)baseTop, (int)baseLeft, (int)baseTop);
	
	return lp;
}

/**
 * Set-tag search box: the same numbers and the same extra margin factor as
 * getLayParamForTagSearchBox.
 */
public static LinearLayout.LayoutParams getLayParamForSetTagSearchBox(STANDARD_SCREEN_SIZE res){
	float baseWidth;
	float baseheight;
	float baseMarginLeft;
	
	
	
	if(isTablet(res)){
		baseWidth = 170.0F;
		baseheight = 50.0F;
		baseMarginLeft = 4.0F;
	}
	else{
		baseWidth = 160.0F;
		baseheight = 30.0F;
		baseMarginLeft = 10.0F;
	}
			
	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseMarginLeft *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	// As in the main search box, only the left margin takes the extra factor from
	// getScaleFactorForCurrentDevice.
	baseMarginLeft *= ScreenDimensionChecker.getScaleFactorForCurrentDevice(
									true, 
									2, 
									false);
	

	
	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
										(int) baseWidth, 
										(int) baseheight);
	lp.gravity = Gravity.CENTER_VERTICAL;
	lp.setMargins((int)baseMarginLeft, 0, 0, 0);
	
	return lp;
	
}


/**
 * Auth input: 170x50 with a top margin of 4 on tablets, and 160x40 with 10 otherwise, so the
 * tablet margin is the smaller one.
 */
public static LinearLayout.LayoutParams getLayParamForAuthInputBox(STANDARD_SCREEN_SIZE res){
	float baseWidth;
	float baseheight;
	float baseMarginTop;
	
	
	
	if(isTablet(res)){
		baseWidth = 170.0F;
		baseheight = 50.0F;
		baseMarginTop = 4.0F;
	}
	else{
		baseWidth = 160.0F;
		baseheight = 40.0F;
		baseMarginTop = 10.0F;
	}
			
	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseMarginTop *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
										(int) baseWidth, 
										(int) baseheight);
	
	lp.topMargin = (int)baseMarginTop;
	
	return lp;
	
}

/**
 * Auth OK button: 125x50 or 110x40, with a top margin of 12 or 10.
 */
public static LinearLayout.LayoutParams getLayParamForAuthPopupOk(STANDARD_SCREEN_SIZE res){
	float baseWidth;
	float baseheight;
	float baseMarginTop;
	
	
	
	if(isTablet(res)){
		baseWidth = 125.0F;
		baseheight = 50.0F;
		baseMarginTop = 12.0F;
		
	}
	else{
		baseWidth = 110.0F;
		baseheight = 40.0F;
		baseMarginTop = 10.0F;
	
	}
			
	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseMarginTop *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
										(int) baseWidth, 
										(int) baseheight);
	
	lp.topMargin = (int)baseMarginTop;
	
	return lp;
	
}


/**
 * Auth box title: sized to its content, with only a bottom margin of 12 or 10, which pushes the
 * next view in the LinearLayout down.
 */
public static LinearLayout.LayoutParams getLayParamForAuthBoxTitle(STANDARD_SCREEN_SIZE res){
	
	float baseBottom;
	
	
	
	if(isTablet(res)){
		baseBottom = 12.0F;
	
		
	}
	else{
		baseBottom = 10.0F;
	
	}
			

	baseBottom *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	
	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
									LayoutParams.WRAP_CONTENT, 
									LayoutParams.WRAP_CONTENT);
	
	lp.bottomMargin = (int)baseBottom;
	
	return lp;
	
}


/**
 * Password hint holder: 300x70 or 260x50, horizontally centered below the view with id
 * rl_tag_scrn_create_tag_inner_popup, with a top margin of 12 or 10.
 */
public static RelativeLayout.LayoutParams getLayParamForPwdHintHolder(STANDARD_SCREEN_SIZE res){
	float baseWidth;
	float baseheight;
	float baseTop;
	
	
	if(isTablet(res)){
		baseWidth = 300.0F;
		baseheight = 70.0F;
		baseTop = 12.0F;
	}
	else{
		baseWidth = 260.0F;
		baseheight = 50.0F;
		baseTop = 10.0F;
		
	}
			

	baseWidth *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseheight *= ScreenDimensionChecker.getDeviceScreenDensity();
	baseTop *= ScreenDimensionChecker.getDeviceScreenDensity();
	
	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
											(int) baseWidth, 
											(int) baseheight);
	lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
	lp.addRule(RelativeLayout.BELOW, R.id.rl_tag_scrn_create_tag_inner_popup);
	lp.topMargin = (int)baseTop;
	
	return lp;
}



	/**
	 * Font size for the text views of the tag screen.
	 */
	public static int getFontSizeForTagScreenTextviews(STANDARD_SCREEN_SIZE res){
		
		// Returns a bare number with no unit, and the screen classes fall through in groups.
		// 320x480 and 480x800 give 13; 600x1024, 720x1280 and 736x1280 share 16; 1280x1920 gives
		// 17. Any other enum value reaches the return after the switch and gets 13, and a null res
		// makes the switch throw NullPointerException.
		switch(res){
		
			case DIMEN_320x480:
			case DIMEN_480x800:
				return 13;

			case DIMEN_600x1024:
			case DIMEN_720x1280:
				
			case DIMEN_736x1280:
				return 16;
			
			case DIMEN_1280x1920:
				return 17;
				
		}
		// The fallback matches the small-screen value.
		return 13;
	}
	
	/**
	 * Create-tag popup text sizes: 14, 18 and 20 for the same three groups, and 14 for any other
	 * value.
	 */
	public static int getFontSizeForCreateTagPopupTextviews(STANDARD_SCREEN_SIZE res){
		
		switch(res){
		
			case DIMEN_320x480:
			case DIMEN_480x800:
				return 14;

			case DIMEN_600x1024:
			case DIMEN_720x1280:
				
			case DIMEN_736x1280:
				return 18;
			
			case DIMEN_1280x1920:
				return 20;
				
		}
		return 14;
	}
	
	/**
	 * Popup title sizes: 16, 20 and 22 by group, and 16 otherwise. Each is exactly 2 above the
	 * matching create-tag popup text size.
	 */
	public static int getFontSizeForCreateTagPopupTitles(STANDARD_SCREEN_SIZE res){
		
		switch(res){
		
			case DIMEN_320x480:
			case DIMEN_480x800:
				return 16;

			case DIMEN_600x1024:
			case DIMEN_720x1280:
				
			case DIMEN_736x1280:
				return 20;
			
			case DIMEN_1280x1920:
				return 22;
				
		}
		return 16;
	}
	
	/**
	 * Splits the screen classes in two: 320x480 and 480x800 are phones (false), while 600x1024,
	 * 720x1280, 736x1280 and 1280x1920 are tablets (true). Any enum value not listed falls to
	 * false, so a new screen class gets phone sizes until it is added here. Every layout method
	 * switches through this, so a null res throws NullPointerException from each of them.
	 */
	public static boolean isTablet(STANDARD_SCREEN_SIZE res){
	
		switch(res){
		
			case DIMEN_320x480:
			case DIMEN_480x800:
				return false;

			// These cases have no return of their own and fall through to the shared true below.
			case DIMEN_600x1024:
			case DIMEN_720x1280:
				
			case DIMEN_736x1280:
			case DIMEN_1280x1920:
				return true;
				
		}
		return false;
	
	}
	
	
	
}
