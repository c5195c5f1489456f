/*
 * A horizontal list of effect items, each shown as an icon and a label, that keeps one item marked
 * as selected. setupLayout picks the first flagged item of the new list, or its first item when
 * none is flagged, and calls selectItem, which clears the flags of the held items and reports the
 * choice to the listener. It then swaps in the new list and scrolls the chosen index to the
 * center. Each bound row carries its EffectItem as the view tag and this view as its click
 * listener, so a tap goes through onClick into selectItem.
 */
package com.galreria.photo.beauty.reshape;

import app.decor.EdgeSpacingDecoration;
import app.effect.EffectItem;
import app.effect.EffectSelectionListener;
import app.util.RecyclerViewUtils;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.galreria.umeng.R;

import resource.ResourceUtils;

import java.util.ArrayList;

/**
 * Acts as its own click listener for every row, and owns the adapter that reads the public items
 * list.
 */
@SuppressLint("NotifyDataSetChanged")
public class ReshapeListLayout extends RecyclerView
        implements View.OnClickListener, LockableHost {

    /**
     * Backing list for the adapter; rows are read from it by position, so it must change only
     * before a notify call.
     */
    public final ArrayList<EffectItem> items = new ArrayList<>();
    public EffectSelectionListener listener;
    public final LayoutInflater inflater;

    private void scrollToIndex(int position) {
        RecyclerViewUtils.scrollToCenter(this, position);
    }

    /**
     * The given item need not be in items: every held item is cleared first, then only the
     * argument is flagged, and all rows are rebound so their selected state follows.
     */
    public final void selectItem(EffectItem item) {
        for (EffectItem subItem : items) {
            subItem.selected = false;
        }
        item.selected = true;
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onEffectChanged(item);
        }
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only clicks from row views with the shape_option_item id and an EffectItem tag select
        // anything; other clicks do nothing.
        int viewId = v.getId();
        if (viewId == R.id.shape_option_item) {
            Object tag = v.getTag();
            if (tag instanceof EffectItem) {
                selectItem((EffectItem) tag);
            }
        }
    }

    public void setListener(EffectSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLocked() {
        // The list never reports itself as locked.
        return false;
    }

    public class ItemAdapter extends Adapter<ItemHolder> {
        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View view = inflater.inflate(R.layout.shape_option_item, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            EffectItem item = items.get(position);
            holder.bind(item, ReshapeListLayout.this);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public static class ItemHolder extends ViewHolder {
        public final ImageView icon;
        public final TextView label;

        public ItemHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.shape_option_icon);
            label = view.findViewById(R.id.shape_option_name);
            // The tint follows the icon's view state, and bind sets that state from item.selected,
            // so the icon color changes with selection.
            icon.setImageTintList(ResourceUtils.colorStateList(R.color.text_color, R.color.pink));
        }

        public void bind(EffectItem item, OnClickListener listener) {
            // The tag is what onClick reads back to know which item the row stands for.
            itemView.setOnClickListener(listener);
            itemView.setTag(item);
            icon.setImageResource(item.iconRes);
            icon.setSelected(item.selected);
            label.setText(item.nameRes);
            label.setSelected(item.selected);
        }
    }

    /**
     * Created in the constructor after inflater is set, since onCreateViewHolder uses the
     * inflater.
     */
    public final ItemAdapter adapter;

    public ReshapeListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReshapeListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        // The space_4 dimension is converted to pixels and used as the edge spacing between rows.
        int spacing = ResourceUtils.dimenPixels(R.dimen.space_4);
        addItemDecoration(new EdgeSpacingDecoration(spacing));
        adapter = new ItemAdapter();
        setAdapter(adapter);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setupLayout(ArrayList<EffectItem> infoList) {
        // An empty list returns at once, which leaves the previous contents, the selection and the
        // listener untouched.
        if (infoList.isEmpty()) return;
        int size = infoList.size();
        EffectItem selectItem = null;
        int selectPosition = 0;
        // Only the first flagged item counts; with flags at indexes 2 and 5, index 2 is chosen and
        // 5 keeps its flag.
        for (int i = 0; i < size; i++) {
            EffectItem item = infoList.get(i);
            if (item.selected) {
                selectItem = item;
                selectPosition = i;
                break;
            }
        }
        if (selectItem == null) {
            selectItem = infoList.get(0);
        }
        // This runs before items is replaced, so the flags it clears belong to the previous
        // contents.
        selectItem(selectItem);

        items.clear();
        items.addAll(infoList);
        adapter.notifyDataSetChanged();
        // A separate local is copied out because selectPosition is reassigned and cannot be
        // captured by the lambda.
        int position = selectPosition;
        // The 100 ms delay gives the RecyclerView time to lay out the new rows before it scrolls
        // to the chosen index.
        postDelayed(() -> scrollToIndex(position), 100L);
    }
}
