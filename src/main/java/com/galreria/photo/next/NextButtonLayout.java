/*
 * A frame with one centered, single-line white TextView built in code. The text and an optional
 * left icon are set through overloads that forward to that TextView, and text size and spacing
 * come from dimension resources.
 */
package com.galreria.photo.next;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galreria.umeng.R;

import resource.ResourceUtils;

public class NextButtonLayout extends FrameLayout {

    public final TextView textView;

    public NextButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NextButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimen(R.dimen.space_18));
        textView.setTextColor(Color.WHITE);
        textView.setSingleLine();

        // The label wraps its content and is centered, and the equal side margins keep long text
        // off both edges.
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        fl.gravity = Gravity.CENTER;
        final int space = ResourceUtils.getDimen(R.dimen.space_10);
        fl.leftMargin = fl.rightMargin = space;
        addView(textView, fl);
    }

    public void setText(int resId) {
        textView.setText(resId);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * The drawable is placed at the start using its own intrinsic size, with padding between it
     * and the text; passing null removes the icon but still sets the padding.
     */
    public void setIcon(Drawable drawable) {
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        textView.setCompoundDrawablePadding(ResourceUtils.getDimen(R.dimen.space_8));
    }

    /**
     * Resolves the resource id to a drawable and delegates to the drawable overload.
     */
    public void setIcon(int resId) {
        this.setIcon(ResourceUtils.getDrawable(resId));
    }
}
