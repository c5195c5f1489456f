/*
 * Stacks a PatternGroupLayout above a PatternListLayout in a vertical layout. Selecting a group
 * loads that group's items from PatternManager into the grid, and the remaining methods pass
 * settings through to the grid.
 */
package com.galreria.color.pattern;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galreria.colors.R;

import java.util.ArrayList;

import resource.ResourceUtils;

public class PatternLayout extends LinearLayout implements PatternGroupLayout.OnGroupSelectedListener {
    public final PatternGroupLayout groupLayout;
    public final PatternListLayout listLayout;

    public PatternLayout(Context context) {
        this(context, null);
    }

    public PatternLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatternLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        groupLayout  = new PatternGroupLayout(context);
        // Registering as the group listener before any groups are loaded ensures the first
        // setupLayout also fills the grid.
        groupLayout.setListener(this);
        addView(groupLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listLayout = new PatternListLayout(context);
        listLayout.setShape(false);
        listLayout.setRoundRadius(ResourceUtils.getDimen(R.dimen.space_8));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = ResourceUtils.getDimen(R.dimen.space_20);
        addView(listLayout, lp);
    }

    /**
     * Every selection, repeated or not, rebuilds the grid from PatternManager, and
     * PatternListLayout.setupLayout clears each item's selected flag.
     */
    @Override
    public void onGroupSelected(PatternGroup group) {
        final ArrayList<PatternItem> items = PatternManager.getItems(group.typeId);
        listLayout.setupLayout(items);
    }

    public boolean isOval() {
        return listLayout.isOval();
    }

    public int getGapSize() {
        return listLayout.getGapSize();
    }

    public int getItemSize() {
        return listLayout.getItemSize();
    }

    public PatternListLayout getListLayout() {
        return listLayout;
    }

    public int getRoundRadius() {
        return listLayout.getRoundRadius();
    }

    public void setEnableLock(boolean enableLock) {
        listLayout.setEnableLock(enableLock);
    }

    public void setGapSize(int gapSize) {
        listLayout.setGapSize(gapSize);
    }

    public void setItemSize(int itemSize) {
        listLayout.setItemSize(itemSize);
    }

    /**
     * Accepts WRAP_CONTENT, MATCH_PARENT and positive sizes; zero and values below WRAP_CONTENT
     * are ignored. The list's layout params are set by addView in the constructor.
     */
    public void setListHeight(int height) {
        if (height >= ViewGroup.LayoutParams.WRAP_CONTENT && height != 0) {
            listLayout.getLayoutParams().height = height;
            requestLayout();
        }
    }

    public void setListener(PatternItemListener listener) {
        listLayout.setListener(listener);
    }

    /**
     * A boolean overload that forwards to the grid; this layout itself stays vertical.
     */
    public void setOrientation(boolean horizontal) {
        listLayout.setOrientation(horizontal);
    }

    public void setRoundRadius(int roundRadius) {
        listLayout.setRoundRadius(roundRadius);
    }

    public void setShape(boolean oval) {
        listLayout.setShape(oval);
    }

    /**
     * PatternDialog.relayout sets the column count together with the item size.
     */
    public void setSpanCount(int count) {
        listLayout.setSpanCount(count);
    }

    public void setupLayout(ArrayList<PatternGroup> groups) {
        groupLayout.setupLayout(groups);
    }
}
