/*
 * Shows one group's sticker configs in a horizontal row of two kinds of cells, chosen by each
 * config's offsetY: 0 gives a square image cell, and any other value gives a wider RichTextView
 * cell. setupLayout replaces the list. Tapping a cell sends its config, held as the view tag, to
 * the StickerProvider through onConfigChanged. No selection is tracked here; taps are only
 * reported.
 */
package com.galreria.sticker.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galreria.framework.LockableHost;
import com.galreria.input.ui.RichTextView;
import com.galreria.sticker.R;

import sticker.config.StickerConfig;
import sticker.config.StickerProvider;

import java.util.ArrayList;

import app.decor.EdgeSpacingDecoration;

import resource.ResourceUtils;

import app.sticker3.StickerItem;

@SuppressLint("NotifyDataSetChanged")
public class StickerListLayout extends RecyclerView implements View.OnClickListener, LockableHost {
    /**
     * Owned copy of the current group's configs; its order is the display order.
     */
    public final ArrayList<StickerConfig> items = new ArrayList<>();
    public final StickerListAdapter adapter;
    public StickerProvider listener;

    public StickerListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(manager);

        int space = ResourceUtils.getDimensionPixel(R.dimen.space_8);
        addItemDecoration(new EdgeSpacingDecoration(space));

        adapter = new StickerListAdapter();
        setAdapter(adapter);
    }

    public final void notifyStickerSelected(StickerConfig config) {
        if (listener != null) {
            listener.onConfigChanged(config);
        }
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        Object object = v.getTag();
        // Clicks are reported only for views tagged with a StickerConfig, which
        // StickerItemView.bind sets on each cell. Nothing is reported when no provider is set.
        if (object instanceof StickerConfig) {
            notifyStickerSelected((StickerConfig) object);
        }
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    public void setListener(StickerProvider listener) {
        this.listener = listener;
    }

    public void setupLayout(ArrayList<StickerConfig> configs) {
        // An empty list clears the row without scrolling. A non-empty one also jumps back to the
        // first item, so a newly picked group starts at its beginning.
        if (configs.isEmpty()) {
            items.clear();
            adapter.notifyDataSetChanged();
            return;
        }

        items.clear();
        items.addAll(configs);
        scrollToPosition(0);
        adapter.notifyDataSetChanged();
    }


    public static class StickerItemView extends FrameLayout {
        /**
         * Fixed at construction from the view type, so a recycled cell always keeps its
         * image-or-text kind.
         */
        public final boolean isAddButton;
        public final ImageView lockIcon;
        public ImageView imageView;
        public RichTextView richTextView;

        public StickerItemView(Context context, boolean isAddButton) {
            super(context);
            this.isAddButton = isAddButton;

            // Image cells get a space_4 margin on all sides. Text cells fill the whole frame with
            // a RichTextView whose touch handling is turned off.
            if (isAddButton) {
                imageView = new ImageView(context);
                int space = ResourceUtils.getDimensionPixel(R.dimen.space_4);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                LayoutParams lp = new LayoutParams(-1, -1);
                lp.rightMargin = lp.leftMargin = lp.bottomMargin = lp.topMargin = space;
                addView(imageView, lp);
            } else {
                richTextView = new RichTextView(getContext());
                richTextView.setEnableTouch(false);
                LayoutParams lp = new LayoutParams(-1, -1);
                addView(richTextView, lp);
            }

            // The lock badge is added last, so it is drawn above the content in the top-right
            // corner.
            lockIcon = new ImageView(context);
            lockIcon.setImageResource(R.drawable.icon_lock_black);
            LayoutParams lp = new LayoutParams(-2, -2);
            lp.gravity = Gravity.TOP | Gravity.RIGHT;
            addView(lockIcon, lp);
        }

        public void bind(StickerConfig config) {
            setTag(config);
            if (isAddButton) {
                // A non-zero offsetX is used as the tint color, and zero removes any filter left
                // from a recycled cell. rotation is used as the drawable resource id.
                if (config.offsetX != 0) {
                    imageView.setColorFilter(config.offsetX);
                } else {
                    imageView.setColorFilter(null);
                }
                imageView.setImageResource(config.rotation);
            } else {
                // Text cells cast the config to StickerItem, so configs with a non-zero offsetY
                // must be StickerItem instances.
                StickerItem item = (StickerItem) config;
                richTextView.setRichText(item.element);
            }

            // flipped decides the lock badge; INVISIBLE keeps its space.
            lockIcon.setVisibility(config.flipped ? VISIBLE : INVISIBLE);
        }
    }

    public static class StickerItemViewHolder extends RecyclerView.ViewHolder {
        public final StickerItemView cell;

        public StickerItemViewHolder(@NonNull View itemView) {
            super(itemView);
            cell = (StickerItemView) itemView;
        }

        public void bind(StickerConfig config) {
            cell.bind(config);
        }
    }

    public class StickerListAdapter extends RecyclerView.Adapter<StickerItemViewHolder> {
        @NonNull
        @Override
        public StickerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 0 comes from getItemViewType, which means offsetY is 0 in the config.
            boolean isAddButton = viewType == 0;
            StickerItemView cell = new StickerItemView(getContext(), isAddButton);
            cell.setOnClickListener(StickerListLayout.this);
            cell.setBackgroundResource(R.drawable.round_black_4);

            if (isAddButton) {
                // Image cells are space_60 square; text cells are space_100 wide and space_60
                // tall.
                int size = ResourceUtils.getDimensionPixel(R.dimen.space_60);
                MarginLayoutParams mlp = new MarginLayoutParams(size, size);
                cell.setLayoutParams(mlp);
            } else {
                int width = ResourceUtils.getDimensionPixel(R.dimen.space_100);
                int height = ResourceUtils.getDimensionPixel(R.dimen.space_60);
                MarginLayoutParams mlp = new MarginLayoutParams(width, height);
                cell.setLayoutParams(mlp);
            }

            return new StickerItemViewHolder(cell);
        }

        @Override
        public void onBindViewHolder(@NonNull StickerItemViewHolder holder, int position) {
            StickerConfig config = items.get(position);
            holder.bind(config);
        }

        @Override
        public int getItemViewType(int position) {
            // offsetY serves as the view type, so it decides which cell kind onCreateViewHolder
            // builds: 0 gives the image cell, and any other value gives the text cell.
            return items.get(position).offsetY;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
