/*
 * Horizontal toolbar of labelled tool icons that reports tool choices to a ToolListener.
 * setupToolBar fills the items list, and ToolAdapter renders each ToolItem as an inflated TextView
 * tagged with its item. Taps come back to onClick, which hands the tag to selectTool. selectTool
 * asks the listener whether selection is allowed, updates the selected flags so at most one tool
 * is marked, redraws, and then notifies the listener, which may change flags again and call
 * refresh.
 */
package com.galreria.photo.tools;

import lib.core.contract.DoodleContracts;
import lib.core.feature.tools.ToolItem;
import resource.ResourceUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galreria.umeng.R;

import java.util.ArrayList;

public class ToolBarLayout extends RecyclerView implements View.OnClickListener, DoodleContracts.ChangeListener {

    public interface ToolListener {
        /**
         * Checked before any flag changes; returning false makes a tap do nothing at all.
         */
        boolean canSelect();

        void onToolSelected(ToolItem item);
    }

    public ArrayList<ToolItem> items;
    public LayoutInflater inflater;
    /**
     * Zero means no override, so cells keep the text color from the inflated layout. The color is
     * applied in onCreateViewHolder, so only cells created after setTextColor pick it up.
     */
    public int textColor = 0;
    public ToolAdapter adapter;
    public ToolListener listener;

    public ToolBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.items = new ArrayList<>();
        setBackgroundColor(Color.WHITE);
        inflater = LayoutInflater.from(context);
        adapter = new ToolAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        int offset = ResourceUtils.getDimen(R.dimen.space_8);
        addItemDecoration(new SpacingDecoration(offset));
        setAdapter(adapter);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public final void selectTool(ToolItem toolItem) {
        if (listener != null) if (!listener.canSelect()) return;
        // The new state is computed before every flag is cleared. Tapping a selected toggleable
        // tool gives false, so it ends deselected; tapping any other tool gives true.
        boolean selected = !toolItem.selected;
        for (ToolItem item : items) item.selected = false;
        // Non-toggleable tools stay unselected, yet the listener below is still notified.
        if (toolItem.toggleable) toolItem.selected = selected;
        adapter.notifyDataSetChanged();
        if (listener != null) listener.onToolSelected(toolItem);
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof ToolItem) selectTool((ToolItem) tag);
    }

    public void setListener(ToolListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean hasChanges() {
        return false;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setupToolBar(ArrayList<ToolItem> data) {
        this.items.clear();
        items.addAll(data);
        adapter.notifyDataSetChanged();
        // Returns the row to its start for the new set of tools; with no tools there is no
        // position to scroll to.
        if (!data.isEmpty()) scrollToPosition(0);
    }


    public static class SpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            outRect.left = spacing;
        }
    }

    public static class ToolViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public ToolViewHolder(TextView view) {
            super(view);
            this.label = view;
        }

        public void bind(ToolItem e, View.OnClickListener listener) {
            label.setTag(e);
            label.setText(e.label);
            // The icon comes from a drawable resource id and sits above the text.
            label.setCompoundDrawablesWithIntrinsicBounds(0, e.iconRes, 0, 0);
            label.setOnClickListener(listener);
            label.setSelected(e.selected);
        }
    }


    public class ToolAdapter extends RecyclerView.Adapter<ToolViewHolder> {
        @NonNull
        @Override
        public ToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = (TextView) inflater.inflate(2131427467, parent, false);
            if (textColor != 0) view.setTextColor(textColor);
            return new ToolViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ToolViewHolder holder, int position) {
            holder.bind(items.get(position), ToolBarLayout.this);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

}
