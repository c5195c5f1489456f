/*
 * A clickable title-bar action: a FrameLayout that holds a centred icon, a centred title, or both,
 * stacked. Neither child view exists until a setter needs it; each icon or text setter first calls
 * ensureIconView or ensureTitleView, which create and add the view once and reuse it afterwards.
 * The item id and the ripple flag are only stored here for callers to read.
 */
package com.galreria.framework.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galreria.framework.R;

import resource.ResourceUtils;

/**
 * Common action item
 */
public class ActionItem extends FrameLayout {

    /**
     * Both child views stay null until their ensure method first runs, so direct readers of these
     * fields must allow for null.
     */
    public TextView titleView;
    public ImageView iconView;
    /**
     * Nothing in this class reads itemId or canRipple; they are only stored and returned through
     * the getters and setters.
     */
    public int itemId;
    // default is true
    public boolean canRipple = true;

    public ActionItem(@NonNull Context context) {
        this(context, null);
    }

    public ActionItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Only horizontal padding is set, with space_4 on each side; vertical padding stays zero
        // so the content and parent decide the height.
        int padding = ResourceUtils.getDimenPixels(R.dimen.space_4);
        setPadding(padding, 0, padding, 0);
    }

    public boolean isCanRipple() {
        return canRipple;
    }

    /**
     * Idempotent: the icon view is added once, and later calls return at once, so any setter may
     * call it before every use.
     */
    public final void ensureIconView() {
        if (iconView != null) {
            return;
        }

        iconView = new ImageView(getContext());

        // These params carry Gravity.CENTER, and addView below is called without params, so it
        // keeps the ones set here.
        LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        iconView.setLayoutParams(params);

        int padding = ResourceUtils.getDimenPixels(R.dimen.space_4);
        iconView.setPadding(padding, padding, padding, padding);

        addView(iconView);
    }

    public final void ensureTitleView() {
        if (titleView != null) {
            return;
        }

        titleView = new TextView(getContext());

        // text size
        int textSize = ResourceUtils.getDimenPixels(R.dimen.title_action_text_size);
        // The unit is COMPLEX_UNIT_PX because getDimenPixels has already converted the dimension
        // to pixels; the default sp unit would scale it a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // text color
        titleView.setTextColor(createTextColorList());

        titleView.setGravity(Gravity.CENTER);

        // default layout params
        LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(titleView, params);
    }

    /**
     * ColorStateList uses the first state set that matches, so the order decides the result. A
     * pressed, enabled item matches the first row and gets the pressed colour, not the enabled
     * one. The empty set comes last and acts as the fallback when neither pressed nor enabled
     * matches.
     */
    public final ColorStateList createTextColorList() {
        int[][] states = {
                {android.R.attr.state_pressed},
                {android.R.attr.state_enabled},
                {}
        };

        int[] colors = {
                ResourceUtils.getColor(R.color.title_bar_item_pressed_color),
                ResourceUtils.getColor(R.color.title_bar_item_text_enable_color),
                ResourceUtils.getColor(R.color.title_bar_item_text_disable_color)
        };

        return new ColorStateList(states, colors);
    }

    public int getItemId() {
        return itemId;
    }

    /**
     * Get text view of action item to set {@code other} properties. eg. width, height
     *
     * @return title view of action item
     */
    @NonNull
    public TextView getTextView() {
        // The title view is created on demand, so the returned view is never null, even before any
        // text has been set.
        ensureTitleView();

        return titleView;
    }

    public void setCanRipple(boolean canRipple) {
        this.canRipple = canRipple;
    }

    public void setDrawable(int resourceId) {
        setDrawable(ResourceUtils.getDrawable(resourceId));
    }

    public void setDrawable(Drawable drawable) {
        ensureIconView();

        iconView.setImageDrawable(drawable);
    }

    public void setDrawableTint(ColorStateList drawableTint) {
        ensureIconView();

        iconView.setImageTintList(drawableTint);
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setText(int resourceId) {
        setText(ResourceUtils.getString(resourceId));
    }

    public void setText(String text) {
        ensureTitleView();

        titleView.setText(text);
    }

    public void setTextBackground(int resourceId) {
        // A resource id of 0 becomes a null drawable, which clears the title background instead of
        // loading a resource.
        setTextBackground(resourceId == 0 ? null : ResourceUtils.getDrawable(resourceId));
    }

    public void setTextBackground(Drawable drawable) {
        ensureTitleView();

        titleView.setBackground(drawable);
    }

    public void setTextColor(int textColor) {
        ensureTitleView();

        titleView.setTextColor(textColor);
    }

    public void setTextColor(ColorStateList textColor) {
        ensureTitleView();

        titleView.setTextColor(textColor);
    }

    public void setTextDrawablePadding(int padding) {
        ensureTitleView();

        titleView.setCompoundDrawablePadding(padding);
    }

    /**
     * The size is taken in pixels, the same unit ensureTitleView uses for its default, not in sp.
     */
    public void setTextSize(int textSize) {
        ensureTitleView();

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
}
