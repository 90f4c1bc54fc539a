package com.talrovik.phototag.commonutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.widget.ImageView;

/**
 * Shows image files scaled down to thumbnail size, keeping the decoded bitmaps in a memory cache
 * so that a grid of camera photos fits in memory.
 */
public class ImageLoader {

	/** Longest side, in pixels, that a decoded thumbnail keeps at least */
	private static final int THUMBNAIL_SIZE = 256;

	private static ImageLoader instance;

	private final LruCache<String, Bitmap> memoryCache;

	private ImageLoader() {
		// an eighth of the heap, counted in kilobytes
		memoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return bitmap.getByteCount() / 1024;
			}
		};
	}

	public static synchronized ImageLoader getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	public void DisplayImage(String path, ImageView imageView) {
		imageView.setImageBitmap(getBitmap(path));
	}

	/**
	 * Returns the thumbnail of the file at the given path, or null if it cannot be decoded
	 */
	public Bitmap getBitmap(String path) {
		Bitmap bitmap = memoryCache.get(path);
		if (bitmap == null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			options.inSampleSize = 1;
			while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= THUMBNAIL_SIZE) {
				options.inSampleSize *= 2;
			}
			options.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeFile(path, options);
			if (bitmap != null) {
				memoryCache.put(path, bitmap);
			}
		}
		return bitmap;
	}

	public void clearCache() {
		memoryCache.evictAll();
	}
}
