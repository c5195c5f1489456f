/*
 * Vertical tool button that builds its own content in code: an icon above a single-line label,
 * both centered horizontally and coloured from the same text_color_selector state list. The
 * setters only change the icon image or label text, and setSelected passes the selected state down
 * to both children so their state-list colours switch together.
 */
package com.galreria.input.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galreria.framework.R;

import resource.ResourceUtils;

public class ToolItemLayout extends LinearLayout {
    public final ImageView icon;
    public final TextView label;

    public ToolItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);

        icon = new ImageView(context);
        // CENTER draws the image at its own size, centred, without scaling it to the view.
        icon.setScaleType(ImageView.ScaleType.CENTER);
        icon.setImageTintList(ResourceUtils.getColorStateList(R.color.text_color_selector));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        addView(icon, lp);

        label = new TextView(context);
        // The dimension is already in pixels, so the unit is PX to avoid scaling it a second time.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionPixel(R.dimen.space_11));
        label.setTextColor(ResourceUtils.getColorStateList(R.color.text_color_selector));
        label.setSingleLine();
        lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.topMargin = ResourceUtils.getDimensionPixel(R.dimen.space_4);
        // Side margins keep the single-line label off the item's edges; the top margin separates
        // it from the icon.
        lp.leftMargin = lp.rightMargin = ResourceUtils.getDimensionPixel(R.dimen.space_4);
        addView(label, lp);
    }

    public void setIcon(Drawable icon) {
        this.icon.setImageDrawable(icon);
    }

    public void setIcon(int drawable) {
        this.icon.setImageResource(drawable);
    }

    public void setText(String text) {
        label.setText(text);
    }

    public void setText(int resId) {
        label.setText(resId);
    }

    @Override
    public void setSelected(boolean selected) {
        // Without forwarding, only this container would be selected and the children's state-list
        // colours would not change.
        super.setSelected(selected);
        icon.setSelected(selected);
        label.setSelected(selected);
    }
}
