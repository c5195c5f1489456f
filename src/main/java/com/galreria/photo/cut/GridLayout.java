/*
 * Lists GridOption choices in a horizontal RecyclerView, each as an icon with a "group x index"
 * label. setupLayout loads the options and picks the first selection; a tap goes from onClick to
 * selectItem, which keeps one option flagged, rebinds every row and reports it to the
 * SelectionListener. The adapter reads the shared items list directly, and each bound view carries
 * its option as its tag.
 */
package com.galreria.photo.cut;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galreria.framework.LockableHost;
import com.galreria.umeng.R;

import java.util.ArrayList;

import app.decor.EdgeSpacingDecoration;
import app.grid.GridOption;
import resource.ResourceUtils;
import app.util.RecyclerViewUtils;

@SuppressLint("NotifyDataSetChanged")
public class GridLayout extends RecyclerView implements View.OnClickListener, LockableHost {

    public interface SelectionListener {

        void onItemSelected(GridOption item);
    }

    /**
     * A private list holding the caller's own option objects, so selected flags are written onto
     * them.
     */
    public final ArrayList<GridOption> items = new ArrayList<>();
    public SelectionListener listener;
    public final GridAdapter adapter;
    /**
     * selectItem returns early when this same object is chosen again, so the listener hears of it
     * once.
     */
    public GridOption selected;

    public GridLayout(Context context) {
        this(context, null);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.parseColor("#ffffff"));
        setPadding(0, ResourceUtils.getDimen(R.dimen.space_20), 0, ResourceUtils.getDimen(R.dimen.space_12));
        adapter = new GridAdapter();
        {
            LinearLayoutManager lm = new LinearLayoutManager(context);
            lm.setOrientation(RecyclerView.HORIZONTAL);
            setLayoutManager(lm);
        }
        addItemDecoration(new EdgeSpacingDecoration(ResourceUtils.getDimen(R.dimen.space_12)));
        setAdapter(adapter);
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    /**
     * Compares by identity. An option not in items is still flagged, stored and reported.
     */
    public final void selectItem(GridOption item) {
        if (selected == item) {
            return;
        }
        for (GridOption option : items) {
            option.selected = false;
        }
        item.selected = true;
        selected = item;
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onItemSelected(item);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is set in ItemHolder.bind; views with any other tag are ignored.
        Object tag = v.getTag();
        if (tag instanceof GridOption) {
            GridOption item = (GridOption) tag;
            selectItem(item);
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * An empty list is ignored and the previous items stay. Otherwise the first flagged option
     * wins, with the first option as fallback. Extra flags are cleared here.
     */
    public void setupLayout(ArrayList<GridOption> list) {
        if (list.isEmpty()) {
            return;
        }
        items.clear();
        items.addAll(list);
        // Shadows the field; the field changes only through selectItem.
        GridOption selected = null;
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            GridOption option = list.get(i);
            if (option.selected) {
                selected = option;
                index = i;
                break;
            }
        }
        // With no flagged option the first one is used, and index stays 0 for scrolling.
        if (selected == null) {
            selected = list.get(0);
            selected.selected = true;
        }
        for (GridOption option : items) {
            option.selected = option == selected;
        }
        adapter.notifyDataSetChanged();
        // If this is the same object as the current selection, selectItem returns early and the
        // listener is not called again.
        selectItem(selected);
        RecyclerViewUtils.scrollToCenter(this, index);
    }

    /**
     * A vertical cell with a square icon the size of space_36 above a small label.
     */
    public static class ItemView extends LinearLayout {

        public final ImageView icon;
        public final TextView text;

        public ItemView(Context context) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            int padding = ResourceUtils.getDimen(R.dimen.space_2);
            setBackgroundResource(R.drawable.item_picked_bg);
            setPadding(padding, padding, padding, padding);
            int iconSize = ResourceUtils.getDimen(R.dimen.space_36);
            icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams lp;
            lp = new LinearLayout.LayoutParams(iconSize, iconSize);
            addView(icon, lp);

            text = new TextView(context);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimen(R.dimen.space_10));
            text.setTextColor(0xFFCDCDCD);
            LinearLayout.LayoutParams lp2;
            lp2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp2.topMargin = ResourceUtils.getDimen(R.dimen.space_4);
            lp2.bottomMargin = ResourceUtils.getDimen(R.dimen.space_2);
            lp2.gravity = Gravity.CENTER_HORIZONTAL;
            addView(text, lp2);
        }

        public void bind(GridOption option) {
            // The view's selected state mirrors option.selected; a group of 3 with index 2 is
            // labelled "3x2".
            setSelected(option.selected);
            icon.setImageResource(option.iconRes);
            String str = option.group + "x" + option.index;
            text.setText(str);
        }
    }

    /**
     * The cast means this holder works only with ItemView instances.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        public final ItemView item;

        public ItemHolder(View itemView) {
            super(itemView);
            item = (ItemView) itemView;
        }

        /**
         * Tag and listener are set on every bind because recycled views move between options.
         */
        public void bind(GridOption option, View.OnClickListener listener) {
            item.setTag(option);
            item.setOnClickListener(listener);
            item.bind(option);
        }
    }

    /**
     * An inner class so it can read items and pass GridLayout.this as the click listener.
     */
    public class GridAdapter extends RecyclerView.Adapter<ItemHolder> {

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemView item = new ItemView(getContext());
            return new ItemHolder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            GridOption option = items.get(position);
            holder.bind(option, GridLayout.this);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

}
