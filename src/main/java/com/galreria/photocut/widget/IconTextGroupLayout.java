/*
 * Arranges IconTextView children in a grid of columnNum columns, or fewer columns when there are
 * fewer children. The horizontal gaps are equal and are computed from the first child's configured
 * width, and a fixed spacing goes above each row. onMeasure stores the tallest child's height in a
 * field that onLayout uses for row positions, so layout relies on a prior measure pass.
 */
package com.galreria.photocut.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.galreria.photocut.R;
import resource.ResourceUtils;

/**
 * 图片+文字组布局
 *
 */
public class IconTextGroupLayout extends ViewGroup {

    /**
     * 列数
     */
    private int columnNum = 3;
    /**
     * Applied only to children added after it is set; existing children keep the listener they
     * were given.
     */
    private IconTextClickListener clickListener;
    private int maxChildHeight;

    public IconTextGroupLayout(Context context) {
        super(context);
    }

    public IconTextGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconTextGroupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置列数
     */
    public void setColumnNum(int columnNum) {
        // Does not request a new layout; the new count takes effect on the next measure.
        this.columnNum = columnNum;
    }

    public void setIconTextOnClickListener(IconTextClickListener listener) {
        this.clickListener = listener;
    }

    public void addIconText(IconTextInfo info) {
        if (info != null) {
            IconTextView itView = new IconTextView(getContext(), info);
            itView.setOnClickListener(clickListener);
            // Each child's width is fixed to info.width and its height wraps its content.
            MarginLayoutParams params = new MarginLayoutParams(info.width, LayoutParams.WRAP_CONTENT);
            addView(itView, params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        if (count == 0) {
            // With no children, the layout takes the full available width and zero height.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
            return;
        }
        // 子元素数量不够一列，重新取值
        int columnNum = count < this.columnNum ? count : this.columnNum;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        maxChildHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            // maxChildHeight is a field reset at the start of each measure pass, and onLayout
            // reads it.
            maxChildHeight = Math.max(child.getMeasuredHeight(), maxChildHeight);
        }
        int space = ResourceUtils.getDimensionPixelSize(R.dimen.space_8);
        // Ceiling division, with a space above each row. For example, 7 children in 3 columns give
        // 3 rows and a height of 3*space + 3*maxChildHeight.
        int rowNum = (int) Math.ceil(count * 1F / columnNum);
        setMeasuredDimension(width, rowNum * space + rowNum * maxChildHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // 子元素数量不够一列，重新取值
        int columnNum = count < this.columnNum ? count : this.columnNum;
        IconTextView itView = (IconTextView) getChildAt(0);
        // Equal gap = (parent width - columns * first child's width) / (columns + 1). For example,
        // width 1000, items 200 wide and 3 columns give a gap of 100, with items starting at 100,
        // 400 and 700.
        int width = (r - l - itView.getInfo().width * columnNum) / (columnNum + 1);
        int space = ResourceUtils.getDimensionPixelSize(R.dimen.space_8);
        for (int i = 0; i < count; i++) {
            itView = (IconTextView) getChildAt(i);
            int w = itView.getMeasuredWidth();
            int h = itView.getMeasuredHeight();
            int itemLeft;
            if (i % columnNum == 0) {
                itemLeft = width;
            } else {
                // For column c this is c*w + (c+1)*gap; with the example above, column 1 gives 200
                // + 200 = 400.
                itemLeft = w * (i % columnNum) + (i % columnNum + 1) * width;
            }
            // Row r starts at r*maxChildHeight + (r+1)*space. Each child is top-aligned in a slot
            // as tall as the tallest child.
            int itemTop = maxChildHeight * (i / columnNum) + (1 + i / columnNum) * space;
            itView.layout(itemLeft, itemTop, itemLeft + w, itemTop + h);
        }
    }
}
