/*
 * A ListLayout grid of PatternItemView cells with single selection. setupLayout copies in a
 * group's items with their selection cleared. A click on a cell reaches onClick, which passes the
 * cell's item to selectItem; selectItem flags it, redraws the grid and tells the
 * PatternItemListener. Item size, corner radius, shape and lock display come from ListLayout
 * fields, read through the static accessors at bind time.
 */
package com.galreria.color.pattern;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galreria.color.ListLayout;

import java.util.ArrayList;

@SuppressLint("NotifyDataSetChanged")
public class PatternListLayout extends ListLayout {
    public final ArrayList<PatternItem> items = new ArrayList<>();
    public final ItemAdapter adapter;
    public PatternItemListener listener;

    public class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            final PatternItem item = getItems(PatternListLayout.this).get(position);
            // The lock badge can show only while enableLock is on; the item's own locked flag then
            // decides whether a badge appears.
            holder.bind(item, PatternListLayout.isLocked(PatternListLayout.this), PatternListLayout.this);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatternItemView itemView = new PatternItemView(getContext());
            // Cells are squares of itemSize, fixed when the view is created; bind does not resize
            // them.
            itemView.setLayoutParams(new ViewGroup.MarginLayoutParams(getItemWidth(PatternListLayout.this), getItemHeight(PatternListLayout.this)));
            return new ItemViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return getItems(PatternListLayout.this).size();
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final PatternItemView itemView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = (PatternItemView) itemView;
        }

        /**
         * The settings come first because bindItem reads minSize to choose crop or tile, and
         * applies the radius and shape to any drawable it builds.
         */
        public void bind(PatternItem item, boolean showBadge, View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
            itemView.setCornerRadius(getCornerRadius(PatternListLayout.this));
            itemView.setBordered(isCircleShape(PatternListLayout.this));
            // The minimum size equals the cell size, so only bitmaps at least as large as the cell
            // are cropped.
            itemView.setMinSize(getMinSize(PatternListLayout.this));
            itemView.setShowBadge(showBadge);
            itemView.bindItem(item);
        }
    }

    public PatternListLayout(Context context) {
        this(context, null);
    }

    public PatternListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatternListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateLayoutManager();
        adapter = new ItemAdapter();
        setAdapter(adapter);
    }

    public static ArrayList<PatternItem> getItems(PatternListLayout layout) {
        return layout.items;
    }

    public static boolean isLocked(PatternListLayout layout) {
        return layout.enableLock;
    }

    public static int getItemWidth(PatternListLayout layout) {
        return layout.itemSize;
    }

    public static int getItemHeight(PatternListLayout layout) {
        return layout.itemSize;
    }

    public static int getCornerRadius(PatternListLayout layout) {
        return layout.roundRadius;
    }

    public static boolean isCircleShape(PatternListLayout layout) {
        return layout.oval;
    }

    public static int getMinSize(PatternListLayout layout) {
        return layout.itemSize;
    }

    /**
     * Returns false whatever enableLock holds; the static isLocked(layout) is what drives the
     * badges.
     */
    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof PatternItemView) {
            PatternItem item = ((PatternItemView) v).getItem();
            selectItem(item);
        }
    }

    /**
     * Selection is exclusive across the items on show, and the listener fires for locked items
     * too.
     */
    public final void selectItem(PatternItem item) {
        for (PatternItem i : items) {
            i.selected = false;
        }
        item.selected = true;
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onItemSelected(item);
        }
    }

    public void setListener(PatternItemListener listener) {
        this.listener = listener;
    }

    /**
     * An empty list returns at once and keeps the previous items. Selection is cleared on the
     * incoming items before the copy, and the listener is not called.
     */
    public void setupLayout(ArrayList<PatternItem> items) {
        if (items.isEmpty()) {
            return;
        }
        for (PatternItem item : items) {
            item.selected = false;
        }
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }
}
