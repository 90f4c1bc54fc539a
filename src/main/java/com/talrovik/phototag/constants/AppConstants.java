package com.talrovik.phototag.constants;

import com.talrovik.phototag.model.TagItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class AppConstants {

	/**
	 * constant for the no of images user can upload
	 */
	public static final int MAX_NO_OF_IMAGES_TO_UPLOAD = 10;

	/**
	 * set maximum allowable tag name length limit
	 */
	public static final int MAX_TAGNAME_LIMIT = 10;
	/**
	 * set maximum duration for splash screen
	 */
	public static final int MAX_SPLASH_DURATION = 2000;

	/**
	 * declare a LinkedHashSet to keep all the new tag_names
	 */
	public static LinkedHashSet<String> tagNameLinkedHashSet;

	/**
	 * declare a TagItem ArrayList to store every TagItem created by the user
	 */
	public static ArrayList<TagItem> tagItemList;
	
	/**
	 * declare a String ArrayList to store every TagItem name created by the user
	 */
	public static ArrayList<String> tagNamesArrayList;

	/**
	 * declare a String ArrayList to store every Tag icon file name /path 
	 */
	public static ArrayList<String> tagIconPathsArrayList;

	/**
	 * set maximum allowable tag creation per tag choser = 5
	 */
	public static final int MAX_TAG_CREATION_LIMIT = 5;
	
	/**
	 * counter of created tags
	 */
	public static int TAG_CREATION_COUNTER2 = 0;

}
