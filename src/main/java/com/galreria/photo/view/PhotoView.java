/*
 * Image view that keeps the ImageView in matrix mode and hands zoom, pan, tap and scale-type
 * handling to a LayoutBackdrop attacher, forwarding most getters and setters to it. The attacher
 * is created only after the ImageView super constructor returns. Overrides that the super
 * constructor may call therefore either check it for null or, for the scale type, store the value
 * in pendingScaleType until the constructor applies it. Image changes through setImageDrawable,
 * setImageResource and setImageURI ask the attacher to update, and detaching from the window
 * cleans it up.
 */
package com.galreria.photo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    /**
     * Final and assigned after super(), so it is still null while the ImageView constructor runs.
     */
    public final LayoutBackdrop attacher;
    /**
     * Has no field initializer, so a value stored while the super constructor runs is not
     * overwritten when this class's initializers run after super() returns.
     */
    public ScaleType pendingScaleType;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Calls the super version directly so the ImageView itself uses matrix scaling; the
        // overridden setScaleType would only pass the type to the attacher.
        super.setScaleType(ScaleType.MATRIX);

        attacher = new LayoutBackdrop(this);

        // a scale type set by the super constructor is applied once the attacher exists
        if (null != pendingScaleType) {
            setScaleType(pendingScaleType);
            pendingScaleType = null;
        }
    }

    public RectF getDisplayRect() {
        return attacher.getDisplayRect();
    }

    public float getMaxScale() {
        return attacher.getMaxScale();
    }

    public float getMidScale() {
        return attacher.getMidScale();
    }

    public float getMinScale() {
        return attacher.getMinScale();
    }

    public float getScale() {
        return attacher.getScale();
    }

    @Override
    public ScaleType getScaleType() {
        // Reports the attacher's scale type, not the ImageView's own, which stays MATRIX.
        return attacher.getScaleType();
    }

    @Override
    public void onDetachedFromWindow() {
        // The attacher is cleaned up before the view's own detach handling runs.
        attacher.cleanup();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // skip drawing when the bitmap is missing or already recycled
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
        }
        super.onDraw(canvas);
    }

    public void setAllowParentInterceptOnEdge(boolean allowParentInterceptOnEdge) {
        attacher.setAllowParentInterceptOnEdge(allowParentInterceptOnEdge);
    }

    public void setCanInterceptTouchEvent(boolean canInterceptTouchEvent) {
        attacher.setCanInterceptTouchEvent(canInterceptTouchEvent);
    }

    public void setEnableGesture(boolean enable) {
        attacher.setEnableGesture(enable);
    }

    public void setEnableScale(boolean enable) {
        attacher.setEnableScale(enable);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // setImageBitmap calls through to this method
        if (null != attacher) attacher.update();
    }

    @Override
    public void setImageResource(int resId) {
        // The null check covers calls made before the constructor assigns the attacher.
        super.setImageResource(resId);
        if (null != attacher) attacher.update();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (null != attacher) attacher.update();
    }

    public void setLimitBounds(boolean limitBounds) {
        attacher.setLimitBounds(limitBounds);
    }

    public void setLimitMinScale(boolean limitMinScale) {
        attacher.setLimitMinScale(limitMinScale);
    }

    public void setMaxScale(float maxScale) {
        attacher.setMaxScale(maxScale);
    }

    public void setMidScale(float midScale) {
        attacher.setMidScale(midScale);
    }

    public void setMinScale(float minScale) {
        attacher.setMinScale(minScale);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        // The listener goes to the attacher and super is not called, so it is not registered on
        // the view itself.
        attacher.setOnLongClickListener(l);
    }

    public void setOnMatrixChangeListener(LayoutBackdrop.OnMatrixChangeListener listener) {
        attacher.setOnMatrixChangeListener(listener);
    }

    public void setOnPhotoTapListener(LayoutBackdrop.OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }

    public void setOnTouchInterceptListener(LayoutBackdrop.OnTouchInterceptListener listener) {
        attacher.setOnTouchInterceptListener(listener);
    }

    public void setOnViewTapListener(LayoutBackdrop.OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }

    public void setScale(float scale) {
        attacher.setScale(scale);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Before the attacher exists, the type is only stored for the constructor to apply.
        if (null != attacher) {
            attacher.setScaleType(scaleType);
        } else {
            pendingScaleType = scaleType;
        }
    }
}
