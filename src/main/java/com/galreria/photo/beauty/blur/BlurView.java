/*
 * Draws the source bitmap with a blurred copy over it. In modes 1 to 3 it cuts a soft-edged
 * circle, horizontal band or vertical band out of that copy, so the source shows through sharp
 * around the touch point. onTouchEvent moves the centre, setRange sets the inner and outer extent
 * as ratios of the bitmap size, and setMode picks the shape. The gradient shader is built lazily
 * while drawing and cached, so every change of centre, range, mode or bitmap clears it to force a
 * rebuild.
 */
package com.galreria.photo.beauty.blur;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galreria.doodle.core.DoodleView;
import com.galreria.umeng.R;

import resource.ResourceUtils;

/**
 * 模糊预览视图，可对指定位置进行局部模糊及模糊范围的调整
 */
public class BlurView extends DoodleView {
    /**
     * True while a gesture that began or entered inside the bitmap is in progress; it and
     * highlighted both turn on the outlines and the wash.
     */
    public boolean touching;
    public boolean blurEnabled;
    public boolean highlighted;

    /**
     * Preview from setBlurBitmap; until it is set, drawBlur draws nothing over the source.
     */
    public Bitmap blurBitmap;
    //预视图模式
    public int mode2 = 0;
    /**
     * Inner extent as a fraction of half the bitmap's shorter side for the circle, or of half its
     * height or width for the bands; setRange keeps it no larger than maxRatio.
     */
    public float minRatio;
    public float maxRatio;
    public final Paint fillPaint = new Paint();
    public final Paint strokePaint = new Paint();

    //采样渲染
    public Shader shader;
    /**
     * Colours and stop positions for the current mode; setMode creates it and each draw rewrites
     * the positions from the ratios.
     */
    public GradientInfo gradientInfo;

    /**
     * 修改标记后延时取消highlight
     */
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs 1000 ms after scheduleHide; startHighlight and stopHighlight cancel it.
            highlighted = false;
            invalidate();
        }
    };

    public BlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 判断两个浮点数是否近似相等
     */
    public final boolean isNear(float f1, float f2) {
        // Values closer than 0.001 count as equal, so setRange keeps the cached shader for tiny
        // float differences.
        float diff = Math.abs(f1 - f2);
        return diff < 0.001;
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        blurEnabled = true;

        setEnableGesture(false);
        setCanDrawOutside(false);

        //用于绘制模糊裁剪区域
        fillPaint.setAntiAlias(true);
        fillPaint.setFilterBitmap(true);
        fillPaint.setStyle(Paint.Style.FILL);
        // DST_OUT erases the destination in proportion to this paint's alpha: a white stop removes
        // the blur there and a transparent stop leaves it.
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        //用于绘制编辑区域范围标记
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(ResourceUtils.getDimen(R.dimen.space_2));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int viewTouchX = (int) toViewX(event.getX());
        int viewTouchY = (int) toViewY(event.getY());

        //去掉观点控制精度对touchX、touchY比较的影响
        int prevViewTouchX = (int) touchX;
        int prevViewTouchY = (int) touchY;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // A gesture takes control only when it starts inside the bitmap, or when a later
                // move enters it; once taken, the centre follows the finger even past the edges.
                if (isInside(viewTouchX, viewTouchY)) {
                    touchX = viewTouchX;
                    touchY = viewTouchY;
                    touching = true;
                } else {
                    touching = false;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (touching) {
                    touchX = viewTouchX;
                    touchY = viewTouchY;
                } else if (isInside(viewTouchX, viewTouchY)) {
                    touchX = viewTouchX;
                    touchY = viewTouchY;
                    touching = true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                touching = false;
                break;
            }
        }

        // The cached shader holds the old centre, so any change in whole-pixel position drops it.
        if (prevViewTouchX != viewTouchX || prevViewTouchY != viewTouchY) {
            shader = null;
        }
        invalidate();
        // Returning true keeps the gesture's later events coming to this view.
        return true;
    }

    @Override
    public Bitmap renderBitmap(boolean pathEffect) {
        // In mode 0 the rendered result is the blur preview if one exists, otherwise the source;
        // the shaped modes use DoodleView's rendering.
        if (mode2 == 0) {
            return blurBitmap == null ? bitmap : blurBitmap;
        }
        return super.renderBitmap(pathEffect);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending highlight hide so it cannot run after detach.
        removeCallbacks(hideRunnable);
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (bitmap != null && !bitmap.isRecycled()) {
            // The source is drawn first and the blur goes on top, so setEnableBlur(false) leaves
            // just the source for comparison.
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }
        if (blurEnabled) {
            drawBlur(canvas);
        }
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        super.setBitmap(bitmap);
        // Recentres the region on the new bitmap, using the size fields after super.setBitmap has
        // run.
        touchX = bitmapWidth / 2f;
        touchY = bitmapHeight / 2f;
        shader = null;
    }

    /**
     * 设置模糊后的结果图像,仅用于预览
     *
     * @param blurBitmap 模糊后的图像
     */
    public void setBlurBitmap(Bitmap blurBitmap) {
        this.blurBitmap = blurBitmap;
        invalidate();
    }

    /**
     * 设置将否绘制模糊图像，仅用于预览对比
     */
    public void setEnableBlur(boolean enableBlur) {
        blurEnabled = enableBlur;
        invalidate();
    }

    public void setMode(int mode) {
        int oldMode = mode2;
        mode2 = mode;
        // A new mode starts a highlight and drops the shader and gradient, so both are rebuilt for
        // the new shape.
        if (oldMode != mode) {
            highlighted = true;
            shader = null;
            gradientInfo = null;
        }

        // Mode 1 takes the three-stop radial gradient, and modes 2 and 3 take four stops,
        // transparent at both edges and white across the middle, for a band. Any other mode leaves
        // gradientInfo as it is.
        if (mode == 1) {
            if (gradientInfo == null) {
                gradientInfo = new GradientInfo();
                // Three stops: sharp up to the inner radius, then fading back to blur
                // at the edge.
                gradientInfo.colors = new int[]{Color.WHITE, Color.WHITE, Color.TRANSPARENT};
                gradientInfo.positions = new float[3];
            }
        } else if (mode == 2 || mode == 3) {
            if (gradientInfo == null) {
                gradientInfo = new GradientInfo();
                gradientInfo.colors = new int[]{Color.TRANSPARENT, Color.WHITE, Color.WHITE, Color.TRANSPARENT};
                gradientInfo.positions = new float[4];
            }
        }

        // Every call, whether the mode changed or not, restarts the one-second timer that ends the
        // highlight.
        scheduleHide();
    }

    public void setRange(float min, float max) {
        // The change is measured against the values as passed, before any swap; the
        // non-short-circuit | evaluates both comparisons.
        boolean changed = !isNear(min, minRatio) | !isNear(max, maxRatio);

        this.minRatio = min;
        this.maxRatio = max;
        //保证最小值不大于最大值
        if (min > max) {
            this.minRatio = max;
            this.maxRatio = min;
        }

        if (changed) {
            shader = null;
        }

        invalidate();
    }

    public final boolean isInside(float x, float y) {
        // Bounds are inclusive: points at 0, bitmapWidth or bitmapHeight count as inside.
        return !(x < 0) && !(y < 0) && !(x > bitmapWidth) && !(y > bitmapHeight);
    }

    /**
     * 提示当前区域，用于调整大小时
     */
    public void startHighlight() {
        // Cancels any pending hide so the highlight stays until stopHighlight.
        removeCallbacks(hideRunnable);
        highlighted = true;
        invalidate();
    }

    public void stopHighlight() {
        removeCallbacks(hideRunnable);
        highlighted = false;
        invalidate();
    }

    public final void scheduleHide() {
        removeCallbacks(hideRunnable);
        this.postDelayed(hideRunnable, 1000);
    }

    public final void drawBlur(Canvas canvas) {
        if (blurBitmap == null) {
            return;
        }

        // Mode 0 shows the whole blur; the shaped modes need the layer below.
        boolean handled = this.mode2 != 0;

        if (!handled) {
            canvas.drawBitmap(blurBitmap, 0, 0, paint);
            return;
        }

        // The offscreen layer confines the DST_OUT erase to the blur drawn into it. Without it the
        // erase would also cut through the source beneath, leaving holes instead of the sharp
        // image.
        int layerCount = canvas.saveLayer(0, 0, bitmapWidth, bitmapHeight, null, Canvas.ALL_SAVE_FLAG);

        canvas.drawBitmap(blurBitmap, 0, 0, paint);

        if (touching || highlighted) {
            // The wash is drawn into the layer too, so it lightens only the blur that remains and
            // the cut shape shows the unwashed source.
            canvas.drawColor(0xA0FFFFFF);
        }

        switch (mode2) {
            case 1: {
                drawRadialBlur(canvas);
                break;
            }
            case 2: {
                drawHorizontalBlur(canvas);
                break;
            }
            case 3: {
                drawVerticalBlur(canvas);
                break;
            }
        }

        canvas.restoreToCount(layerCount);
    }

    /**
     * 绘制圆形模糊区域
     */
    public final void drawRadialBlur(Canvas canvas) {
        // For a 1000 x 800 bitmap the radius is 400; minRatio 0.25 and maxRatio 0.5 give an inner
        // radius of 100 and an outer radius of 200, so the white stop ends at 0.5 of the gradient.
        float radius = Math.min(bitmapWidth, bitmapHeight) / 2;
        int innerRadius = (int) (radius * minRatio);
        int outerRadius = (int) (radius * maxRatio);

        // If either radius truncates to zero, nothing is erased and the full blur stays.
        if (innerRadius == 0 || outerRadius == 0) {
            return;
        }

        gradientInfo.positions[0] = 0;
        gradientInfo.positions[1] = minRatio / maxRatio;
        gradientInfo.positions[2] = 1;

        if (shader == null) {
            // MIRROR tiling never shows, because the circle drawn has exactly the gradient's
            // radius.
            shader = new RadialGradient(touchX, touchY, outerRadius, gradientInfo.colors, gradientInfo.positions, Shader.TileMode.MIRROR);
            fillPaint.setShader(shader);
        }

        canvas.drawCircle(touchX, touchY, outerRadius, fillPaint);
        if (touching || highlighted) {
            canvas.drawCircle(touchX, touchY, innerRadius, strokePaint);
            canvas.drawCircle(touchX, touchY, outerRadius, strokePaint);
        }
    }

    /**
     * 绘制水平方向模糊区域
     */
    public final void drawHorizontalBlur(Canvas canvas) {
        // For a bitmap height of 600, maxRatio 0.5 gives 150 and minRatio 0.2 gives 60, so the
        // band runs from touchY - 150 to touchY + 150 with a sharp core 60 pixels either side of
        // touchY.
        int yRadius = (int) (bitmapHeight / 2 * maxRatio);
        int innerYRadius = (int) (bitmapHeight / 2 * minRatio);

        if (yRadius == 0 || innerYRadius == 0) {
            return;
        }

        gradientInfo.positions[0] = 0;
        // The white middle spans minRatio / maxRatio of the band. For a ratio of 0.4 that is
        // positions 0.3 to 0.7.
        gradientInfo.positions[1] = (1 - minRatio / maxRatio) / 2;
        gradientInfo.positions[2] = (1 + minRatio / maxRatio) / 2;
        gradientInfo.positions[3] = 1;

        float from = touchY - yRadius;
        float end = touchY + yRadius;

        float innerFrom = touchY - innerYRadius;
        float innerEnd = touchY + innerYRadius;

        if (shader == null) {
            //水平方向形成梯度颜色，x不绘制梯度颜色
            shader = new LinearGradient(0, from, 0, end, gradientInfo.colors, gradientInfo.positions, Shader.TileMode.MIRROR);
            fillPaint.setShader(shader);
        }

        //绘制矩形
        canvas.drawRect(0, from, bitmapWidth, end, fillPaint);
        if (touching || highlighted) {
            canvas.drawLine(0, from, bitmapWidth, from, strokePaint);
            canvas.drawLine(0, end, bitmapWidth, end, strokePaint);

            canvas.drawLine(0, innerFrom, bitmapWidth, innerFrom, strokePaint);
            canvas.drawLine(0, innerEnd, bitmapWidth, innerEnd, strokePaint);
        }
    }

    /**
     * 绘制垂直方向的模糊区域
     */
    public final void drawVerticalBlur(Canvas canvas) {
        // Mirrors drawHorizontalBlur along x, using the bitmap width for both radii.
        int xRadius = (int) (bitmapWidth / 2 * maxRatio);
        int innerXRadius = (int) (bitmapWidth / 2 * minRatio);

        if (xRadius == 0 || innerXRadius == 0) {
            return;
        }

        gradientInfo.positions[0] = 0;
        gradientInfo.positions[1] = (1 - minRatio / maxRatio) / 2;
        gradientInfo.positions[2] = (1 + minRatio / maxRatio) / 2;
        gradientInfo.positions[3] = 1;

        float from = touchX - xRadius;
        float end = touchX + xRadius;

        float innerFrom = touchX - innerXRadius;
        float innerEnd = touchX + innerXRadius;

        if (shader == null) {
            //x方向形成梯度颜色，y不绘制梯度颜色
            shader = new LinearGradient(from, 0, end, 0, gradientInfo.colors, gradientInfo.positions, Shader.TileMode.MIRROR);
            fillPaint.setShader(shader);
        }

        //绘制矩形
        canvas.drawRect(from, 0, end, bitmapHeight, fillPaint);
        if (touching || highlighted) {
            canvas.drawLine(from, 0, from, bitmapHeight, strokePaint);
            canvas.drawLine(end, 0, end, bitmapHeight, strokePaint);

            canvas.drawLine(innerFrom, 0, innerFrom, bitmapHeight, strokePaint);
            canvas.drawLine(innerEnd, 0, innerEnd, bitmapHeight, strokePaint);
        }
    }

    /**
     * 判断是否已经有预览图像
     *
     * @return 有预览图像，返回true，否则返回false
     */
    public boolean hasBlurBitmap() {
        return blurBitmap != null;
    }

    /**
     * Pairs each colour with the stop position at the same index, as the gradient constructors
     * require.
     */
    public static class GradientInfo {
        public int[] colors;
        public float[] positions;
    }
}
