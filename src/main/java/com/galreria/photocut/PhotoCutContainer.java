/*
 * A frame layout that always measures itself square, with its height equal to its measured width.
 * It can render whatever it currently displays into a new bitmap.
 */
package com.galreria.photocut;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 裁剪容器
 *
 */
public class PhotoCutContainer extends FrameLayout {

    public PhotoCutContainer(Context context) {
        super(context);
    }

    public PhotoCutContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoCutContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass only finds the width. The second pass measures again with that width as
        // an exact height, so the children are measured against the square size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 强制高度等于宽度
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredWidth(),
                MeasureSpec.EXACTLY));
    }

    public Bitmap captureBitmap() {
        // Uses the laid-out size. Before layout the width and height are 0, and
        // Bitmap.createBitmap throws IllegalArgumentException for a zero dimension.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw renders the background and all children. The ARGB_8888 config keeps transparent
        // areas transparent in the result.
        draw(canvas);
        return bitmap;
    }

}
