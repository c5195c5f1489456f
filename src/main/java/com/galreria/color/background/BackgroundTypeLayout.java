/*
 * Shows background categories as a horizontally scrolling row of text tabs and tracks which one is
 * selected. setItems replaces the row, optionally selects the first tab already flagged as
 * selected, and scrolls that tab toward the centre after a short delay. Each tab view carries its
 * ColorTab as a tag and uses this layout as its click listener, so a tap goes through onClick to
 * selectItem, which moves the selected flag, rebinds the row and tells the TabSelectionListener.
 */
package com.galreria.color.background;

import app.decor.DecorationUtil;
import app.decor.EdgeSpacingDecoration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.RecyclerViewUtils;

import com.galreria.colors.R;
import com.galreria.framework.LockableHost;

import java.util.ArrayList;

import resource.ResourceUtils;

import app.colorpanel.ColorTab;
import app.colorpanel.TabSelectionListener;

/**
 * 背景类型列表
 */
@SuppressLint("NotifyDataSetChanged")
public class BackgroundTypeLayout extends RecyclerView implements View.OnClickListener, LockableHost {
    /**
     * Holds the caller's ColorTab objects themselves, so selection flags written here are visible
     * to the caller.
     */
    private final ArrayList<ColorTab> items = new ArrayList<>();
    private final TypeAdapter adapter;
    private TabSelectionListener listener;
    /**
     * Last tab passed through selectItem; compared by identity to skip repeated selections.
     */
    private ColorTab selectedItem;

    public BackgroundTypeLayout(Context context) {
        this(context, null);
    }

    public BackgroundTypeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundTypeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 水平线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(linearLayoutManager);
        // 边缘的间隔
        int space = ResourceUtils.getDimen(R.dimen.space_16);
        // Spacing decoration from space_16; setGapSize swaps it for another size.
        addItemDecoration(new EdgeSpacingDecoration(space));
        adapter = new TypeAdapter();
        setAdapter(adapter);
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    public void setListener(TabSelectionListener listener) {
        this.listener = listener;
    }

    // 滚动到选中项目
    private void centerItem(int pos) {
        RecyclerViewUtils.scrollToCenter(this, pos);
    }

    // 选中项目
    private void selectItem(ColorTab newItem) {
        // Choosing the tab that is already selected does nothing, so repeat taps send no second
        // callback.
        if (newItem == selectedItem) {
            return;
        }
        // 设置选中项
        this.selectedItem = newItem;
        // 更新选中状态
        for (ColorTab item : items) {
            // Every flag is cleared before the new one is set, leaving only the chosen tab marked.
            item.selected = false;
        }
        newItem.selected = true;
        // 刷新界面
        adapter.notifyDataSetChanged();
        // 选中状态变了，通知更新
        if (listener != null) {
            listener.onTabSelected(newItem);
        }
    }

    public void setItems(ArrayList<ColorTab> newItems, boolean selected) {
        // An empty list is ignored and the current tabs stay.
        if (newItems.isEmpty()) {
            return;
        }

        int centerIndex = 0;
        ColorTab selectedItem = null;
        // Only the first tab flagged selected counts; if none is, centerIndex stays 0 and the
        // first tab is the scroll target.
        for (int i = 0; i < newItems.size(); i++) {
            ColorTab item = newItems.get(i);
            if (item.selected) {
                centerIndex = i;
                selectedItem = item;
                break;
            }
        }

        items.clear();
        items.addAll(newItems);
        adapter.notifyDataSetChanged();
        // Example: for tabs [A, B(selected), C] with selected true, B goes through selectItem and
        // the listener hears of it; with selected false B still draws as selected from its own
        // flag, but selectedItem and the listener are left alone.
        if (selectedItem != null && selected) {
            selectItem(selectedItem);
        }
        int anchor = centerIndex;
        // Scrolling waits 100 ms so the new items can be laid out first; anchor is a final copy
        // the lambda can capture.
        postDelayed(() -> centerItem(anchor), 100);
    }

    @Override
    public void onClick(View v) {
        // Tabs carry their ColorTab as a tag set in bind; views with any other tag are ignored.
        Object item = v.getTag();
        if (item instanceof ColorTab) {
            selectItem((ColorTab) item);
        }
    }

    /**
     * 设置水平列表的间隔尺寸
     *
     * @param gapSize 间隔尺寸
     */
    public void setGapSize(int gapSize) {
        // Removes every decoration, not only the spacing one, then adds the new spacing; items are
        // not rebound here.
        DecorationUtil.clearDecorations(this);
        EdgeSpacingDecoration spacingDecoration = new EdgeSpacingDecoration(gapSize);
        addItemDecoration(spacingDecoration);
    }

    private class TypeViewHolder extends ViewHolder {
        private final TextView label;

        public TypeViewHolder(View itemView) {
            super(itemView);
            // onCreateViewHolder always passes an AppCompatTextView, so the cast holds.
            label = (TextView) itemView;
        }

        public void bind(ColorTab item, OnClickListener listener) {
            label.setTag(item);
            label.setText(item.titleRes);
            label.setOnClickListener(listener);
            // The selected state feeds the color state list built in onCreateViewHolder.
            label.setSelected(item.selected);
        }
    }

    private class TypeAdapter extends Adapter<TypeViewHolder> {

        @NonNull
        @Override
        public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AppCompatTextView itemView = new AppCompatTextView(getContext());
            itemView.setSingleLine();
            android.content.res.ColorStateList textColor = ResourceUtils.createColorStateList(R.color.title_text_color, R.color.pink);
            itemView.setTextColor(textColor);
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimen(R.dimen.space_14));
            int hpd = ResourceUtils.getDimen(R.dimen.space_5);
            int vpd = ResourceUtils.getDimen(R.dimen.space_12);
            itemView.setBackgroundResource(R.drawable.round_pink_lll_100);
            // space_12 goes to the left and right padding and space_5 to the top and bottom.
            itemView.setPadding(vpd, hpd, vpd, hpd);

            return new TypeViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull TypeViewHolder holder, int position) {
            // The layout itself is the click listener for every tab.
            holder.bind(items.get(position), BackgroundTypeLayout.this);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
