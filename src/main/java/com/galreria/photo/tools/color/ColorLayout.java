/*
 * Shows a horizontal, scrolling row of ColorItem swatches and keeps one of them selected.
 * setColors replaces the row and flags the item that matches a color value, without notifying
 * anyone. A tap reaches onClick through the ColorView it hit, and selectColor then moves the flag
 * to that item, refreshes the adapter and reports the item to the listener. ColorAdapter reads the
 * shared colors list and the item size fields, and gives this layout to every holder as its click
 * handler.
 */
package com.galreria.photo.tools.color;

import colorpicker.ColorItem;
import app.core.common.DoodleContracts;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 颜色选择布局
 */
public class ColorLayout extends RecyclerView implements View.OnClickListener, DoodleContracts.ChangeListener {
    /**
     * Backing list for ColorAdapter. setColors copies the caller's items into it, so later changes
     * to the caller's list are not seen until the next call.
     */
    public final ArrayList<ColorItem> colors = new ArrayList<>();

    /**
     * Read only when a view is created, so set these before the first layout. A value of zero or
     * less keeps ColorView's own default size, because setSize ignores it.
     */
    public int itemWidth;
    public int itemHeight;
    public ColorAdapter adapter;

    /**
     * Compared by reference in selectColor, so picking the same object again does nothing.
     */
    public ColorItem selectedColor;

    public OnColorSelectedListener listener;

    public ColorLayout(Context context) {
        this(context, null);
    }

    public ColorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(HORIZONTAL);
        setLayoutManager(layoutManager);
        // With an offset of 0 the swatches sit edge to edge.
        addItemDecoration(new ColorSpaceDecoration(0));

        this.adapter = new ColorAdapter();
        setAdapter(adapter);
    }

    /**
     * Picking the current object returns early with no listener call. Otherwise every flag is
     * cleared and only colorItem is flagged, so at most one item in the list stays selected.
     */
    public final void selectColor(ColorItem colorItem) {
        if (selectedColor == colorItem) {
            return;
        }

        for (ColorItem item : colors) {
            item.selected = false;
        }
        colorItem.selected = true;
        this.selectedColor = colorItem;
        // A full rebind is needed because both the old and the new item change how they are drawn.
        adapter.notifyDataSetChanged();

        if (listener != null) {
            listener.onColorSelected(colorItem);
        }
    }

    /**
     * An empty list is ignored and the current colors are kept. Every item whose color matches is
     * flagged, and the last match becomes selectedColor and the scroll target. With no match,
     * selectedColor becomes null and the list scrolls to 0. The listener is not called
     * here.
     */
    public void setColors(int selectedColor, @NonNull ArrayList<ColorItem> colors) {
        if (colors.isEmpty()) {
            return;
        }

        int pos = 0;
        this.selectedColor = null;
        for (int i = 0; i < colors.size(); i++) {
            ColorItem colorItem = colors.get(i);
            if (colorItem.color == selectedColor) {
                colorItem.selected = true;
                this.selectedColor = colorItem;
                pos = i;
            } else {
                colorItem.selected = false;
            }
        }

        this.colors.clear();
        this.colors.addAll(colors);
        adapter.notifyDataSetChanged();
        smoothScrollToPosition(pos);
    }

    @Override
    public void onClick(View v) {
        // Only ColorView clicks count. The item is the one bound to that view in
        // ColorViewHolder.bind.
        if (v instanceof ColorView) {
            ColorView colorView = (ColorView) v;
            selectColor(colorView.getColorInfo());
        }
    }

    /**
     * Always returns false to the DoodleContracts.ChangeListener contract.
     */
    @Override
    public boolean consumesChange() {
        return false;
    }

    public void setListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The cast assumes every item view is a ColorView, which holds because ColorAdapter creates
     * only ColorViews.
     */
    public static class ColorViewHolder extends ViewHolder {
        public ColorView colorView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            colorView = (ColorView) itemView;
        }

        /**
         * setColorInfo replaces the paints and redraws, so a recycled view shows its new item at
         * once.
         */
        public void bind(ColorItem colorInfo, View.OnClickListener clickListener) {
            colorView.setColorInfo(colorInfo);
            colorView.setOnClickListener(clickListener);
        }
    }

    /**
     * A non-static inner class, so it can read the outer colors list, itemWidth, itemHeight and
     * context.
     */
    public class ColorAdapter extends Adapter<ColorViewHolder> {
        @NonNull
        @Override
        public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ColorView colorView = new ColorView(getContext());
            colorView.setSize(itemWidth, itemHeight);
            return new ColorViewHolder(colorView);
        }

        @Override
        public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
            holder.bind(colors.get(position), ColorLayout.this);
        }

        @Override
        public int getItemCount() {
            return colors.size();
        }
    }

    public static class ColorSpaceDecoration extends ItemDecoration {
        public int leftOffset;

        /**
         * @param leftOffset left offset of each item, in pixels
         */
        public ColorSpaceDecoration(int leftOffset) {
            this.leftOffset = leftOffset;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            // Only the left inset is set. RecyclerView clears outRect before each call, so the
            // other sides stay 0.
            outRect.left = leftOffset;
        }
    }

    public interface OnColorSelectedListener {
        void onColorSelected(ColorItem colorItem);
    }
}
