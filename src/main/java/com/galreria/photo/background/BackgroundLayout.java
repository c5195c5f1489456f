/*
 * Frame that paints a shape drawable behind its first child, a BackgroundView, enlarged by
 * outerSize on every side. setOuterSize turns that size into equal margins on all children so the
 * frame grows around them. onDraw then moves the canvas to the child's top-left minus outerSize
 * before drawShapeBackground fills the enlarged rectangle. Children appearing, disappearing and
 * changing size are animated by a layout transition.
 */
package com.galreria.photo.background;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galreria.umeng.R;

import resource.ResourceUtils;

public class BackgroundLayout extends FrameLayout {

    public BackgroundView backgroundView;
    public int outerSize;
    public Drawable shapeBackground;

    public BackgroundLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                            @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shapeBackground = new ColorDrawable(Color.WHITE);
        // ViewGroups skip onDraw by default; without this the shape background would never be
        // painted.
        setWillNotDraw(false);
        LayoutTransition transition = new LayoutTransition();
        transition.enableTransitionType(LayoutTransition.APPEARING);
        transition.enableTransitionType(LayoutTransition.DISAPPEARING);
        transition.enableTransitionType(LayoutTransition.CHANGING);
        transition.enableTransitionType(LayoutTransition.CHANGE_APPEARING);
        transition.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        setLayoutTransition(transition);
    }

    @SuppressWarnings("SuspiciousNameCombination")
    public final void drawShapeBackground(Canvas canvas) {
        // Example: a 300x200 child with outerSize 10 gives a 320x220 shape, drawn from the origin
        // that onDraw has moved to 10 px above and left of the child.
        int outerWidth = backgroundView.getWidth() + outerSize * 2;
        int outerHeight = backgroundView.getHeight() + outerSize * 2;
        shapeBackground.setBounds(0, 0, outerWidth, outerHeight);
        shapeBackground.draw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (shapeBackground == null) {
            return;
        }
        canvas.save();
        int dx = backgroundView.getLeft() - outerSize;
        int dy = backgroundView.getTop() - outerSize;
        canvas.translate(dx, dy);
        drawShapeBackground(canvas);
        canvas.restore();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // The first child must be a BackgroundView or this cast throws; onDraw reads its
            // position and size.
            backgroundView = (BackgroundView) getChildAt(0);
        }
    }

    public void setOuterSize(int outerSize) {
        if (outerSize == this.outerSize) {
            return;
        }
        this.outerSize = outerSize;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            // FrameLayout children carry FrameLayout.LayoutParams, which extend
            // MarginLayoutParams, so this cast holds for views added to this frame.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
            params.leftMargin = outerSize;
            params.rightMargin = outerSize;
            params.topMargin = outerSize;
            params.bottomMargin = outerSize;
        }
        // Margins changed in place take effect only after a relayout, and the enlarged shape needs
        // a redraw.
        requestLayout();
        invalidate();
    }

    public void setShapeBackground(Drawable drawable) {
        // Null input and a fully transparent ColorDrawable are both replaced by the transparent
        // drawable resource, so shapeBackground keeps pointing at a drawable for onDraw.
        if (drawable == null) {
            shapeBackground = ResourceUtils.getDrawable(R.drawable.transparent);
        } else {
            shapeBackground = drawable;
            if (shapeBackground instanceof ColorDrawable
                    && ((ColorDrawable) shapeBackground).getColor() == Color.TRANSPARENT) {
                shapeBackground = ResourceUtils.getDrawable(R.drawable.transparent);
            }
            invalidate();
        }
    }
}
