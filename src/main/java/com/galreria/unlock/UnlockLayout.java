/*
 * Builds, entirely in code, a horizontal pill-shaped banner: a rounded left-to-right gradient
 * background, a single-line white title that takes all spare width, and a white rounded action
 * button on the right. Only the button reacts to taps, and it forwards them to the one
 * ClickListener the owner sets. The title and button text can be replaced through the setters.
 */
package com.galreria.unlock;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.galreria.framework.R;

import resource.ResourceUtils;

public class UnlockLayout extends LinearLayout {
    public final TextView titleView;
    public final TextView actionView;
    /**
     * Null until setListener is called; taps on the button are ignored while it is null.
     */
    public ClickListener listener;

    public void setText(@StringRes int resId) {
        titleView.setText(resId);
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    @SuppressWarnings("SameParameterValue")
    public void setButtonText(@StringRes int resId) {
        actionView.setText(resId);
    }

    public void setButtonText(String text) {
        actionView.setText(text);
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public UnlockLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnlockLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(ResourceUtils.getDimension(R.dimen.space_16));
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        // The button text color set below repeats the gradient's right-hand color.
        gradientDrawable.setColors(new int[]{0xffff9a88, 0xffff78aa});
        setBackground(gradientDrawable);

        int padding = ResourceUtils.getDimension(R.dimen.space_8);
        setPadding(0, padding, 0, padding);
        int textSize = ResourceUtils.getDimension(R.dimen.space_12);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        titleView.setSingleLine();
        titleView.setTextColor(Color.WHITE);
        titleView.setText(R.string.unlock_ads_group);
        // Zero width with weight 1 lets the title fill whatever the button leaves, so a long title
        // stays confined to its share on one line instead of pushing the button aside.
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = ResourceUtils.getDimension(R.dimen.space_12);
        addView(titleView, layoutParams);

        actionView = new TextView(context);
        actionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        actionView.setTextColor(0xffff78aa);
        actionView.setSingleLine();
        actionView.setText(R.string.unlock);
        actionView.setBackgroundResource(R.drawable.round_white_bg_100);
        padding = ResourceUtils.getDimension(R.dimen.space_8);
        int paddingVer = ResourceUtils.getDimension(R.dimen.space_4);
        actionView.setPadding(padding, paddingVer, padding, paddingVer);
        // Clicks are bound to the button only, not to the whole layout.
        actionView.setOnClickListener(this::onClicked);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = layoutParams.rightMargin = ResourceUtils.getDimension(R.dimen.space_12);
        addView(actionView, layoutParams);
    }

    private void onClicked(View v) {
        // Reading the field once into a local means the null check and the call use the same
        // listener reference.
        ClickListener listener = this.listener;
        if (listener != null) {
            listener.onClick();
        }
    }

    /**
     * Callback for taps on the action button; it carries no arguments.
     */
    public interface ClickListener {
        void onClick();
    }
}
