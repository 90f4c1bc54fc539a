package com.talrovik.phototag.model;

import android.graphics.Bitmap;

/**
 * A tag as the tag grid shows it: its icon and its name
 */
public class TagItem {

	private Bitmap image;
	private String title;

	public TagItem(Bitmap image, String title) {
		this.image = image;
		this.title = title;
	}

	public Bitmap getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}
}
