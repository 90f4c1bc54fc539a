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
	 * Emptiness check
	 * 
	 * @param str
	 *            the string to be examined
	 * @return true if the string is null or holds nothing but white space
	 */
	public static boolean isEmptyString(final String str) {
		return str == null || str.trim().length() == 0;
	}
	
	/**
	 * The extension is taken from the file name's last dot, so "/a.b/x.jpg" yields ".jpg", and only
	 * that end of the path is swapped. The variants are tried in this order: .png, .JPG, .PNG,
	 * .jpeg, .JPEG, .jpg. The first one that exists is returned, otherwise null.
	 */
	public static final String getExistingImageFilePathWithExtensionAdjustments(String imgPath) {
		String returnPath = null;
		String imgFileExtension;
		
		if(!CommonUtil.isEmptyString(imgPath)) {
			try {
				// A file name without a dot throws here, and the method then returns null.
				String imgFileName = new File(imgPath).getName();
				imgFileExtension = imgFileName.substring(imgFileName.lastIndexOf("."), imgFileName.length());
			} catch (Exception e) {
				return returnPath;
			}
			
			if(!CommonUtil.isEmptyString(imgFileExtension)) {
				String imgPathWithoutExtension = imgPath.substring(0, imgPath.length() - imgFileExtension.length());
				File tempFileRef = new File(imgPathWithoutExtension + ".png");
				if(tempFileRef.exists()) {
					returnPath = imgPathWithoutExtension + ".png";
				} else {
					tempFileRef = new File(imgPathWithoutExtension + ".JPG");
					if(tempFileRef.exists()) {
						returnPath = imgPathWithoutExtension + ".JPG";
					} else {
						tempFileRef = new File(imgPathWithoutExtension + ".PNG");
						if(tempFileRef.exists()) {
							returnPath = imgPathWithoutExtension + ".PNG";
						} else {
							tempFileRef = new File(imgPathWithoutExtension + ".jpeg");
							if(tempFileRef.exists()) {
								returnPath = imgPathWithoutExtension + ".jpeg";
							} else {
								tempFileRef = new File(imgPathWithoutExtension + ".JPEG");
								if(tempFileRef.exists()) {
									returnPath = imgPathWithoutExtension + ".JPEG";
								} else {
									tempFileRef = new File(imgPathWithoutExtension + ".jpg");
									if(tempFileRef.exists()) {
										returnPath = imgPathWithoutExtension + ".jpg";
									}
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
