/*
 * Shows a horizontal scrolling strip of layout previews, one LayoutItemView per LayoutData, and
 * reports which one the user taps. Each LayoutData carries its own selected flag. selectLayout
 * clears every flag, sets one, rebinds every row and notifies the listener. setupLayout replaces
 * the list and scrolls to the first entry marked selected.
 */
package com.galreria.photo.collage.layout;

import app.decor.EdgeSpacingDecoration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.RecyclerViewUtils;

import com.galreria.framework.LockableHost;
import com.galreria.umeng.R;

import layoutmodel.LayoutData;

import java.util.ArrayList;

import resource.ResourceUtils;

@SuppressLint("NotifyDataSetChanged")
public class LayoutListLayout extends RecyclerView implements View.OnClickListener, LockableHost {
    public static class LayoutItemHolder extends RecyclerView.ViewHolder {
        public final LayoutItemView view;

        public LayoutItemHolder(View view) {
            super(view);
            this.view = (LayoutItemView) view;
        }

        /**
         * The tag carries the data so the shared click listener can tell which layout was tapped;
         * setItemInfo applies the selected state and resets the preview path.
         */
        public void bind(LayoutData info, View.OnClickListener listener) {
            view.setTag(info);
            view.setOnClickListener(listener);
            view.setItemInfo(info);
        }
    }

    public class LayoutAdapter extends RecyclerView.Adapter<LayoutItemHolder> {
        @NonNull
        @Override
        public LayoutItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Items are built in code with a fixed size instead of inflated.
            final LayoutItemView view = createItemView();
            return new LayoutItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LayoutItemHolder holder, int position) {
            final LayoutData layoutInfo = layoutInfos.get(position);
            holder.bind(layoutInfo, LayoutListLayout.this);
        }

        @Override
        public int getItemCount() {
            return layoutInfos.size();
        }
    }

    /**
     * Adapter contents; any change here must be followed by a notify call.
     */
    public final ArrayList<LayoutData> layoutInfos = new ArrayList<>();
    public final LayoutAdapter adapter;

    @Nullable
    public LayoutSelectListener listener;

    public LayoutListLayout(Context context) {
        this(context, null);
    }

    public LayoutListLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutListLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.parseColor("#ffffff"));
        int paddingV = ResourceUtils.dimenPx(R.dimen.space_16);
        setPadding(0, paddingV, 0, paddingV);
        adapter = new LayoutAdapter();
        // layout manager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(linearLayoutManager);
        // item decoration
        int spaceH = ResourceUtils.dimenPx(R.dimen.space_8);
        addItemDecoration(new EdgeSpacingDecoration(spaceH));
        // adapter
        setAdapter(adapter);
    }

    private void centerItem(int index) {
        RecyclerViewUtils.scrollToCenter(this, index);
    }

    /**
     * A square of the space_48 dimension with space_2 padding; the padding shrinks the area the
     * preview path is scaled into.
     */
    public final LayoutItemView createItemView() {
        int size = ResourceUtils.dimenPx(R.dimen.space_48);
        int padding = ResourceUtils.dimenPx(R.dimen.space_2);
        final LayoutItemView view = new LayoutItemView(getContext());
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        view.setLayoutParams(lp);
        view.setBackgroundResource(R.drawable.item_picked_bg);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /**
     * Clearing every flag first leaves only the given entry selected. If that entry is not in the
     * list, none of the listed entries stays selected. A full rebind repaints every row's
     * selection state.
     */
    public final void selectLayout(LayoutData layoutInfo) {
        for (LayoutData info : layoutInfos) {
            info.selected = false;
        }
        layoutInfo.selected = true;
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onLayoutSelected(layoutInfo);
        }
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Views without a LayoutData tag are ignored.
        if (v.getTag() instanceof LayoutData) {
            LayoutData layoutInfo = (LayoutData) v.getTag();
            selectLayout(layoutInfo);
        }
    }

    public void setListener(@Nullable LayoutSelectListener listener) {
        this.listener = listener;
    }

    public void setupLayout(ArrayList<LayoutData> layouts) {
        // Empty input keeps the current list. With no entry marked selected, index stays 0.
        if (layouts.isEmpty()) {
            return;
        }
        layoutInfos.clear();
        layoutInfos.addAll(layouts);
        adapter.notifyDataSetChanged();
        int index = 0;
        for (int i = 0; i < layouts.size(); i++) {
            if (layouts.get(i).selected) {
                index = i;
                break;
            }
        }
        // The lambda needs an effectively final copy of index. The scroll runs 100 ms after the
        // data change has been notified.
        int finalIndex = index;
        postDelayed(() -> centerItem(finalIndex), 100);
    }
}
