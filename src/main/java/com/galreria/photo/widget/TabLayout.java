/*
 * Two-tab pill selector: a rounded gray LinearLayout holding two TabItem children, each a centered
 * single-line label with an optional left icon. A click or a call to setSelectedTab goes through
 * selectTab, which stores the index, sets the selected state of each tab and then tells the
 * listener. Tabs are numbered 1 and 2, and selectedIndex starts at -1, so no tab is selected until
 * the first selection. Texts and icons are set in pairs, first tab then second.
 */
package com.galreria.photo.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.galreria.umeng.R;

import resource.ResourceUtils;

public class TabLayout extends LinearLayout {

    /**
     * Receives the new index, 1 for the first tab and 2 for the second, or whatever index was
     * passed to setSelectedTab.
     */
    public interface TabSelectListener {

        void onTabSelected(int index);
    }

    /**
     * Tab
     */
    public static class TabItem extends FrameLayout {
        public final TextView label;

        public TabItem(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        /**
         * Builds the label in code: centered, one line, capped at the space_100 width, with a text
         * color list. Padding is horizontal only, and the minimum width keeps short labels from
         * making narrow tabs.
         */
        public TabItem(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            int maxLabelWidth = ResourceUtils.getDimension(R.dimen.space_100);
            label = new TextView(context);
            label.setMaxWidth(maxLabelWidth);
            label.setSingleLine();
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.space_14));
            label.setGravity(Gravity.CENTER);
            label.setTextColor(ResourceUtils.createColorStateList(R.color.text_color, R.color.white));
            LayoutParams centerLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            centerLp.gravity = Gravity.CENTER;
            addView(label, centerLp);
            int padding = ResourceUtils.getDimension(R.dimen.space_10);
            setPadding(padding, 0, padding, 0);
            setBackground(ResourceUtils.createSelectorDrawable(0, ResourceUtils.getColor(R.color.pink), ResourceUtils.getDimension(R.dimen.space_100)));
            setMinimumWidth(ResourceUtils.getDimension(R.dimen.space_80));
        }

        public TabItem(Context context) {
            this(context, null);
        }

        /**
         * Puts the icon left of the text and tints it with the same color list as the text, so it
         * follows the tab's selected state together with the label.
         */
        public void setIcon(Drawable drawable) {
            ColorStateList stateList = ResourceUtils.createColorStateList(R.color.text_color, R.color.white);
            label.setCompoundDrawablePadding(ResourceUtils.getDimension(R.dimen.space_2));
            label.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            TextViewCompat.setCompoundDrawableTintList(label, stateList);
        }

        public void setLabelText(String text) {
            label.setText(text);
        }
    }

    /**
     * Each tab is created in the constructor and never replaced.
     */
    public final TabItem firstTab;
    public final TabItem secondTab;

    /**
     * -1 marks that neither tab has been selected yet.
     */
    public int selectedIndex = -1;
    public TabSelectListener listener;

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both tabs wrap their width and fill the height, so the bar's height sets theirs. The rounded
     * gray background sits behind them, and each tab's own selector background is drawn on top of
     * it.
     */
    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        firstTab = new TabItem(context);
        firstTab.setOnClickListener(this::onFirstTabClick);
        LayoutParams lp1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp1.gravity =  Gravity.CENTER_VERTICAL;
        addView(firstTab, lp1);
        secondTab = new TabItem(context);
        secondTab.setOnClickListener(this::onSecondTabClick);
        LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp2.gravity =  Gravity.CENTER_VERTICAL;
        addView(secondTab, lp2);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(ResourceUtils.getDimension(R.dimen.space_100));
        background.setColor(Color.parseColor("#e5e5e5"));
        setBackground(background);
    }

    /**
     * Click handlers map the fixed tabs to indexes 1 and 2.
     */
    private void onFirstTabClick(View view) {
        selectTab(1);
    }

    private void onSecondTabClick(View view) {
        selectTab(2);
    }

    /**
     * A repeat of the current index returns early without calling the listener. Any other index is
     * stored and passed on. For example, selectTab(3) deselects both tabs but still notifies the
     * listener with 3. Selection state is set before the callback, so the listener sees the tabs
     * already updated.
     */
    public final void selectTab(int index) {
        if (index == selectedIndex) {
            return;
        }
        selectedIndex = index;
        firstTab.setSelected(index == 1);
        secondTab.setSelected(index == 2);
        if (listener != null) {
            listener.onTabSelected(index);
        }
    }

    /**
     * Loads both drawables from resource ids and passes them to setIcons.
     */
    public void setIconResIds(int firstResId, int secondResId) {
        setIcons(ResourceUtils.getDrawable(firstResId), ResourceUtils.getDrawable(secondResId));
    }

    public void setIcons(Drawable firstIcon, Drawable secondIcon) {
        firstTab.setIcon(firstIcon);
        secondTab.setIcon(secondIcon);
    }

    public void setTextResIds(int firstResId, int secondResId) {
        setTexts(ResourceUtils.getString(firstResId), ResourceUtils.getString(secondResId));
    }

    public void setTexts(String firstText, String secondText) {
        firstTab.setLabelText(firstText);
        secondTab.setLabelText(secondText);
    }

    /**
     * Goes through selectTab, so the listener also fires for a selection made in code.
     */
    public void setSelectedTab(int index) {
        selectTab(index);
    }

    public void setListener(TabSelectListener listener) {
        this.listener = listener;
    }
}
