/*
 * Plays an optional start animation on a view and then chains an end animation after it. The
 * listener is attached to startAnim when there is one, and its onAnimationEnd starts endAnim. With
 * no startAnim, endAnim carries the listener and plays alone. If both are null,
 * setAnimationListener throws NullPointerException.
 */
package com.talrovik.phototag.commonutil;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

public class LoadAnimation {
	public static void setAnimation(final View v, Animation startAnim, final Animation endAnim) {
		// Any animation still running on the view is cleared first.
		v.clearAnimation();
		Animation animationTemp;
		if (startAnim != null) {
			animationTemp = startAnim;
		} else {
			animationTemp = endAnim;
		}

		animationTemp.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				Log.d("DEBUG", "In method onAnimationStart()");
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Log.d("DEBUG", "In method onAnimationEnd()");
				// endAnim carries this listener itself when there is no startAnim; it plays once
				if (endAnim != null && animation != endAnim) {
					v.startAnimation(endAnim);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				Log.d("DEBUG", "In method onAnimationRepeat()");
			}
		});
		if (startAnim != null) {
			v.startAnimation(startAnim);
		} else {
			v.startAnimation(endAnim);
		}
	}
}
