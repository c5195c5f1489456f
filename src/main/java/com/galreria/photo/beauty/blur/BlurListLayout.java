/*
 * Shows a horizontally scrolling, single-choice list of Preset items and reports each new choice
 * to an OnInfoPickListener. setupLayout replaces the contents, picks the first preset already
 * flagged selected (or else the first one) and scrolls it toward the centre. Row taps reach
 * onClick through the Preset stored as each row's tag and go through setPicked, which keeps the
 * selected flags on the presets in step with pickedInfo so rows redraw from those flags.
 */
package com.galreria.photo.beauty.blur;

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

import java.util.ArrayList;

import beauty.Preset;
import app.decor.EdgeSpacingDecoration;
import resource.ResourceUtils;
import app.util.RecyclerViewUtils;

/**
 * 模糊类型选择列表控件
 */
@SuppressLint("NotifyDataSetChanged")
public class BlurListLayout extends RecyclerView implements View.OnClickListener, LockableHost {

    public final LayoutInflater inflater;

    public final PickAdapter adapter;
    public final ArrayList<Preset> items = new ArrayList<>();

    /**
     * Last picked preset, compared by identity in setPicked; null until the first successful
     * setupLayout.
     */
    public Preset pickedInfo;
    public OnInfoPickListener listener;

    public class PickAdapter extends Adapter<ItemHolder> {
        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.layout_blur_list_item, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            // Passes the list itself as the click listener, so every row tap lands in onClick.
            holder.bind(items.get(position), BlurListLayout.this);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    public BlurListLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurListLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflater = LayoutInflater.from(context);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(layoutManager);

        int edgeSpacing = ResourceUtils.getDimen(R.dimen.space_8);
        addItemDecoration(new EdgeSpacingDecoration(edgeSpacing));

        adapter = new PickAdapter();
        setAdapter(adapter);
    }

    private void scrollToIndex(int index) {
        RecyclerViewUtils.scrollToCenter(this, index);
    }

    public Preset getPickedInfo() {
        return pickedInfo;
    }

    /**
     * Makes preset the single selected item by clearing selected on every item and setting it on
     * preset, then rebinds all rows and notifies the listener. Picking the instance that is
     * already pickedInfo returns at once and the listener is not called again. preset must be
     * non-null because its flag is written.
     */
    public final void setPicked(Preset preset) {
        if (pickedInfo == preset) {
            return;
        }

        for (Preset info : items) {
            info.selected = false;
        }
        preset.selected = true;
        pickedInfo = preset;
        // A full rebind, because both the old and the new picked rows change.
        adapter.notifyDataSetChanged();

        if (listener != null) {
            listener.onInfoPicked(preset);
        }
    }

    /**
     * 响应选择模糊类型事件
     *
     * @param view 选中的子view
     */
    @Override
    public void onClick(View view) {
        // Rows carry their Preset as the tag (see ItemHolder.bind); clicks on views tagged with
        // anything else are ignored.
        Object tag = view.getTag();
        if (tag instanceof Preset) {
            setPicked((Preset) tag);
        }
    }

    public void setListener(OnInfoPickListener listener) {
        this.listener = listener;
    }

    /**
     * 填充列表并选中已选择的项
     */
    public void setupLayout(ArrayList<Preset> presets) {
        // An empty list leaves the current items and the current pick as they were.
        if (presets.isEmpty()) {
            return;
        }

        // This local shadows the field, so the field still holds the previous pick until setPicked
        // compares against it and replaces it.
        Preset pickedInfo = null;
        int pickIndex = 0;
        //当前列表根据参数被选择
        int i = 0;
        // Takes the first preset flagged selected: for [A, B(selected), C(selected)] the loop
        // stops with pickIndex 1 and picks B.
        for (Preset v : presets) {
            if (v.selected) {
                pickedInfo = v;
                pickIndex = i;
                break;
            }
            i++;
        }

        //默认选择第一项
        if (pickedInfo == null) {
            pickIndex = 0;
            pickedInfo = presets.get(0);
        }

        items.clear();
        items.addAll(presets);
        adapter.notifyDataSetChanged();

        setPicked(pickedInfo);

        // Copied into an effectively final local because the lambda below captures it.
        int finalPickIndex = pickIndex;
        postDelayed(() -> scrollToIndex(finalPickIndex), 100);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;
        public final TextView label;
        public final View selectedMark;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            label = itemView.findViewById(R.id.label);
            selectedMark = itemView.findViewById(R.id.xmgExtra);
        }

        /**
         * Tags the row with its preset and the shared click listener, and shows the label only
         * when nameRes is non-zero. INVISIBLE keeps the label's space, so rows keep their size
         * either way.
         */
        public void bind(Preset preset, OnClickListener listener) {
            itemView.setTag(preset);
            itemView.setOnClickListener(listener);
            icon.setImageResource(preset.iconRes);

            if (preset.nameRes != 0) {
                label.setVisibility(VISIBLE);
                label.setText(preset.nameRes);
            } else {
                label.setVisibility(INVISIBLE);
            }

            selectedMark.setSelected(preset.selected);
        }
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    /**
     * 信息选择回调
     */
    public interface OnInfoPickListener {
        /**
         * 信息被选择
         */
        void onInfoPicked(Preset preset);
    }

}
