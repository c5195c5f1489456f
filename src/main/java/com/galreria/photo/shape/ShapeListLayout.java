/*
 * Shows shape thumbnails either as a grid of spanCount columns or, when vertical is set, as a
 * single linear list, loading each image by path at itemSize. applyLayoutManager rebuilds the
 * layout manager and spacing decoration from vertical, spanCount and gapSize; each setter returns
 * early on no change, otherwise rebuilds and rebinds all items. Selection lives only in each
 * item's selected flag: a click finds the item by view tag, and select clears the other flags,
 * rebinds and informs the ShapeItemListener.
 */
package com.galreria.photo.shape;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galreria.framework.LockableHost;
import com.galreria.umeng.R;

import java.util.ArrayList;

import app.decor.DecorationUtil;
import app.decor.EdgeSpacingDecoration;
import app.decor.GridSpacingDecoration;
import app.image.request.ImageRequestBuilder;
import app.image.request.SampleStrategy;
import resource.ResourceUtils;
import app.shape.ShapeItem;
import app.shape.ShapeItemListener;

@SuppressLint("NotifyDataSetChanged")
public class ShapeListLayout extends RecyclerView implements View.OnClickListener, LockableHost {
    public final ArrayList<ShapeItem> items = new ArrayList<>();
    public ShapeItemListener listener;

    public final ShapeAdapter adapter;

    /**
     * False gives the grid; true gives a LinearLayoutManager with edge spacing.
     */
    public boolean vertical = false;

    /**
     * Side length of each square thumbnail, applied when a holder is made and checked again at
     * every bind.
     */
    public int itemSize = ResourceUtils.getDimen(R.dimen.color_item_size);

    public int gapSize = ResourceUtils.getDimen(R.dimen.space_20);

    /**
     * Number of grid columns; the default 6 puts six thumbnails in each row.
     */
    public int spanCount = 6;

    public ShapeListLayout(Context context) {
        this(context, null);
    }

    public ShapeListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeListLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Field initializers have already run here, so the first layout uses the defaults: a
        // six-column grid with gapSize spacing.
        applyLayoutManager();

        adapter = new ShapeAdapter();
        setAdapter(adapter);
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    public int getGapSize() {
        return gapSize;
    }

    public int getItemSize() {
        return itemSize;
    }

    public class ShapeViewHolder extends ViewHolder {
        public final ImageView imageView;

        public ShapeViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
        }

        public void bind(ShapeItem item, OnClickListener listener) {
            imageView.setTag(item);
            imageView.setOnClickListener(listener);
            imageView.setSelected(item.selected);
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            // Resizes recycled views created before a setItemSize call; views already at itemSize
            // skip setLayoutParams and the layout request it brings.
            if (lp != null && (lp.width != itemSize || lp.height != itemSize)) {
                lp.width = itemSize;
                lp.height = itemSize;
                imageView.setLayoutParams(lp);
            }
            ImageRequestBuilder<Bitmap> request = new ImageRequestBuilder<>(Bitmap.class);
            // Asks for a square of itemSize with the aspect ratio preserved, skipping the memory
            // cache, and loads the result into this view.
            request.setOnlyRetrieveFromCache(false)
                .setSkipMemoryCache(true)
                .setPreserveAspectRatio(true)
                .setBitmapConfig(2)
                .setStrategy(SampleStrategy.CLOSE_TO)
                .setSize(itemSize, itemSize)
                .setModel(item.path);
            request.intoView(imageView);
        }
    }


    public class ShapeAdapter extends RecyclerView.Adapter<ShapeViewHolder> {

        @NonNull
        @Override
        public ShapeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The tint follows the view's selected state, which bind sets from the item's flag.
            imageView.setImageTintList(ResourceUtils.getSelectorColors(R.color.gray_lll, R.color.pink));
            imageView.setLayoutParams(new ViewGroup.MarginLayoutParams(itemSize, itemSize));
            return new ShapeViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(@NonNull ShapeViewHolder holder, int position) {
            holder.bind(items.get(position), ShapeListLayout.this);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof ShapeItem) {
            select((ShapeItem) tag);
        }
    }

    public final void select(ShapeItem item) {
        // Unlike GroupLayout, picking the already selected item again still rebinds and calls the
        // listener.
        for (ShapeItem one : items) {
            one.selected = false;
        }

        item.selected = true;
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onShapeItemSelected(item);
        }
    }

    public void setListener(ShapeItemListener listener) {
        this.listener = listener;
    }

    public void setupLayout(ArrayList<ShapeItem> shapeItems) {
        // An empty list is ignored and the current items stay.
        if (shapeItems.isEmpty()) {
            return;
        }

        // Every incoming flag is cleared, so the list starts with nothing selected and no listener
        // call.
        for (ShapeItem shape : shapeItems) {
            shape.selected = false;
        }

        items.clear();
        items.addAll(shapeItems);
        adapter.notifyDataSetChanged();
    }

    public final void applyLayoutManager() {
        // Decorations are cleared through DecorationUtil before the one spacing decoration for the
        // chosen mode is added.
        DecorationUtil.clearDecorations(this);
        if (vertical) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            this.setLayoutManager(layoutManager);
            addItemDecoration(new EdgeSpacingDecoration(gapSize));
        } else {
            // The grid scrolls vertically, so spanCount counts columns; e.g. 12 items with
            // spanCount 6 make two rows.
            LinearLayoutManager layoutManager = new GridLayoutManager(this.getContext(), spanCount);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            this.setLayoutManager(layoutManager);

            GridSpacingDecoration itemDecoration = new GridSpacingDecoration(spanCount);
            itemDecoration.setSpacing(gapSize);
            addItemDecoration(itemDecoration);
        }
    }

    public void setOrientation(boolean vertical) {
        if (this.vertical == vertical) {
            return;
        }
        this.vertical = vertical;
        applyLayoutManager();
        adapter.notifyDataSetChanged();
    }

    public void setItemSize(int itemSize) {
        if (this.itemSize == itemSize) {
            return;
        }
        this.itemSize = itemSize;
        // applyLayoutManager doesn't read itemSize; the full rebind is what lets bind resize
        // existing views.
        applyLayoutManager();
        adapter.notifyDataSetChanged();
    }

    public void setGapSize(int gapSize) {
        if (this.gapSize == gapSize) {
            return;
        }
        this.gapSize = gapSize;
        applyLayoutManager();
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the grid reads spanCount, so while vertical is true a change has no visible effect.
     */
    public void setSpanCount(int spanCount) {
        if (this.spanCount == spanCount) {
            return;
        }
        this.spanCount = spanCount;
        applyLayoutManager();
        adapter.notifyDataSetChanged();
    }
}
