/*
 * A frame that sizes itself to a width-to-height ratio, keeping either its measured width or its
 * measured height and deriving the other. updateAspect stores the ratio and the mode, then
 * requests layout. Every size change that results is reported to the SizeChangeListener.
 */
package com.galreria.photo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PhotoLayout extends FrameLayout {

    public float aspectRatio = 1;
    public boolean fixWidth = true;

    public SizeChangeListener aspectListener;

    public PhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param fixWidth true, 表示固定宽度，调整高度来满足AspectRatio
     *                 false, 表示固定高度，调整宽度来满足AspectRatio
     */
    public void updateAspect(float aspectRatio, boolean fixWidth) {
        this.aspectRatio = aspectRatio;
        this.fixWidth = fixWidth;
        requestLayout();
    }

    /**
     * Measures once to learn the available size, then again with the derived side forced exactly.
     * With fixWidth, a width of 1080 and ratio 1.5 give a height of 720; otherwise a height of 600
     * and ratio 0.75 give a width of 450. The ratio must be positive.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();
        if (fixWidth) {
            // 固定宽度，调整高度来满足Aspect
            int calHeight = (int) (viewWidth / aspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(calHeight, MeasureSpec.EXACTLY);
        } else {
            // 固定高度，调整宽度来满足Aspect
            int calWidth = (int) (viewHeight * aspectRatio);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(calWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.aspectListener != null) {
            this.aspectListener.onAspectSizeChanged();
        }
    }

    /**
     * Keeps the width fixed and derives the height.
     */
    public void setAspect(float aspect) {
        updateAspect(aspect, true);
    }

    public void setAspectListener(SizeChangeListener l) {
        this.aspectListener = l;
    }

    public interface SizeChangeListener {
        void onAspectSizeChanged();
    }

}
