/*
 * Stand-in for the Facebook sign-in and photo-posting service, which cannot be reached here.
 * authorize() signs in at once with a new token; a posted picture is kept as a file under the
 * system temp folder ("facebook-stand-in"), and every request is logged.
 */
package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class Facebook {

	public static final int FORCE_DIALOG_AUTH = -1;

	/** A session lasts an hour, as a short-lived token does. */
	private static final long SESSION_LENGTH_MS = 60 * 60 * 1000L;

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	private final String appId;
	private String accessToken;
	private long accessExpires;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessToken(String token) {
		this.accessToken = token;
	}

	public void setAccessExpires(long time) {
		this.accessExpires = time;
	}

	public boolean isSessionValid() {
		return accessToken != null && System.currentTimeMillis() < accessExpires;
	}

	/**
	 * Unlike the real SDK, which uses activity and activityCode to start a sign-in activity or
	 * dialog and reports back later, this stub ignores both and calls onComplete before it
	 * returns, never onCancel or an error callback.
	 */
	public void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener) {
		accessToken = UUID.randomUUID().toString();
		accessExpires = System.currentTimeMillis() + SESSION_LENGTH_MS;
		Log.i("Facebook", "app " + appId + " signed in with " + String.join(",", permissions));
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putString("expires_in", String.valueOf(SESSION_LENGTH_MS / 1000));
		listener.onComplete(values);
	}

	public String request(String graphPath) throws IOException {
		return request(graphPath, new Bundle(), "GET");
	}

	public String request(String graphPath, Bundle params, String httpMethod) throws IOException {
		Log.i("Facebook", httpMethod + " " + graphPath);
		if (!isSessionValid()) {
			throw new FacebookError("no valid session");
		}
		File userFolder = new File(new File(System.getProperty("java.io.tmpdir"), "facebook-stand-in"), accessToken);
		if ("me".equals(graphPath)) {
			return "{\"id\":\"" + accessToken + "\"}";
		}
		if ("me/photos".equals(graphPath) && "POST".equals(httpMethod)) {
			byte[] picture = params.getByteArray("picture");
			if (picture == null) {
				throw new FacebookError("no picture");
			}
			userFolder.mkdirs();
			String photoId = UUID.randomUUID().toString();
			try (FileOutputStream out = new FileOutputStream(new File(userFolder, photoId + ".jpg"))) {
				out.write(picture);
			}
			return "{\"id\":\"" + photoId + "\"}";
		}
		throw new FacebookError("unknown request " + httpMethod + " " + graphPath);
	}
}
