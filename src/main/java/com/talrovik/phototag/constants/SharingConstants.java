package com.talrovik.phototag.constants;

public class SharingConstants {

	//============================TWITTER CONSTANTS=======================================================

	/**
	 * API keys used for Twitter Sharing
	 */
	public static final String TWITTER_APPID = "YOUR_TWITTER_APP_ID";

	public static final String TWITTER_SECRET_KEY = "YOUR_TWITTER_SECRET_KEY";
	/**
	 * API keys used for Twitter Authentication
	 */
	public static final String TWITTER_REQUEST_TOKEN= "https://api.twitter.com/oauth/request_token";

	public static final String TWITTER_AUTHORIZE= "https://api.twitter.com/oauth/authorize";

	public static final String TWITTER_ACCESS_TOKEN= "https://api.twitter.com/oauth/access_token";


	//============================FACEBOOK CONSTANTS=====================================================

	/**
	 * API keys used for Facebook Sharing
	 */
	public static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";
	public static final String FACEBOOK_APP_SECRET = "YOUR_FACEBOOK_APP_SECRET";
	public static final String FACEBOOK_API_KEY = "YOUR_FACEBOOK_API_KEY";

	//===================================OTHER CONSTANTS=================================================

	public static final  String APP_NAME = "PhotoTag";
	public static String[] URL_ARRAY = {};
}
