/*
 * Shows filter items as a horizontal scrolling list with one item marked as selected, and tells a
 * `DoodleItemListener` when a filter is chosen. The item data lives in `filters`, with the
 * thumbnail source in `sourceBitmap`. The inner adapter reads both through the static accessors
 * and binds them into each `ItemLayout` row. A click on a row goes to `onClick`, then
 * `selectFilter`. That method keeps each item's `selected` flag and `selectedFilter` in step,
 * refreshes every row and notifies the listener. `updateFilters` replaces the list, can preselect
 * an item, and scrolls to it after a delay.
 */
package com.galreria.filter.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decor.EdgeSpacingDecoration;
import app.listener.DoodleItemListener;
import app.util.RecyclerViewUtils;

import com.galreria.filter.R;
import com.galreria.framework.LockableHost;

import java.util.ArrayList;

import filter.FilterItem;

import resource.ResourceUtils;

@SuppressLint("NotifyDataSetChanged")
public class FilterListLayout extends RecyclerView implements View.OnClickListener, LockableHost {
    public final ArrayList<FilterItem> filters = new ArrayList<>();
    public final FilterAdapter adapter;
    public final LayoutInflater inflater;
    public FilterItem selectedFilter;
    public Bitmap sourceBitmap;
    public DoodleItemListener listener;

    public FilterListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.inflater = LayoutInflater.from(context);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.setLayoutManager(layoutManager);
        int space = ResourceUtils.getDimen(R.dimen.space_8);
        EdgeSpacingDecoration decoration = new EdgeSpacingDecoration(space);
        this.addItemDecoration(decoration);

        this.adapter = new FilterAdapter();
        this.setAdapter(this.adapter);
    }

    /**
     * Centres the given adapter position in the visible strip.
     */
    private void scrollToItem(int position) {
        RecyclerViewUtils.scrollToCenter(this, position);
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearSelection() {
        selectedFilter = null;
        for (FilterItem item : this.filters) {
            item.selected = false;
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Choosing the item that is already selected does nothing, not even notify the listener again.
     * The item must not be null. Every other item is unmarked, so at most one item in the list is
     * marked.
     */
    public final void selectFilter(FilterItem item) {
        if (this.selectedFilter == item) {
            return;
        }

        for (FilterItem filter : this.filters) {
            filter.selected = false;
        }
        item.selected = true;
        this.selectedFilter = item;
        this.adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onItemApplied(item);
        }
    }

    @Override
    public void onClick(View view) {
        if (view instanceof ItemLayout) {
            FilterItem item = ((ItemLayout) view).getFilterInfo();
            this.selectFilter(item);
        }
    }

    public void refresh() {
        this.adapter.notifyDataSetChanged();
    }

    /**
     * An empty list is ignored and the current items stay. `order` is compared with each item's
     * `groupIndex`, and the first match is selected. With no match, or with a negative `order`,
     * nothing is selected and the list scrolls to position 0.
     */
    public void updateFilters(ArrayList<FilterItem> items, int order) {
        if (items.isEmpty()) {
            return;
        }
        // 先更新原来的
        for (FilterItem item : this.filters) {
            // Flags on the old and new lists are both cleared, so no item from either list stays
            // marked.
            item.selected = false;
        }
        for (FilterItem item : items) {
            item.selected = false;
        }
        int position = 0;
        FilterItem selectedItem = null;
        int count = items.size();
        if (order >= 0) {
            for (int i = 0; i < count; i++) {
                FilterItem item = items.get(i);
                if (item.groupIndex == order) {
                    selectedItem = item;
                    position = i;
                    break;
                }
            }
        }
        this.filters.clear();
        this.filters.addAll(items);
        // `selectedFilter` is reset before `selectFilter` runs, so its same-item early return
        // cannot skip the preselected item. This also means the listener is notified each time a
        // matching item exists.
        this.selectedFilter = null;
        this.adapter.notifyDataSetChanged();
        if (selectedItem != null) {
            this.selectFilter(selectedItem);
        }
        final int scrollPosition = position;
        // The scroll is posted 100 ms later rather than run straight after the data-set change.
        this.postDelayed(() -> {
            // 自动滚动到合适的位置
            scrollToItem(scrollPosition);
        }, 100);
    }

    public void setBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        this.adapter.notifyDataSetChanged();
    }

    public void setListener(DoodleItemListener listener) {
        this.listener = listener;
    }

    public static class FilterItemHolder extends ViewHolder {
        public final ItemLayout itemLayout;

        public FilterItemHolder(View itemView) {
            super(itemView);
            this.itemLayout = (ItemLayout) itemView;
        }

        /**
         * The bitmap is set before `setupItem` because `setupItem` reads it for colour-matrix
         * filters. Each row sends its clicks back to the list.
         */
        public void bind(FilterItem item, Bitmap sourceBitmap, OnClickListener listener) {
            this.itemLayout.setBitmap(sourceBitmap);
            this.itemLayout.setupItem(item);
            this.itemLayout.setOnClickListener(listener);
        }
    }

    public class FilterAdapter extends Adapter<FilterItemHolder> {

        @NonNull
        @Override
        public FilterItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getInflater(FilterListLayout.this).inflate(R.layout.filter_item_layout, parent, false);
            return new FilterItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FilterItemHolder holder, int position) {
            holder.bind(getFilters(FilterListLayout.this).get(position), getSourceBitmap(FilterListLayout.this), FilterListLayout.this);
        }

        @Override
        public int getItemCount() {
            return getFilters(FilterListLayout.this).size();
        }
    }

    public static LayoutInflater getInflater(FilterListLayout x) {
        return x.inflater;
    }

    public static Bitmap getSourceBitmap(FilterListLayout x) {
        return x.sourceBitmap;
    }

    public static ArrayList<FilterItem> getFilters(FilterListLayout x) {
        return x.filters;
    }
}
