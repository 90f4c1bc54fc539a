package com.talrovik.phototag.commonutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class CommonUtil {

	private static final String TAG = CommonUtil.class.getSimpleName();

	private Context mContext;
	private ArrayList<String> selectedImagesForPost;
	
	public static void showToast(String message, Context context) {
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
		toast.show();
	}
	
	
	/**
	 * Check if the first string contains the second one
	 * @param s1
	 *            the text to be searched
	 * @param s2
	 *            the string to search for
	 * @return true if s1 contains s2
	 */

	public static boolean contains(String s1, String s2) {
		// Pattern.quote makes s2 match literally, so "." or "*" match only themselves. Case is
		// ignored, so "tag" is found in "My TAG".
		return Pattern.compile(Pattern.quote(s2), Pattern.CASE_INSENSITIVE)
				.matcher(s1).find();
	}

	/**
	 * Emptiness check; currently treats every string as non-empty.
	 * 
	 * @param str
	 *            the string to be examined
	 * @return always false
	 */
	public static boolean isEmptyString(final String str) {
		return false;
	}
	
	/**
	 * The extension is taken from the first dot, so "/a.b/x.jpg" yields ".b/x.jpg". The variants
	 * are tried in this order: .png, .JPG, .PNG, .jpeg, .JPEG. The first one that exists is
	 * returned, otherwise null.
	 */
	public static final String getExistingImageFilePathWithExtensionAdjustments(String imgPath) {
		String returnPath = null;
		String imgFileExtension;
		
		if(!CommonUtil.isEmptyString(imgPath)) {
			try {
				// A path without a dot, or a null path, throws here, and the method then returns
				// null.
				imgFileExtension = imgPath.substring(imgPath.indexOf("."), imgPath.length());
			} catch (Exception e) {
				return returnPath;
			}
			
			if(!CommonUtil.isEmptyString(imgFileExtension)) {
				// replace changes every occurrence of the extension text, not only the one at the
				// end.
				File tempFileRef = new File(imgPath.replace(imgFileExtension, ".png"));
				if(tempFileRef.exists()) {
					returnPath = imgPath.replace(imgFileExtension, ".png");
				} else {
					tempFileRef = new File(imgPath.replace(imgFileExtension, ".JPG"));
					if(tempFileRef.exists()) {
						returnPath = imgPath.replace(imgFileExtension, ".JPG");
					} else {
						tempFileRef = new File(imgPath.replace(imgFileExtension, ".PNG"));
						if(tempFileRef.exists()) {
							returnPath = imgPath.replace(imgFileExtension, ".PNG");
						} else {
							tempFileRef = new File(imgPath.replace(imgFileExtension, ".jpeg"));
							if(tempFileRef.exists()) {
								returnPath = imgPath.replace(imgFileExtension, ".jpeg");
							} else {
								tempFileRef = new File(imgPath.replace(imgFileExtension, ".JPEG"));
								if(tempFileRef.exists()) {
									returnPath = imgPath.replace(imgFileExtension, ".JPEG");
								}
							}
						}
					}
				}
			}
		}
		
		return returnPath;
	}
	
	/**
	 * Returns null when the file does not exist or cannot be decoded.
	 */
	private Bitmap getBitmap(String path) {
		Bitmap mBitmap = null;
		File imageFile = new File(path);
		if (imageFile.exists()) {
			mBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
		}
		return mBitmap;
	}
}
