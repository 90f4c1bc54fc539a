package com.talrovik.phototag;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store, the host's part in tests: the gallery's pictures, answered as rows
 * whose column 1 is the file path and column 3 the name, and the files that apps have scanned,
 * which are opened through their content URIs.
 */
public class DeviceMedia extends ContentProvider {

	private static final List<File> files = new ArrayList<>();

	/** Replaces Robolectric's own empty media provider with an empty gallery */
	public static void install() {
		files.clear();
		Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
	}

	/** Writes a picture into the gallery and returns its path */
	public static String addPicture(String name, int color) throws IOException {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/" + name);
		AppFlow.writePicture(file, color);
		files.add(file);
		return file.getAbsolutePath();
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(new String[] { "_id", "_data", "title", "_display_name" });
		for (int i = 0; i < files.size(); i++) {
			cursor.addRow(new Object[] { i, files.get(i).getAbsolutePath(), files.get(i).getName(), files.get(i).getName() });
		}
		return cursor;
	}

	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		if (!"scan_file".equals(method)) {
			throw new UnsupportedOperationException(method);
		}
		files.add(new File(arg));
		Bundle out = new Bundle();
		out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), files.size() - 1));
		return out;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
	}

	@Override
	public String getType(Uri uri) {
		return "image/jpeg";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}
}
