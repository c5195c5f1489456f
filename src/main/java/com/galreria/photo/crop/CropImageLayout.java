/*
 * Stacks a crop image view under a crop overlay and links them as each other's listeners, so
 * crop-rect changes reach the image view and aspect changes reach the overlay. Touches normally go
 * through the standard dispatch, but a second pointer diverts the gesture to the image view for
 * multi-finger handling. Saving gathers scale, rects, flips and rotation into a CropResult and
 * passes it with the bitmap and callback to CropSaver.
 */
package com.galreria.photo.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import cropper.CropCallback;
import cropper.CropListener;
import cropper.CropOptions;
import cropper.CropResult;
import cropper.CropSaver;
import cropper.CropStateListener;

public class CropImageLayout extends FrameLayout implements CropListener, CropStateListener {

	public final CropImageView imageView;
	public final CropOverlayView overlayView;
	/**
	 * Stays set from the moment a second pointer appears until that gesture ends with UP or
	 * CANCEL.
	 */
	public boolean multiTouch = false;

	public CropCallback cropCallback;
	/**
	 * Field initializers run before the constructor body, so the overlay receives this default
	 * object rather than null.
	 */
	public CropOptions cropOptions = new CropOptions();

	public CropImageLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CropImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		imageView = new CropImageView(context);
		addView(imageView, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));

		// Added after the image view, so it draws on top and receives touches first.
		overlayView = new CropOverlayView(context);
		addView(overlayView, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));

		imageView.setListener(this);
		overlayView.setListener(this);
		overlayView.setOptions(cropOptions);
	}

	public void setCropCallback(CropCallback cropCallback) {
		this.cropCallback = cropCallback;
	}

	@Override
	public void onCropRectChanged(RectF cropRect) {
		imageView.setCropRect(cropRect);
	}

	@Override
	public void onAspectRatioChanged(float aspectRatio) {
		overlayView.setAspectRatio(aspectRatio);
	}

	public float getImageAspect() {
		return imageView.getImageAspect();
	}

	public void setImageBitmap(Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}

	public void setFixedAspectRatio(boolean fixed) {
		overlayView.setFixedAspectRatio(fixed);
	}

	public void setAspectRatio(float aspect) {
		overlayView.setAspectRatio(aspect);
	}

	public float getAspectRatio() {
		return overlayView.getAspectRatio();
	}

	public void setCropShape(CropShape shape) {
		cropOptions.shape = shape;
		overlayView.setCropShape(shape);
	}

	public CropShape getCropShape() {
		return cropOptions.shape;
	}

	public CropOptions getCroptions() {
		return cropOptions;
	}

	public void setCroptions(CropOptions options) {
		// Replaces the object shared with the overlay; getCropShape then reads the new options'
		// shape.
		cropOptions = options;
		overlayView.setOptions(options);
	}

	public CropShape getDefaultShape() {
		return cropOptions.shape;
	}

	public void resetImage() {
		imageView.reset();
	}

	public void fitImage() {
		imageView.fit();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 扩展image view的多指操作
		boolean multiTouch = this.multiTouch;
		if (ev.getPointerCount() >= 2) {
			multiTouch = true;
			this.multiTouch = true;
			// A synthesized CANCEL ends any drag the overlay had started before the second finger
			// landed.
			if (overlayView.isTouching()) {
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				overlayView.dispatchTouchEvent(cancel);
				cancel.recycle();
			}
		}
		if (multiTouch) {
			int action = ev.getActionMasked();
			if (action == MotionEvent.ACTION_UP) {
				this.multiTouch = false;
			} else if (action == MotionEvent.ACTION_CANCEL) {
				this.multiTouch = false;
			}
			return imageView.dispatchTouchEvent(ev);
		} else {
			return super.dispatchTouchEvent(ev);
		}
	}

	public void resetCropBox() {
		overlayView.reset();
		imageView.resetCrop();
	}

	public void moveCropBox(float offsetX, float offsetY) {
		overlayView.move(offsetX, offsetY);
	}

	public void fitAspectToImage() {
		float aspectRatio = imageView.getImageAspect();
		overlayView.setAspectRatio(aspectRatio);
		overlayView.setFixedAspectRatio(true);
	}

	public void setRotateDegrees(int rotateDegrees) {
		imageView.setRotateAngle(rotateDegrees);
		imageView.applyTransform(false);
	}

	public void saveCrop() {
		CropResult result = new CropResult();
		result.shape = getCropShape();
		result.scale = imageView.getScale();
		result.cropRect = imageView.getCropRect();
		result.imageRect = imageView.getImageRect();
		result.flipHorizontal = imageView.isFlipHorizontal();
		result.flipVertical = imageView.isFlipVertical();
		result.rotation = imageView.getRotateAngle();
		// Folds the flips into the rotation: 30 degrees with a horizontal flip becomes 150, and
		// with a vertical flip as well becomes -150.
		if (result.flipHorizontal) {
			result.rotation = 180 - result.rotation;
		}
		if (result.flipVertical) {
			result.rotation = -result.rotation;
		}
		CropSaver.save(imageView.getBitmap(), result, cropCallback);
	}
}
