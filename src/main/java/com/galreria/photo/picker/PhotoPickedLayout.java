/*
 * Shows the user's picked images as a horizontally scrolling strip, with a centered text label in
 * place of the strip while the list is empty. PickedAdapter binds straight from the shared
 * pickedList field, so any change to that list must be followed by refresh or setPickedList to
 * rebind and to swap the label and strip. Item views report clicks back to this layout, which
 * resolves the item's index and forwards both to the PhotoPickedListener. A long-press drag
 * reorders pickedList in place through ItemTouchCallback and PickedAdapter.moveItem.
 */
package com.galreria.photo.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galreria.framework.LockableHost;
import com.galreria.media.R;

import java.util.ArrayList;
import java.util.Collections;

import app.decor.EdgeSpacingDecoration;
import media.gallery.ImageItem;
import picking.PhotoPickedListener;
import resource.ResourceUtils;

public class PhotoPickedLayout extends FrameLayout implements PhotoPickedItemLayout.PickedItemListener,
    LockableHost {
    public final PickedAdapter adapter;
    public final RecyclerView  recyclerView;
    public final TextView emptyView;
    public       PhotoPickedListener listener;
    /**
     * Side length of each square item view, read from resources once in the constructor.
     */
    public final int itemSize;

    /**
     * Read only in onCreateViewHolder, so a new value reaches only item views created after it is
     * set, not ones already on screen.
     */
    public int thumbSize;

    /**
     * The adapter reads this list by reference, and setPickedList swaps in the caller's own list
     * object, so later edits to that list show up after refresh.
     */
    public ArrayList<ImageItem> pickedList = new ArrayList<>();

    public PhotoPickedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoPickedLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.itemSize = ResourceUtils.getDimen(R.dimen.photo_picker_picked_item_size);

        emptyView = new TextView(context);
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimen(R.dimen.space_18));
        emptyView.setTextColor(ResourceUtils.getColor(R.color.text_color));
        emptyView.setText(R.string.photo_picker_title);
        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // The label is added before the RecyclerView, so the strip stacks above it;
        // updateEmptyState keeps only one of the two visible.
        this.addView(emptyView, params);

        recyclerView = new RecyclerView(context);
        this.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        int space = ResourceUtils.getDimen(R.dimen.space_4);
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(space));

        adapter = new PickedAdapter();
        recyclerView.setAdapter(adapter);

        // The helper lets the strip be reordered by dragging; the callback decides which moves are
        // allowed.
        ItemTouchCallback itemTouchCallback = new ItemTouchCallback();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onItemClick(PhotoPickedItemLayout photoPickedItemLayout) {
        ImageItem photo = photoPickedItemLayout.getPhotoInfo();
        int position = this.indexOfItem(photoPickedItemLayout);
        // A found index is kept only if the list holds this exact object there; e.g. if the view
        // reports position 2 but pickedList.get(2) is a different ImageItem, the listener gets -1.
        // An index outside the list's range is passed on unchanged.
        if (position >= 0 && position < pickedList.size() && pickedList.get(position) != photo) {
            position = -1;
        }

        if (listener != null) {
            listener.onPickedPhotoClick(photo, position);
        }
    }

    /**
     * Tries the adapter position first, falls back to the layout position when that is negative,
     * then searches the list; with duplicate entries lastIndexOf returns the last match. Returns
     * -1 when all three fail.
     */
    public final int indexOfItem(PhotoPickedItemLayout item) {
        int position = recyclerView.getChildAdapterPosition(item);
        if (position < 0) {
            position = recyclerView.getChildLayoutPosition(item);
        }
        if (position < 0) {
            position = pickedList.lastIndexOf(item.getPhotoInfo());
        }
        return position;
    }

    /**
     * Rebinds the whole strip; with scrollToEnd the view animates to the last item, e.g. a list of
     * 5 scrolls to index 4. An empty list skips the scroll.
     */
    public void refresh(boolean scrollToEnd) {
        updateEmptyState();
        adapter.notifyDataSetChanged();
        if (scrollToEnd && !pickedList.isEmpty()) {
            recyclerView.smoothScrollToPosition(pickedList.size() - 1);
        }
    }

    /**
     * Only toggles visibility; rebinding is left to the caller, as refresh and setPickedList do
     * right after.
     */
    public final void updateEmptyState() {
        if (pickedList.isEmpty()) {
            emptyView.setVisibility(VISIBLE);
            recyclerView.setVisibility(INVISIBLE);
        } else {
            recyclerView.setVisibility(VISIBLE);
            emptyView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    public void setListener(PhotoPickedListener listener) {
        this.listener = listener;
    }

    public static class ItemTouchCallback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // The second argument is 0, so no swipe direction is allowed, matching
            // isItemViewSwipeEnabled.
            return makeMovementFlags(15, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                RecyclerView.ViewHolder target) {
            // PickedAdapter doesn't override getItemViewType, so all its holders share one type
            // and this check passes.
            if (viewHolder.getItemViewType() != target.getItemViewType()) {
                return false;
            }
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof PickedAdapter) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                ((PickedAdapter) adapter).moveItem(fromPosition, toPosition);
            }
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Dragging starts with a long press on any item; no drag handle is needed.
            return true;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }
    }

    public static class PickedViewHolder extends RecyclerView.ViewHolder {
        public final PhotoPickedItemLayout itemLayout;

        public PickedViewHolder(View itemView) {
            super(itemView);
            // The cast requires every item view to be a PhotoPickedItemLayout, which
            // onCreateViewHolder provides.
            itemLayout = (PhotoPickedItemLayout) itemView;
        }

        public void bind(ImageItem photo) {
            itemLayout.setupLayout(photo);
        }
    }

    public class PickedAdapter extends RecyclerView.Adapter<PickedViewHolder> {
        @NonNull
        @Override
        public PickedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PhotoPickedItemLayout itemLayout = new PhotoPickedItemLayout(getContext());
            // Square items of itemSize; registering this layout as listener routes item clicks to
            // onItemClick.
            itemLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(itemSize, itemSize));
            itemLayout.setListener(PhotoPickedLayout.this);
            itemLayout.setThumbSize(thumbSize);
            return new PickedViewHolder(itemLayout);
        }

        @Override
        public void onBindViewHolder(@NonNull PickedViewHolder holder, int position) {
            holder.bind(pickedList.get(position));
        }

        @Override
        public int getItemCount() {
            return pickedList.size();
        }

        /**
         * Swaps the two entries rather than shifting those between them; e.g. [A, B, C] with from
         * 0 and to 1 becomes [B, A, C]. The list changes first so later binds read the new order.
         */
        public void moveItem(int fromPosition, int toPosition) {
            Collections.swap(pickedList, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    /**
     * Replaces the list reference and rebinds everything, but unlike refresh it never scrolls.
     */
    public void setPickedList(ArrayList<ImageItem> pickedList) {
        this.pickedList = pickedList;
        updateEmptyState();
        adapter.notifyDataSetChanged();
    }

    public void setThumbSize(int thumbSize) {
        this.thumbSize = thumbSize;
    }
}
