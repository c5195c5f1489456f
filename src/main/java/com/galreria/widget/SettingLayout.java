/*
 * Builds a settings row in code: a single-line label pinned to the left and a single-line value
 * pinned to the right, each with an optional icon on its outer side. Styled attributes set a
 * numeric setting id, both texts, icons, colors and sizes, and a corner radius. When no background
 * came from the attributes, a two-color selector is installed. A click on the row passes settingId
 * to the OnSettingClickListener, so one listener can serve many rows and tell them apart by id.
 */
package com.galreria.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;

import com.galreria.framework.R;

import outline.RoundOutlineProvider;
import resource.ResourceUtils;

public class SettingLayout extends RelativeLayout {
    public final TextView leftTextView;
    public final TextView rightTextView;
    /**
     * Defaults to 0 when the attribute is absent, so rows without an id cannot be told apart in
     * the callback.
     */
    public int settingId;
    public OnSettingClickListener listener;

    public SettingLayout(Context context) {
        this(context, null);
    }

    public SettingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The id is generated before the label is added so that the right text's RIGHT_OF rule can
        // refer to it.
        int leftTextId = ViewCompat.generateViewId();

        leftTextView = new TextView(context);
        leftTextView.setId(leftTextId);
        leftTextView.setSingleLine();
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.leftMargin = ResourceUtils.getDimension(R.dimen.space_16);
        addView(leftTextView, layoutParams);

        rightTextView = new TextView(context);
        rightTextView.setId(ViewCompat.generateViewId());
        rightTextView.setSingleLine();
        rightTextView.setGravity(Gravity.RIGHT);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Aligning to both the parent's right and the label's right makes the value span the space
        // between them; right gravity then pushes its text against the right edge.
        layoutParams.addRule(RelativeLayout.RIGHT_OF, leftTextId);
        layoutParams.leftMargin = layoutParams.rightMargin = ResourceUtils.getDimension(R.dimen.space_16);
        addView(rightTextView, layoutParams);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingLayout);
        settingId = ta.getInteger(R.styleable.SettingLayout_setting_id, 0);
        String text = ta.getString(R.styleable.SettingLayout_setting_leftText);
        if (text != null) {
            setLeftText(text);
        }
        Drawable drawable = ta.getDrawable(R.styleable.SettingLayout_setting_leftIcon);
        if (drawable != null) {
            setLeftIcon(drawable);
        }
        // Colors and sizes are always applied, falling back to resource defaults, while text and
        // icons are set only when their attribute is present.
        setLeftTextColor(ta.getColor(R.styleable.SettingLayout_setting_leftTextColor, ResourceUtils.getColor(R.color.black_l)));
        setLeftTextSize(ta.getDimensionPixelSize(R.styleable.SettingLayout_setting_leftTextSize, ResourceUtils.getDimension(R.dimen.space_14)));

        text = ta.getString(R.styleable.SettingLayout_setting_rightText);
        if (text != null) {
            setRightText(text);
        }
        drawable = ta.getDrawable(R.styleable.SettingLayout_setting_rightIcon);
        if (drawable != null) {
            setRightIcon(drawable);
        }
        setRightTextColor(ta.getColor(R.styleable.SettingLayout_setting_rightTextColor, ResourceUtils.getColor(R.color.black_lll)));
        setRightTextSize(ta.getDimensionPixelSize(R.styleable.SettingLayout_setting_rightTextSize, ResourceUtils.getDimension(R.dimen.space_13)));

        int round = ta.getDimensionPixelSize(R.styleable.SettingLayout_setting_roundRadius, 0);
        setRoundRadius(round);
        ta.recycle();
        // The superclass constructor has already applied any background from the attributes; only
        // when none was given does the row get the default selector.
        if (getBackground() == null) {
            Drawable bg = ResourceUtils.createSelectorDrawable(R.color.white, R.color.white_l);
            setBackground(bg);
        }
        // These params apply when the row is added without its own; inflation or addView with
        // params replaces them, so with inflation the height comes from the layout file instead.
        MarginLayoutParams params = new MarginLayoutParams(LayoutParams.MATCH_PARENT, ResourceUtils.getDimension(R.dimen.setting_item_height));
        setLayoutParams(params);
    }

    public void setLeftText(String text) {
        leftTextView.setText(text);
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
    }

    public void setLeftIcon(Drawable icon) {
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        // Padding drops to 0 with no icon, so no gap is left before the text.
        int padding = icon != null ? ResourceUtils.getDimension(R.dimen.space_16) : 0;
        leftTextView.setCompoundDrawablePadding(padding);
    }

    public void setRightIcon(Drawable icon) {
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        int padding = icon != null ? ResourceUtils.getDimension(R.dimen.space_16) : 0;
        rightTextView.setCompoundDrawablePadding(padding);
    }

    /**
     * Id 0 clears the text instead of being looked up as a resource.
     */
    public void setLeftText(@StringRes int resId) {
        if (resId != 0) {
            leftTextView.setText(resId);
        } else {
            leftTextView.setText("");
        }
    }

    public void setRightText(@StringRes int resId) {
        if (resId != 0) {
            rightTextView.setText(resId);
        } else {
            rightTextView.setText("");
        }
    }

    /**
     * Id 0 removes the icon and its padding.
     */
    public void setLeftIcon(int resId) {
        if (resId != 0) {
            setLeftIcon(ResourceUtils.getDrawable(resId));
        } else {
            setLeftIcon(null);
        }
    }

    public void setRightIcon(@DrawableRes int resId) {
        if (resId != 0) {
            setRightIcon(ResourceUtils.getDrawable(resId));
        } else {
            setRightIcon(null);
        }
    }

    /**
     * Keeps the row's existing params and changes only the height; when none are set yet,
     * full-width margin params are created.
     */
    public void setLayoutHeight(int height) {
        MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
        if (params == null) {
            params = new MarginLayoutParams(LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        setLayoutParams(params);
    }

    public void setLeftTextColor(@ColorInt int color) {
        leftTextView.setTextColor(color);
    }

    public void setLeftTextSize(int size) {
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setRightTextColor(@ColorInt int color) {
        rightTextView.setTextColor(color);
    }

    public void setRightTextSize(int size) {
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * The click handler is installed only for a non-null listener. Passing null later keeps the
     * row clickable, but onItemClicked then finds no listener and does nothing.
     */
    public void setListener(OnSettingClickListener listener) {
        this.listener = listener;
        if (listener != null) {
            setOnClickListener(this::onItemClicked);
        }
    }

    public void setRoundRadius(int radius) {
        // A zero or negative radius restores the background-shaped outline and stops clipping; a
        // positive one installs a RoundOutlineProvider with that radius and clips to it.
        if (radius <= 0) {
            setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            setClipToOutline(false);
        } else {
            setOutlineProvider(new RoundOutlineProvider(radius));
            setClipToOutline(true);
        }
    }

    public void setSettingId(int settingId) {
        this.settingId = settingId;
    }

    private void onItemClicked(View view) {
        // Read once into a local so the check and the call use the same reference.
        OnSettingClickListener listener = this.listener;
        if (listener != null) {
            listener.onSettingClick(settingId);
        }
    }

    public interface OnSettingClickListener {
        void onSettingClick(int id);
    }
}
