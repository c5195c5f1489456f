/*
 * A horizontal strip of square pattern thumbnails from which the user picks one. setupLayout loads
 * the list into patterns, which the inner PatternAdapter reads directly. Each bound thumbnail
 * carries its PatternItem as its view tag and this layout as its click listener, so a tap reaches
 * onClick, which hands the tagged item to selectPattern. Selection lives in two places, the
 * selected flag on each PatternItem and the selectedPattern field. selectPattern keeps them in
 * step, then rebinds every row and notifies the PatternListener.
 */
package com.galreria.photo.tools.pattern;

import app.core.common.DoodleContracts;
import com.galreria.color.pattern.PatternItem;
import resource.ResourceUtils;

import android.content.Context;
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

public class PatternLayout extends RecyclerView implements View.OnClickListener, DoodleContracts.ChangeListener {

    /**
     * Owned by this view: setupLayout replaces its contents and the adapter reads it by position,
     * so any change made from outside needs a notifyDataSetChanged call.
     */
    public ArrayList<PatternItem> patterns = new ArrayList<>();
    public int itemWidth;
    public int itemHeight;
    public PatternAdapter adapter;
    public PatternItem selectedPattern;
    public PatternListener listener;

    public PatternLayout(Context context) {
        this(context, null);
    }

    public PatternLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatternLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Width and height share one dimension, so every thumbnail cell is square.
        itemWidth = itemHeight = ResourceUtils.getDimen(R.dimen.space_30);

        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(lm);

        final int spacing = ResourceUtils.getDimen(R.dimen.space_10);
        addItemDecoration(new SpacingDecoration(spacing));

        this.adapter = new PatternAdapter();
        setAdapter(this.adapter);
    }

    /**
     * Items are compared by identity, so picking the current item again does nothing and fires no
     * callback. Passing null while nothing is selected also returns here. Flags are cleared across
     * the whole list before the new one is set, so at most one listed item shows as selected.
     */
    public final void selectPattern(PatternItem item) {
        if (this.selectedPattern == item) {
            return;
        }
        for (PatternItem pi : patterns) {
            pi.selected = false;
        }
        item.selected = true;
        this.selectedPattern = item;
        // A full rebind, so both the old and the new thumbnail redraw their selected state.
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onPatternSelected(item);
        }
    }

    @Override
    public void onClick(View v) {
        final Object tag = v.getTag();
        if (tag instanceof PatternItem) {
            PatternItem item = (PatternItem) tag;
            selectPattern(item);
        }
    }

    public void setListener(PatternListener listener) {
        this.listener = listener;
    }

    /**
     * An empty list is ignored and the current patterns stay shown. Otherwise the incoming items
     * are unflagged and selectedPattern is reset before the copy, so the new list starts with
     * nothing selected and the listener is not called.
     */
    public void setupLayout(ArrayList<PatternItem> items) {
        if (items.isEmpty()) {
            return;
        }
        for (PatternItem item : items) {
            item.selected = false;
        }
        this.selectedPattern = null;
        patterns.clear();
        patterns.addAll(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds no data of its own; it binds straight from the outer patterns list.
     */
    public class PatternAdapter extends RecyclerView.Adapter<PatternViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull PatternViewHolder holder, int position) {
            PatternItem item = patterns.get(position);
            holder.bind(item, PatternLayout.this);
        }

        @NonNull
        @Override
        public PatternViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setBackgroundResource(R.drawable.sharp_white_border);

            final int padding = ResourceUtils.getDimen(R.dimen.space_1);
            imageView.setPadding(padding, padding, padding, padding);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(itemWidth, itemHeight);
            imageView.setLayoutParams(params);
            return new PatternViewHolder(imageView);
        }

        @Override
        public int getItemCount() {
            return patterns.size();
        }
    }

    public static class PatternViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public PatternViewHolder(View itemView) {
            super(itemView);
            this.imageView =(ImageView) itemView;
        }

        /**
         * The tag is how onClick finds the item. The tag, state and listener are set on every bind
         * because a recycled view is reused for other positions.
         */
        public void bind(PatternItem pattern, OnClickListener listener) {
            imageView.setTag(pattern);
            imageView.setSelected(pattern.selected);
            imageView.setOnClickListener(listener);
            imageView.setImageResource(pattern.resId);
        }
    }

    public class SpacingDecoration extends ItemDecoration {
        public int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.left = this.spacing;
        }
    }

    @Override
    public boolean consumesChange() {
        return false;
    }

    public interface PatternListener {
        void onPatternSelected(PatternItem item);
    }
}
