/*
 * Computes the sizes, margins, alignment rules and font sizes for the views of a screen and its
 * popups, with one set of numbers for tablets and one for phones. Each layout method asks isTablet
 * whether the given screen-size value counts as a tablet. It then multiplies fixed unit sizes by
 * the factor from ScreenDimensionChecker.getDeviceScreenDensity(), truncates the results to int
 * and puts them in a new RelativeLayout or LinearLayout params object with any placement rules.
 * The font methods map the same enum values straight to integer sizes. No state is kept between
 * calls, and each call returns a new params object.
 */
package com.talrovik.phototag.config;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talrovik.phototag.activities.R;
import com.talrovik.phototag.config.ScreenDimensionChecker.STANDARD_SCREEN_SIZE;

/**
 * Has only static methods and no fields, so calls can come in any order. Each method returns a new
 * object and shares nothing with the others, so a caller may change one result without touching
 * another.
 */
public class PortingConfigForPopulateImagesScreen
{	
	//populate screen header bar
	
	public static RelativeLayout.LayoutParams getLayParamForPopScreenHeaderBar(STANDARD_SCREEN_SIZE std_scrn_size)
	{
		
	    // MATCH_PARENT is -1, so holding it in a float and casting back with (int) still gives -1.
	    // The width therefore stays "fill the parent" on both device kinds, because no branch
	    // below assigns it.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    // The phone height is set first and kept when the device is not a tablet. With a density
	    // factor of 1.5, this gives 50 * 1.5 = 75 pixels.
	    float baseheight = 50 * ScreenDimensionChecker.
				getDeviceScreenDensity();
		
	    // Only the tablet branch changes anything; the empty phone branch keeps the 50-unit height
	    // set above. With a factor of 2.0, a tablet gets 70 * 2.0 = 140 pixels.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	baseheight = 70 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				 	    	
	    }else{ // phone	    	

				    	
	    }
	    // Casting to int truncates toward zero, so a factor of 1.33 turns 50 units into 66.5 and
	    // then 66 pixels.
	    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
	    		(int)baseWidth,(int)baseheight);
	    
	    return lp;
	}
	
	
	
	//populate screen header bar : create tag button 
	public static RelativeLayout.LayoutParams getLayParamForPopScreenCreateTagBtn(STANDARD_SCREEN_SIZE std_scrn_size)
	{
		
	    // These MATCH_PARENT values are placeholders only: both branches overwrite all three, so
	    // -1 never reaches the params object.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseheight = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseRight = RelativeLayout.LayoutParams.MATCH_PARENT;
	    
	    // Tablet: 125 x 55 units with a 12-unit right margin. Phone: 100 x 40 units with a 10-unit
	    // margin. With a factor of 2.0 a phone button is 200 x 80 pixels, set 20 pixels in from
	    // the parent's right edge.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseWidth = 125 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseheight = 55 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseRight = 12 * ScreenDimensionChecker.getDeviceScreenDensity();
				 	    	
	    }else{ // phone	    
	    	
	    	baseWidth = 100 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseheight = 40 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseRight = 10 * ScreenDimensionChecker.getDeviceScreenDensity();
				    	
	    }
		
	    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
	    		(int)baseWidth,(int)baseheight);
	    // These rules are only obeyed when the view's parent is a RelativeLayout. Together they
	    // pin the button to the parent's right edge, centred on the vertical axis of the bar.
	    lp.addRule(RelativeLayout.CENTER_VERTICAL);
	    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    // Only the right margin is set, because the button is aligned to the right edge; the other
	    // margins stay at their default of zero.
	    lp.rightMargin = (int)baseRight;
	    
	    return lp;
	}
	
	//main options text view holder
	public static RelativeLayout.LayoutParams getLayParamForPopScreenMainOptionsHolder(STANDARD_SCREEN_SIZE std_scrn_size)
	{
		
	    // Both branches replace the placeholders, so the box always gets fixed pixel sizes and
	    // never fills the parent.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseheight = RelativeLayout.LayoutParams.MATCH_PARENT;
	    
	    // Tablet 300 x 250 units, phone 250 x 200 units. With a factor of 1.5, a phone gets 375 x
	    // 300 pixels.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseWidth = 300 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseheight = 250 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				 	    	
	    }else{ // phone	    
	    	
	    	baseWidth = 250 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseheight = 200 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				    	
	    }
	    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
	    		(int)baseWidth,(int)baseheight);
	    // CENTER_IN_PARENT centres the box on both axes of its RelativeLayout parent, so no
	    // margins are needed.
	    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
	    return lp;
	}
	
	//main options text view holder :: close button
	public static RelativeLayout.LayoutParams getLayParamForPopScreenMainOptionsHolderCloseBtn(STANDARD_SCREEN_SIZE std_scrn_size)
	{
		
	    // All four placeholders are overwritten in both branches.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseheight = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseLeft = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseTop = RelativeLayout.LayoutParams.MATCH_PARENT;
	    
	    // The tablet button is square at 35 units with 10-unit margins. The phone button is
	    // smaller at 25 units but has larger 12-unit margins.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseWidth = 35 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseheight = 35 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	
	    	baseLeft = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	
	    	baseTop = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				 	    	
	    }else{ // phone	    
	    	
	    	baseWidth = 25 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseheight = 25 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	
	    	baseLeft = 12 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	
	    	baseTop = 12 * ScreenDimensionChecker.
					getDeviceScreenDensity();	
				    	
	    }
	    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
	    		(int)baseWidth,(int)baseheight);
	    // Pins the close button to the right edge of its RelativeLayout parent. No vertical rule
	    // is added, so it sits at the top, pushed down by the top margin.
	    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    // The one horizontal value is used for both the left and right margins, and the one
	    // vertical value for both top and bottom. With a factor of 2.0 on a phone, this gives 24
	    // pixels on each side.
	    lp.setMargins((int)baseLeft,(int)baseTop,(int)baseLeft,(int)baseTop);
	    return lp;
	}
	
	//main options text view button :: create tag
	public static LinearLayout.LayoutParams getLayParamForPopScreenMainOptionsCreatTagBtn(STANDARD_SCREEN_SIZE std_scrn_size)
	{
		
	    // A RelativeLayout constant is used here although the result is a LinearLayout params
	    // object. The value is -1 in both, and it is replaced in both branches anyway.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseheight = RelativeLayout.LayoutParams.MATCH_PARENT;
	    
	    // Tablet 190 x 60 units, phone 170 x 45 units. The size matches the existing-tag button
	    // below, so the two stacked buttons line up.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseWidth = 190 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseheight = 60 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				 	    	
	    }else{ // phone	    	
	    
	    	baseWidth = 170 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseheight = 45 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				    	
	    }
	    // The result is a LinearLayout params object, so it only takes effect when the button's
	    // parent is a LinearLayout. No gravity or margins are set.
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
	    		(int)baseWidth,(int)baseheight);
	    
	    return lp;
	}
	
	//main options text view button :: exists tag
	public static LinearLayout.LayoutParams getLayParamForPopScreenMainOptionsExistsTagBtn(STANDARD_SCREEN_SIZE std_scrn_size)
	{
		
	    // Same sizes as the create-tag button above, plus a top margin that spaces this button
	    // away from the view stacked before it.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseheight = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseTop = RelativeLayout.LayoutParams.MATCH_PARENT;
	    
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseWidth = 190 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseheight = 60 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseTop = 12 * ScreenDimensionChecker.getDeviceScreenDensity();
				 	    	
	    }else{ // phone	    	
	    	
	    	baseWidth = 170 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseheight = 45 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseTop = 10 * ScreenDimensionChecker.getDeviceScreenDensity();
				    	
	    }
	    
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
	    		(int)baseWidth,(int)baseheight);
	    // In a vertical LinearLayout, the top margin leaves a 12-unit gap on tablets and a 10-unit
	    // gap on phones. With a factor of 1.5, the phone gap is 15 pixels.
	    lp.topMargin = (int)baseTop;
	    return lp;
	}
	
	
	public static RelativeLayout.LayoutParams getLayParamForTagScreenCreateTagPopup(STANDARD_SCREEN_SIZE std_scrn_size)
	{		

	    // Both placeholders are replaced in both branches, so the popup has a fixed size.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseHeight = RelativeLayout.LayoutParams.MATCH_PARENT;
	    
	    // Tablet 300 x 370 units, phone 260 x 320 units. With a factor of 2.0, a phone popup is
	    // 520 x 640 pixels.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseWidth = 300 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseHeight = 370 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	
	    	
	    
				
				 	    	
	    }else{ // phone	    	
	    	
	    	baseWidth = 260 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseHeight = 320 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	
	    }
		
		
	    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
	    		(int)baseWidth,(int)baseHeight);
	   
	    // Centres the popup on both axes within its RelativeLayout parent.
	    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
	    
	    return lp;
		
	}
	
	//create tag popup :: close button
	public static RelativeLayout.LayoutParams getLayParamForTagScreenCreateTagPopupCloseBtn(STANDARD_SCREEN_SIZE std_scrn_size)
	{	
	    
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseHeight = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseLeft = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseTop = RelativeLayout.LayoutParams.MATCH_PARENT;	
	    
	    // Tablet: a 45-unit square button with 12-unit margins. Phone: a 35-unit square with
	    // 10-unit margins.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseWidth = 45 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseHeight = 45 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseLeft = 12 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseTop = 12 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				 	    	
	    }else{ // phone	 	    	
	    	
	    	baseWidth = 35 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseHeight = 35 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseLeft = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseTop = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				    	
	    }
	    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
	    		(int)baseWidth,(int)baseHeight);
	    // Left and right get the same value, and so do top and bottom. Only the right and top
	    // margins matter much, because the button is pinned to the right edge and has no vertical
	    // rule.
	    lp.setMargins((int)baseLeft,(int)baseTop,(int)baseLeft,(int)baseTop);	    
	    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);	    
	    return lp;
	}
	
	//create tag popup :: title
	public static RelativeLayout.LayoutParams getLayParamForTagScreenCreateTagPopupTitle(STANDARD_SCREEN_SIZE std_scrn_size)
	{
		// Only the top margin depends on the device kind; both branches set it, so the placeholder
		// is never used.
		float baseTop = RelativeLayout.LayoutParams.MATCH_PARENT;
		
	    if(isTablet(std_scrn_size)){  // Tablet
	    	baseTop = 12 * ScreenDimensionChecker.
					getDeviceScreenDensity();			 	    	
	    }else{ // phone
	    	baseTop = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity(); 	
	    	    	
	    }	  	    
	    // The title is sized by its own content, so only its position and top margin are set here.
	    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.topMargin = (int)baseTop;
		// Centres the title horizontally in the popup. The top margin then moves it down from the
		// popup's top edge by 12 units on tablets or 10 units on phones.
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		return lp;
	}
	
	// ===========================================================
	//create tag popup :: middle box :: tag name holder
	public static LinearLayout.LayoutParams getLayParamForTagNameBoxHolder(STANDARD_SCREEN_SIZE std_scrn_size)
	{	

	    // Only the width is derived here; the height is wrap-content.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    
	    // Tablet 270 units, phone 230 units. These widths are the same as those of the check-box
	    // and password holders, so the rows line up.
	    if(isTablet(std_scrn_size)){  // Tablet	    	
	    	baseWidth = 270 * ScreenDimensionChecker.
					getDeviceScreenDensity();	    	    	
	    }else{ // phone	 	    		    	
	    	baseWidth = 230 * ScreenDimensionChecker.
					getDeviceScreenDensity(); 	    		    	
	    }		
	    // RelativeLayout.LayoutParams.WRAP_CONTENT is the inherited ViewGroup constant, so it has
	    // the same value when passed to a LinearLayout params object. The holder's height follows
	    // its children.
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
	    		(int)baseWidth,RelativeLayout.LayoutParams.WRAP_CONTENT);
	    
	    return lp;
	}
	
	//create tag popup :: middle box :: edit box holder
	public static RelativeLayout.LayoutParams getLayParamForTagScreenCreateTagNameBox(STANDARD_SCREEN_SIZE std_scrn_size)
	{	

	    // All three values are replaced in both branches.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseHeight = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseLeft = RelativeLayout.LayoutParams.MATCH_PARENT;
	    
	    // Tablet 150 x 45 units, phone 130 x 40 units, with a right inset of 12 or 10 units. The
	    // same numbers are used for the password boxes, so the input fields share one size.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseWidth = 150 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseHeight = 45 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseLeft = 12 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				 	    	
	    }else{ // phone	    	
	    	
	    	baseWidth = 130 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseHeight = 40 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseLeft = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				    	
	    }
		
		
	    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
	    		(int)baseWidth,(int)baseHeight);
	    // Only the right margin is non-zero, despite the variable's name. It pulls the box in from
	    // the right edge it is aligned to.
	    lp.setMargins(0, 0, (int)baseLeft, 0);
	    // The box is placed on the right edge of its row and centred vertically in it. This leaves
	    // room on the left for other views in the row.
	    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    lp.addRule(RelativeLayout.CENTER_VERTICAL);
	    
	    
	    
	    return lp;
		
	}
	
	// ===========================================================
	
	// ===========================================================
	//create tag popup :: middle box :: check box holder
	public static LinearLayout.LayoutParams getLayParamForCheckBoxHolder(STANDARD_SCREEN_SIZE std_scrn_size)
	{
		
	    // Width and top margin are set in both branches; height is left to the content.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseTop = RelativeLayout.LayoutParams.MATCH_PARENT;	 
	    
	    // Tablet 270 units wide with a 12-unit gap above, phone 230 wide with a 10-unit gap. These
	    // are the same as the password holders, so the rows are evenly spaced.
	    if(isTablet(std_scrn_size)){  // Tablet	    	
	    	baseWidth = 270 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseTop = 12 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				 	    	
	    }else{ // phone	    	
	    	
	    	baseWidth = 230 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseTop = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				    	
	    }
	  
	    // WRAP_CONTENT lets the row grow to fit whatever it holds, while the width stays fixed to
	    // match the other rows.
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
	    		(int)baseWidth,RelativeLayout.LayoutParams.WRAP_CONTENT);
	    lp.topMargin = (int)baseTop;
	    
	    return lp;
	}	
	
	
	public static RelativeLayout.LayoutParams getLayParamForTagScreenCheckBoxInterHolder(STANDARD_SCREEN_SIZE std_scrn_size)
	{
		
	    // All three placeholders are replaced in both branches.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseHeight = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseLeft = RelativeLayout.LayoutParams.MATCH_PARENT;
	    
	    // Tablet 145 x 40 units, phone 130 x 30 units, with a right inset of 12 or 10 units. With
	    // a factor of 1.5, a phone gets 195 x 45 pixels.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseWidth = 145 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseHeight = 40 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseLeft = 12 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				 	    	
	    }else{ // phone	    		  	    	
	    	
	    	baseWidth = 130 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseHeight = 30 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseLeft = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				    	
	    }
		
		
	    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
	    		(int)baseWidth,(int)baseHeight);
	   
	    // As with the name box, only the right margin is set. It keeps the inner holder off the
	    // row's right edge.
	    lp.setMargins(0, 0, (int)baseLeft, 0);
	    // The holder sits on the right of its RelativeLayout parent and is centred vertically,
	    // like the name and password boxes.
	    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    lp.addRule(RelativeLayout.CENTER_VERTICAL);
	    
	    
	    
	    return lp;
		
	}
	
	
	public static LinearLayout.LayoutParams getLayParamForTagScreenCheckBox(STANDARD_SCREEN_SIZE std_scrn_size)
	{
		
	    // Both values are replaced in both branches.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseHeight = RelativeLayout.LayoutParams.MATCH_PARENT;
	    
	    // Both branches assign the same 30-unit square, so the check box differs between devices
	    // only through the density factor. With a factor of 2.0 it is 60 x 60 pixels.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseWidth = 30 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseHeight = 30 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				 	    	
	    }else{ // phone	    
	    	
	    	baseWidth = 30 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseHeight = 30 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				    	
	    }
		
	    // A LinearLayout params object with no margins or gravity, so the check box takes its
	    // position from its LinearLayout parent.
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
	    		(int)baseWidth,(int)baseHeight);
	    
	    return lp;
		
	}
	//===================================================================================
	
	//===================================================================================
   //create tag popup :: middle box :: password holder
	public static LinearLayout.LayoutParams getLayParamForPassword_Holder_1(STANDARD_SCREEN_SIZE std_scrn_size)
	{
		
	    // This uses the same numbers as the check-box holder: a 270- or 230-unit width and a 12-
	    // or 10-unit top gap.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseTop = RelativeLayout.LayoutParams.MATCH_PARENT;	 
	    
	    // All values are derived from the device kind and the density factor, and the height is
	    // left to the content.
	    if(isTablet(std_scrn_size)){  // Tablet	    	
	    	baseWidth = 270 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseTop = 12 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				 	    	
	    }else{ // phone	    	
	    	
	    	baseWidth = 230 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseTop = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				    	
	    }
	
		
	    // The top margin spaces this row below the one before it in the parent LinearLayout.
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
	    		(int)baseWidth,RelativeLayout.LayoutParams.WRAP_CONTENT);
	    lp.topMargin = (int)baseTop;
	    
	    return lp;
	}
	

   public static RelativeLayout.LayoutParams getLayParamForPwdBox(STANDARD_SCREEN_SIZE std_scrn_size)
	{
		
	    // All three placeholders are replaced in both branches.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseHeight = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseLeft = RelativeLayout.LayoutParams.MATCH_PARENT;
	    
	    // This uses the same numbers as the tag name box (150 x 45 or 130 x 40 units with a 12- or
	    // 10-unit right inset), so the password field lines up with it.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseWidth = 150 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseHeight = 45 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseLeft = 12 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				 	    	
	    }else{ // phone	    	
	    	
	    	baseWidth = 130 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseHeight = 40 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseLeft = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				    	
	    }
		
		
	    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
	    		(int)baseWidth,(int)baseHeight);
	    // Only the right margin is non-zero; the left, top and bottom margins are zero.
	    lp.setMargins(0, 0, (int)baseLeft, 0);
	    // Right-aligned and vertically centred in its RelativeLayout row, like the name box above.
	    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    lp.addRule(RelativeLayout.CENTER_VERTICAL);
	    
	    
	    
	    return lp;
		
	}
	//===================================================================================
   
   //===================================================================================
  //create tag popup :: middle box :: confirm password holder
	public static LinearLayout.LayoutParams getLayParamForPassword_Holder_2(STANDARD_SCREEN_SIZE std_scrn_size)
	{
		
	    // This matches the first password holder exactly, so the two password rows have the same
	    // width and spacing.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseTop = RelativeLayout.LayoutParams.MATCH_PARENT;	 
	    
	    // Tablet 270 units wide with a 12-unit gap above, phone 230 units wide with a 10-unit gap.
	    if(isTablet(std_scrn_size)){  // Tablet	    	
	    	baseWidth = 270 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseTop = 12 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				 	    	
	    }else{ // phone	    	
	    	
	    	baseWidth = 230 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseTop = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				    	
	    }
	
		
	    // The width is fixed and the height wraps the content. The top margin separates this row
	    // from the one before it.
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
	    		(int)baseWidth,RelativeLayout.LayoutParams.WRAP_CONTENT);
	    lp.topMargin = (int)baseTop;
	    
	    return lp;
	}
	

 public static RelativeLayout.LayoutParams getLayParamForConfirmPwdBox(STANDARD_SCREEN_SIZE std_scrn_size)
	{
		
	    // All three placeholders are replaced in both branches.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseHeight = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseLeft = RelativeLayout.LayoutParams.MATCH_PARENT;
	    
	    // These are the same numbers as the password box, so the two password fields are the same
	    // size on each device kind.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseWidth = 150 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseHeight = 45 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseLeft = 12 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				 	    	
	    }else{ // phone	    	
	    	
	    	baseWidth = 130 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseHeight = 40 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseLeft = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				    	
	    }
		
		
	    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
	    		(int)baseWidth,(int)baseHeight);
	    // Only the right inset is set; the other margins stay zero.
	    lp.setMargins(0, 0, (int)baseLeft, 0);
	    // Right-aligned and vertically centred in its RelativeLayout row.
	    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    lp.addRule(RelativeLayout.CENTER_VERTICAL);
	    
	    
	    
	    return lp;
		
	}
	//===================================================================================
	
	//==================================================================================
	///create tag popup OK CANCEL BUTTONS holder
	// =================================================================================
	public static RelativeLayout.LayoutParams getLayParamForCreateTagPopupOKCANCEL_Holder(STANDARD_SCREEN_SIZE std_scrn_size)
	{
		
	    // Both placeholders are replaced in both branches; the height is wrap-content below.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseTop = RelativeLayout.LayoutParams.MATCH_PARENT;;	    	    
	    
	    // Tablet 270 units, phone 240 units. The phone width is 10 units wider than the 230-unit
	    // content rows above.
	    if(isTablet(std_scrn_size)){  // Tablet	    	
	    	baseWidth = 270 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseTop = 12 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	
				 	    	
	    }else{ // phone	    		    	
	    	baseWidth = 240 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseTop = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				    	
	    }
	  
	    // The height follows the buttons inside, so it is not derived from the device kind.
	    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
	    		(int)baseWidth,RelativeLayout.LayoutParams.WRAP_CONTENT);
	    // Centres the holder horizontally within the popup.
	    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
	    // BELOW only works if the view with this id is a sibling in the same RelativeLayout. It
	    // places the holder under that view, and the top margin adds a 12- or 10-unit gap.
	    lp.addRule(RelativeLayout.BELOW , R.id.ll_tag_scrn_new_tag_all_childs_holder);
	    lp.topMargin = (int)baseTop;
	   
	    
	    return lp;
	}
	
public static RelativeLayout.LayoutParams getLayParamForCreateTagPopupOKBtn(STANDARD_SCREEN_SIZE std_scrn_size)
{
		
	    // All three placeholders are replaced in both branches.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseHeight = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseMarginLeft = RelativeLayout.LayoutParams.MATCH_PARENT;;
	    
	    // Tablet 125 x 50 units with a 12-unit left inset, phone 90 x 40 units with a 10-unit
	    // inset. With a factor of 1.5, a phone button is 135 x 60 pixels.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseWidth = 125 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseHeight = 50 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseMarginLeft = 12 * ScreenDimensionChecker.
					getDeviceScreenDensity();	    	
	    	
	    }else{ // phone	    	
	    	
	    	baseWidth = 90 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseHeight = 40 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseMarginLeft = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	
				    	
	    }	    
	    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
	    		(int)baseWidth,(int)baseHeight);
	    // Pins the OK button to the left edge of the holder and centres it vertically. The Cancel
	    // button below mirrors this on the right edge.
	    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	    lp.addRule(RelativeLayout.CENTER_VERTICAL);
	    // Only the left margin is set, because the button is aligned to the left edge.
	    lp.leftMargin = (int)baseMarginLeft;
	    
	    
	    
	    
	    return lp;
	}

public static RelativeLayout.LayoutParams getLayParamForCreateTagPopupCanelBtn(STANDARD_SCREEN_SIZE std_scrn_size)
{
		
	    // These are the same sizes as the OK button, so the two buttons are the same size and
	    // mirror each other.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseHeight = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseMarginRight = RelativeLayout.LayoutParams.MATCH_PARENT;;
	    
	    // Tablet 125 x 50 units with a 12-unit right inset, phone 90 x 40 units with a 10-unit
	    // inset.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseWidth = 125 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseHeight = 50 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseMarginRight = 12 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	
	    }else{ // phone	    
	    	
	    	baseWidth = 90 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseHeight = 40 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseMarginRight = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	
				    	
	    }	    
	    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
	    		(int)baseWidth,(int)baseHeight);
	    // With OK on the left and Cancel on the right of the same holder, the free space falls
	    // between them. For example, a phone holder of 240 units holds two 90-unit buttons and two
	    // 10-unit insets, leaving 40 units in the middle.
	    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    lp.addRule(RelativeLayout.CENTER_VERTICAL);
	    lp.rightMargin = (int)baseMarginRight;	    
	    return lp;
	}
	
	 // ===================================================================================
	
	
   public static RelativeLayout.LayoutParams getLayParamForSetTagPopup(STANDARD_SCREEN_SIZE std_scrn_size)
	{
	    // Both placeholders are replaced in both branches.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseHeight = RelativeLayout.LayoutParams.MATCH_PARENT;
	    
	    // Tablet 300 x 250 units, phone 250 x 220 units. The phone popup is 20 units taller than
	    // the options holder.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseWidth = 300 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseHeight = 250 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				 	    	
	    }else{ // phone	    	
	    	
	    	baseWidth = 250 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseHeight = 220 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				    	
	    }
		
		
	    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
	    		(int)baseWidth,(int)baseHeight);
	    // Centres the popup on both axes of its RelativeLayout parent.
	    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
	    
	    return lp;
		
	}
   ///==============================================
   //set tag popup close button
   public static RelativeLayout.LayoutParams getLayParamForSetTagPopupClosetBtn(STANDARD_SCREEN_SIZE std_scrn_size)
	{
	    // All four placeholders are replaced in both branches.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseHeight = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseLeft = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseTop = RelativeLayout.LayoutParams.MATCH_PARENT;
	    
	    // Tablet: a 35-unit square with 12-unit margins. Phone: a 25-unit square with 10-unit
	    // margins. With a factor of 2.0, a phone button is 50 x 50 pixels, 20 pixels in from the
	    // edges.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseWidth = 35 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseHeight = 35* ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseLeft = 12 * ScreenDimensionChecker.
					getDeviceScreenDensity();	    	
	    	baseTop = 12 * ScreenDimensionChecker.
					getDeviceScreenDensity();	    	
				 	    	
	    }else{ // phone	    	
	    	
	    	baseWidth = 25 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseHeight = 25 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	
	    	baseLeft = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	
	    	baseTop = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity();	    	
				    	
	    }
		
		
	    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
	    		(int)baseWidth,(int)baseHeight);
	    
	    // Pinned to the right edge with no vertical rule, so the button sits at the top right of
	    // the popup.
	    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    // The same value is used for the left and right margins, and another for the top and
	    // bottom margins.
	    lp.setMargins((int)baseLeft, (int)baseTop, (int)baseLeft, (int)baseTop);
	   
	    
	    
	    return lp;
		
	}
   
   //==============================================
   
   //==============================================
   //set tag popup title
	public static RelativeLayout.LayoutParams getLayParamForSetTagPopupTitle(STANDARD_SCREEN_SIZE std_scrn_size)
	{	
		
	    // Only the top margin varies between devices; the title itself wraps its content.
	    float baseMarginTop = RelativeLayout.LayoutParams.MATCH_PARENT;
	    
	    // Tablet 12 units, phone 10 units. With a factor of 1.5, a phone gets a 15-pixel gap above
	    // the title.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseMarginTop = 12 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				 	    	
	    }else{ // phone	    	
	    	
	    	baseMarginTop = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	
				    	
	    }	
	    
	    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
	    // Centres the title horizontally; the top margin moves it down from the popup's top edge.
	    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
	    lp.topMargin = (int)baseMarginTop;	    
	    return lp;
	}
	

	//==================================================================================================

   //========================================================
   //fontsize
   //=======================================================
   
   public static int getFontSizeForPopScreenBtnTexts(STANDARD_SCREEN_SIZE std_scrn_size)
   {
	   // The initial 0 is never returned, because every path through the switch, including
	   // default, assigns a size.
	   int fontSize = 0;
	   
	   
	   // Switching on a null enum throws NullPointerException, so every method in this class needs
	   // a non-null screen size.
	   switch(std_scrn_size)
	   {
		   // The two smaller sizes get 16, the three middle sizes get 20 and the largest gets 22.
		   case DIMEN_320x480:
			   fontSize = 16;
			   break;
		   case DIMEN_480x800:
			   fontSize = 16;
			   break;
		   case DIMEN_600x1024:
			   fontSize = 20;
			   break;
		   case DIMEN_720x1280:
			   fontSize = 20;
			   break;
			   
		   case DIMEN_736x1280:
			   fontSize = 20;
			   break;
			   
		   case DIMEN_1280x1920:
			   fontSize = 22;
			   break;
			   
			   // Any other enum value falls back to the smallest size, 16.
			   default:
				   fontSize = 16;
				   break;		   
		   
	   }
	   
	   return fontSize;
   }
   
   // Create tag popup text views ...
   public static int getFontSizeForCreateTagPopupTextviews(STANDARD_SCREEN_SIZE std_scrn_size)
   {
	   // Assigned on every path, so the 0 is never returned.
	   int fontSize = 0;	   
	   
	   // Each size is 2 below the matching button text size: 14, 18 and 20 for the small, middle
	   // and largest groups.
	   switch(std_scrn_size)
	   {
		   case DIMEN_320x480:
			   fontSize = 14;
			   break;
		   case DIMEN_480x800:
			   fontSize = 14;
			   break;
		   case DIMEN_600x1024:
			   fontSize = 18;
			   break;
		   case DIMEN_720x1280:
			   fontSize = 18;
			   break;
			   
		   case DIMEN_736x1280:
			   fontSize = 18;
			   break;
			   
		   case DIMEN_1280x1920:
			   fontSize = 20;
			   break;
			   
			   // Unlisted sizes get 14, the same as the smallest screens.
			   default:
				   fontSize = 14;
				   break;		   
		   
	   }
	   
	   return fontSize;
   }
   
   // Create tag popup titles ...
   public static int getFontSizeForCreateTagPopupTitles(STANDARD_SCREEN_SIZE std_scrn_size)
   {
	   // Assigned on every path, so the 0 is never returned.
	   int fontSize = 0;
	   
	   
	   // The values are the same as for the button texts: 16 for the two smaller sizes, 20 for the
	   // three middle sizes and 22 for the largest.
	   switch(std_scrn_size)
	   {
		   case DIMEN_320x480:
			   fontSize = 16;
			   break;
		   case DIMEN_480x800:
			   fontSize = 16;
			   break;
		   case DIMEN_600x1024:
			   fontSize = 20;
			   break;
		   case DIMEN_720x1280:
			   fontSize = 20;
			   break;
			   
		   case DIMEN_736x1280:
			   fontSize = 20;
			   break;
			   
		   case DIMEN_1280x1920:
			   fontSize = 22;
			   break;
			   
			   // Unlisted sizes fall back to 16.
			   default:
				   fontSize = 16;
				   break;		   
		   
	   }
	  
	   
	   return fontSize;
   }
   
   // Tablet : 
   // 600x1024 and all larger resolutions are considered as tablets
   
   public static boolean isTablet(STANDARD_SCREEN_SIZE std_scrn_size)
   {
	   // The false starting value is overwritten on every path.
	   boolean isThisTablet = false;
	   
	   // This switch decides which branch every layout method above takes. Adding a new enum value
	   // without a case makes it a phone through default.
	   switch(std_scrn_size)
	   {
		   case DIMEN_320x480:
			   isThisTablet = false;
			   break;
		   case DIMEN_480x800:
			   isThisTablet = false;
			   break;
		   // Only the 600x1024, 720x1280, 736x1280 and 1280x1920 cases return true.
		   case DIMEN_600x1024:
			   isThisTablet = true;
			   break;
		   case DIMEN_720x1280:
			   isThisTablet = true;
			   break;
			   
		   case DIMEN_736x1280:
			   isThisTablet = true;
			   break;
			   
		   case DIMEN_1280x1920:
			   isThisTablet = true;
			   break;
			   
			   // Any value not listed here is treated as a phone.
			   default:
				   isThisTablet = false;
				   break;		   
		   
	   }
	  
	   
	   return isThisTablet;
   }
   
   
   
   //=========================================================
    //set tag popup search bar
   //=========================================================
   
   public static LinearLayout.LayoutParams getLayParamForSetTagSearchBar(STANDARD_SCREEN_SIZE std_scrn_size)
	{
	    // Only the height is derived; the width wraps the search bar's content.
	    float baseHeight = RelativeLayout.LayoutParams.MATCH_PARENT;
	    
	    // Tablet 60 units, phone 40 units. With a factor of 2.0, a phone bar is 80 pixels tall.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseHeight = 60 * ScreenDimensionChecker.
					getDeviceScreenDensity();
				 	    	
	    }else{ // phone	    	
	    	
	    	baseHeight = 40 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	
				    	
	    }	    
	    // The bar's width follows its children, such as the search box and button below.
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
	    		RelativeLayout.LayoutParams.WRAP_CONTENT,(int)baseHeight);
	    
	    return lp;
	}
   
   //=========================================================
    //set tag popup search button
   //=========================================================
   
   public static LinearLayout.LayoutParams getLayParamForSetTagSearchBtn(STANDARD_SCREEN_SIZE std_scrn_size)
	{
	    // All three placeholders are replaced in both branches.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseheight = RelativeLayout.LayoutParams.MATCH_PARENT;	    
	    float baseMarginLeft = RelativeLayout.LayoutParams.MATCH_PARENT;
	    
	    // Tablet 45 x 40 units, phone 35 x 31 units. The left margin is 5 units on both device
	    // kinds.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseWidth = 45 * ScreenDimensionChecker.
					getDeviceScreenDensity();

	    	baseheight = 40 * ScreenDimensionChecker.
					getDeviceScreenDensity();

	    	baseMarginLeft = 5 * ScreenDimensionChecker.
					getDeviceScreenDensity();

				 	    	
	    }else{ // phone	    	
	    	
	    	baseWidth = 35 * ScreenDimensionChecker.
					getDeviceScreenDensity();

	    	baseheight = 31 * ScreenDimensionChecker.
					getDeviceScreenDensity();

	    	baseMarginLeft = 5 * ScreenDimensionChecker.
					getDeviceScreenDensity();

				    	
	    }	    
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
	    		(int)baseWidth,(int)baseheight);
	    
	    // The left margin separates the button from the view before it in the horizontal bar.
	    lp.leftMargin = (int)baseMarginLeft;
	    // Centres the button vertically in the bar. This only works because the parent is a
	    // LinearLayout laid out horizontally.
	    lp.gravity = Gravity.CENTER_VERTICAL;
	    
	    
	    return lp;
	}
     //=========================================================
    //set tag popup search box
   //=========================================================
   
   public static LinearLayout.LayoutParams getLayParamForSetTagSearchBox(STANDARD_SCREEN_SIZE std_scrn_size)
	{
	    // All three placeholders are replaced in both branches.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseheight = RelativeLayout.LayoutParams.MATCH_PARENT;	    
	    float baseMarginLeft = RelativeLayout.LayoutParams.MATCH_PARENT;
	    
	    // Tablet 170 x 50 units with a 4-unit left margin. Phone 160 x 30 units with a 10-unit
	    // margin.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseWidth = 170 * ScreenDimensionChecker.
					getDeviceScreenDensity();

	    	baseheight = 50 * ScreenDimensionChecker.
					getDeviceScreenDensity();

	    	baseMarginLeft = 4 * ScreenDimensionChecker.
					getDeviceScreenDensity();

				 	    	
	    }else{ // phone	    	
	    	
	    	baseWidth = 160 * ScreenDimensionChecker.
					getDeviceScreenDensity();

	    	baseheight = 30 * ScreenDimensionChecker.
					getDeviceScreenDensity();

	    	baseMarginLeft = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity();

				    	
	    }
	    
	    // Only the margin gets this second multiplier; the width and height use the density factor
	    // alone. For example, with a density factor of 2.0 and a scale factor of 1.5, a phone
	    // margin becomes 10 * 2.0 * 1.5 = 30 pixels.
	    float scaledMarginLeft = baseMarginLeft * ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, 2, false);
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
	    		(int)baseWidth,(int)baseheight);
	    
	    // Centres the box vertically within the horizontal bar.
	    lp.gravity = Gravity.CENTER_VERTICAL;
	    // Only the left margin is non-zero; it is truncated to int after both multiplications.
	    lp.setMargins((int)scaledMarginLeft,0, 0,0);
	    return lp;
	}  
   //set tag popup search box spinner
   public static LinearLayout.LayoutParams getLayParamForSetTagSearchBoxSpinner(STANDARD_SCREEN_SIZE std_scrn_size)
	{
	    // All three placeholders are replaced in both branches.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseheight = RelativeLayout.LayoutParams.MATCH_PARENT;	    
	    float baseMarginTop = RelativeLayout.LayoutParams.MATCH_PARENT;
	    
	    // Tablet 225 x 50 units with a 12-unit gap above, phone 185 x 35 units with a 10-unit gap.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseWidth = 225 * ScreenDimensionChecker.
					getDeviceScreenDensity();

	    	baseheight = 50 * ScreenDimensionChecker.
					getDeviceScreenDensity();

	    	baseMarginTop = 12 * ScreenDimensionChecker.
					getDeviceScreenDensity();

				 	    	
	    }else{ // phone	    	
	    	
	    	baseWidth = 185 * ScreenDimensionChecker.
					getDeviceScreenDensity();

	    	baseheight = 35 * ScreenDimensionChecker.
					getDeviceScreenDensity();

	    	baseMarginTop = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity();

				    	
	    }	    
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
	    		(int)baseWidth,(int)baseheight);
	    
	    // The top margin spaces the spinner below the view before it in the parent LinearLayout.
	    lp.topMargin = (int)baseMarginTop;
	    
	    return lp;
	}
     //=========================================================
    //set tag popup OK Button
   //=========================================================
   
   public static LinearLayout.LayoutParams getLayParamForSetTagPopupOkBtn(STANDARD_SCREEN_SIZE std_scrn_size)
	{
	    // All three placeholders are replaced in both branches.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseheight = RelativeLayout.LayoutParams.MATCH_PARENT;	    
	    float baseMarginTop = RelativeLayout.LayoutParams.MATCH_PARENT;
	    
	    // Tablet 125 x 40 units, phone 100 x 30 units, each with a 12- or 10-unit gap above.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseWidth = 125 * ScreenDimensionChecker.
					getDeviceScreenDensity();

	    	baseheight = 40 * ScreenDimensionChecker.
					getDeviceScreenDensity();

	    	baseMarginTop = 12 * ScreenDimensionChecker.
					getDeviceScreenDensity();

				 	    	
	    }else{ // phone	    	
	    	
	    	baseWidth = 100 * ScreenDimensionChecker.
					getDeviceScreenDensity();

	    	baseheight = 30 * ScreenDimensionChecker.
					getDeviceScreenDensity();

	    	baseMarginTop = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity();

				    	
	    }	    
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
	    		(int)baseWidth,(int)baseheight);
	    
	    // The top margin separates the button from the spinner or view stacked above it.
	    lp.topMargin = (int)baseMarginTop;
	    
	    return lp;
	}
   
	//=========================================================
   //tag screen auth box
//=========================================================
   public static RelativeLayout.LayoutParams getLayParamForTagScreenAuthBox(STANDARD_SCREEN_SIZE std_scrn_size)
  	{
  	    // Both placeholders are replaced in both branches.
  	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
  	    float baseheight = RelativeLayout.LayoutParams.MATCH_PARENT;
  	    
  	    // Tablet 250 x 260 units, phone 200 x 210 units. With a factor of 1.5, a phone box is 300
  	    // x 315 pixels.
  	    if(isTablet(std_scrn_size)){  // Tablet
  	    	
  	    	baseWidth = 250 * ScreenDimensionChecker.
  					getDeviceScreenDensity();
  	    	baseheight = 260* ScreenDimensionChecker.
  					getDeviceScreenDensity();
  				 	    	
  	    }else{ // phone	    	
  	    	
  	    	baseWidth = 200 * ScreenDimensionChecker.
  					getDeviceScreenDensity();
  	    	baseheight = 210 * ScreenDimensionChecker.
					getDeviceScreenDensity();
  				    	
  	    }
  		
  	    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
  	    		(int)baseWidth,(int)baseheight);
  	    // Centres the box on both axes of its RelativeLayout parent.
  	    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
  	    
  	    return lp;
  		
  	}
   
   //=========================================================
   //tag screen auth box :: close button
//=========================================================
   public static RelativeLayout.LayoutParams getLayParamForTagScreenAuthBoxCloseBtn(STANDARD_SCREEN_SIZE std_scrn_size)
	{
	    // All four placeholders are replaced in both branches.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseheight = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseLeft = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseTop = RelativeLayout.LayoutParams.MATCH_PARENT;
	    
	    // These are the same numbers as the set-tag popup's close button: a 35- or 25-unit square
	    // with 12- or 10-unit margins.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseWidth = 35 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseheight = 35 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseLeft = 12 * ScreenDimensionChecker.
					getDeviceScreenDensity();	    	
	    	baseTop = 12 * ScreenDimensionChecker.
					getDeviceScreenDensity();	    	
				 	    	
	    }else{ // phone	    	
	    	
	    	baseWidth = 25 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseheight = 25 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	
	    	baseLeft = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	
	    	baseTop = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity();	    	
				    	
	    }
		
		
	    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
	    		(int)baseWidth,(int)baseheight);
	    
	    // Pinned to the right edge with no vertical rule, so the button sits at the box's top
	    // right.
	    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    // One value sets both the left and right margins, and another sets both the top and bottom
	    // margins.
	    lp.setMargins((int)baseLeft, (int)baseTop, (int)baseLeft, (int)baseTop);	    
	    return lp;		
	}
   
   //=========================================================
   //tag screen auth box :: input box
//=========================================================
   public static LinearLayout.LayoutParams getLayParamForAuthInputBox(STANDARD_SCREEN_SIZE std_scrn_size){
	   
	    // All three placeholders are replaced in both branches.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseheight = RelativeLayout.LayoutParams.MATCH_PARENT;
	    
	    float baseMarginTop = RelativeLayout.LayoutParams.MATCH_PARENT;  		
	    
	    // Tablet 170 x 50 units with only a 4-unit gap above. Phone 160 x 40 units with a 10-unit
	    // gap, so the phone gap is the larger one.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseWidth = 170 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseheight = 50* ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseMarginTop = 4 * ScreenDimensionChecker.
					getDeviceScreenDensity();	    	
				 	    	
	    }else{ // phone	    	
	    	
	    	baseWidth = 160 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseheight = 40 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	
	    	baseMarginTop = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity();	    	
				    	
	    }
		
		
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
	    		(int)baseWidth,(int)baseheight);	    
	    
	    // Spaces the input box below the view before it in the parent LinearLayout.
	    lp.topMargin = (int)baseMarginTop;	    
	    return lp;
   
   }
   //=========================================================

 //tag screen auth box :: OK button
//=========================================================
   public static LinearLayout.LayoutParams getLayParamForAuthPopupOk(STANDARD_SCREEN_SIZE std_scrn_size){
	   
	    // All three placeholders are replaced in both branches.
	    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
	    float baseheight = RelativeLayout.LayoutParams.MATCH_PARENT;
	    
	    float baseMarginTop = RelativeLayout.LayoutParams.MATCH_PARENT;  		
	    
	    // Tablet 125 x 50 units, phone 110 x 40 units, each with a 12- or 10-unit gap above.
	    if(isTablet(std_scrn_size)){  // Tablet
	    	
	    	baseWidth = 125 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseheight = 50* ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseMarginTop = 12 * ScreenDimensionChecker.
					getDeviceScreenDensity();	    	
				 	    	
	    }else{ // phone	    	
	    	
	    	baseWidth = 110* ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	baseheight = 40 * ScreenDimensionChecker.
					getDeviceScreenDensity();
	    	
	    	baseMarginTop = 10 * ScreenDimensionChecker.
					getDeviceScreenDensity();	    	
				    	
	    }
		
		
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
	    		(int)baseWidth,(int)baseheight);	    
	    // The top margin separates the OK button from the input box above it.
	    lp.topMargin = (int)baseMarginTop;	    
	    return lp;
   
   }
   
 	//tag screen auth box :: title
 	public static LinearLayout.LayoutParams getLayParamForAuthBoxTitle(STANDARD_SCREEN_SIZE std_scrn_size){
 		
 		// The value is set in both branches, so the placeholder is never applied.
 		float baseMarginTop = RelativeLayout.LayoutParams.MATCH_PARENT;	
 		
 		// Tablet 12 units, phone 10 units.
 		if(isTablet(std_scrn_size))
 		{  // Tablet
 	    	
 	    	baseMarginTop = 12 * ScreenDimensionChecker.
 					getDeviceScreenDensity();
 				 	    	
 	    }
 		else
 		{ // phone	    	
 	    	
 	    	
 	    	baseMarginTop = 10 * ScreenDimensionChecker.
 					getDeviceScreenDensity();
 	    	
 				    	
 	    }	    
 	    // The title wraps its own text, so only the spacing is derived.
 	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
 	    		RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
 	    
 	    // The derived value is applied as the bottom margin. It adds space below the title,
 	    // between it and the next view in the LinearLayout.
 	    lp.bottomMargin = (int)baseMarginTop;
 	    
 	    return lp;
 		
 	}
   
	 //password hint holder, below the create tag popup
	   public static RelativeLayout.LayoutParams getLayParamForPwdHintHolder(STANDARD_SCREEN_SIZE std_scrn_size)
		{
		    // All three placeholders are replaced in both branches.
		    float baseWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
		    float baseheight = RelativeLayout.LayoutParams.MATCH_PARENT;
		    
		    float baseTop = RelativeLayout.LayoutParams.MATCH_PARENT;
		    
		    // Tablet 300 x 70 units, phone 260 x 50 units. These widths match the create-tag
		    // popup's widths of 300 and 260 units.
		    if(isTablet(std_scrn_size)){  // Tablet
		    	
		    	baseWidth = 300* ScreenDimensionChecker.
		    			getDeviceScreenDensity();
		    	
		    	baseheight = 70 * ScreenDimensionChecker.
						getDeviceScreenDensity();
		    	
		    	baseTop = 12* ScreenDimensionChecker.
		    			getDeviceScreenDensity();
		    	
					 	    	
		    }else{ // phone	    	
		    	
		    	baseWidth = 260 * ScreenDimensionChecker.
						getDeviceScreenDensity();
		    	
		    	baseheight = 50 * ScreenDimensionChecker.
						getDeviceScreenDensity();
		    	
		    	baseTop = 10 * ScreenDimensionChecker.
		    			getDeviceScreenDensity();
					    	
		    }
			
			
		    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
		    		(int)baseWidth,(int)baseheight);
		    // Centres the holder horizontally in its RelativeLayout parent.
		    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		    // BELOW anchors the holder to the view with this id, which must be a sibling in the
		    // same RelativeLayout. The top margin then adds a 12- or 10-unit gap under it.
		    lp.addRule(RelativeLayout.BELOW, R.id.rl_pop_scrn_create_tag_inner_popup);
		    
		    
		    lp.topMargin = (int)baseTop;
		    
		    
		    return lp;
			
		}
	   
	   
	   
}
