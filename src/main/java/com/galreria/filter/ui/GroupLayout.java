/*
 * Shows filter groups as a horizontal list of text chips, where the selected group is the one
 * whose `locked` flag is set. `updateGroups` replaces the data and chooses one group. It tries the
 * requested id first, then the first group already flagged, then the first group in the list, and
 * finally scrolls to that group. The chosen group goes through `selectGroup`, which is also what a
 * chip click calls. `selectGroup` clears every flag, sets the chosen one, refreshes the chips and
 * passes the group to the `ItemSelectListener`. Each chip holds its group as a view tag, so
 * `onClick` can recover it.
 */
package com.galreria.filter.ui;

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

import app.decor.EdgeSpacingDecoration;
import app.listener.ItemSelectListener;
import app.util.RecyclerViewUtils;

import com.galreria.filter.R;
import com.galreria.framework.LockableHost;

import java.util.ArrayList;

import filter.FilterGroup;

import resource.ResourceUtils;

@SuppressLint("NotifyDataSetChanged")
public class GroupLayout extends RecyclerView implements View.OnClickListener, LockableHost {
    public final ArrayList<FilterGroup> groups = new ArrayList<>();
    public final GroupAdapter adapter;
    public ItemSelectListener listener;

    public GroupLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.setLayoutManager(layoutManager);

        int space = ResourceUtils.getDimen(R.dimen.space_10);
        EdgeSpacingDecoration decoration = new EdgeSpacingDecoration(space);
        this.addItemDecoration(decoration);

        this.adapter = new GroupAdapter();
        this.setAdapter(this.adapter);
    }

    private void scrollToItem(int position) {
        RecyclerViewUtils.scrollToCenter(this, position);
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    /**
     * Each call notifies the listener, even when the group is already selected. The group must not
     * be null.
     */
    public final void selectGroup(FilterGroup group) {
        for (FilterGroup g : this.groups) {
            g.locked = false;
        }
        group.locked = true;
        this.adapter.notifyDataSetChanged();
        if (this.listener != null) {
            this.listener.accept(group);
        }
    }

    /**
     * An empty list is ignored. Otherwise exactly one group ends up flagged and the listener
     * always fires through `selectGroup`. For example, with `groupId` -1 and only the third group
     * flagged, position becomes 2 and that group is chosen.
     */
    public void updateGroups(ArrayList<FilterGroup> groups, int groupId) {
        if (groups.isEmpty()) {
            return;
        }

        FilterGroup selectedGroup = null;
        int position = -1;
        final int count = groups.size();
        // 首先通过groupId查找
        if (groupId >= 0) {
            for (int i = 0; i < count; i++) {
                FilterGroup group = groups.get(i);
                if (group.id == groupId) {
                    selectedGroup = group;
                    position = i;
                    break;
                }
            }
        }

        // 通过locked的状态查找
        if (selectedGroup == null) {
            for (int i = 0; i < groups.size(); i++) {
                FilterGroup group = groups.get(i);
                if (group.locked) {
                    position = i;
                    break;
                }
            }
            // When the first flagged group is at index 0, this branch is skipped and the fallback
            // below picks the same group, index 0.
            if (position > 0) {
                for (FilterGroup group : groups) group.locked = false;
                selectedGroup = groups.get(position);
            }
        } else {
            for (FilterGroup group : groups) {
                group.locked = false;
            }
        }

        if (selectedGroup == null) {
            position = 0;
            selectedGroup = groups.get(position);
        }

        // The flag is set before the data is swapped in so that the first refresh already shows
        // the selection. `selectGroup` then sets it again and refreshes a second time.
        selectedGroup.locked = true;
        this.groups.clear();
        this.groups.addAll(groups);
        this.adapter.notifyDataSetChanged();
        this.selectGroup(selectedGroup);

        final int scrollPosition = position;
        // The scroll to the chosen position is posted 150 ms later.
        this.postDelayed(() -> {
            // 延迟滚动到选中的位置
            this.scrollToItem(scrollPosition);
        }, 150);
    }

    @Override
    public void onClick(View view) {
        // Only views tagged with a `FilterGroup` react, and `bind` sets that tag.
        Object tag = view.getTag();
        if (tag instanceof FilterGroup) {
            FilterGroup group = (FilterGroup) tag;
            this.selectGroup(group);
        }
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public static class GroupItemHolder extends ViewHolder {
        public final TextView label;

        public GroupItemHolder(View itemView) {
            super(itemView);

            this.label = (TextView) itemView;
        }

        public void bind(FilterGroup bean, View.OnClickListener itemClick) {
            this.label.setTag(bean);
            this.label.setText(bean.name);
            this.label.setOnClickListener(itemClick);
            // Marking the chip selected switches its text to the pressed or selected colour in the
            // state list.
            this.label.setSelected(bean.locked);
        }
    }

    public class GroupAdapter extends RecyclerView.Adapter<GroupItemHolder> {

        @Override
        @NonNull
        public GroupItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Chips are built in code rather than inflated. Text size comes from the `space_14`
            // dimension in pixels, with 12-unit horizontal and 5-unit vertical padding.
            TextView textView = new TextView(getContext());
            textView.setTextColor(ResourceUtils.getStateColors(R.color.title_text_color, R.color.pink));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimen(R.dimen.space_14));
            int space5 = ResourceUtils.getDimen(R.dimen.space_5);
            int space12 = ResourceUtils.getDimen(R.dimen.space_12);
            textView.setBackgroundResource(R.drawable.round_pink_lll_100);
            textView.setPadding(space12, space5, space12, space5);
            return new GroupItemHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull GroupItemHolder holder, int position) {
            FilterGroup bean = getGroups(GroupLayout.this).get(position);
            holder.bind(bean, GroupLayout.this);
        }

        @Override
        public int getItemCount() {
            return getGroups(GroupLayout.this).size();
        }
    }

    public static ArrayList<FilterGroup> getGroups(GroupLayout x) {
        return x.groups;
    }
}
