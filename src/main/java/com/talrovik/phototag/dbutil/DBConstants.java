package com.talrovik.phototag.dbutil;

/**
 * This class manages all the keys used to store in SharedPreferences Editor
 */
public class DBConstants {
	
	/**
	 * Shared Preferences to save the imgs file name to display it again
	 */
	public static final String DB_KEY_FOR_CAPTURED_IMG_FILE_PATH = "CAPTURED_IMG_FILE_NAME";
	
	/**
	 * Shared Preferences keys for the count of files seleceted from Gallery.
	 */
	public static final String DB_KEY_FOR_CURRENT_SELECTED_IMAGES_SIZE = "CURRENT_SELECTED_IMAGES_SIZE";
	
	/**
	 * Shared Preferences keys for the tag name and the tag images path
	 */
	public static final String DB_KEY_FOR_TAG_NAME = "TAG_NAME";
	public static final String DB_KEY_FOR_TAG_IMAGE_PATH = "TAG_IMAGE_PATH";
	
	
	/**
	 * Shared Preferences keys for the total no of tags saved
	 * 
	 * Note: It stores count not length
	 */
	public static final String DB_KEY_FOR_TAG_COUNT = "TAG_COUNT";
	
	public static final String DB_KEY_FOR_TAG_COUNTER = "tag_counter";
	
	public static final String DB_KEY_FOR_TAG_ICON_PATHS_LIST = "TAG_ICON_PATH_LIST";
	
	public static final String DB_KEY_FOR_TAG_NAMES_LIST = "TAG_NAME_LIST";
	
	public static final String DB_KEY_FOR_FACEBOOK_TOKEN = "access_token";
	
	public static final String DB_KEY_FOR_FACEBOOK_EXPIRES = "expires_in";
	
	public static final String DB_KEY_FOR_FACEBOOK_CREDENTIALS = "facebook-credentials";
	
	public static final String DB_KEY_FOR_BUY_UNLIMTED_TAG_CREATION_FEATURE = "unlimited_tag_creation_feature";

}
