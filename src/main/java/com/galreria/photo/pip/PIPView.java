/*
 * Image view for the picture-in-picture background. Its alpha can be faded to a target value over
 * 200 ms. One ValueAnimator is kept and replaced, so a new fade cancels the one already running.
 */
package com.galreria.photo.pip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * imageview for pip backgrounds
 */
public class PIPView extends AppCompatImageView {

	public ValueAnimator alphaAnimator;

	public PIPView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PIPView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void fadeTo(float alpha){
		animateAlpha(getAlpha(), alpha);
	}

	public void animateAlpha(float start, final float end){
		// Targets within 0.01 of the start are not animated. Cancelling a running fade first makes
		// its cancel listener jump alpha to that fade's end, so setAlpha(start) restores the
		// current value afterward.
		if(Math.abs(start - end) < 0.01){
			if(alphaAnimator != null && alphaAnimator.isStarted()){
				alphaAnimator.cancel();
				setAlpha(start);
			}
			return;
		}
		if(alphaAnimator != null){
			// Cancelling jumps alpha to the old fade's end, but start was read before that, so the
			// first update of the new fade brings alpha back to start.
			alphaAnimator.cancel();
		}
		alphaAnimator = ValueAnimator.ofFloat(start, end);
		alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float a = (float) animation.getAnimatedValue();
				setAlpha(a);
			}
		});
		alphaAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationCancel(Animator animation) {
				// Cancelling also sets the target value, so an interrupted fade never stays
				// partway.
				setAlpha(end);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				setAlpha(end);
			}
		});
		alphaAnimator.setDuration(200);
		alphaAnimator.start();
	}
}
