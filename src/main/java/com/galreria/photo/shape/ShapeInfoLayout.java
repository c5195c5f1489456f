/*
 * Horizontal strip of shape icons with single selection. setupLayout copies a list into the shared
 * items and scrolls to the selected entry. Each icon cell is tagged with its ShapeItem and routes
 * clicks back to this view, which clears every item's selected flag, marks the tapped one, redraws
 * the row and notifies the ShapeListener. The strip is itself the RecyclerView, so its padding and
 * background apply to the row directly.
 */
package com.galreria.photo.shape;

import lib.core.contract.DoodleContracts;
import lib.core.feature.shape.ShapeItem;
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

public class ShapeInfoLayout extends RecyclerView implements View.OnClickListener, DoodleContracts.ChangeListener {

    /**
     * Called after the selection flags are updated and the adapter is notified, even when the
     * tapped shape was already selected.
     */
    public interface ShapeListener {
        void onShapeSelected(ShapeItem item);
    }

    public ArrayList<ShapeItem> items = new ArrayList<>();
    public ShapeAdapter adapter;
    public ShapeListener listener;

    public ShapeInfoLayout(Context context) {
        this(context, null);
    }

    public ShapeInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.parseColor("#ffffff"));
        int padding = ResourceUtils.getDimen(R.dimen.space_16);
        // Padding is vertical only; the left gap of each cell comes from SpacingDecoration.
        setPadding(0, padding, 0, padding);
        setupRecycler(context);
    }

    public final void setupRecycler(Context context) {
        adapter = new ShapeAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        int offset = ResourceUtils.getDimen(R.dimen.space_8);
        addItemDecoration(new SpacingDecoration(offset));
        setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof ShapeItem) selectItem((ShapeItem) tag);
    }

    public final void selectItem(ShapeItem item) {
        // Every flag is cleared before the chosen one is set, so at most one item in the list
        // stays selected; a full notify redraws all cells so the old highlight disappears.
        for (ShapeItem shapeItem : items) shapeItem.selected = false;
        item.selected = true;
        adapter.notifyDataSetChanged();
        if (listener != null) listener.onShapeSelected(item);
    }

    public void setListener(ShapeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean hasChanges() {
        return false;
    }

    public void setupLayout(ArrayList<ShapeItem> list) {
        // An empty list is ignored, leaving the current items shown.
        if (list.isEmpty()) return;
        int pos = 0;
        // Finds the last item flagged selected. With flags at indices 1 and 3, pos is 3; with
        // none, the row scrolls to the start.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).selected) pos = i;
        }
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
        // The scroll is requested after the adapter knows the new items, so the target position
        // exists.
        smoothScrollToPosition(pos);
    }

    public class SpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            // Adds the gap to the left of every cell, including the first.
            outRect.left = spacing;
        }
    }

    public static class ShapeViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;

        public ShapeViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView;
        }

        public void bind(ShapeItem shapeItem, View.OnClickListener listener) {
            icon.setTag(shapeItem);
            icon.setOnClickListener(listener);
            icon.setImageResource(shapeItem.iconRes);
            // Set on every bind, so a recycled view takes the new item's selected state rather
            // than keeping the previous one.
            icon.setSelected(shapeItem.selected);
        }
    }


    /**
     * Builds a fixed square cell sized from one dimension resource, with the icon scaled to fit
     * inside a small inner padding.
     */
    public final ImageView createImageView() {
        int itemSize = ResourceUtils.getDimen(R.dimen.space_60);
        int padding = ResourceUtils.getDimen(R.dimen.space_2);

        ImageView imageView = new ImageView(getContext());
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(itemSize, itemSize);
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundResource(2131165955);
        imageView.setPadding(padding, padding, padding, padding);
        return imageView;
    }


    public class ShapeAdapter extends RecyclerView.Adapter<ShapeViewHolder> {
        @NonNull
        @Override
        public ShapeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ShapeViewHolder(createImageView());
        }

        @Override
        public void onBindViewHolder(@NonNull ShapeViewHolder holder, int position) {
            holder.bind(items.get(position), ShapeInfoLayout.this);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

}
