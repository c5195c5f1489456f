/*
 * Renders one filter tile in the filter list: a preview image, a name strip, a tinted selection
 * mask and two status badges, all clipped to a rounded outline. `onFinishInflate` looks up the
 * child views, so `setupItem` can only run after inflation. `setBitmap` must be called before
 * `setupItem` whenever the item applies a colour matrix, because that preview is drawn from the
 * stored source bitmap.
 */
package com.galreria.filter.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.colorpicker.GradientItem;

import com.galreria.color.color.ColorView;
import com.galreria.filter.R;

import filter.FilterItem;

import resource.ResourceUtils;

import outline.RoundOutlineProvider;

public class ItemLayout extends FrameLayout {
    public ColorView imageView;
    public TextView nameView;
    public View maskView;
    public View lockView;
    public View adjustView;
    public FilterItem filterInfo;
    public Bitmap sourceBitmap;

    public ItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The corner radius is the `space_4` dimension.
        this.setRoundRadius(ResourceUtils.getDimen(R.dimen.space_4));
    }

    public FilterItem getFilterInfo() {
        return this.filterInfo;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.imageView = this.findViewById(R.id.filter_item_image_view);
        this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.imageView.setEnableStroke(false);
        this.nameView = this.findViewById(R.id.filter_item_name_view);
        this.maskView = this.findViewById(R.id.filter_item_mask_view);
        this.adjustView = this.findViewById(R.id.filter_item_adjust_view);
        this.lockView = this.findViewById(R.id.filter_item_lock_view);
    }

    public void setBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
    }

    /**
     * A radius of zero or less falls back to the background outline without clipping.
     */
    public void setRoundRadius(int radius) {
        if (radius <= 0) {
            this.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            this.setClipToOutline(false);
        } else {
            this.setOutlineProvider(new RoundOutlineProvider(radius));
            // 在Outline不为空的情况下，可以裁剪
            this.setClipToOutline(true);
        }
    }

    /**
     * The preview source is chosen in order. A nonzero `order` is passed to
     * `ResourceUtils.getBitmap` as a resource. Otherwise the thumbnail is used, and otherwise the
     * gradient of `source`. If none of these exists, the image is left unchanged.
     */
    public void setupItem(FilterItem filterInfo) {
        this.filterInfo = filterInfo;

        // 如果有icon icon 优先其他显示
        if (filterInfo.order != 0) {
            this.imageView.setBitmap(ResourceUtils.getBitmap(filterInfo.order));
        } else {
            if (filterInfo.thumbnail != null) {
                this.imageView.setBitmap(filterInfo.thumbnail);
            } else {
                final GradientItem source = filterInfo.source;
                if (source != null) {
                    this.imageView.setGradient(source.orientation, source.colors);
                }
            }
        }

        // 如果图像有颜色变换
        if (filterInfo.isKindOne()) {
            // For kind-one items, `tag` must be a float array usable as a colour matrix, which
            // Android expects to hold 20 values. The image then switches to the source bitmap,
            // replacing whatever was chosen above.
            float[] matrix = (float[]) filterInfo.tag;
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(matrix);
            // 设置这个滤镜
            this.imageView.setColorFilter(colorFilter);
            // 因为滤镜需要有图像，所以设置原图
            this.imageView.setBitmap(this.sourceBitmap);
        } else {
            this.imageView.setColorFilter(null);
        }

        this.nameView.setText(filterInfo.title);
        // `strength` is used as a colour for both the name strip and the mask.
        this.nameView.setBackground(new ColorDrawable(filterInfo.strength));
        if (filterInfo.selected) {
            // The mask keeps the RGB of `strength` and forces alpha to 0xA0, so 0xFF336699 becomes
            // 0xA0336699.
            int maskColor = 0xA0000000 | (filterInfo.strength & 0x00FFFFFF);
            this.maskView.setBackground(new ColorDrawable(maskColor));
            this.maskView.setVisibility(VISIBLE);
        } else {
            this.maskView.setVisibility(INVISIBLE);
        }
        if (this.filterInfo.visible) {
            // The adjust badge shows only for an item that is both `visible` and selected.
            this.adjustView.setVisibility(filterInfo.selected ? VISIBLE : INVISIBLE);
        } else {
            this.adjustView.setVisibility(INVISIBLE);
        }
        // The lock badge follows `loaded`.
        this.lockView.setVisibility(filterInfo.loaded ? VISIBLE : INVISIBLE);
    }
}
