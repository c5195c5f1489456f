/*
 * A vertical block with a title above a horizontal RecyclerView of icon-and-label items, both
 * built in code. setInfoList copies the given ItemInfo list into items and refreshes the adapter,
 * which reads that list for its count and bindings. Each bound item view carries its ItemInfo as a
 * tag and uses this layout as its click listener, so onClick recovers the item from the tag and
 * forwards it to the OnItemClickListener. isLocked always returns false.
 */
package com.galreria.photo.next;

import android.content.Context;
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

import app.decor.EdgeSpacingDecoration;

import com.galreria.framework.LockableHost;
import com.galreria.umeng.R;

import java.util.ArrayList;

import resource.ResourceUtils;

import model.ItemInfo;

public class NextListLayout extends LinearLayout implements View.OnClickListener, LockableHost {

    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final ItemAdapter adapter;
    /**
     * The adapter reads this list through getItems, so it must change only through setInfoList,
     * which also notifies the adapter.
     */
    public final ArrayList<ItemInfo> items = new ArrayList<>();
    public OnItemClickListener listener;

    public static ArrayList<ItemInfo> getItems(NextListLayout layout) {
        return layout.items;
    }

    public NextListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NextListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(ResourceUtils.getColor(R.color.title_text_color));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimen(R.dimen.space_16));
        LayoutParams ll = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ll.leftMargin = ResourceUtils.getDimen(R.dimen.space_16);
        addView(titleView, ll);

        recyclerView = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        final int spacing = ResourceUtils.getDimen(R.dimen.space_30);
        // Items in the horizontal list are spaced by a decoration built from the space_30
        // dimension.
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(spacing));
        adapter = new ItemAdapter();
        recyclerView.setAdapter(adapter);
        ll = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll.topMargin = ResourceUtils.getDimen(R.dimen.space_16);
        addView(recyclerView, ll);
    }

    @Override
    public void onClick(View v) {
        // Views without an ItemInfo tag are ignored, and the click is dropped if no listener has
        // been set.
        Object tag = v.getTag();
        if (!(tag instanceof ItemInfo)) {
            return;
        }
        ItemInfo info = (ItemInfo) tag;
        if (listener != null) {
            listener.onItemClick(info);
        }
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    /**
     * The contents are replaced wholesale, and notifyDataSetChanged rebinds every visible item.
     */
    public void setInfoList(final ArrayList<ItemInfo> list) {
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    /**
     * An inner, non-static class, so it can read the enclosing layout's items and pass that layout
     * as the click listener.
     */
    public class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Item views are plain TextViews; the icon is added above the text as a compound
            // drawable in bind.
            TextView tv = new TextView(getContext());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimen(R.dimen.space_12));
            tv.setTextColor(ResourceUtils.getColor(R.color.title_text_color));
            tv.setCompoundDrawablePadding(ResourceUtils.getDimen(R.dimen.space_4));
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            return new ItemViewHolder(tv);
        }

        @Override
        public void onBindViewHolder(final @NonNull ItemViewHolder holder, int position) {
            // Because views are recycled, bind resets the listener, the tag and the text each
            // time, so a click always reports the item currently bound.
            holder.bind(getItems(NextListLayout.this).get(position), NextListLayout.this);
        }

        @Override
        public int getItemCount() {
            return getItems(NextListLayout.this).size();
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public ItemViewHolder(View view) {
            super(view);
            titleView = (TextView) view;
        }

        public void bind(final ItemInfo info, final OnClickListener listener) {
            titleView.setOnClickListener(listener);
            titleView.setTag(info);
            titleView.setText(info.title);
            // An iconResId of 0 sets no top drawable.
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, info.iconResId, 0, 0);
        }
    }

    /**
     * Receives the ItemInfo of the tapped item.
     */
    public interface OnItemClickListener {
        void onItemClick(final ItemInfo info);
    }
}
