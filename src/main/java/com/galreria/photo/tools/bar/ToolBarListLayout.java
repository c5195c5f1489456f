/*
 * Shows tool items as a horizontal RecyclerView with spacing between cells and reports each tap to
 * a ToolActionListener. The adapter binds every cell to its ToolItem2 by tag and uses this view as
 * the click listener, so onClick reads the tag and selectItem toggles the item's selected flag
 * before notifying the listener. The items list is owned here and refilled by setupToolBar; its
 * selected flags are also changed by the parent bar, which calls refreshItems to redraw.
 */
package com.galreria.photo.tools.bar;

import app.decor.EdgeSpacingDecoration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galreria.framework.LockableHost;
import com.galreria.photo.tools.ToolActionListener;
import com.galreria.photo.tools.ToolItem2;
import com.galreria.umeng.R;

import java.util.ArrayList;

import resource.ResourceUtils;

/**
 * 横向可滑动的工具按钮列表视图
 * 点击 Item 后 通知 事件 发生变化
 *
 */
@SuppressLint("NotifyDataSetChanged")
public class ToolBarListLayout extends RecyclerView implements View.OnClickListener, LockableHost {
    /**
     * Own list of the tools, refilled in place by setupToolBar so the adapter always reads this
     * same list.
     */
    public final ArrayList<ToolItem2> items;
    public final LayoutInflater inflater;
    public final ToolItemAdapter adapter;

    public ToolActionListener listener;
    /**
     * Read when each holder is created, so they are set in the constructor before any layout pass.
     */
    public int normalColor;
    public int selectedColor;

    public ToolBarListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolBarListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        adapter = new ToolItemAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);

        int space = ResourceUtils.getDimenPixelSize(R.dimen.space_8);
        // 设置间距
        EdgeSpacingDecoration decoration = new EdgeSpacingDecoration(space);
        addItemDecoration(decoration);
        setAdapter(adapter);

        normalColor = ResourceUtils.getColorValue(R.color.text_color);
        selectedColor = ResourceUtils.getColorValue(R.color.pink);
    }

    public final void selectItem(ToolItem2 item) {
        // The new state is taken before all flags are cleared. Example: with A selected, tapping A
        // gives press false and A ends unselected; tapping B instead gives press true, clears A
        // and selects B.
        boolean press = !item.selected;

        // 取消所有选中状态
        for (ToolItem2 toolItem : items) {
            toolItem.selected = false;
        }
        // A non-selectable item stays unselected, but the listener is still notified.
        if (item.selectable) {
            item.selected = press;
        }
        // Every cell is rebound, so the previous item's highlight is dropped too.
        adapter.notifyDataSetChanged();

        if (listener != null) {
            listener.onToolSelected(item);
        }
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    public void refreshItems() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Only cells bound by ToolItemHolder carry a ToolItem2 tag; other clicks are ignored.
        if (tag instanceof ToolItem2) {
            selectItem((ToolItem2) tag);
        }
    }

    public void setListener(ToolActionListener listener) {
        this.listener = listener;
    }

    public void setupToolBar(ArrayList<? extends ToolItem2> items) {
        this.items.clear();
        // Copies the references into this list, so later changes to the caller's list do not
        // change it.
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
        // Returns to the first item after a new set, which could otherwise keep the old scroll
        // offset.
        if (!items.isEmpty()) {
            scrollToPosition(0);
        }
    }

    public static class ToolItemHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public ImageView icon;

        public ToolItemHolder(View itemView, int normalColor, int selectedColor) {
            super(itemView);

            label = itemView.findViewById(R.id.tv_label);
            icon = itemView.findViewById(R.id.iv_icon);

            // Label and icon get color state lists built from the normal and selected colors; bind
            // sets the views' selected state from the item to switch between them.
            ColorStateList colorStateList = ResourceUtils.getStateList(normalColor, selectedColor);
            label.setTextColor(colorStateList);
            ColorStateList iconTintList = ResourceUtils.getStateList(normalColor, selectedColor);
            icon.setImageTintList(iconTintList);
        }

        public void bind(ToolItem2 item, OnClickListener listener) {
            // The tag lets onClick find the item; a recycled cell gets a new tag on each bind.
            itemView.setTag(item);
            itemView.setOnClickListener(listener);

            label.setText(item.labelRes);
            label.setSelected(item.selected);
            icon.setImageResource(item.iconRes);
            icon.setSelected(item.selected);
        }
    }

    public class ToolItemAdapter extends RecyclerView.Adapter<ToolItemHolder> {

        @NonNull
        @Override
        public ToolItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with the parent for its layout params but not attached, because
            // RecyclerView attaches it.
            View view = inflater.inflate(R.layout.layout_tool_bar_item, parent, false);
            return new ToolItemHolder(view, normalColor, selectedColor);
        }

        @Override
        public void onBindViewHolder(@NonNull ToolItemHolder holder, int position) {
            ToolItem2 item = items.get(position);
            holder.bind(item, ToolBarListLayout.this);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
