/*
 * A free-form collage canvas in which each photo is a DoodleImage sticker with its own border
 * width, border color and alpha, drawn over a CropImageView background. The view sizes itself to
 * aspectRatio within its measure bounds. setupLayout called before measurement parks bitmaps in
 * pendingBitmaps, and onSizeChanged later turns them into stickers or else reshuffles the existing
 * ones. The border and alpha setters act on the picked image when there is one, and otherwise
 * update the defaults and every sticker. Adding and duplicating stop at 16 photos, and removal
 * refuses to drop the last one.
 */
package com.galreria.photo.collage.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.galreria.doodle.core.DoodleItem;
import com.galreria.doodle.core.DoodleView;
import com.galreria.widget.CropImageView;
import com.galreria.widget.CropImageView.MaskTarget;
import com.galreria.widget.CropImageView.CropMode;

import app.doodle.tools.DoodleImage;
import app.photo.edit.StepUtils;

import sizing.LayoutSizing;

import java.util.ArrayList;

public class FreeLayout extends DoodleView implements MaskTarget {

    /**
     * Bitmaps waiting for the first non-zero size; onSizeChanged consumes them and clears the
     * list.
     */
    public final ArrayList<Bitmap> pendingBitmaps;
    public float aspectRatio;
    public final CropImageView freeBackground;
    public int borderSize;
    public int borderColor;
    public float alphaValue;

    public FreeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pendingBitmaps = new ArrayList<>();
        // Width over height, so the default frame is 3 wide by 4 tall.
        aspectRatio = 0.75f;
        alphaValue = 1.0f;
        setLayerType(View.LAYER_TYPE_NONE, null);
        setEnableScale(false);
        setEnableScrollView(false);
        setMinScale(1.0f);
        borderSize = LayoutSizing.defaultBorderSize();
        borderColor = Color.WHITE;
        freeBackground = new CropImageView();
        // The background draws against this view's size, which onSizeChanged passes to it.
        freeBackground.setTarget(this);
        freeBackground.setCropMode(CropMode.FIT_XY);
        freeBackground.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void removeItem(DoodleItem parent) {
        if (parent == null) return;
        // Refuses to remove the last photo and shows a hint instead.
        if (getItemCount() <= 1) {
            StepUtils.showPhotoCountHint(1);
            return;
        }
        super.removeItem(parent);
    }

    @Override
    public Bitmap exportBitmap() {
        int width = getWidth();
        int height = getHeight();
        int[] dimensions;
        // Collages of up to 4 photos use the larger size cap, and more photos use the smaller one.
        if (getItemCount() <= 4) {
            dimensions = StepUtils.clampSizeLarge(width, height);
        } else {
            dimensions = StepUtils.clampSizeSmall(width, height);
        }
        Bitmap output = null;
        try {
            output = Bitmap.createBitmap(dimensions[0], dimensions[1], Bitmap.Config.RGB_565);
        } catch (Throwable ignored) {
        }
        // A failed allocation, out of memory included, is caught, and exportBitmap returns null.
        if (output == null) {
            return null;
        }
        Canvas canvas = new Canvas(output);
        // The scale maps view pixels onto the output; if a 1080x1440 view clamps to 720x960, both
        // factors are about 0.667.
        float scaleX = dimensions[0] * 1f / width;
        float scaleY = dimensions[1] * 1f / height;
        canvas.scale(scaleX, scaleY);
        draw(canvas);
        return output;
    }

    public float getAlphaValue() {
        DoodleItem picked = getPickedItem();
        if (picked != null) {
            // Sticker alpha is 0..255, so 128 is returned as about 0.502.
            return picked.getAlpha() / 255f;
        }
        return alphaValue;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Stickers that are not DoodleImage are skipped, so the result may be shorter than the sticker
     * list.
     */
    public ArrayList<Bitmap> getBitmapList() {
        ArrayList<Bitmap> output = new ArrayList<>(stickerList.size());
        for (DoodleItem sticker : stickerList) {
            if (sticker instanceof DoodleImage) {
                output.add(((DoodleImage) sticker).getBitmap());
            }
        }
        return output;
    }

    public int getBorderColor() {
        DoodleImage image = getPickedItem();
        if (image != null) {
            return image.getColor();
        }
        return borderColor;
    }

    public int getBorderSize() {
        DoodleImage image = getPickedItem();
        if (image != null) {
            return image.getStrokeWidth();
        }
        return borderSize;
    }

    /**
     * Returns null for an empty list or when the first sticker is not an image.
     */
    public Bitmap getFirstBitmap() {
        if (stickerList.isEmpty()) return null;
        DoodleItem sticker = stickerList.get(0);
        if (sticker instanceof DoodleImage) {
            return ((DoodleImage) sticker).getBitmap();
        }
        return null;
    }

    public int getItemCount() {
        return getStickerSize();
    }

    public Bitmap getLastBitmap() {
        if (stickerList.isEmpty()) return null;
        DoodleItem sticker = stickerList.get(stickerList.size() - 1);
        if (sticker instanceof DoodleImage) {
            return ((DoodleImage) sticker).getBitmap();
        }
        return null;
    }

    public Bitmap getPickedBitmap() {
        DoodleImage picked = getPickedItem();
        if (picked != null) {
            return picked.getBitmap();
        }
        return null;
    }

    public DoodleImage getPickedItem() {
        DoodleItem picked = getPickedSticker();
        if (picked instanceof DoodleImage) {
            return (DoodleImage) picked;
        }
        return null;
    }

    @Override
    public void duplicateItem(DoodleItem item) {
        // The 16-photo limit is checked here as well as in addItem; a copy that returns null adds
        // nothing.
        if (getItemCount() >= 16) {
            StepUtils.showPhotoCountLimit(16);
            return;
        }
        DoodleItem newItem = item.copy();
        if (newItem != null) {
            newItem.setTouchable(true);
            addItem(newItem);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The background is drawn first so the stickers appear over it.
        freeBackground.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // For bounds of 1000x1000 at ratio 0.75, the current ratio is 1.0, so width becomes 750;
        // for 600x1000 it is 0.6, so height becomes 800.
        float currentRatio = width * 1f / height;
        if (aspectRatio > currentRatio) {
            height = (int) (width / aspectRatio);
        } else {
            width = (int) (height * aspectRatio);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        freeBackground.setSize(w, h);
        // Pending bitmaps replace every sticker; without them the existing stickers are
        // repositioned for the new size.
        if (!pendingBitmaps.isEmpty()) {
            clearStickers();
            addBitmaps(pendingBitmaps);
            pendingBitmaps.clear();
        } else {
            for (DoodleItem sticker : getStickerList()) {
                // The cast assumes every sticker here is a DoodleImage.
                DoodleImage image = (DoodleImage) sticker;
                image.randomizePosition();
            }
        }
    }

    public void addBitmaps(ArrayList<Bitmap> bitmaps) {
        // The base scale is computed from the total after adding, so larger batches get smaller
        // photos.
        int totalCount = getItemCount() + bitmaps.size();
        float baseScale = LayoutSizing.computeScale(totalCount);
        // Each image gets a random scale between 75% and 125% of the base scale
        float minFactor = 0.75f * baseScale;
        // Math.random is below 1, so the upper bound of the range is never reached; with a base of
        // 0.4 the scale falls in [0.3, 0.5).
        float factor = baseScale * 0.5f;
        for (Bitmap bitmap : bitmaps) {
            DoodleImage image = new DoodleImage(this);
            image.setStrokeWidth(borderSize);
            image.setColor(borderColor);
            image.setAlpha((int) (alphaValue * 255));
            image.setImage(bitmap, (float) (Math.random() * factor) + minFactor);
            // addItem refuses anything past 16, so extra bitmaps are dropped and the limit hint is
            // shown for each one.
            addItem(image);
        }
    }

    @Override
    public void addItem(DoodleItem item) {
        if (getItemCount() >= 16) {
            StepUtils.showPhotoCountLimit(16);
            return;
        }
        super.addItem(item);
    }

    public void reloadStickers() {
        // Clears the current pick.
        unpickItems(true);
    }

    public void removePicked() {
        DoodleImage picked = getPickedItem();
        if (picked == null) return;
        // Removal goes through removeItem, which applies the last-photo check.
        removeItem(picked);
    }

    public void mirrorPicked() {
        DoodleImage picked = getPickedItem();
        if (picked == null) return;
        picked.flipX();
    }

    public void flipPicked() {
        DoodleImage picked = getPickedItem();
        if (picked == null) return;
        picked.flipY();
    }

    public void rotatePicked() {
        DoodleItem picked = getPickedItem();
        if (picked == null) return;
        // Each call adds a quarter turn to the current rotation.
        picked.setRotation(picked.getRotation() + 90);
    }

    public void setAlphaValue(float alpha) {
        // The float is truncated, so 0.5 becomes 127.
        int alphaInt = (int) (alpha * 255);
        DoodleImage picked = getPickedItem();
        if (picked != null) {
            // With a pick, only that image changes and the default used for new photos is kept.
            picked.setAlpha(alphaInt);
        } else {
            this.alphaValue = alpha;
            for (DoodleItem sticker : getStickerList()) {
                sticker.setAlpha(alphaInt);
            }
        }
    }

    public void setAspectRatio(float ratio) {
        aspectRatio = ratio;
        // requestLayout triggers onMeasure, which applies the new ratio.
        requestLayout();
    }

    public void setBorderColor(int color) {
        DoodleImage picked = getPickedItem();
        if (picked != null) {
            picked.setColor(color);
        } else {
            borderColor = color;
            for (DoodleItem sticker : getStickerList()) {
                DoodleImage image = (DoodleImage) sticker;
                image.setColor(color);
            }
        }
    }

    public void setBorderSize(int borderSize) {
        DoodleImage picked = getPickedItem();
        if (picked != null) {
            picked.setStrokeWidth(borderSize);
        } else {
            this.borderSize = borderSize;
            for (DoodleItem sticker : getStickerList()) {
                DoodleImage image = (DoodleImage) sticker;
                image.setStrokeWidth(borderSize);
            }
        }
    }

    public void setFreeBackground(Drawable background) {
        // A Drawable is stretched to fill the view, while a Bitmap below is center-cropped.
        freeBackground.setCropMode(CropMode.FIT_XY);
        freeBackground.setDrawable(background);
    }

    public void setFreeBackground(Bitmap bitmap) {
        freeBackground.setCropMode(CropMode.CENTER_CROP);
        freeBackground.setBitmap(bitmap);
    }

    public void setPickedBitmap(Bitmap bitmap) {
        DoodleImage picked = getPickedItem();
        if (picked == null) return;
        // Does nothing when no image is picked.
        picked.replaceBitmap(bitmap);
    }

    public void setupLayout(ArrayList<Bitmap> bitmaps) {
        // Not measured yet: keep the bitmaps until onSizeChanged
        if (getWidth() <= 0 || getHeight() <= 0) {
            pendingBitmaps.clear();
            pendingBitmaps.addAll(bitmaps);
            return;
        }
        // Once measured, the bitmaps replace all stickers at once.
        clearStickers();
        addBitmaps(bitmaps);
    }
}
