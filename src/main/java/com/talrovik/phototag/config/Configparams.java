/*
 * Defines boolean constants whose names tie each one to the whole app, a screen, or a helper area.
 * Only DEBUG and TAG_SCREEN_DEBUG are true; every other flag is false.
 */
package com.talrovik.phototag.config;

public class Configparams {

/* **************************************************** Zero Tier ******************************************/	

	public static final boolean DEBUG 						=	true;

/* *************************************************** Commmon Utility Class **********************************/	
	
	public static final boolean COMMON_UTIL_DEBUG 			=	false;

/* ************************************************* Activities ************************************************/

	public static final boolean HELP_SCREEN_DEBUG 			=	false;
	
	public static final boolean SPLASH_SCREEN_DEBUG 		=	false;

	public static final boolean POP_SCREEN_DEBUG 			=	false;

	public static final boolean EXPLORE_TAG_SCREEN_DEBUG 	=	false;
	
	/**
	 * This is the only per-area flag set to true, so it is the one area switch that is on while
	 * DEBUG is also on.
	 */
	public static final boolean TAG_SCREEN_DEBUG 			=	true;
	
	public static final boolean SHARE_PROVIDERS_SCREEN_DEBUG =		false;

/* ************************************************** Outside Activity Classes *******************************************/
	
	public static final boolean ADUTILITY_DEBUG 			= false;
	
	//========================== FOR file hierarchy ========================
	public static final boolean SAVE_RETRIVE_UTIL_DEBUG 	=  false; 


}
