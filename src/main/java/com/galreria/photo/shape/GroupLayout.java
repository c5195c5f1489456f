/*
 * Horizontal row of text chips, one per shape category, with at most one chip selected after any
 * call to select. The selection is held both in each category's selected flag, which drives the
 * chip's selected state when bound, and in selectedItem. A chip click recovers its category from
 * the view tag and goes through select, which rebinds every chip and notifies the
 * CategoryListener. setupLayout loads a new list, picks the initial selection and scrolls it to
 * the center after a short delay.
 */
package com.galreria.photo.shape;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galreria.framework.LockableHost;
import com.galreria.umeng.R;

import java.util.ArrayList;

import app.decor.EdgeSpacingDecoration;
import resource.ResourceUtils;
import app.shape.CategoryListener;
import app.shape.ShapeCategory;
import app.util.RecyclerViewUtils;

@SuppressLint("NotifyDataSetChanged")
public class GroupLayout extends RecyclerView implements View.OnClickListener, LockableHost {
    /**
     * Backing list for GroupAdapter; setupLayout replaces its contents in place, so the field
     * itself never changes.
     */
    public final ArrayList<ShapeCategory> items = new ArrayList<>();
    public CategoryListener listener;
    public final GroupAdapter adapter;

    /**
     * Compared by identity in select to skip repeated selections.
     */
    public ShapeCategory selectedItem;

    public GroupLayout(Context context) {
        this(context, null);
    }

    public GroupLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.setLayoutManager(layoutManager);

        int itemSpace = ResourceUtils.getDimen(R.dimen.space_10);
        addItemDecoration(new EdgeSpacingDecoration(itemSpace));

        adapter = new GroupAdapter();
        setAdapter(adapter);
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    public static class GroupViewHolder extends ViewHolder {
        public final TextView label;

        public GroupViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView;
        }

        /**
         * The tag lets onClick get back to the category; the text comes from the category's
         * iconRes resource id, and the selected state picks the chip's selected text color.
         */
        public void bind(ShapeCategory item, OnClickListener listener) {
            label.setTag(item);
            label.setText(item.iconRes);
            label.setOnClickListener(listener);
            label.setSelected(item.selected);
        }
    }

    public class GroupAdapter extends RecyclerView.Adapter<GroupViewHolder> {
        @NonNull
        @Override
        public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView labelView = new TextView(getContext());
            labelView.setTextColor(ResourceUtils.getSelectorColors(R.color.title_text_color, R.color.pink));
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimen(R.dimen.space_14));
            int padding5 = ResourceUtils.getDimen(R.dimen.space_5);
            int padding10 = ResourceUtils.getDimen(R.dimen.space_12);
            labelView.setBackgroundResource(R.drawable.round_pink_lll_100);
            labelView.setPadding(padding10, padding5, padding10, padding5);
            return new GroupViewHolder(labelView);
        }

        @Override
        public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
            holder.bind(items.get(position), GroupLayout.this);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof ShapeCategory) {
            select((ShapeCategory) tag);
        }
    }

    public final void select(ShapeCategory item) {
        // Reselecting the current category does nothing: no rebind and no listener call.
        if (selectedItem == item) {
            return;
        }
        for (ShapeCategory one : items) {
            one.selected = false;
        }

        item.selected = true;
        selectedItem = item;
        // A full rebind so the previously selected chip also loses its selected state.
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onCategorySelected(item);
        }
    }

    private void centerItem(int position) {
        RecyclerViewUtils.scrollToCenter(this, position);
    }

    public void setListener(CategoryListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setupLayout(ArrayList<ShapeCategory> shapeCategories) {
        // An empty list is ignored and the previous items stay shown.
        if (shapeCategories.isEmpty()) {
            return;
        }

        ShapeCategory selectItem = null;
        int position = 0;
        // The first category already flagged selected wins; e.g. flags [false, true, true] give
        // position 1.
        for (int i = 0; i < shapeCategories.size(); i++) {
            ShapeCategory category = shapeCategories.get(i);
            if (category.selected) {
                position = i;
                selectItem = category;
                break;
            }
        }
        // With nothing flagged, the first category is used and position stays 0, which is its
        // index.
        if (selectItem == null) {
            selectItem = shapeCategories.get(0);
            selectItem.selected = true;
        }

        items.clear();
        items.addAll(shapeCategories);
        adapter.notifyDataSetChanged();
        // select clears every other flag; if this category is already selectedItem it returns at
        // once and the listener isn't called.
        select(selectItem);
        final int finalPosition = position;
        // The delayed post gives the rebind time to lay out the new chips before the row scrolls
        // the chosen one to the center.
        postDelayed(() -> centerItem(finalPosition), 100);
    }
}
