package com.talrovik.phototag.dbutil;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.facebook.android.Facebook;

import java.util.ArrayList;
import java.util.Arrays;

public class DBManager {

	private static final String TAG = DBManager.class.getSimpleName();
	
	private static SharedPreferences app_preferences;

	private static SharedPreferences.Editor editor;
	
	/**
	 * sharedPrefs initializer
	 * 
	 * @param activity
	 * 				activity that calls the function
	 */
	public static void initializeDB(Activity activity){
		
		Log.d(TAG, "initializeDB()");

		//initialize the preferences and editor
		app_preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
		editor = app_preferences.edit();
	}

	/**
	 * Saves the given paths list to sharedprefs
	 * 
	 * @param stringList
	 * 					String arrayList to be saved with paths 
	 * 
	 * @param keyForthePathList
	 * 							key to save the paths list
	 */
	public static void saveSelectedPathList(ArrayList<String> stringList , String keyForthePathList){

		// save the path in the SharedPreferences using editor
		editor.putString(keyForthePathList, Arrays.toString(stringList.toArray()));

		// note always need to call commit
		editor.commit();
	}

	/**
	 * Returns the saved selected path list stored under the given key
	 * 
	 * @param keyForPathList
	 * 			key the path list was saved with
	 * 
	 * @return
	 * 			list of paths selected by the user, or null if nothing was saved; its last slot is
	 * 			null and the paths after the first start with a space
	 */
	public static String[] getSelectedPathList(String keyForPathList){

		String savedString = app_preferences.getString(keyForPathList, null);

		String[] tempStringArray;

		String[] stringArray = null;

		// if User had already selected previously then split the single String of selected paths
		if (savedString != null) {
			tempStringArray = savedString.replace('[', ',').replace(']', ',').split(",");
			stringArray = new String[tempStringArray.length];
			for (int i = 1; i < tempStringArray.length; ++i) {
				stringArray[i - 1] = tempStringArray[i];
			}
		}
		return stringArray;
	}

	/**
	 * Saves the given count value to the SharedPref as integer with key :DB_KEY_FOR_CURRENT_SELECTED_IMAGES_SIZE
	 * 
	 * @param value
	 * 				the total count of curently selected images
	 */
	public static void saveCurrentSelectedImagesSize(int value) {
		
		// save the count in the SharedPreferences using editor 
		editor.putInt(DBConstants.DB_KEY_FOR_CURRENT_SELECTED_IMAGES_SIZE, value);

		// note always need to call commit
		editor.commit();
	}


	/**
	 * Gets the saved current selected count 
	 * 
	 * @return current selected images count if any else 0
	 */
	public static int getSavedCurrentSelectedImagesSize() {

		int currentSelectedImageCount = app_preferences.getInt(DBConstants.DB_KEY_FOR_CURRENT_SELECTED_IMAGES_SIZE, 0);
		return currentSelectedImageCount;
	}

	/**
	 * This methods saves the Tag password to Shared Preferences
	 * 
	 * @param passwordTextBoxKey
	 * @param password
	 */
	public static void saveTagPassword(String passwordTextBoxKey, String password) {
		// save the password in the SharedPreferences using editor 
		editor.putString(passwordTextBoxKey,password);

		// note always need to call commit
		editor.commit();
	}

	/**
	 * This method gets the Tag password from SharedPreference
	 * 
	 * @param passwordTextBoxKey
	 * @return
	 */
	public static String getSavedTagPassword(String passwordTextBoxKey) {
		return app_preferences.getString(passwordTextBoxKey, null);
	}

	/**
	 * This method stores whether this Tag is Password PRotected or not?
	 * 
	 * @param checkPasswordTextBoxKey
	 * @param b
	 */
	public static void saveIsTagPasswordProtected(String checkPasswordTextBoxKey, boolean b) {
		// save the flag in the SharedPreferences using editor 
		editor.putBoolean(checkPasswordTextBoxKey, b);

		// note always need to call commit
		editor.commit();
	}

	/**
	 * This methods checks whether the user has set password?
	 * 
	 * @param checkPasswordTextBoxKey
	 * @return
	 */
	public static boolean hasTagPassword(String checkPasswordTextBoxKey) {
		boolean hasPassword = app_preferences.getBoolean(checkPasswordTextBoxKey, false);
		return hasPassword;
	}

	/**
	 * Removes whatever data that lies in the Shared Preferences for the key passed
	 * 
	 * Note:A single call to removeData will remove all the data found for the key
	 * 
	 * @param key
	 * 			String to remove the data in Shared Preferences
	 */
	public static void removeData(String key) {
		// removes all the data associated for this key 
		editor.remove(key);
		
		// note always need to call commit
		editor.commit();
	}

	/**
	 * Saves the captured image file name to  Shared Preferences with lookup value
	 * DB_KEY_FOR_CAPTURED_IMG_FILE_PATH
	 * 
	 * @param imgFilePath
	 * 					the absolute path of the image file path
	 */
	public static void saveCapturedImageFilePath(String imgFilePath) {
		editor.putString(DBConstants.DB_KEY_FOR_CAPTURED_IMG_FILE_PATH, imgFilePath);

		// note always need to call commit
		editor.commit();
	}

	/**
	 *  Gets the captured image file name from hte Shared Preferences
	 * @return imgFilePath
	 * 					the absolute path of the image file path
	 */
	public static String getCapturedImageFilePath() {
		// get the image file path from the Shared Preferences
		String imgFilePath = app_preferences.getString(DBConstants.DB_KEY_FOR_CAPTURED_IMG_FILE_PATH, null);
		return imgFilePath;
	}

	/**
	 * Save the Facebook Credentials
	 * 
	 * @param facebook
	 * @return
	 */
	public static boolean saveCredentials(Facebook facebook) {
		editor.putString(DBConstants.DB_KEY_FOR_FACEBOOK_TOKEN,
				facebook.getAccessToken());
		editor.putLong(DBConstants.DB_KEY_FOR_FACEBOOK_EXPIRES,
				facebook.getAccessExpires());
		return editor.commit();
	}

	/**
	 * Restores the Facebook Credentials
	 * 
	 * @param facebook
	 * @return
	 */
	public static boolean restoreCredentials(Facebook facebook) {
		facebook.setAccessToken(app_preferences.getString(DBConstants.DB_KEY_FOR_FACEBOOK_TOKEN, null));
		facebook.setAccessExpires(app_preferences.getLong(DBConstants.DB_KEY_FOR_FACEBOOK_EXPIRES, 0));
		return facebook.isSessionValid();
	}

	/**
	 * Save the Status of Purchasing Unlimted Tag Creation feature
	 */
	public static void savePurchaseStatus() {
		editor.putBoolean(DBConstants.DB_KEY_FOR_BUY_UNLIMTED_TAG_CREATION_FEATURE, true);

		// note always need to call commit
		editor.commit();
	}

	/**
	 * Returns the True If User had purchased  Unlimted Tag Creation feature
	 * @return
	 */
	public static boolean shouldCreateUnlimitedTags() {
		boolean createUnlimitedTags = app_preferences.getBoolean(DBConstants.DB_KEY_FOR_BUY_UNLIMTED_TAG_CREATION_FEATURE, false);
		return createUnlimitedTags;
	}

	/**
	 * Saves the given tag counter to the SharedPref as integer with key :DB_KEY_FOR_TAG_COUNTER
	 * 
	 * @param tag_counter
	 * 				the tag counter to save
	 */
	public static void saveTagCounter(int tag_counter) {
		
		// save the counter in the SharedPreferences using editor 
		editor.putInt(DBConstants.DB_KEY_FOR_TAG_COUNTER, tag_counter);

		// note always need to call commit
		editor.commit();
	}


	/**
	 * Gets the saved tag counter 
	 * 
	 * @return saved tag counter if any else 0
	 */
	public static int getSavedTagCounter() {

		int currentSelectedImageCount = app_preferences.getInt(DBConstants.DB_KEY_FOR_TAG_COUNTER, 0);
		return currentSelectedImageCount;
	}

}
