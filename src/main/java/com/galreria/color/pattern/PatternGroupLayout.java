/*
 * Shows pattern groups as a horizontal, scrollable row of pill-shaped text labels with single
 * selection. setupLayout copies the groups in, picks the first group already marked selected (or
 * else the first group), selects it and later scrolls it to the center. selectGroup clears every
 * flag, sets the chosen one, redraws and notifies the OnGroupSelectedListener. Clicks on labels
 * reach onClick through the group stored in each label's tag, so both clicking and setupLayout end
 * in selectGroup.
 */
package com.galreria.color.pattern;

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

import com.galreria.colors.R;
import com.galreria.framework.LockableHost;

import java.util.ArrayList;

import app.decor.EdgeSpacingDecoration;
import resource.ResourceUtils;
import app.util.RecyclerViewUtils;

@SuppressLint("NotifyDataSetChanged")
public class PatternGroupLayout extends RecyclerView implements View.OnClickListener, LockableHost {
    /**
     * The adapter reads this list, and only setupLayout replaces its contents.
     */
    public final ArrayList<PatternGroup> groups = new ArrayList<>();
    public final GroupAdapter adapter;
    public OnGroupSelectedListener listener;

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public GroupViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView;
        }

        /**
         * The group is stored as the tag so onClick can map the clicked label back to its group,
         * and setSelected lets the label's color state list show the selection.
         */
        public void bind(PatternGroup group, View.OnClickListener onClickListener) {
            label.setTag(group);
            label.setText(group.title);
            label.setOnClickListener(onClickListener);
            label.setSelected(group.selected);
        }
    }

    public class GroupAdapter extends RecyclerView.Adapter<GroupViewHolder> {
        @Override
        @NonNull
        public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView label = new TextView(getContext());
            label.setTextColor(ResourceUtils.getColorStateList(R.color.title_text_color, R.color.pink));
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimen(R.dimen.space_14));
            final int verticalGap = ResourceUtils.getDimen(R.dimen.space_5);
            final int horizontalGap = ResourceUtils.getDimen(R.dimen.space_12);
            label.setBackgroundResource(R.drawable.round_pink_lll_100);
            label.setPadding(horizontalGap, verticalGap, horizontalGap, verticalGap);
            return new GroupViewHolder(label);
        }

        @Override
        public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
            final PatternGroup group = getGroups(PatternGroupLayout.this).get(position);
            holder.bind(group, PatternGroupLayout.this);
        }

        @Override
        public int getItemCount() {
            return getGroups(PatternGroupLayout.this).size();
        }
    }

    public PatternGroupLayout(Context context) {
        this(context, null);
    }

    public PatternGroupLayout(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatternGroupLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(llm);
        final int space = ResourceUtils.getDimen(R.dimen.space_10);
        addItemDecoration(new EdgeSpacingDecoration(space));
        adapter = new GroupAdapter();
        setAdapter(adapter);
    }

    public static ArrayList<PatternGroup> getGroups(PatternGroupLayout layout) {
        return layout.groups;
    }

    private void centerItemAt(final int position) {
        RecyclerViewUtils.scrollToCenter(this, position);
    }

    /**
     * Selection is exclusive: every flag is cleared before the chosen group is set. The listener
     * fires even when the group was already selected, so each call triggers a fresh item load in
     * PatternLayout.
     */
    public final void selectGroup(PatternGroup group) {
        for (PatternGroup g : groups) {
            g.selected = false;
        }

        group.selected = true;
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onGroupSelected(group);
        }
    }

    @Override
    public void onClick(View v) {
        final Object tag = v.getTag();
        if (tag instanceof PatternGroup) {
            final PatternGroup group = (PatternGroup) tag;
            selectGroup(group);
        }
    }

    public void setListener(OnGroupSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * An empty list returns at once and leaves the previous groups shown. Otherwise the first
     * selected group wins, and with none the first group is marked. For example, flags false,
     * true, true give index 1, and selectGroup then clears the flag at index 2.
     */
    public void setupLayout(final ArrayList<PatternGroup> groups) {
        if (groups.isEmpty()) {
            return;
        }
        int selectedIndex = 0;
        PatternGroup selectedGroup = null;
        for (int i = 0; i < groups.size(); i++) {
            final PatternGroup g = groups.get(i);
            if (g.selected) {
                selectedGroup = g;
                selectedIndex = i;
                break;
            }
        }
        if (selectedGroup == null) {
            selectedGroup = groups.get(0);
            selectedGroup.selected = true;
        }
        // The groups are copied into this.groups, so later changes to the caller's list do not
        // change what the adapter shows.
        this.groups.clear();
        this.groups.addAll(groups);
        adapter.notifyDataSetChanged();
        selectGroup(selectedGroup);
        final int index = selectedIndex;
        // The scroll is posted to run 100 ms later instead of immediately; the index is copied
        // into a final local so the lambda can use it.
        postDelayed(() -> centerItemAt(index), 100);
    }

    /**
     * Always reports unlocked, since groups carry no lock state.
     */
    @Override
    public boolean isLocked() {
        return false;
    }

    public interface OnGroupSelectedListener {
        void onGroupSelected(final PatternGroup group);
    }
}
