/*
 * Draws the brush preview as a centred filled dot inside a translucent ring, and fades itself in
 * and out. `setTipSize` sets the ring radius and `setSizeAndBlur` sets the dot radius and edge
 * blur. `setTipColor` and `setDotAlpha` tint the dot, and `setTipColor` also picks a ring colour
 * that contrasts with it. `show` and `hide` switch visibility through alpha animations built by
 * `createAlphaAnimation`. `onDraw` paints the ring first, so the dot is drawn over it.
 */
package com.galreria.doodle.size;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.galreria.doodle.R;

import resource.ResourceUtils;

// 显示笔刷大小及形状的小点
public class SizeTipsView extends View {
    public final Paint dotPaint = new Paint();
    public final Paint ringPaint = new Paint();
    public float outerRadius;
    public float innerRadius;

    public SizeTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SizeTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view draws on a software layer so that the blur mask filter set on the dot paint is
        // rendered.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        this.dotPaint.setAntiAlias(true);
        this.dotPaint.setColor(0xFFFFFFFF);

        this.ringPaint.setAntiAlias(true);
        this.ringPaint.setColor(0x40000000);
    }

    /**
     * Fading in runs from alpha 0 to 1 over 250 ms, and fading out runs from 1 to 0 over 200 ms.
     * Fill-after keeps the end alpha once the animation stops.
     */
    public final Animation createAlphaAnimation(boolean show) {
        float fromAlpha = show ? 0F : 1F;
        float toAlpha = show ? 1F : 0F;
        int duration = show ? 250 : 200;
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Hiding a view that is not `VISIBLE` does nothing. Otherwise the view stays visible while it
     * fades out, and becomes `INVISIBLE` only when the animation ends.
     */
    public void hide() {
        if (this.getVisibility() != VISIBLE) {
            return;
        }

        Animation animation = createAlphaAnimation(false);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(animation);
    }

    public void show() {
        if (this.getVisibility() == VISIBLE) {
            return;
        }
        // Visibility is set before the fade starts so that the fade-in can be seen.
        this.setVisibility(VISIBLE);
        Animation animation = createAlphaAnimation(true);
        startAnimation(animation);
    }

    public void setDotAlpha(int alpha) {
        this.dotPaint.setAlpha(alpha);
    }

    /**
     * A colour of 0 becomes opaque white. `setColor` would overwrite the alpha channel, so the
     * earlier dot alpha is saved and put back afterwards.
     */
    public void setTipColor(int color) {
        if (color == 0) {
            color = 0xFFFFFFFF;
        }
        int alpha = this.dotPaint.getAlpha();
        this.dotPaint.setColor(color);
        this.dotPaint.setAlpha(alpha);
        // For opaque black or 0xFF7D7D7D the ring switches from translucent black to translucent
        // white.
        if (color == 0xFF000000 || color == 0xFF7D7D7D) {
            this.ringPaint.setColor(0x40FFFFFF);
        } else {
            this.ringPaint.setColor(0x40000000);
        }
    }

    /**
     * The dot radius is half the size, and the blur radius scales with it: size 40 and blur 0.5
     * give a radius of 20 and a blur of 10. A blur at or below 0.001 leaves no mask filter. This
     * method does not invalidate the view, so the new size shows on the next redraw.
     */
    public void setSizeAndBlur(float size, float blur) {
        this.innerRadius = size / 2;
        BlurMaskFilter blurFilter = null;
        if (blur > 0.001) {
            blurFilter = new BlurMaskFilter(this.innerRadius * blur, BlurMaskFilter.Blur.NORMAL);
        } else {
            this.dotPaint.setMaskFilter(null);
        }
        this.dotPaint.setMaskFilter(blurFilter);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = this.getWidth() / 2F;
        float cy = this.getHeight() / 2F;
        canvas.drawCircle(cx, cy, this.outerRadius, this.ringPaint);
        canvas.drawCircle(cx, cy, this.innerRadius, this.dotPaint);
    }

    public void setTipSize(float size) {
        // The ring extends beyond half the size by the `space_2` dimension.
        this.outerRadius = size / 2F + ResourceUtils.getDimen(R.dimen.space_2);
        this.invalidate();
    }

    /**
     * The view must already have layout params, because they are changed in place before a new
     * layout is requested.
     */
    public void setViewSize(int size) {
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.height = size;
        params.width = size;
        this.requestLayout();
    }
}
