/*
 * Shows border styles as a horizontal row of square icons in a white, vertically padded
 * RecyclerView, and tracks which style is selected. setupLayout copies a new list in and marks the
 * first entry when none is marked. Each bound icon carries its BorderStyle as its tag and this
 * layout as its click listener. A tap reaches onClick, which clears every flag, marks the tapped
 * style, rebinds the rows and tells the optional listener. The adapter reads the held list through
 * getItems, so its count and rows follow that list.
 */
package com.galreria.photo.collage;

import lib.base.common.DoodleContracts;
import lib.base.photo.collage.layout.BorderStyle;
import resource.ResourceUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galreria.umeng.R;

import java.util.ArrayList;

public class InfoLayout extends RecyclerView implements View.OnClickListener, DoodleContracts.ChangeListener {

    public ItemAdapter adapter;
    public ArrayList<BorderStyle> items;
    public OnItemSelectListener listener;

    public interface OnItemSelectListener {
        void onItemSelected(BorderStyle style);
    }

    public InfoLayout(Context context) {
        this(context, null);
    }

    public InfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        items = new ArrayList<BorderStyle>();
        setBackgroundColor(Color.parseColor("#ffffff"));
        int space = ResourceUtils.getDimen(R.dimen.space_16);
        setPadding(0, space, 0, space);
        setupRecyclerView(context);
    }

    @Override
    public boolean isDragLocked() {
        return false;
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Empty input leaves the current items in place. Items are copied into the held list and the
     * adapter is notified.
     */
    public void setupLayout(ArrayList<BorderStyle> items) {
        // items must not be null. If several entries are already marked, they all keep their
        // marks, and the first-entry mark is set on the caller's own object.
        if (items.isEmpty()) {
            return;
        }
        boolean selected = false;
        for (BorderStyle bs : items) {
            if (bs.selected) {
                selected = true;
                break;
            }
        }
        if (!selected) {
            items.get(0).selected = true;
        }
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Called from the constructor, so the adapter exists before setupLayout or selectItem uses it.
     */
    public final void setupRecyclerView(Context context) {
        adapter = new ItemAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        int space = ResourceUtils.getDimen(R.dimen.space_8);
        addItemDecoration(new SpacingDecoration(space));
        setAdapter(adapter);
    }

    /**
     * Every flag is cleared first, so the tapped style ends up as the only selected one, and the
     * listener is called after the rows are rebound.
     */
    public final void selectItem(BorderStyle item) {
        for (BorderStyle style : items) {
            style.selected = false;
        }
        item.selected = true;
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onItemSelected(item);
        }
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Views without a BorderStyle tag are ignored.
        if (tag instanceof BorderStyle) {
            selectItem((BorderStyle) tag);
        }
    }

    public final ImageView newItemView() {
        int size = ResourceUtils.getDimen(R.dimen.space_48);
        int padding = ResourceUtils.getDimen(R.dimen.space_2);
        ImageView iv = new ImageView(getContext());
        iv.setLayoutParams(new LayoutParams(size, size));
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setBackgroundResource(2131165955);
        iv.setPadding(padding, padding, padding, padding);
        return iv;
    }

    /*
     * RecyclerView 需要使用的 Adapter, ViewHolder
     */

    public static class ItemViewHolder extends ViewHolder {

        public ImageView icon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView;
        }

        /**
         * The tag set here is what onClick reads back, and setSelected copies the style's flag
         * onto the view's selected state.
         */
        public void bind(BorderStyle item, OnClickListener listener) {
            icon.setTag(item);
            icon.setOnClickListener(listener);
            icon.setImageResource(item.icon);
            icon.setSelected(item.selected);
        }
    }

    public class ItemAdapter extends Adapter<ItemViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            BorderStyle item = getItems(InfoLayout.this).get(position);
            holder.bind(item, InfoLayout.this);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView view = newItemView();
            return new ItemViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return getItems(InfoLayout.this).size();
        }
    }

    public static ArrayList<BorderStyle> getItems(InfoLayout layout) {
        return layout.items;
    }

    public static ImageView createItemView(InfoLayout layout) {
        return layout.newItemView();
    }

    public class SpacingDecoration extends ItemDecoration {

        public int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            // Only the left edge gets spacing, so every item, the first included, sits spacing
            // pixels from its left neighbour or from the list start.
            outRect.left = spacing;
        }
    }
}
