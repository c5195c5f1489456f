package com.galreria.photo.picker;

import app.core.base.R;
import app.core.editor.PhotoStyle;
import app.core.editor.picker.PhotoItem;
import resource.ResourceUtils;
import app.util.ScreenInfo;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Three-column grid of photos. Clicks land on each item's mask view and reach the listener through
 * onClick, which reads the PhotoItem stored in the view's tag.
 */
public class PhotoRecycleView extends RecyclerView implements View.OnClickListener {
    private PhotoClickListener listener;

    public interface PhotoClickListener {
        void onPhotoClick(PhotoItem photo);
    }

    private int itemSize;
    private int thumbSize;
    private LayoutInflater inflater;
    private PhotoAdapter adapter;
    private ArrayList<PhotoItem> photos = new ArrayList<>();

    public PhotoRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        adapter = new PhotoAdapter();
        LinearLayoutManager lm = new GridLayoutManager(context, 3);
        lm.setOrientation(VERTICAL);
        setLayoutManager(lm);
        int space = ResourceUtils.getDimen(R.dimen.space_2);
        // Four gaps (two outer, two between columns) come out of the width before it is split
        // three ways. With screenWidth 1080 and space 12: (1080 - 48) / 3 = 344.
        itemSize = (ScreenInfo.screenWidth - space * 4) / 3;
        // This is each column's share of the horizontal offsets, so the left and right offsets of
        // every cell add up to it. With the numbers above: 1080 / 3 - 344 = 16.
        int decoration = ScreenInfo.screenWidth / 3 - itemSize;
        addItemDecoration(new GridSpacingDecoration(decoration, space));
        setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Thumbnails are capped at 300 px a side, so wide screens do not request larger images. A
        // 344 px cell asks for 300.
        thumbSize = itemSize > 300 ? 300 : itemSize;
    }

    public void refresh() { adapter.notifyDataSetChanged(); }

    /**
     * The items are copied into this view's own list, so later changes to the caller's list do not
     * affect the adapter.
     */
    public void setPhotos(ArrayList<PhotoItem> photoArray) {
        photos.clear();
        photos.addAll(photoArray);
        adapter.notifyDataSetChanged();
    }

    public int getThumbSize() { return thumbSize; }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Only views whose tag was set in bind carry a PhotoItem, so any other view is ignored.
        if (!(tag instanceof PhotoItem)) return;
        if (listener != null) {
            listener.onPhotoClick((PhotoItem) tag);
        }
    }

    /**
     * Sets each cell's left and right offsets so that they add up to cellWidth, which keeps all
     * three columns the same width. With cellWidth 16 and spacing 12, column 0 gets 12/4, column 1
     * gets 8/8 and column 2 gets 4/12. Every gap is then 12 (4 + 8 and 8 + 4), and so is each
     * outer edge.
     */
    private static class GridSpacingDecoration extends ItemDecoration {
        private int cellWidth;
        private int spacing;

        public GridSpacingDecoration(int cellWidth, int spacing) {
            this.cellWidth = cellWidth;
            this.spacing = spacing;
        }

        // Splits the horizontal spacing between the three columns of the grid
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull State state) {
            // The divisor must match the span count of 3 given to the GridLayoutManager. Columns 0
            // to 2 take the first three branches. The last branch is reached only for a negative
            // position such as NO_POSITION, because Java's % keeps the sign.
            int column = parent.getChildAdapterPosition(view) % 3;
            if (column == 0) {
                outRect.left = spacing;
                outRect.right = cellWidth - outRect.left;
            } else if (column == 2) {
                outRect.right = spacing;
                outRect.left = cellWidth - outRect.right;
            } else if (column % 2 == 1) {
                // Column 0's right offset is cellWidth - spacing, so this left offset makes the
                // gap between the two cells exactly spacing.
                outRect.left = spacing * 2 - cellWidth;
                outRect.right = cellWidth - outRect.left;
            } else {
                outRect.left = cellWidth - spacing;
                outRect.right = cellWidth - outRect.left;
            }
            // Gives the vertical gap between rows, matching the horizontal spacing.
            outRect.bottom = spacing;
        }
    }

    public void setListener(PhotoClickListener listener) { this.listener = listener; }

    class PhotoAdapter extends Adapter<PhotoViewHolder> {
        @NonNull
        @Override
        public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.photo_picker_item_layout, parent, false);
            // Every cell is a fixed itemSize square, whatever size the layout file declares.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(itemSize, itemSize);
            view.setLayoutParams(layoutParams);
            return new PhotoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
            // The outer view acts as the click listener for every item.
            holder.bind(photos.get(position), PhotoRecycleView.this);
        }

        @Override
        public int getItemCount() { return photos.size(); }
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        private PhotoItem photo;
        private ImageView imageView;
        private View checkedView;
        private View maskView;

        public PhotoViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.photo_picker_item_photo);
            checkedView = view.findViewById(R.id.photo_picker_item_checked);
            maskView = view.findViewById(R.id.photo_picker_item_mask);
            // Built once per holder, so the rounded mask keeps the PhotoStyle corner radius across
            // rebinds.
            Drawable drawable = ResourceUtils.createRoundDrawable(0, ResourceUtils.getColor(R.color.mask_color),
                    PhotoStyle.getCornerRadius());
            maskView.setBackground(drawable);
        }

        public void bind(PhotoItem photo, OnClickListener l) {
            this.photo = photo;
            // The mask view is the click target, and onClick reads this tag back. Selection state
            // and check visibility are set on every bind because holders are recycled.
            maskView.setTag(photo);
            maskView.setOnClickListener(l);
            maskView.setSelected(this.photo.selected);
            checkedView.setVisibility(this.photo.selected ? View.VISIBLE : View.GONE);
            // getThumbSize() is passed for both dimensions, so the request is square and never
            // larger than 300 px.
            com.bumptech.glide.Glide.with(getContext()).asBitmap().load(this.photo.path)
                    .override(getThumbSize(), getThumbSize())
                    .placeholder(PhotoStyle.getPlaceholder())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(imageView);
        }
    }
}
