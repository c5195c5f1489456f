/*
 * Shows a titled, horizontally scrolling row of share targets and reports which one the user taps.
 * The constructor builds the whole view tree in code: a title TextView above a RecyclerView whose
 * adapter reads this layout's own items list. setInfoList replaces that list and refreshes the
 * adapter. Each bound cell carries its ShareItem as its view tag and uses this layout as its click
 * listener, so onClick recovers the item from the tag and forwards it to the ShareListener set
 * through setListener.
 */
package com.galreria.photo.save;

import app.core.common.DoodleContracts;
import sharing.ShareItem;
import resource.ResourceUtils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galreria.umeng.R;

import java.util.ArrayList;

/**
 * 描述： 分享
 */

public class NextShareLayout extends LinearLayout implements View.OnClickListener, DoodleContracts.ChangeListener {
    /**
     * Callback for a tapped share target; it receives the exact ShareItem that was bound to the
     * tapped cell.
     */
    public interface ShareListener {
        void onItemSelected(ShareItem item);
    }

    /**
     * Backing list read directly by ShareAdapter; after changing it, the adapter must be notified,
     * as setInfoList does.
     */
    public ArrayList<ShareItem> items = new ArrayList<>();

    public ShareListener listener;
    public ShareAdapter adapter;
    public RecyclerView recyclerView;
    public TextView titleView;

    public NextShareLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NextShareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(VERTICAL);

        titleView = new TextView(context);
        titleView.setTextColor(ResourceUtils.getColor(R.color.title_text_color));
        // COMPLEX_UNIT_PX is used because getDimen values are treated as pixel counts here, the
        // same way the margin below uses one.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimen(R.dimen.space_16));
        LinearLayout.LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = ResourceUtils.getDimen(R.dimen.space_16);
        addView(titleView, titleParams);

         recyclerView = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Horizontal orientation turns the list into a single scrolling row of share targets.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        int offset = ResourceUtils.getDimen(R.dimen.space_30);
        // Every cell, including the first, gets this gap on its left side only.
        recyclerView.addItemDecoration(new SpacingDecoration(offset));
        adapter = new ShareAdapter();
        recyclerView.setAdapter(adapter);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = ResourceUtils.getDimen(R.dimen.space_16);
        addView(recyclerView, lp);
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Only cells bound by ShareViewHolder.bind carry a ShareItem tag, so any other view
        // reaching this listener is ignored; with no listener set, the tap is dropped.
        if (!(tag instanceof ShareItem)) return;
        if (listener != null) listener.onItemSelected((ShareItem) tag);
    }

    public void setInfoList(ArrayList<ShareItem> infoList) {
        // Copies the entries into the layout's own list rather than keeping the caller's list,
        // then redraws every cell; an empty list clears the row.
        this.items.clear();
        this.items.addAll(infoList);
        adapter.notifyDataSetChanged();
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    /**
     * The int is a string resource id, which TextView.setText(int) resolves to text.
     */
    public void setTitle(int title) {
        titleView.setText(title);
    }

    @Override
    public boolean consumesChange() {
        return false;
    }

    public static class SpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the left edge is offset, so the last cell has no trailing gap.
            outRect.left = spacing;
        }
    }

    public static class ShareViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public ShareViewHolder(View itemView) {
            super(itemView);
            // The cell view is the label itself; onCreateViewHolder supplies a bare TextView, so
            // this cast holds.
            this.label = (TextView) itemView;
        }

        /**
         * The tag carries the item back to the shared click listener. The icon sits above the
         * text, and a null icon shows none.
         */
        public void bind(ShareItem info, View.OnClickListener listener) {
            label.setOnClickListener(listener);
            label.setTag(info);
            label.setText(info.name);
            label.setCompoundDrawablesWithIntrinsicBounds(null, info.icon, null, null);
        }
    }


    /**
     * Non-static so it can read the enclosing layout's items and context and pass the layout
     * itself as the click listener.
     */
    public class ShareAdapter extends RecyclerView.Adapter<ShareViewHolder> {
        @NonNull
        @Override
        public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimen(R.dimen.space_12));
            textView.setTextColor(ResourceUtils.getColor(R.color.title_text_color));
            textView.setCompoundDrawablePadding(ResourceUtils.getDimen(R.dimen.space_4));
            // Centers the text and the icon above it horizontally within the cell.
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            return new ShareViewHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull ShareViewHolder holder, int position) {
            ShareItem shareItem = items.get(position);
            holder.bind(shareItem, NextShareLayout.this);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
