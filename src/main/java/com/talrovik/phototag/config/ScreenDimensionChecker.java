package com.talrovik.phototag.config;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * A class to identify the matching standard screen size of the current device
 *
 */
public final class ScreenDimensionChecker {

  private static final String TAG = ScreenDimensionChecker.class.getSimpleName();
  private static final Boolean DEBUG = false;

  private static final String SHARED_PREF_NAME = "unsupported_config";
  private static final String SHARED_PREF_KEY_IS_REPORTED = "is_reported";

  private static final String MAIL_RECEPIENT_1 = "developer@mail.example";
  private static final String MAIL_TITLE = "New Screen config:Android-";

  private static Context APPLICATION_CONTEXT;
  private static String APP_NAME;
  
  /**
   * Standard screen sizes
   */
  public enum STANDARD_SCREEN_SIZE {
    DIMEN_320x480, DIMEN_720x1280, DIMEN_480x800, DIMEN_600x1024, DIMEN_736x1280, DIMEN_1280x1920
  }

  /**
   *  Constants
   */
  private static final int BASE_SCREEN_WIDTH_PORTRAIT = 320;
  private static final int BASE_SCREEN_HEIGHT_PORTRAIT = 480;

  private static final int BASE_SCREEN_WIDTH_LANDSCAPE = 480;
  private static final int BASE_SCREEN_HEIGHT_LANDSCAPE = 320;

  private static final float BASE_SCREEN_DENSITY = 1.0f;

  private static final int THRESHOLD = 170;

  //Variables
  private static int CURRENT_SCREEN_WIDTH = 0;
  private static int CURRENT_SCREEN_HEIGHT = 0;
  private static float CURRENT_SCREEN_DENSITY = 0;
  private static STANDARD_SCREEN_SIZE currentScreenDimen;

  //Alert messages
  private static final String MESSAGE1 = "Game is not yet designed for this screen resolution!\nWould you like to let us know about your device configurations,\nso that we can design it for you?";
  private static final String MESSAGE2 = "New device configuration!\nGame may not support this screen resolution now!\nHow would you like to proceed?";

  //Alert Dialog details
  public static final String ALERT_SCREEN_NOT_SUPPORTED_TITLE = "Warning!";
  public static final String ALERT_SCREEN_NOT_SUPPORTED_MESSAGE = MESSAGE2;
  public static final String ALERT_BUTTON_DONT_SHOW_AGAIN = "Don't show again!";
  public static final String ALERT_BUTTON_LET_ME_CHECK = "Let me check first";
  public static final String ALERT_BUTTON_REPORT = "Report to developer";

  public static final int REQUEST_CODE = 999;

  /**
   * Initial check to detect the current dimension.
   */
  public static void check(Activity activity) {

    // Must run before any getter, layout helper or preference method. Until then density is 0, the
    // matched size is null and the context is null.
    APPLICATION_CONTEXT = activity.getApplicationContext();
    APP_NAME = APPLICATION_CONTEXT.getResources().getString(APPLICATION_CONTEXT.getApplicationInfo().labelRes);

    DisplayMetrics display = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(display);
    Log.d(TAG, "Height :" + display.heightPixels);
    // Height and width are read crosswise here. The swap below makes WIDTH the shorter side
    // whichever way the device is held.
    CURRENT_SCREEN_WIDTH = display.heightPixels;
    CURRENT_SCREEN_HEIGHT = display.widthPixels;
    CURRENT_SCREEN_DENSITY = display.density;

    if (DEBUG) {
      Log.d(TAG, "CURRENT_SCREEN_WIDTH:" + CURRENT_SCREEN_WIDTH);
      Log.d(TAG, "CURRENT_SCREEN_HEIGHT:" + CURRENT_SCREEN_HEIGHT);
      Log.d(TAG, "CURRENT_SCREEN_DENSITY:" + CURRENT_SCREEN_DENSITY);
    }

    //return in portrait mode by default
    if (CURRENT_SCREEN_HEIGHT < CURRENT_SCREEN_WIDTH) {
      // Swaps without a temporary. For WIDTH 800 and HEIGHT 480: HEIGHT becomes 1280, WIDTH
      // becomes 480, then HEIGHT becomes 800.
      CURRENT_SCREEN_HEIGHT += CURRENT_SCREEN_WIDTH;
      CURRENT_SCREEN_WIDTH = CURRENT_SCREEN_HEIGHT - CURRENT_SCREEN_WIDTH;
      CURRENT_SCREEN_HEIGHT = CURRENT_SCREEN_HEIGHT - CURRENT_SCREEN_WIDTH;
    }

    // The ±170 px bands overlap, so the first match wins and the order of tests matters. A 480x640
    // screen passes the 320x480 test (width 150..490, height 310..650) and never reaches 480x800.
    // A 480x800 screen fails the first height band and matches the second. Anything outside every
    // band falls back to 320x480.
    if (widthBoundaryCheck(320) && heightBoundaryCheck(480)) {
      currentScreenDimen = STANDARD_SCREEN_SIZE.DIMEN_320x480;
    } else if (widthBoundaryCheck(480) && heightBoundaryCheck(800)) {
      currentScreenDimen = STANDARD_SCREEN_SIZE.DIMEN_480x800;
    } else if (widthBoundaryCheck(600) && heightBoundaryCheck(1024)) {
      currentScreenDimen = STANDARD_SCREEN_SIZE.DIMEN_600x1024;
    } else if (widthBoundaryCheck(736) && heightBoundaryCheck(1280)) {
      currentScreenDimen = STANDARD_SCREEN_SIZE.DIMEN_736x1280;
    } else if (widthBoundaryCheck(1280) && heightBoundaryCheck(1920)) {
      currentScreenDimen = STANDARD_SCREEN_SIZE.DIMEN_1280x1920;
    } else {  //fail safe check
      currentScreenDimen = STANDARD_SCREEN_SIZE.DIMEN_320x480;
    }

  }

  /**
   * Checks if the current screen is in landscape mode or not
   *
   * @param activity
   *
   * @return boolean
   */
  public static boolean isInLandscapeMode(final Activity activity) {
    return activity.getResources().getConfiguration().orientation
        == Configuration.ORIENTATION_LANDSCAPE;
  }

  /**
   * Get the current device screen height
   *
   * @param isLandscape
   *
   * @return current device screen height
   */
  public static int getDeviceScreenHeight(final boolean isLandscape) {
    // Stored values are in portrait form with the shorter side as width, so landscape reads them
    // swapped.
    return isLandscape ? CURRENT_SCREEN_WIDTH : CURRENT_SCREEN_HEIGHT;
  }

  /**
   * Get the current device screen width
   *
   * @param isLandscape
   *
   * @return current device screen width
   */
  public static int getDeviceScreenWidth(final boolean isLandscape) {
    return isLandscape ? CURRENT_SCREEN_HEIGHT : CURRENT_SCREEN_WIDTH;
  }

  public static float getDeviceScreenDensity() {

    return CURRENT_SCREEN_DENSITY;
  }

  /**
   * Get the matching standard screen size of the current device
   *
   * @return STANDARD_SCREEN_SIZE
   */
  public static STANDARD_SCREEN_SIZE getMatchingStandardScreenSize() {
    // Until check() has run, the fail-safe size that check() itself falls back to.
    return currentScreenDimen != null ? currentScreenDimen : STANDARD_SCREEN_SIZE.DIMEN_320x480;
  }

  /**
   * This method provides a approximate check for the width of the current screen
   *
   * @param stdWidth
   */
  private static boolean widthBoundaryCheck(final int stdWidth) {

    // The band is inclusive: a standard width of 320 accepts 150 to 490.
    return (CURRENT_SCREEN_WIDTH >= (stdWidth - THRESHOLD)
        && CURRENT_SCREEN_WIDTH <= (stdWidth + THRESHOLD));
  }

  /**
   * This method provides a approximate check for the height of the current screen
   *
   * @param stdHeight
   *
   * @return boolean
   */
  private static boolean heightBoundaryCheck(final int stdHeight) {

    return (CURRENT_SCREEN_HEIGHT >= (stdHeight - THRESHOLD)
        && CURRENT_SCREEN_HEIGHT <= (stdHeight + THRESHOLD));
  }

  /**
   * This method provides values to scale the usual base ScreenSize co-ordinates
   * to current screen size co-ordinates
   *
   * @param isWidth , @param orientation, @param shouldDensityInfluenceScaling
   * @return scale-factor value
   */
  public static float getScaleFactorForCurrentDevice(final Boolean isWidth, final int orientation,
      final boolean shouldDensityInfluenceScaling) {

    // Stays 0 when the orientation is neither landscape nor portrait. For example, a portrait
    // width of 720 over 320 gives 2.25, and with density 2 and density scaling on it gives 4.5. A
    // null isWidth throws NullPointerException on unboxing.
    float scaleFactor = 0;

    if (isWidth) {
      if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        scaleFactor = (getDeviceScreenWidth(true)) / (float) BASE_SCREEN_WIDTH_LANDSCAPE;
      } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        scaleFactor = (getDeviceScreenWidth(false)) / (float) BASE_SCREEN_WIDTH_PORTRAIT;
      }
    } else {
      if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        scaleFactor = (getDeviceScreenHeight(true)) / (float) BASE_SCREEN_HEIGHT_LANDSCAPE;
      } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        scaleFactor = (getDeviceScreenHeight(false)) / (float) BASE_SCREEN_HEIGHT_PORTRAIT;
      }
    }

    if (shouldDensityInfluenceScaling) {
      scaleFactor = scaleFactor * (getDeviceScreenDensity() / BASE_SCREEN_DENSITY);
    }

    return scaleFactor;
  }

  /**
   * Returns the config reported state from shared preference
   *
   * @return boolean state
   */
  public static boolean isUnsupportedConfigReported() {

    // Returns false when check() has not set the context.
    boolean isReported = false;

    if (APPLICATION_CONTEXT != null) {

      SharedPreferences sharedPref = APPLICATION_CONTEXT.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

      isReported = sharedPref.getBoolean(SHARED_PREF_KEY_IS_REPORTED, false);
    }

    return isReported;
  }

  /**
   * Sets reported state
   */
  public static void setUnsupportedConfigReported() {

    // Without a context nothing is stored, and no error is raised.
    if (APPLICATION_CONTEXT != null) {

      SharedPreferences sharedPref = APPLICATION_CONTEXT.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

      SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();

      sharedPrefEditor.putBoolean(SHARED_PREF_KEY_IS_REPORTED, true);

      // commit() writes synchronously, and its success result is ignored.
      sharedPrefEditor.commit();
    }
  }

  /**
   * Returns the mail body(device configurations)
   *
   * @return mail body
   */
  public static String getMailBodyToReport() {

    String mailBody = "";

    String manufacturer = android.os.Build.MANUFACTURER;
    String product = android.os.Build.PRODUCT;
    String model = android.os.Build.MODEL;
    String device = android.os.Build.DEVICE;
    int sdk = android.os.Build.VERSION.SDK_INT;

    // Portrait values are reported, matching the fixed ORIENTATION line in the body.
    int width = 0;
    int height = 0;

    //In portrait mode
    width = getDeviceScreenWidth(false);
    height = getDeviceScreenHeight(false);

    mailBody = mailBody + "\nDevice configurations"
        + "\n----------------------------------------------------------"
        + "\n<<<<<<<<<PLEASE DO NOT MODIFY BELOW INFO>>>>>>>>>>" + "\n\nMANUFACTURER\t:"
        + manufacturer + "\nPRODUCT\t\t:" + product + "\nMODEL\t\t\t:" + model + "\nDESIGN\t\t\t:"
        + device + "\nSDK_INT\t\t:" + sdk + "\nORIENTATION\t:PORTRAIT" + "\nResolution\t\t:"
        + width + "x" + height + "\nDensity\t\t:" + CURRENT_SCREEN_DENSITY
        + "\n----------------------------------------------------------\n";

    return mailBody;
  }

  /**
   * Returns the mail title
   *
   * @return String TITLE
   */
  public static String getMailTitleToReport() {
    // Before check() runs, APP_NAME is null and the title ends in "null".
    return MAIL_TITLE + APP_NAME;
  }

  /**
   * Returns the mail recepients
   *
   * @return String[] recepients
   */
  public static String[] getMailRecepients() {
    // A new array is built on each call, so a caller changing it does not affect later calls.
    String[] recepients = {MAIL_RECEPIENT_1};

    return recepients;
  }

}
