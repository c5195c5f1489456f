/*
 * Builds a thumbnail inset by a small margin on every side, with a small remove icon pinned to its
 * top end corner. setupLayout stores the item and has Glide load its uri into the thumbnail at a
 * square size. setThumbSize must come before setupLayout to change that size. A click on the item
 * hands the item itself to the listener, which can then read getPhotoInfo.
 */
package com.galreria.photo.picker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galreria.media.R;

import app.core.editor.PhotoStyle;
import media.gallery.ImageItem;
import resource.ResourceUtils;

/**
 * One photo of the picked strip: a rounded thumbnail with a remove mark; a tap goes to the listener.
 */
public class PhotoPickedItemLayout extends FrameLayout implements View.OnClickListener {

    public interface PickedItemListener {
        void onItemClick(PhotoPickedItemLayout item);
    }

    public final PhotoRoundView photoView;
    public ImageItem photo;
    public PickedItemListener listener;
    public int thumbSize;

    public PhotoPickedItemLayout(Context context) {
        super(context);
        int space = ResourceUtils.getDimen(R.dimen.space_4);
        photoView = new PhotoRoundView(context, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.setMargins(space, space, space, space);
        addView(photoView, params);

        ImageView removeView = new ImageView(context);
        removeView.setImageResource(R.drawable.photo_picker_remove);
        int size = ResourceUtils.getDimen(R.dimen.space_16);
        addView(removeView, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        setOnClickListener(this);
    }

    public void setupLayout(ImageItem photo) {
        this.photo = photo;
        // Zero or below, which is the default when setThumbSize was never called, falls back to a
        // 300 px square request.
        int size = thumbSize > 0 ? thumbSize : 300;
        Glide.with(getContext()).asBitmap().load(photo.uri).override(size, size)
                .placeholder(PhotoStyle.getPlaceholder()).into(photoView);
    }

    public ImageItem getPhotoInfo() {
        return photo;
    }

    public void setListener(PickedItemListener listener) {
        this.listener = listener;
    }

    public void setThumbSize(int thumbSize) {
        this.thumbSize = thumbSize;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Passes the item view itself rather than its photo, so the listener can act on the
            // view or read its item.
            listener.onItemClick(this);
        }
    }
}
