/*
 * Gives a pager one fit-centered ImageView per drawable resource id, built when the pager asks for
 * a page and removed from the container when it drops one.
 */
package com.talrovik.phototag.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Pager adapter of the help screen: one page for each instruction image
 */
public class HelpScreenAdapter extends PagerAdapter {

	private Context mContext;
	/**
	 * Drawable ids in page order; the array's length is the page count.
	 */
	private int[] mInstructionImages;

	public HelpScreenAdapter(Context context, int[] instructionImages) {
		this.mContext = context;
		this.mInstructionImages = instructionImages;
	}

	@Override
	public int getCount() {
		return mInstructionImages.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page's key is its ImageView itself, as instantiateItem returns it.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView page = new ImageView(mContext);
		page.setScaleType(ImageView.ScaleType.FIT_CENTER);
		page.setImageResource(mInstructionImages[position]);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
