/*
 * Hosts one MaskView per mask image, each placed over the photo at offsets scaled from the
 * source-bitmap coordinates to this layout's size. loadMasks defers the request until the layout
 * has a size, replayed from dispatchDraw. It then hands a step that decodes each mask path,
 * followed by rebuildViews, to ThreadUtils.post2. rebuildViews replaces all children with new
 * MaskViews that share sourceBitmap and the listener. pickView marks one child as picked and fades
 * the rest. Most edit methods act on getPickedView(), which is null when nothing is picked, while
 * the bulk methods act on every child.
 */
package com.galreria.photo.pip;

import app.core.photo.Direction;
import app.core.photo.doodle.ColorWrapper;
import app.core.photo.doodle.PenFactory;
import app.core.photo.doodle.PenType;
import app.core.photo.doodle.ShapeType;
import app.core.editor.doodle.StickerLayer;
import app.core.editor.doodle.TextureLayer;
import app.core.photo.doodle.DoodleListener;
import app.core.editor.mask.MaskInfo;
import app.core.editor.tool.brush.BrushConfig;
import app.core.editor.tool.emoji.EmojiItem;
import app.core.editor.tool.filter.FilterInfo;
import app.core.editor.tool.text.TextInfo;
import resource.ResourceUtils;
import app.core.image.ImageLoader;
import app.core.image.ImageRequest;
import app.util.AppUtils;
import app.util.ThreadUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galreria.photo.doodle.DoodleView;

import java.util.ArrayList;

public class MaskLayout extends ViewGroup {

    /**
     * Pairs a MaskInfo with its decoded bitmap; rebuildViews skips items whose bitmap is null.
     */
    public static class MaskItem extends MaskInfo {
        public MaskItem(MaskInfo maskItem) {
            super(maskItem);
        }

        public Bitmap bitmap;
    }

    /**
     * onMeasure and onLayout cast every child's params to this type, so children must be added
     * with it, as rebuildViews does.
     */
    public static class OffsetLayoutParams extends LayoutParams {
        public OffsetLayoutParams(int width, int height) {
            super(width, height);
        }

        public int leftOffset;
        public int topOffset;
    }

    /**
     * Given to each MaskView built by rebuildViews; replaced by setBitmap or setPickedBitmap.
     */
    private Bitmap sourceBitmap;
    private Bitmap pendingBitmap;
    /**
     * Set when loadMasks runs before the layout has a size; pendingBitmap and maskItems hold that
     * request until dispatchDraw replays it.
     */
    private boolean pendingLayout = false;
    private ArrayList<MaskInfo> maskItems = new ArrayList<>();
    private DoodleListener listener;

    public MaskLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defAttrStyle) {
        super(context, attrs, defAttrStyle);
    }

    /**
     * No-op when no child is picked; the sticker goes only to the picked view.
     */
    public void addSticker(EmojiItem item) {
        DoodleView doodleView = getPickedView();
        if (doodleView == null) return;
        Bitmap bitmap = ResourceUtils.decodeBitmap(item.resId);
        StickerLayer stickerLayer = new StickerLayer(doodleView);
        stickerLayer.setImage(bitmap, item.rotation);
        doodleView.addItem(stickerLayer);
    }

    public void addText(TextInfo textInfo) {
        DoodleView doodleView = getPickedView();
        if (doodleView == null) return;
        TextureLayer textLayer = new TextureLayer(doodleView);
        textLayer.setMaskItem(textInfo);
        doodleView.addItem(textLayer);
    }

    /**
     * Casts every child to MaskView, so any other child type throws ClassCastException; the same
     * holds for the other loops that cast directly.
     */
    public void setAllDoodling(boolean doodling) {
        for (int i = 0, size = getChildCount(); i < size; i++) {
            MaskView maskView = (MaskView) getChildAt(i);
            maskView.setDoodling(doodling);
        }
    }


    /**
     * Applies the same fadeTo alpha to every child.
     */
    public void scaleAll(float alpha) {
        for (int i = 0, size = getChildCount(); i < size; i++) {
            DoodleView doodleView = (MaskView) getChildAt(i);
            doodleView.fadeTo(alpha);
        }
    }

    /**
     * Reverses pickView: no child stays picked and all return to full opacity.
     */
    public void clearPicked() {
        for (int i = 0, size = getChildCount(); i < size; i++) {
            DoodleView doodleView = (MaskView) getChildAt(i);
            doodleView.setPicked(false);
            doodleView.fadeTo(1.0f);
        }
    }

    public void resetMasks() {
        for (int i = 0, size = getChildCount(); i < size; i++) {
            DoodleView doodleView = (MaskView) getChildAt(i);
            doodleView.deselectAll();
        }
    }

    public Bitmap getBitmap() { return sourceBitmap; }

    public FilterInfo getFilterInfo() {
        MaskView doodleView = getPickedView();
        if (doodleView != null) {
            return doodleView.getFilterInfo();
        }
        return null;
    }

    public Bitmap getPickedBitmap() {
        DoodleView maskView = getPickedView();
        if (maskView != null) return maskView.getBitmap();
        return null;
    }

    /**
     * Returns the first picked MaskView in child order; pickView leaves at most one child picked.
     */
    public MaskView getPickedView() {
        for (int i = 0, size = getChildCount(); i < size; i++) {
            View child = getChildAt(i);
            if (child instanceof MaskView) {
                MaskView maskView = (MaskView) child;
                if (maskView.isPicked()) {
                    return maskView;
                }
            }
        }
        return null;
    }

    public void flipPicked(boolean vFlip) {
        DoodleView doodleView = getPickedView();
        if (doodleView == null) return;
        doodleView.setFlipBitmap(vFlip);
    }

    /**
     * Rotates the picked view clockwise; no-op without a pick.
     */
    public void resetPicked() {
        DoodleView doodleView = getPickedView();
        if (doodleView == null) return;
        doodleView.rotateClockwise();

    }

    public void setPickedTransform(Direction direction) {
        DoodleView doodleView = getPickedView();
        if (doodleView == null) return;
        doodleView.moveByDirection(direction);

    }

    public void setPickedEnabled(boolean enabled) {
        DoodleView doodleView = getPickedView();
        if (doodleView == null) return;
        doodleView.zoom(enabled);

    }

    /**
     * With three children and the second chosen, the second stays picked at alpha 1.0, and the
     * other two are unpicked and faded to 0.1. A view that is not a child is still marked picked,
     * while every child is unpicked.
     */
    public void pickView(DoodleView pickedView) {
        pickedView.setPicked(true);
        for (int i = 0, size = getChildCount(); i < size; i++) {
            MaskView doodleView = (MaskView) getChildAt(i);
            if (pickedView == doodleView) {
                pickedView.fadeTo(1.0f);
            } else {
                doodleView.setPicked(false);
                doodleView.fadeTo(0.1f);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Masks requested before the layout had a size are loaded now
        if (pendingLayout) {
            pendingLayout = false;
            loadMasks(pendingBitmap, maskItems);
        }
        super.dispatchDraw(canvas);
    }

    /**
     * Zero width or height only records the request. Otherwise the copied list is decoded into
     * MaskItems by the first runnable, and the second runnable rebuilds the views from them.
     * rebuildViews reads the shared items list, so it must run after decoding, which is the order
     * handed to post2.
     */
    public void loadMasks(Bitmap bitmap, ArrayList<MaskInfo> maskItems) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            pendingLayout = true;
            pendingBitmap = bitmap;
            this.maskItems.clear();
            this.maskItems.addAll(maskItems);
        } else {
            pendingLayout = false;
            ArrayList<MaskItem> items = new ArrayList<>();
            ArrayList<MaskInfo> list = AppUtils.copyList(maskItems);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    for (MaskInfo maskItem : list) {
                        ImageRequest<Bitmap> request = ImageLoader.request(maskItem.path);
                        request.resize(Integer.MIN_VALUE, Integer.MIN_VALUE);
                        request.setCache(true);
                        MaskLayout.MaskItem item = new MaskLayout.MaskItem(maskItem);
                        item.bitmap = ImageLoader.load(request);
                        items.add(item);
                    }
                }
            };
            Runnable postRunnable = new Runnable() {
                @Override
                public void run() {
                    // The bitmap passed in is used only for scale factors; children receive
                    // sourceBitmap.
                    rebuildViews(bitmap, items);
                }
            };
            ThreadUtils.post2(runnable, postRunnable);
        }
    }

    /**
     * xs and ys map source-bitmap pixels to layout pixels. Example: a 2000 x 1000 bitmap in a 1000
     * x 500 layout gives 0.5 for both. A 400 x 300 mask at left 200, top 100 then becomes a 200 x
     * 150 child at offset 100, 50. removeAllViews drops the previous children along with their
     * pick state and doodles.
     */
    private void rebuildViews(Bitmap bitmap, ArrayList<MaskItem> maskItems) {
        int width = getWidth();
        int height = getHeight();
        float xs = width * 1.0f / bitmap.getWidth();
        float ys = height * 1.0f / bitmap.getHeight();
        removeAllViews();
        for (MaskItem maskItem : maskItems) {
            Bitmap maskBitmap = maskItem.bitmap;
            // Skipped items leave no child, so the child count can be lower than the mask count.
            if (maskBitmap == null) continue;
            MaskView maskView = new MaskView(getContext());
            maskView.setMaskBitmap(maskBitmap);
            maskView.setBitmap(sourceBitmap);
            maskView.setListener(listener);
            int mw = (int) (maskBitmap.getWidth() * xs);
            int mh = (int) (maskBitmap.getHeight() * ys);
            OffsetLayoutParams params = new OffsetLayoutParams(mw, mh);
            params.leftOffset = (int) (maskItem.left * xs);
            params.topOffset = (int) (maskItem.top * ys);
            addView(maskView, params);
        }
        // Clears the stored request once views exist, unless a newer request is still deferred
        // for dispatchDraw to replay.
        if (!pendingLayout) {
            pendingBitmap = null;
            this.maskItems.clear();
        }
    }

    public boolean setPickedFilter(FilterInfo filterInfo) {
        MaskView maskView = getPickedView();
        if (maskView != null) {
            maskView.setFilterInfo(filterInfo);
            return true;
        }
        return false;
    }

    /**
     * sourceBitmap changes only when a child is picked; later rebuilds then hand the new bitmap to
     * every mask.
     */
    public boolean setPickedBitmap(Bitmap bitmap) {
        DoodleView doodleView = getPickedView();
        if (doodleView != null) {
            this.sourceBitmap = bitmap;
            doodleView.setBitmap(bitmap);
            return true;
        }
        return false;
    }


    /**
     * Only MaskViews built afterwards by rebuildViews receive it; existing children keep theirs.
     */
    public void setBitmap(Bitmap sourceBitmap) { this.sourceBitmap = sourceBitmap; }
    /**
     * Unlike the other bulk methods, this one checks the type and skips non-MaskView children.
     */
    public void setFilterAll(FilterInfo filterInfo) {
        for (int i = 0, size = getChildCount(); i < size; i++) {
            View v = getChildAt(i);
            if (v instanceof MaskView) {
                MaskView maskView = (MaskView) v;
                maskView.setFilterInfo(filterInfo);
            }
        }
    }

    /**
     * Type 3 selects mosaic with the view's mosaic color, type 4 selects the eraser and leaves the
     * color unchanged, and any other type selects a brush. The brush takes its shape from
     * PenFactory and its color from the config. Size is applied in every case.
     */
    public void applyPenSettings(BrushConfig brushConfig) {
        for (int i = 0, size = getChildCount(); i < size; i++) {
            MaskView doodleView = (MaskView) getChildAt(i);
            int type = brushConfig.type;
            if (type == 3) {
                doodleView.setPen(PenType.MOSAIC);
                doodleView.setShape(ShapeType.CURVE);
                doodleView.setColor(doodleView.getMosaicColor());
            } else if (type == 4) {
                doodleView.setPen(PenType.ERASER);
                doodleView.setShape(ShapeType.CURVE);
            } else {
                doodleView.setPen(PenType.BRUSH);
                doodleView.setShape(PenFactory.createShape(brushConfig));
                doodleView.setColor(new ColorWrapper(brushConfig.color));
            }
            doodleView.setSize(brushConfig.size);
        }
    }

    /**
     * Each visible child is placed at padding plus its offsets, sized by its measurement; l and t
     * are not used, so positions are relative to this layout.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                LayoutParams l_ = child.getLayoutParams();
                OffsetLayoutParams params = (OffsetLayoutParams) l_;
                int childLeft = getPaddingLeft() + params.leftOffset;
                int childTop = getPaddingTop() + params.topOffset;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            }
        }

    }

    /**
     * Takes the spec sizes whatever the mode and measures each child exactly. MATCH_PARENT or
     * WRAP_CONTENT widths and heights become the full layout size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);
        for (int i = 0, size = getChildCount(); i < size; i++) {
            View view = getChildAt(i);
            OffsetLayoutParams lp = (OffsetLayoutParams) view.getLayoutParams();
            int w = lp.width;
            int h = lp.height;
            if (w == ViewGroup.LayoutParams.MATCH_PARENT || w == ViewGroup.LayoutParams.WRAP_CONTENT) {
                w = width;
            }
            if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT || lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                h = height;
            }
            view.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }

    }

    /**
     * Only MaskViews created by later rebuilds receive this listener.
     */
    public void setListener(DoodleListener listener) { this.listener = listener; }
}
