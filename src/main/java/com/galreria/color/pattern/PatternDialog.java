/*
 * Builds a white bottom sheet with a one-pixel divider along its top, a PatternLayout (a strip of
 * pattern groups above a grid of patterns) and a close button pinned to the top-right corner. The
 * grid is sized by relayout, which fits as many columns as the screen width allows and stretches
 * the items to fill each row. The item-size and row-count setters call relayout again, while
 * setPanelHeight switches to a fixed height that relayout then leaves alone. Groups come from
 * PatternManager, so PatternManager.init must have run before the dialog is built.
 */
package com.galreria.color.pattern;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galreria.colors.R;

import sheet.BottomSheetBase;
import resource.ResourceUtils;
import app.util.ScreenInfo;

/**
 * Bottom sheet hosting the pattern picker. rowCount, panelHeight and sidePadding belong to
 * BottomSheetBase.
 */
public class PatternDialog extends BottomSheetBase {
    public final PatternLayout patternLayout;
    public final View divider;

    public PatternDialog(Context context) {
        super(context);
        setDimAmount(0.0F);
        // Three visible rows by default; relayout uses this value only while panelHeight is
        // negative.
        rowCount = 3;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0XFFFFFFFF);
        setContentView(root);
        divider = new View(context);
        divider.setBackgroundColor(ResourceUtils.getColor(R.color.divider_color_l));
        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        fp.gravity = Gravity.TOP;
        root.addView(divider, fp);

        patternLayout = new PatternLayout(context);
        patternLayout.setOrientation(false);
        // This is only a target width: relayout, run at the end of the constructor, replaces it
        // with the stretched size.
        patternLayout.setItemSize(ResourceUtils.getDimen(R.dimen.space_50));
        fp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fp.leftMargin = fp.rightMargin = sidePadding;
        fp.topMargin = ResourceUtils.getDimen(R.dimen.space_40);
        root.addView(patternLayout, fp);

        ImageView closeButton = new ImageView(context);
        closeButton.setImageResource(R.drawable.icon_close_black);
        closeButton.setBackgroundResource(R.drawable.round_black_4);
        int padding = ResourceUtils.getDimen(R.dimen.space_5);
        closeButton.setPadding(padding, padding, padding, padding);
        closeButton.setOnClickListener(this::onCloseClicked);
        fp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fp.rightMargin = ResourceUtils.getDimen(R.dimen.space_10);
        fp.topMargin = ResourceUtils.getDimen(R.dimen.space_10);
        fp.gravity = Gravity.TOP | Gravity.RIGHT;
        root.addView(closeButton, fp);
        // Loading the groups selects one, which fills the grid through PatternLayout's group
        // listener before the grid is sized.
        patternLayout.setupLayout(PatternManager.getGroups());
        relayout();
    }

    // reloads the groups (after PatternManager.reset) and sizes the list again
    public void setupViews() {
        patternLayout.setupLayout(PatternManager.getGroups());
        relayout();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * A positive height fixes the height of the whole picker and makes the inner list wrap its
     * content; zero or negative input is ignored.
     */
    public void setPanelHeight(int height) {
        if (height <= 0) {
            return;
        }
        panelHeight = height;
        patternLayout.setListHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        patternLayout.getLayoutParams().height = height;
        patternLayout.requestLayout();
    }

    public void setDividerVisibility(int visibility) {
        divider.setVisibility(visibility);
    }

    public void setLockEnabled(boolean locked) {
        patternLayout.setEnableLock(locked);
    }

    /**
     * The value is compared with the current, already stretched size, so after relayout the grid's
     * item size usually differs from the value passed in.
     */
    public void applyItemSize(int size) {
        if (size == patternLayout.getItemSize()) {
            return;
        }
        patternLayout.setItemSize(size);
        relayout();
    }

    public void setPatternListener(PatternItemListener listener) {
        patternLayout.setListener(listener);
    }

    public void setCornerRadius(int radius) {
        if (patternLayout.getRoundRadius() == radius) {
            return;
        }
        patternLayout.setRoundRadius(radius);
    }

    public void setRowCount(int rowCount) {
        if (rowCount == this.rowCount) {
            return;
        }
        this.rowCount = rowCount;
        relayout();
    }

    public void setCircleShape(boolean circleShape) {
        if (circleShape == patternLayout.isOval()) {
            return;
        }
        patternLayout.setShape(circleShape);
    }

    /**
     * Worked example: a container 1000 px wide with gap 10 and target 150 gives (1000 - 10) / 160
     * = 6 columns. Each item is then (1000 - 7 * 10) / 6 = 155 px, so six items and seven gaps
     * fill the row, less integer rounding. With three rows the list height is (155 + 10) * 3 + 10
     * = 505 px.
     */
    public void relayout() {
        final int itemWidth = patternLayout.getItemSize();
        final int gap = patternLayout.getGapSize();
        final int containerWidth = ScreenInfo.realWidth - sidePadding * 2;
        int columns = (containerWidth - gap) / (itemWidth + gap);
        int newSize = (containerWidth - (columns + 1) * gap) / columns;
        patternLayout.setItemSize(newSize);
        patternLayout.setSpanCount(columns);
        // Without a fixed panel height the list is sized to show rowCount rows
        if (panelHeight < 0) {
            final int h = (newSize + gap) * rowCount + gap;
            patternLayout.setListHeight(h);
        }
    }
}
