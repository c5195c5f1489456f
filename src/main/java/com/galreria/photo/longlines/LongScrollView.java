/*
 * Hosts one LongLayout inside either a vertical or a horizontal scroll container, both stacked in
 * this FrameLayout, and shows only the container that currently holds the layout. setLongMode maps
 * a LongMode onto a container: Vertical and Lines share the vertical scroller, and Horizontal uses
 * the horizontal one. switchLayout performs the move. scrollToEnd picks its scroller from the same
 * mapping, while setDisableIntercept is applied to both scrollers.
 */
package com.galreria.photo.longlines;

import core.app.photo.longlines.LongMode;
import resource.ResourceUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.galreria.photo.widget.HScrollView;
import com.galreria.photo.widget.VScrollView;
import com.galreria.umeng.R;

public class LongScrollView extends FrameLayout {

    public VScrollView verticalScroll;
    public HScrollView horizontalScroll;
    public LongLayout longLayout;
    public LongMode scrollMode = LongMode.Vertical;

    public LongScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        horizontalScroll = new HScrollView(context);
        horizontalScroll.setClipToPadding(false);
        horizontalScroll.setHorizontalScrollBarEnabled(false);
        LayoutParams flp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        flp.gravity = Gravity.CENTER;
        addView(horizontalScroll, flp);

        final int margin = ResourceUtils.getDimen(R.dimen.space_16);
        final int topMargin = ResourceUtils.getDimen(2131100123);
        verticalScroll = new VScrollView(context);
        verticalScroll.setVerticalScrollBarEnabled(false);
        verticalScroll.setClipToPadding(false);
        // Top and bottom padding with clipToPadding off lets content draw into the padded space
        // while scrolling. The side margins apply only to the vertical scroller.
        verticalScroll.setPadding(0, topMargin, 0, topMargin);
        flp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        flp.gravity = Gravity.CENTER;
        flp.rightMargin = flp.leftMargin = margin;
        addView(verticalScroll, flp);

        longLayout = new LongLayout(context);
        flp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        verticalScroll.addView(longLayout, flp);

        longLayout = new LongLayout(getContext());
        switchLayout(true);
    }

    /**
     * Both scrollers are emptied before longLayout is added, because an Android view can have only
     * one parent and addView throws if longLayout is still attached to the other container. The
     * hidden scroller is set to GONE so it takes no space in the frame.
     */
    public final void switchLayout(boolean isVertical) {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (isVertical) {
            horizontalScroll.removeAllViews();
            horizontalScroll.setVisibility(GONE);
            verticalScroll.removeAllViews();
            verticalScroll.setVisibility(VISIBLE);
            verticalScroll.addView(longLayout, lp);
        } else {
            verticalScroll.removeAllViews();
            verticalScroll.setVisibility(GONE);
            horizontalScroll.removeAllViews();
            horizontalScroll.setVisibility(VISIBLE);
            horizontalScroll.addView(longLayout, lp);
        }
    }

    public void scrollToEnd() {
        // Lines content lives in the vertical scroller too, so it scrolls down; any other mode
        // scrolls the horizontal scroller to its right end.
        if (scrollMode == LongMode.Vertical || scrollMode == LongMode.Lines) {
            verticalScroll.fullScroll(ScrollView.FOCUS_DOWN);
        } else {
            horizontalScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
        }
    }

    public LongLayout getLongLayout() {
        return longLayout;
    }

    public void setDisableIntercept(boolean disable) {
        horizontalScroll.setDisableIntercept(disable);
        verticalScroll.setDisableIntercept(disable);
    }

    public void setLongMode(LongMode longMode) {
        // Moving between Vertical and Lines leaves the layout where it is, and switchLayout(true)
        // runs only when leaving Horizontal. A mode that is none of the three only records the
        // value. Example: Horizontal to Lines moves longLayout into the vertical scroller, then
        // Lines to Vertical changes only scrollMode.
        if (longMode == scrollMode) return;
        if (longMode == LongMode.Vertical || longMode == LongMode.Lines) {
            if (scrollMode == LongMode.Horizontal) {
                switchLayout(true);
            }
        } else if (longMode == LongMode.Horizontal) {
            switchLayout(false);
        }
        scrollMode = longMode;
    }
}
