/*
 * Shows style items as a horizontal RecyclerView, and each row shows an image, or text with an
 * icon, along with a selection mask and a lock marker. A click finds the row's item through its
 * view tag and passes it to selectItem, which moves the selected flag, rebinds every row and
 * notifies the StyleSelectListener. setItemsAndSelect replaces the list, marks the item whose type
 * matches and scrolls toward it after a short delay. The items list holds the caller's
 * VisualParams objects, not copies, so the selected flags change on the caller's objects too.
 */
package com.galreria.doodle.base;

import app.decor.EdgeSpacingDecoration;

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

import app.util.RecyclerViewUtils;

import com.galreria.doodle.R;

import java.util.ArrayList;

import resource.ResourceUtils;

import style.StyleSelectListener;
import ui.style.VisualParams;

@SuppressLint("NotifyDataSetChanged")
public class ItemListLayout extends RecyclerView implements View.OnClickListener {
    /**
     * Looks up each child view once, when the holder is created, so binding only sets state.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View textLayout;
        public final ImageView maskView;
        public final ImageView imageView;
        public final ImageView lockView;
        public final TextView textView;
        public final ImageView iconView;

        public ItemViewHolder(View view) {
            super(view);
            maskView = view.findViewById(R.id.doodle_base_mask_view);
            imageView = view.findViewById(R.id.doodle_base_image_view);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            textLayout = view.findViewById(R.id.doodle_base_item_text_layout);
            textView = view.findViewById(R.id.doodle_base_item_text_view);
            iconView = view.findViewById(R.id.doodle_base_item_text_icon);
            iconView.setImageTintList(ResourceUtils.getColorStateList(R.color.text_color, R.color.pink));
            lockView = view.findViewById(R.id.doodle_base_lock_view);
        }

        /**
         * The mask shows as selected only when the item is both selectable and selected. A row with a
         * nonzero textRes shows text and an icon; otherwise iconRes is shown as an image.
         */
        public void bind(VisualParams item, OnClickListener listener) {
            // The tag lets onClick get back the item behind a row without looking up its position.
            itemView.setTag(item);
            itemView.setOnClickListener(listener);
            maskView.setSelected(item.selectable && item.selected);
            if (item.textRes != 0) {
                imageView.setVisibility(INVISIBLE);
                textLayout.setVisibility(VISIBLE);
                // setText(int) treats textRes as a string resource id.
                textView.setText(item.textRes);
                iconView.setImageResource(item.iconRes);
            }
            else {
                textLayout.setVisibility(GONE);
                imageView.setVisibility(VISIBLE);
                imageView.setImageResource(item.iconRes);
            }
            // The lock marker follows the item's focused flag.
            lockView.setVisibility(item.focused ? VISIBLE : INVISIBLE);
        }
    }

    public final ItemAdapter adapter;
    public final LayoutInflater inflater;
    /**
     * Holds the adapter's data. setItemsAndSelect replaces its contents, and selectItem changes
     * the selected flags of its elements.
     */
    public final ArrayList<VisualParams> items = new ArrayList<>();
    public StyleSelectListener listener;
    public final LinearLayoutManager layoutManager;

    public ItemListLayout(Context context) {
        this(context, null);
    }

    public ItemListLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ItemListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        int space = ResourceUtils.getDimensionPixelSize(R.dimen.space_8);
        // space_8 converted to pixels is passed as the spacing for the decoration.
        addItemDecoration(new EdgeSpacingDecoration(space));
        adapter = new ItemAdapter();
        setAdapter(adapter);
    }

    public class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row to itself.
            View view = inflater.inflate(R.layout.doodle_base_item_layout, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            VisualParams item = items.get(position);
            // Every row uses this layout as its click listener, so all clicks go through onClick.
            holder.bind(item, ItemListLayout.this);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private void scrollToItem(int position) {
        // Used only after a delay posted by setItemsAndSelect.
        RecyclerViewUtils.scrollToCenter(this, position);
    }

    /**
     * Clears selected on every item, then sets it only if the chosen item is selectable. An
     * unselectable item leaves nothing selected, but the listener is still notified.
     */
    public final void selectItem(VisualParams chosenItem) {
        for (VisualParams item : items) {
            item.selected = false;
        }
        if (chosenItem.selectable) {
            chosenItem.selected = true;
        }
        // Refreshes the whole list, because selectItem does not track which row held the old
        // selection.
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onStyleApplied(chosenItem);
        }
    }

    public void notifyItemsChanged() {
        adapter.notifyDataSetChanged();
    }

    public void setItems(ArrayList<VisualParams> listItems, int selectedType) {
        setItemsAndSelect(listItems, selectedType, true);
    }

    @Override
    public void onClick(View v) {
        Object o = v.getTag();
        // Views without a VisualParams tag are ignored.
        if (o instanceof VisualParams) {
            selectItem((VisualParams) o);
        }
    }

    /**
     * Replaces the contents with a copy of listItems and picks the first item whose type
     * equals selectedType.
     */
    public void setItemsAndSelect(ArrayList<VisualParams> listItems, int selectedType, boolean select) {
        // The old entries are cleared first, so positions count from 0 in the new list.
        items.clear();
        items.addAll(listItems);
        VisualParams chosenItem = null;
        int position = 0;
        for (VisualParams item : items) {
            // Only the first item with this type is flagged here. Flags on other items are cleared
            // only if selectItem runs below.
            if (selectedType == item.type) {
                item.selected = true;
                chosenItem = item;
                break;
            }
            position++;
        }
        // With no match, the first item is selected and the listener is notified even when select
        // is false. An empty list selects nothing.
        if (chosenItem == null) {
            // Nothing matched: fall back to the first item
            position = 0;
            if (!items.isEmpty()) {
                selectItem(items.get(0));
            }
        }
        else if (select) {
            // With select false, the match keeps its flag, but other items are not cleared and the
            // listener is not notified.
            selectItem(chosenItem);
        }
        // Rebinds the rows so the flag set in the loop shows, even when selectItem did not run.
        adapter.notifyDataSetChanged();
        // The lambda needs an effectively final copy of the position, because position is changed
        // after it is declared.
        int finalPosition = position;
        // For example, a match at index 3 scrolls to position 3 after 100 ms, while no match or an
        // empty list scrolls to 0.
        postDelayed(() -> ItemListLayout.this.scrollToItem(finalPosition), 100);
    }

    public void setListener(StyleSelectListener visualListener) {
        listener = visualListener;
    }
}
