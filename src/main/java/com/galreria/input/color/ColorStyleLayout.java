/*
 * Horizontal RecyclerView strip showing ColorStyleItems: type 1 entries are drawn as live previews
 * of their GroupItem, other types as icon cells. setupLayout copies the entries in, and the inner
 * adapter picks a holder by item type. Each bound view carries its item as tag and this layout as
 * click listener. onClick turns the tag back into an item, updates the selected flags, rebinds
 * every cell and forwards the item to the registered OnItemSelectedListener.
 */
package com.galreria.input.color;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decor.EdgeSpacingDecoration;
import app.sticker.GroupItem;
import app.sticker.Invalidator;

import com.galreria.input.R;

import java.util.ArrayList;

import resource.ResourceUtils;

public class ColorStyleLayout extends RecyclerView implements View.OnClickListener {

    /**
     * The layout's own list of entries; the ColorStyleItem objects are shared with the caller, so
     * selected flags set here are seen there too.
     */
    public final ArrayList<ColorStyleItem> items = new ArrayList<>();

    public final ColorStyleAdapter adapter;

    public OnItemSelectedListener itemListener;

    /**
     * Side of each square cell in pixels, read only when a view holder is created; changing it
     * later doesn't resize cells that already exist.
     */
    public int itemSize;

    public ColorStyleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorStyleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(llm);
        int offset = ResourceUtils.getDimen(R.dimen.space_10);
        addItemDecoration(new EdgeSpacingDecoration(offset));

        // The adapter starts over the empty items list, so nothing shows until setupLayout runs.
        adapter = new ColorStyleAdapter();
        setAdapter(adapter);

        itemSize = ResourceUtils.getDimen(R.dimen.space_40);
        ResourceUtils.getDimen(R.dimen.space_4);
    }

    public void setRoundRadius(int roundRadius) {

    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    /**
     * Copies the entries instead of keeping the passed list, so later changes to the caller's list
     * show only after another call; notifyDataSetChanged rebinds every visible cell.
     */
    public void setupLayout(ArrayList<ColorStyleItem> items) {
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only views bound by the holders below carry a ColorStyleItem tag; clicks on anything
        // else are ignored.
        Object tag = v.getTag();
        if (tag instanceof ColorStyleItem) {
            ColorStyleItem colorItem = (ColorStyleItem) tag;
            // Clearing every flag first keeps at most one item selected; reset and none entries
            // never become selected, so clicking one leaves nothing highlighted yet still reaches
            // the listener.
            for (ColorStyleItem item : items) {
                item.selected = false;
            }
            if (colorItem.isSolid()) {
                colorItem.selected = true;
            }
            // Rebinding all cells is what pushes the new flags into each view's selected state.
            adapter.notifyDataSetChanged();
            dispatchItemSelected(colorItem);
        }
    }

    public final void dispatchItemSelected(ColorStyleItem item) {
        if (itemListener != null) {
            itemListener.onItemSelected(item);
        }
    }

    public void setListener(OnItemSelectedListener listener) {
        this.itemListener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(ColorStyleItem item);
    }

    /**
     * Draws a GroupItem straight onto its canvas and registers itself as that group's invalidator.
     */
    public static class SwatchView extends View implements Invalidator {

        public GroupItem drawable;

        public SwatchView(Context context) {
            super(context);
        }

        /**
         * Content must be non-null. The size given here is the current view size, 0 by 0 before
         * first layout, so onSizeChanged supplies the real size later; a recycled view takes the
         * new group while the old group still refers to it.
         */
        public void setDrawable(GroupItem drawable) {
            this.drawable = drawable;
            drawable.setInvalidator(this);
            drawable.setSize(getWidth(), getHeight());
        }

        @Override
        public void onDraw(Canvas canvas) {
            if (drawable != null) drawable.draw(canvas);
        }

        @Override
        public void onSizeChanged(int width, int height, int oldw, int oldh) {
            super.onSizeChanged(width, height, oldw, oldh);
            if (drawable != null) {
                drawable.setSize(width, height);
            }
        }
    }

    public class ColorStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // The item type doubles as view type: 1 gets a SwatchView, every other value an
            // ImageView.
            ColorStyleItem item = items.get(position);
            return item.type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == 1) {
                SwatchView swatchView = new SwatchView(getContext());
                swatchView.setBackgroundResource(R.drawable.input_color_style_bg);
                // Both kinds of cell are itemSize-pixel squares with the same background.
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(itemSize, itemSize);
                swatchView.setLayoutParams(lp);
                holder = new SwatchViewHolder(swatchView);
            } else {
                ImageView imageView = new ImageView(getContext());
                imageView.setBackgroundResource(R.drawable.input_color_style_bg);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(itemSize, itemSize);
                imageView.setLayoutParams(lp);
                holder = new ImageViewHolder(imageView);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ColorStyleItem colorItem = items.get(position);
            if (holder instanceof SwatchViewHolder) {
                SwatchViewHolder swatchHolder = (SwatchViewHolder) holder;
                swatchHolder.bindSwatch(colorItem, ColorStyleLayout.this);
            } else if (holder instanceof ImageViewHolder) {
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                imageHolder.bindImage(colorItem, ColorStyleLayout.this);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public static class SwatchViewHolder extends RecyclerView.ViewHolder {

        public final SwatchView swatch;

        public SwatchViewHolder(View itemView) {
            super(itemView);
            swatch = (SwatchView) itemView;
        }

        public void bindSwatch(ColorStyleItem item, View.OnClickListener listener) {
            swatch.setTag(item);
            swatch.setDrawable(item.content);
            swatch.setOnClickListener(listener);
            // Set from the item's flag on every bind, so a recycled view never keeps another
            // item's selection.
            swatch.setSelected(item.selected);
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
        }

        public void bindImage(ColorStyleItem colorItem, View.OnClickListener listener) {
            imageView.setTag(colorItem);
            // Only types 2 and 3 set an icon; any other type bound here keeps the image a recycled
            // view already had.
            if (colorItem.type == 3) {
                imageView.setImageResource(R.drawable.icon_none_black);
            } else if (colorItem.type == 2) {
                imageView.setImageResource(R.drawable.icon_reset_black);
            }
            imageView.setOnClickListener(listener);
            imageView.setSelected(colorItem.selected);
        }
    }
}
