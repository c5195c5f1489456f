/*
 * Shows a horizontal strip of square, rounded thumbnails with a seek bar and an action view, and
 * passes user input to one BitmapCallback. setBitmaps wraps each bitmap in a BitmapResult and
 * loads the wrappers into the shared items list, which the inner adapter reads directly. The ready
 * flag on each wrapper marks the chosen thumbnail and is drawn as the view's selected state.
 * Tapping a thumbnail goes through onClick to selectItem, which moves the flag and reports the
 * bitmap. Seek bar changes go to onProgress and the action view goes to onComplete. Child views
 * and the adapter are only found or created in onFinishInflate, so every setter that touches them
 * needs inflation to have finished.
 */
package com.galreria.photo.tools.blur;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decor.EdgeSpacingDecoration;
import app.image.BitmapCallback;
import app.image.BitmapResult;
import app.util.RecyclerViewUtils;

import com.galreria.umeng.R;
import com.galreria.widget.BorderStyle;
import com.galreria.widget.SeekBar;
import com.galreria.widget.SeekBarLayout;
import com.galreria.widget.roundimage.RoundImageView;

import java.util.ArrayList;

import resource.ResourceUtils;

@SuppressLint("NotifyDataSetChanged")
public class BlurLayout extends RelativeLayout implements View.OnClickListener, SeekBar.ValueListener {
    /**
     * Backing list shared by the outer class and BitmapAdapter. Its contents are replaced only
     * through replaceItems, and each element's ready flag carries the selection.
     */
    public final ArrayList<BitmapResult> items = new ArrayList<>();

    /**
     * Edge length in pixels of each square thumbnail. It is read when a view holder is created, so
     * a change through setItemSize applies only to holders built after it.
     */
    public int itemSize = ResourceUtils.getDimen(R.dimen.space_50);
    public SeekBarLayout seekBar;
    public TextView actionView;
    public RecyclerView thumbList;

    public BitmapAdapter adapter;

    public BitmapCallback listener;

    public BlurLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both the corner radius and the padding use the space_2 dimension, and CENTER_CROP fills the
     * square while keeping the bitmap's aspect ratio.
     */
    public final ImageView newRoundImageView() {
        RoundImageView imageview = new RoundImageView(getContext());
        int radius = ResourceUtils.getDimen(R.dimen.space_2);
        imageview.setCornerRadius(radius);
        imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageview.setBackgroundResource(R.drawable.item_picked_bg);
        int padding = ResourceUtils.getDimen(R.dimen.space_2);
        imageview.setPadding(padding, padding, padding, padding);
        return imageview;
    }

    private void scrollTo(int index) {
        RecyclerViewUtils.scrollToCenter(thumbList, index);
    }

    /**
     * Makes item the only selected entry by clearing every flag first, redraws the whole list,
     * then passes the item's bitmap to the listener if one is set. If item is not one of items, no
     * thumbnail ends up shown as selected.
     */
    public final void selectItem(BitmapResult item) {
        for (BitmapResult result : items) {
            result.ready = false;
        }
        item.ready = true;
        adapter.notifyDataSetChanged();

        if (listener != null) {
            listener.onBitmapLoaded(item.bitmap);
        }
    }

    // Interface
    public void setSeekBarMin(float min) {
        // seekBar is assigned in onFinishInflate, so these three setters rely on inflation having
        // completed.
        seekBar.setMinValue(min);
    }

    public void setSeekBarMax(float max) {
        seekBar.setMaxValue(max);
    }

    public void setSeekBarValue(float value) {
        seekBar.setCurValue(value);
    }

    /**
     * Bitmaps are matched to curBitmap by reference, not by content. If several match, they all
     * become ready and curIndex keeps the last one; if none match, nothing is selected. A null
     * list leaves the current items untouched.
     */
    public void setBitmaps(ArrayList<Bitmap> bitmaps, Bitmap curBitmap) {
        if (bitmaps == null) return;

        // 将bitmap列表转换为内部的可选择的封装列表 BitmapResult
        ArrayList<BitmapResult> results = new ArrayList<>(bitmaps.size());
        int curIndex = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            BitmapResult result = new BitmapResult();
            results.add(result);
            result.bitmap = bitmaps.get(i);
            result.ready = curBitmap == result.bitmap;
            if (result.ready) {
                curIndex = i;
            }
        }
        // adapter需要重新加载列表
        adapter.replaceItems(results);

        // Example: with three bitmaps and curBitmap being the third, curIndex is 2 and the strip
        // is centered on it after a 100 ms delay. Index 0 posts no scroll, and this also covers
        // the case where nothing matched.
        final int centerIndex = curIndex;
        if (centerIndex > 0) postDelayed(() -> scrollTo(centerIndex), 100);
    }

    /**
     * Unlike selectItem, this only syncs the flags to bitmap by reference and redraws, without
     * notifying the listener. A bitmap that is not in the list clears every selection.
     */
    public void setCurrentBitmap(Bitmap bitmap) {
        for(BitmapResult item : items) {
            item.ready = item.bitmap == bitmap;
        }
        adapter.notifyDataSetChanged();
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    public void setListener(BitmapCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        actionView = findViewById(R.id.action);
        actionView.setOnClickListener(this);

        seekBar = findViewById(R.id.seekbar);
        seekBar.setValueIndicator(BorderStyle.Progress);
        seekBar.setListener(this);
        seekBar.setNotifyChangeAfterTracking(true);

        thumbList = findViewById(R.id.thumb_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        thumbList.setLayoutManager(layoutManager);

        int gap = ResourceUtils.getDimen(R.dimen.space_8);
        thumbList.addItemDecoration(new EdgeSpacingDecoration(gap));

        adapter = new BitmapAdapter(getContext());
        thumbList.setAdapter(adapter);
    }

    // for ValueListener
    @Override
    public void onValueChanged(float curValue, boolean confirmed) {
        // Passes the value and its confirmed flag straight to onProgress; nothing is stored here.
        if (listener != null) listener.onProgress(curValue, confirmed);
    }

    // for action view and adapter items
    @Override
    public void onClick(View view) {
        // Thumbnail views get no id in newRoundImageView, so they fall to the else branch and are
        // identified by the BitmapResult tag that bind sets. A tag of any other type is ignored.
        int viewId = view.getId();
        if (viewId == R.id.action) {
            if (listener != null) listener.onComplete();
        } else {
            Object obj = view.getTag();
            if (obj instanceof BitmapResult) {
                BitmapResult item = (BitmapResult) obj;
                selectItem(item);
            }
        }
    }

    /**
     * The item view itself is the ImageView, so the cast in the constructor relies on
     * onCreateViewHolder passing an ImageView.
     */
    public static class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ImageHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView;
        }

        /**
         * The listener, tag, bitmap and selected state are all set on every bind, so a recycled
         * view never keeps another item's tag or selection.
         */
        public void bind(BitmapResult item, View.OnClickListener listener) {
            imageView.setOnClickListener(listener);

            imageView.setTag(item);

            imageView.setImageBitmap(item.bitmap);
            imageView.setSelected(item.ready);
        }
    }

    public class BitmapAdapter extends RecyclerView.Adapter<ImageHolder> {
        public BitmapAdapter(Context activity) {
            LayoutInflater.from(activity);
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            BitmapResult item = items.get(position);
            holder.bind(item, BlurLayout.this);
        }

        @Override
        @NonNull
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = newRoundImageView();
            // 将ImageView转换成正方形
            imageView.setLayoutParams(new ViewGroup.MarginLayoutParams(itemSize, itemSize));
            return new ImageHolder(imageView);
        }

        /**
         * Copies data into items instead of keeping the passed list, then redraws every row.
         */
        public void replaceItems(ArrayList<BitmapResult> data) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    } // end of adapter
}
