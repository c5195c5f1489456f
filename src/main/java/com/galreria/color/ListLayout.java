/*
 * Base for the color lists: a RecyclerView that lays its items out either as one horizontal row or
 * as a vertical grid, with spacing decorations sized by gapSize. Subclasses own the adapter and
 * read the shared size, radius, shape and picker settings while binding. Each setter ignores an
 * unchanged value; those that affect placement rebuild the layout manager and decorations, and all
 * of them then ask the adapter to rebind. The constructor sets no layout manager, so a subclass
 * must call updateLayoutManager before items can show.
 */
package com.galreria.color;

import app.decor.DecorationUtil;
import app.decor.EdgeSpacingDecoration;
import app.decor.GridSpacingDecoration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galreria.colors.R;
import com.galreria.framework.LockableHost;

import resource.ResourceUtils;

/**
 * 横向或竖向的颜色列表布局
 */
@SuppressLint("NotifyDataSetChanged")
public abstract class ListLayout extends RecyclerView implements View.OnClickListener, LockableHost {
    /**
     * Read by ColorListLayout when a picker entry is tapped, to choose between reporting it and
     * opening the picker.
     */
    protected boolean interceptPicker = false;
    /**
     * True selects the horizontal row, false the vertical grid of spanCount columns.
     */
    private boolean linearLayout = true;
    protected boolean enableLock = true;
    // 颜色尺寸
    protected int itemSize = ResourceUtils.getDimen(R.dimen.color_item_size);
    // 圆角半径(分形状时生效)
    protected int roundRadius = ResourceUtils.getDimen(R.dimen.space_8);
    // 布局的间隔尺寸
    int gapSize = ResourceUtils.getDimen(R.dimen.space_10);
    // 是否为圆形
    protected boolean oval;
    // 列数
    private int spanCount = 6;

    public ListLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getGapSize() {
        return gapSize;
    }

    public int getItemSize() {
        return itemSize;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public boolean isOval() {
        return oval;
    }

    /**
     * Does nothing until a subclass has set an adapter.
     */
    protected void refreshAdapter() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    protected void updateLayoutManager() {
        // Old decorations are removed first; without this each rebuild would add another spacing
        // decoration on top of the previous ones.
        DecorationUtil.clearDecorations(this);
        if (linearLayout) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            setLayoutManager(linearLayoutManager);
            EdgeSpacingDecoration decoration = new EdgeSpacingDecoration(gapSize);
            addItemDecoration(decoration);
        } else {
            // Example: with the default spanCount 6, items fill six columns top to bottom and the
            // grid decoration spaces them by gapSize.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            setLayoutManager(gridLayoutManager);
            GridSpacingDecoration decoration = new GridSpacingDecoration(spanCount);
            decoration.setSpacing(gapSize);
            addItemDecoration(decoration);
        }
    }

    public void setEnableLock(boolean enableLock) {
        this.enableLock = enableLock;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    public void setGapSize(int gapSize) {
        if (this.gapSize == gapSize) {
            return;
        }
        this.gapSize = gapSize;
        updateLayoutManager();
        refreshAdapter();
    }

    public void setInterceptPicker(boolean interceptPicker) {
        this.interceptPicker = interceptPicker;
    }

    /**
     * Like the other placement setters this rebuilds the layout and rebinds; subclasses read
     * itemSize when they create cells.
     */
    public void setItemSize(int itemSize) {
        if (this.itemSize == itemSize) {
            return;
        }
        this.itemSize = itemSize;
        updateLayoutManager();
        refreshAdapter();
    }

    public void setOrientation(boolean isLinearLayout) {
        if (this.linearLayout == isLinearLayout) {
            return;
        }
        this.linearLayout = isLinearLayout;
        updateLayoutManager();
        refreshAdapter();
    }

    /**
     * Radius and shape only change how cells draw, so these skip the layout rebuild and just
     * rebind.
     */
    public void setRoundRadius(int roundRadius) {
        if (this.roundRadius == roundRadius) {
            return;
        }
        this.roundRadius = roundRadius;
        refreshAdapter();
    }

    public void setShape(boolean oval) {
        if (this.oval == oval) {
            return;
        }
        this.oval = oval;
        refreshAdapter();
    }

    /**
     * Span count only matters in grid mode, but the layout is rebuilt in either mode.
     */
    public void setSpanCount(int spanCount) {
        if (this.spanCount == spanCount) {
            return;
        }
        this.spanCount = spanCount;
        updateLayoutManager();
        refreshAdapter();
    }

    @Override
    public void onClick(View v) {

    }
}
