/*
 * A doodle canvas that paints a background through a CropImageView and lays a single
 * BackgroundCanvasView item over it holding the photo, with border width, border colour and alpha.
 * The view measures itself to a chosen aspect ratio, or to the bitmap's own ratio with an added
 * margin. It exports its drawing as a size-clamped bitmap. setBitmap must run before
 * resetToDefaults and before measurement follows the ratio, because canvasView and bitmap come
 * from it.
 */
package com.galreria.photo.beauty.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import app.background.BackgroundCanvasView;
import app.background.BackgroundConfig;
import app.photo.edit.StepUtils;
import app.util.AppUtils;

import com.galreria.doodle.core.DoodleView;
import com.galreria.widget.CropImageView;

/**
 * 自由背景 View
 */
public class BackgroundView extends DoodleView implements CropImageView.MaskTarget {

    /**
     * Background layer, drawn before the items in onDraw and resized in onSizeChanged.
     */
    public final CropImageView cropView;
    /**
     * Created anew by each setBitmap; until then the setters only store their values, and
     * setBitmap applies them later.
     */
    public BackgroundCanvasView canvasView;
    /**
     * The value -1 means "follow the bitmap's own width/height ratio" in onMeasure.
     */
    public float aspectRatio;
    public int borderSize;
    public int borderColor;
    /**
     * Kept as 0–1 and converted to 0–255 for the canvas item, e.g. 0.5 becomes (int) 127.5 = 127.
     */
    public float alpha = 1.0f;
    public Bitmap bitmap;

    public BackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayerType(LAYER_TYPE_NONE, null);
        // 不支持缩放和滚动
        setEnableScale(false);
        setEnableScrollView(false);
        setEnableScale(false);
        setMinScale(1);
        aspectRatio = BackgroundConfig.getDefaultAspectRatio();
        borderSize = BackgroundConfig.getDefaultBorderSize();
        borderColor = BackgroundConfig.getDefaultBorderColor();

        // 初始化裁剪部分
        cropView = new CropImageView();
        // 设置遮罩目标为本 View，以及默认背景色
        cropView.setTarget(this);
        cropView.setCropMode(CropImageView.CropMode.FIT_XY);
        cropView.setBackgroundColor(BackgroundConfig.getBackgroundColor());
    }

    /**
     * 设置自由背景
     */
    public void setFreeBackground(Bitmap bitmap) {
        // A bitmap background is center-cropped, while a drawable background is stretched to fill
        // the view.
        cropView.setCropMode(CropImageView.CropMode.CENTER_CROP);
        cropView.setBitmap(bitmap);
    }

    /**
     * 设置自由背景
     */
    public void setFreeBackground(Drawable drawable) {
        cropView.setCropMode(CropImageView.CropMode.FIT_XY);
        cropView.setDrawable(drawable);
    }

    /**
     * 重置图层
     */
    public void resetToDefaults() {
        aspectRatio = BackgroundConfig.getDefaultAspectRatio();
        borderSize = BackgroundConfig.getDefaultBorderSize();
        borderColor = BackgroundConfig.getDefaultBorderColor();
        setAlphaValue(1.0f);
        // Dereferences canvasView without a null check, so setBitmap must have been called first.
        canvasView.resetTransform();
        setBorderColor(borderColor);
        setBorderSize(borderSize);
        requestLayout();
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        // Clears earlier stickers and builds a fresh canvas item that takes over the current
        // alpha, border width and border colour.
        this.bitmap = bitmap;
        clearStickers();
        canvasView = new BackgroundCanvasView(this);
        canvasView.setBitmap(bitmap);
        canvasView.setAlpha((int) (alpha * 255));
        canvasView.setStrokeWidth(borderSize);
        canvasView.setColor(borderColor);
        addItem(canvasView);
        requestLayout();
    }

    public void setBorderSize(int borderSize) {
        this.borderSize = borderSize;
        if (canvasView != null) {
            canvasView.setStrokeWidth(borderSize);
        }
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        if (canvasView != null) {
            canvasView.setColor(borderColor);
        }
    }

    public void setAlphaValue(float alpha) {
        this.alpha = alpha;
        if (canvasView != null) {
            canvasView.setAlpha((int) (alpha * 255));
        }
    }

    /**
     * 设置横纵比
     */
    public void setAspectRatio(float aspectRatio) {
        // Skips the re-layout when the ratio is equal within AppUtils' float tolerance.
        if (AppUtils.floatEquals(aspectRatio, this.aspectRatio)) {
            return;
        }
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public float getAlphaValue() {
        return alpha;
    }

    public int getBorderSize() {
        return borderSize;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void flipHorizontal() {
        if (canvasView != null) {
            canvasView.flipX();
        }
    }

    public void flipVertical() {
        if (canvasView != null) {
            canvasView.flipY();
        }
    }

    public void rotateBy90() {
        if (canvasView != null) {
            float rotation = canvasView.getRotation();
            // Rotation accumulates in 90-degree steps without wrapping, e.g. four calls starting
            // from 0 give 360.
            canvasView.setRotation(rotation + 90);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Background first, so the photo item and stickers paint over it.
        cropView.draw(canvas);
        super.onDraw(canvas);
    }

    /**
     * 重写测量，按宽高比确定大小
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (bitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        float bgRatio = parentWidth * 1.0f / parentHeight;
        float scale = aspectRatio;
        if (AppUtils.floatEquals(aspectRatio, -1f)) {
            scale = bitmap.getWidth() * 1.0f / bitmap.getHeight();
        }
        int measureWidth, measureHeight;
        if (scale > bgRatio) {
            measureWidth = parentWidth;
            measureHeight = (int) (measureWidth / scale);
        } else {
            measureHeight = parentHeight;
            measureWidth = (int) (measureHeight * scale);
        }
        // 给一定的边距
        if (AppUtils.floatEquals(aspectRatio, -1f)) {
            float offsetRadio = 0.19999999f;
            float offsetWidth = measureWidth * offsetRadio;
            float offsetHeight = measureHeight * offsetRadio;
            if (offsetWidth > offsetHeight) {
                measureWidth -= offsetWidth - offsetHeight;
            } else {
                measureHeight -= offsetHeight - offsetWidth;
            }
        }
        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Keeps the background sized to the view and refits the photo to the new bounds.
        super.onSizeChanged(w, h, oldw, oldh);
        cropView.setSize(w, h);
        if (canvasView != null) {
            canvasView.fitBitmapToView();
        }
    }

    @Override
    public Bitmap exportBitmap() {
        unpickItems(true);   // 取消编辑状态
        int width = getWidth();
        int height = getHeight();
        int[] sizes = StepUtils.clampSizeLarge(width, height);
        Bitmap result = null;
        try {
            result = Bitmap.createBitmap(sizes[0], sizes[1], Bitmap.Config.RGB_565);
        } catch (Throwable e) {
            // 创建失败（如内存不足）时返回 null
        }
        if (result == null) {
            return null;
        }
        Canvas canvas = new Canvas(result);
        canvas.scale(sizes[0] * 1.0f / width, sizes[1] * 1.0f / height);
        draw(canvas);
        return result;
    }

    /**
     * 如果画布在编辑状态，退回到非编辑状态
     *
     * @return true，表示发生状态切换，false 表示状态未发生变化
     */
    public boolean unpickIfLocked() {
        if (canvasView != null && canvasView.isPicked()) {
            unpickItems(false);
            return true;
        }
        return false;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }
}
