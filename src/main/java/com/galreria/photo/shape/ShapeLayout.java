/*
 * Frames a ShapeView with a background drawn by a CropImageView helper that extends outerSize
 * pixels beyond the shape on every side. ShapeView reports each size change through onViewSized,
 * which resizes the background to match; dispatchDraw then paints the background behind the
 * children, and captureBitmap renders the same background and shape into a bitmap. The border is
 * applied as child layout margins by setOuterSize, and the shape is expected as the first inflated
 * child.
 */
package com.galreria.photo.shape;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galreria.umeng.R;
import com.galreria.widget.CropImageView;

import app.photo.edit.StepUtils;
import resource.ResourceUtils;

public class ShapeLayout extends FrameLayout implements CropImageView.MaskTarget, ShapeView.SizeListener {

    public CropImageView backgroundHelper;

    /**
     * When true, captureBitmap leaves the background out so the saved image stays see-through
     * around the shape; on screen the helper still draws, holding the transparent drawable.
     */
    public boolean transparentBackground = false;
    /**
     * Width in pixels of the background border around the shape, also used as each child's margin
     * on every side.
     */
    public int outerSize;

    public ShapeView shapeView;

    public ShapeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundHelper = new CropImageView();
        backgroundHelper.setTarget(this);
        backgroundHelper.setBackgroundColor(Color.WHITE);
        backgroundHelper.setEnabled(true);

        LayoutTransition transition = new LayoutTransition();
        // LayoutTransition leaves CHANGING off by default; enabling it animates children whose
        // bounds change without being added or removed, such as after setOuterSize.
        transition.enableTransitionType(LayoutTransition.CHANGING);
        transition.enableTransitionType(LayoutTransition.CHANGE_APPEARING);
        transition.enableTransitionType(LayoutTransition.APPEARING);
        transition.enableTransitionType(LayoutTransition.DISAPPEARING);
        transition.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        this.setLayoutTransition(transition);
    }

    @Override
    public void onViewSized(int width, int height) {
        // The background covers the shape plus the border on both sides; e.g. a 300 x 200 shape
        // with outerSize 20 gives a 340 x 240 background.
        int totalSize = 2 * outerSize;
        backgroundHelper.setSize(width + totalSize, height + totalSize);
    }

    public Bitmap captureBitmap() {
        int totalSize = 2 * outerSize;
        int width = shapeView.getWidth() + totalSize;
        int height = shapeView.getHeight() + totalSize;
        // The bitmap may come out smaller than the full size, so the canvas is scaled by the ratio
        // to fit the full-size drawing; e.g. if 340 x 240 became 170 x 120, both scale factors are
        // 0.5.
        int[] size = StepUtils.clampSizeLarge(width, height);

        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
        } catch (Throwable e) {
        }
        if (bitmap == null) {
            return null;
        }

        Canvas canvas = new Canvas(bitmap);
        canvas.scale(size[0] * 1.0f / width, size[1] * 1.0f / height);
        if (!transparentBackground) {
            backgroundHelper.draw(canvas);
        }
        // Offset by the border so the shape lands inside the background, matching the margins set
        // by setOuterSize.
        canvas.translate(outerSize, outerSize);
        shapeView.draw(canvas);
        return bitmap;
    }

    /**
     * 先绘制背景，再绘制子视图
     *
     * @param canvas Canvas
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        canvas.save();
        // Moves the origin to the shape's top-left minus the border, so the background lines up
        // with the shape wherever layout placed it; shapeView must already be set by
        // onFinishInflate.
        canvas.translate(shapeView.getLeft() - outerSize, shapeView.getTop() - outerSize);
        backgroundHelper.draw(canvas);
        canvas.restore();
        super.dispatchDraw(canvas);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (this.getChildCount() > 0) {
            // The first child must be a ShapeView or the cast fails; registering this layout makes
            // its size changes resize the background.
            shapeView = (ShapeView) this.getChildAt(0);
            shapeView.setListener(this);
        }
    }

    public void setOuterSize(int outerSize) {
        if (outerSize == this.outerSize) {
            return;
        }
        this.outerSize = outerSize;
        // Every child gets the same margin on all four sides; FrameLayout's own LayoutParams are
        // margin params, so the cast holds for children it lays out.
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = this.getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            params.rightMargin = outerSize;
            params.leftMargin = outerSize;
            params.bottomMargin = outerSize;
            params.topMargin = outerSize;
        }
        this.requestLayout();
        this.invalidate();
    }


    public void setShapeBackground(Drawable drawable) {
        backgroundHelper.setCropMode(CropImageView.CropMode.FIT_XY);
        if (drawable == null) {
            backgroundHelper.setDrawable(ResourceUtils.getDrawable(R.drawable.transparent));
            transparentBackground = true;
        } else {
            backgroundHelper.setDrawable(drawable);
            transparentBackground = false;
            // A color drawable whose color is 0 is fully transparent and is handled the same way
            // as null.
            if (drawable instanceof ColorDrawable && ((ColorDrawable) drawable).getColor() == 0) {
                transparentBackground = true;
                backgroundHelper.setDrawable(ResourceUtils.getDrawable(R.drawable.transparent));
            }
            this.invalidate();
        }
    }

    public void setShapeBackground(Bitmap bitmap) {
        backgroundHelper.setCropMode(CropImageView.CropMode.CENTER_CROP);
        backgroundHelper.setBitmap(bitmap);
        // A bitmap background is always treated as opaque and included in captures.
        transparentBackground = false;
        this.invalidate();
    }
}
