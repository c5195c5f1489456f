/*
 * An overlay, built on a ripple layout, that shows an icon and a title over a clickable container
 * and can force its own height from its width. The icon drawable and the aspect ratio come from
 * XML attributes. onFinishInflate then finds the container, icon and title children, so every
 * method that touches them works only after inflation. show makes the overlay visible and pulses
 * the title; hide drops the pulse and removes the overlay from layout. A click on the container is
 * passed to the MaskListener.
 */
package com.galreria.photo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galreria.photo.R;
import com.balysv.materialripple.MaterialRippleLayout;

public class MaskLayout extends MaterialRippleLayout {

    public float aspectRatio;
    public Drawable drawable;
    public MaskListener listener;
    public FrameLayout container;
    public ImageView iconView;
    public TextView titleView;

    public MaskLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indexes 0 and 1 follow the attribute order in the MaskLayout styleable. An unset ratio
        // reads as 0, which leaves the measured height alone, and an unset drawable reads as null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskLayout, defStyleAttr, 0);
        this.aspectRatio = a.getFloat(0, 0);
        this.drawable = a.getDrawable(1);
        a.recycle();
    }

    /**
     * 显示遮罩，并给标题设置循环缩放动画
     */
    public void show() {
        // The title shrinks to 90% about its centre and grows back, each direction taking 1000 ms,
        // and repeats until cleared, so one full pulse takes two seconds.
        setVisibility(VISIBLE);
        // 注意四个参数，第一个和第二个为x方向起始和终止大小，第三个和第四个为y方向的，取值均为相对于视图宽或视图高的相对大小
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new DecelerateInterpolator());
        // 如果设置为false，动画化视图在动画结束后将会恢复到初始化时状态
        animation.setFillAfter(false);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(1000);
        // Clearing first restarts the pulse from full size when show is called while it is already
        // running.
        titleView.clearAnimation();
        titleView.startAnimation(animation);
    }

    public void hide() {
        // Drops the title's animation; show builds a new one each time it is called.
        titleView.setAnimation(null);
        setVisibility(GONE);
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        container = (FrameLayout) findViewById(R.id.container);
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMaskClick();
                }
            }
        });
        iconView = (ImageView) findViewById(R.id.icon);
        // Applied here and not in the constructor because the icon child exists only once
        // inflation is done.
        iconView.setImageDrawable(drawable);
        titleView = (TextView) findViewById(R.id.title);
    }

    /**
     * Measures normally, then, if a ratio is set, measures again with the height forced to width
     * times aspectRatio. For example, a measured width of 300 with ratio 0.5 gives an exact height
     * of 150. Here the ratio is height over width.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0) {
            int width = getMeasuredWidth();
            int height = (int) (width * aspectRatio);

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    /**
     * Replaces the icon image, overriding the drawable taken from the attributes.
     */
    public void setBgDrawable(int resourceId) {
        this.iconView.setImageResource(resourceId);
    }

    public void setBgDrawable(Drawable drawable) {
        this.iconView.setImageDrawable(drawable);
    }

    public void setListener(MaskListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    public void setText(int resId) {
        titleView.setText(resId);
    }

    public interface MaskListener {

        void onMaskClick();

    }

}
