/*
 * Image view for an aspect icon that tints itself blue while pressed or selected and white
 * otherwise. A touch-down tints it blue, and releasing or cancelling restores white unless the
 * view is selected, so a selected icon stays highlighted after the press.
 */
package com.galreria.photo.crop;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.galreria.media.R;
import resource.ResourceUtils;

public class CropAspectView extends AppCompatImageView {
	public CropAspectView(Context context) {
		this(context, null);
	}

	public CropAspectView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CropAspectView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN: {
				setColorFilter(ResourceUtils.getColor(R.color.blue_l));
				break;
			} case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL: {
				// Keeps the selected tint that setSelected applied.
				if (!isSelected()) {
					setColorFilter(Color.WHITE);
				}
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		if (selected) {
			setColorFilter(ResourceUtils.getColor(R.color.blue_l));
		} else {
			setColorFilter(Color.WHITE);
		}
	}
}
