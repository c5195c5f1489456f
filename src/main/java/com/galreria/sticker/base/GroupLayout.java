/*
 * Shows sticker groups as a horizontal row of selectable text chips. setupLayout loads the groups,
 * picks the first one already flagged selected or else the first group, and scrolls it toward the
 * center. selectGroup clears the flags on the loaded groups, marks the chosen one, redraws and
 * tells the OnItemPickListener. Chip clicks come back through onClick via the StickerInfo stored
 * as each chip's tag, so a tap and a selection made in code take the same path.
 */
package com.galreria.sticker.base;

import app.decor.EdgeSpacingDecoration;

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
import com.galreria.sticker.R;

import sticker.config.OnItemPickListener;
import sticker.config.StickerInfo;

import java.util.ArrayList;

import app.util.RecyclerViewUtils;

import resource.ResourceUtils;

@SuppressLint("NotifyDataSetChanged")
public class GroupLayout extends RecyclerView implements View.OnClickListener, LockableHost {
    public final ArrayList<StickerInfo> items = new ArrayList<>();
    public final GroupAdapter adapter;
    public OnItemPickListener listener;
    /**
     * The group last passed to selectGroup; it is compared by reference to skip repeated
     * selections.
     */
    public StickerInfo selected;

    public GroupLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(manager);

        int space = ResourceUtils.getDimensionPixel(R.dimen.space_10);
        addItemDecoration(new EdgeSpacingDecoration(space));

        adapter = new GroupAdapter();
        setAdapter(adapter);
    }

    public final void selectGroup(StickerInfo info) {
        // Re-selecting the current instance does nothing, so the listener is not told again, even
        // when setupLayout passes that same instance.
        if (selected == info) {
            return;
        }

        // Flags live on the StickerInfo objects themselves and are cleared across all loaded items
        // before the new one is set; the adapter reads them when binding.
        for (StickerInfo stickerInfo : items) {
            stickerInfo.selected = false;
        }
        info.selected = true;
        selected = info;

        adapter.notifyDataSetChanged();

        if (listener != null) {
            listener.onItemPicked(info);
        }
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        Object object = v.getTag();
        if (object instanceof StickerInfo) {
            selectGroup((StickerInfo) object);
        }
    }

    public void setListener(OnItemPickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    public void setupLayout(ArrayList<StickerInfo> packages) {
        // An empty list returns early and leaves the previous groups and selection in place.
        if (packages.isEmpty()) {
            return;
        }

        StickerInfo picked = null;

        int index = 0;
        // Stops at the first flagged group, so when several are flagged the earliest wins; its
        // position is kept for scrolling.
        for (int i = 0; i < packages.size(); i++) {
            StickerInfo sticker = packages.get(i);
            if (sticker.selected) {
                picked = sticker;
                index = i;
                break;
            }
        }

        // With no flagged group the first one is chosen, and index stays 0.
        if (picked == null) {
            picked = packages.get(0);
            picked.selected = true;
        }

        items.clear();
        items.addAll(packages);
        // items is replaced before selectGroup, so its flag clearing covers the new list.
        adapter.notifyDataSetChanged();
        selectGroup(picked);
        int finalIndex = index;
        // The scroll is deferred by 100 ms so it runs after the data change has been posted. index
        // is copied to a final local for the lambda.
        postDelayed(() -> {
            scrollToIndex(finalIndex);
        }, 100);
    }

    private void scrollToIndex(int index) {
        RecyclerViewUtils.scrollToCenter(this, index);
    }

    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public GroupItemViewHolder(@NonNull View itemView) {
            super(itemView);
            label = (TextView) itemView;
        }

        /**
         * Holders are recycled, so every bind rewrites the tag, text, listener and selected state.
         * The color state list set in onCreateViewHolder can react to that selected state.
         */
        public void bind(StickerInfo item, View.OnClickListener listener) {
            label.setTag(item);
            label.setText(item.path);
            label.setOnClickListener(listener);
            label.setSelected(item.selected);
        }
    }

    public class GroupAdapter extends RecyclerView.Adapter<GroupItemViewHolder> {
        @NonNull
        @Override
        public GroupItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView label = new TextView(getContext());
            label.setTextColor(ResourceUtils.getColorStateList(R.color.title_text_color, R.color.pink));
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionPixel(R.dimen.space_14));

            int hSpace = ResourceUtils.getDimensionPixel(R.dimen.space_12);
            int vSpace = ResourceUtils.getDimensionPixel(R.dimen.space_5);
            label.setBackgroundResource(R.drawable.round_pink_lll_100);
            label.setPadding(hSpace, vSpace, hSpace, vSpace);

            return new GroupItemViewHolder(label);
        }

        @Override
        public void onBindViewHolder(@NonNull GroupItemViewHolder holder, int position) {
            StickerInfo sticker = items.get(position);
            holder.bind(sticker, GroupLayout.this);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
