/*
 * Hosts a collage editor with two children that share one list of CollageItem: collageGroup for
 * Normal mode and alternateView for every other mode, and only the child for the current mode is
 * visible. Most actions check isNormalMode and forward to one child only. undo, redo and
 * setListener go to both, while border style, colour, corner size, editing and brushes go only to
 * collageGroup. Photos load asynchronously and are appended to the shared list, and then the
 * border style is chosen again from the new item count.
 */
package com.galreria.photo.collage;

import lib.base.common.DoodleContracts;
import lib.base.image.ImageCallback;
import lib.base.image.ImageLoader;
import lib.base.image.ImageRequest;
import lib.base.photo.CollageTips;
import lib.base.photo.Direction;
import lib.base.photo.collage.AlternateView;
import lib.base.photo.collage.CollageGroup;
import lib.base.photo.collage.CollageListener;
import lib.base.photo.collage.CollageMode;
import lib.base.photo.collage.CollageSizes;
import lib.base.photo.collage.layout.BorderStyle;
import lib.base.photo.collage.layout.BorderStyles;
import lib.base.photo.collage.layout.CollageItem;
import lib.base.photo.source.PhotoSource;
import lib.base.photo.edit.brush.BrushConfig;
import lib.base.photo.edit.sticker.EmojiItem;
import lib.base.photo.edit.filter.FilterInfo;
import lib.base.photo.edit.mask.MaskItem;
import resource.ResourceUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.galreria.photo.doodle.DoodleView;
import com.galreria.umeng.R;

import java.util.ArrayList;

public class CollageLayout extends FrameLayout implements DoodleContracts.ChangeListener {

    // 画布修改的变化
    public boolean edited = false;
    // 边框颜色
    public int color = Color.WHITE;
    // 边框弧度
    public int cornerSize;
    /**
     * This same list instance is handed to collageGroup and alternateView in the constructor, so
     * it is edited in place rather than replaced.
     */
    public ArrayList<CollageItem> collageItems;
    // 拼图模式
    public CollageMode mode;
    // 常规模式
    public CollageGroup collageGroup;
    // 其他模式
    public AlternateView alternateView;

    public CollageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        collageItems = new ArrayList<CollageItem>();
        mode = CollageMode.Normal;
        int space = ResourceUtils.getDimen(R.dimen.space_4);
        collageGroup = new CollageGroup(context, space, collageItems);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        // Half the spacing goes on each side of collageGroup; for example, an 8 px space gives 4
        // px margins, which leaves a gap around it.
        final int margin = space / 2;
        lp.rightMargin = margin;
        lp.leftMargin = margin;
        lp.bottomMargin = margin;
        lp.topMargin = margin;
        addView(collageGroup, lp);
        // Alternate view
        alternateView = new AlternateView(context, collageItems);
        // Starts hidden because the default mode is Normal, and it fills the whole layout with no
        // margins.
        alternateView.setVisibility(View.INVISIBLE);
        lp = new LayoutParams(-1, -1);
        addView(alternateView, lp);
        // default border radius
        cornerSize = CollageSizes.defaultRadius();
        // Only collageGroup gets the initial colour and radius; the layout background stays unset
        // until setColor is called.
        collageGroup.setColor(color);
        collageGroup.setCornerSize(cornerSize);
    }

    @Override
    public boolean isDragLocked() {
        return false;
    }

    public void setBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        if (isNormalMode()) {
            collageGroup.setBitmap(bitmap);
        } else {
            alternateView.setBitmap(bitmap);
        }
    }

    /**
     * Does nothing for null or empty input, and a reentrant call does not mark the layout edited.
     */
    public void setCollageItems(ArrayList<CollageItem> collageItems, boolean reentrant) {
        if (collageItems == null || collageItems.isEmpty()) {
            return;
        }
        if (!reentrant) {
            edited = true;
        }
        // If the caller passes the held list itself, clearing it first would empty it before the
        // copy, so the copy runs only for a different list.
        if (collageItems != this.collageItems) {
            this.collageItems.clear();
            this.collageItems.addAll(collageItems);
        }
        // Only the view for the current mode is refreshed; the other view sees the new items
        // through the shared list.
        if (isNormalMode()) {
            collageGroup.refreshCollage();
        } else {
            alternateView.updateBorder();
        }
    }

    public void replaceCollageView(CollageView view) {
        collageGroup.replaceView(view);
    }

    public void addSticker(EmojiItem sticker) {
        if (isNormalMode()) {
            collageGroup.addSticker(sticker);
        } else {
            alternateView.addSticker(sticker);
        }
    }

    public void addOverlay(MaskItem maskItem) {
        if (isNormalMode()) {
            collageGroup.addOverlay(maskItem);
        } else {
            alternateView.addOverlay(maskItem);
        }
    }

    public void addPhoto(PhotoSource photo) {
        // Caps the collage at nine items, counting only items already loaded, and the tip reports
        // the same limit.
        if (collageItems.size() >= 9) {
            CollageTips.showMaxCount(9);
            return;
        }
        // The decode size comes from the count before the new item is added, so with three items
        // it uses widthFor(3) and heightFor(3).
        int count = getCollageSize();
        ImageRequest request = ImageLoader.request(photo.uri, CollageSizes.widthFor(count), CollageSizes.heightFor(count));
        request.setCircle(true);
        ImageLoader.load(request, new ImageCallback<Bitmap>() {
            @Override
            public void onImageLoaded(Bitmap bitmap) {
                // A load that returns no bitmap adds no item.
                if (bitmap == null) {
                    return;
                }
                CollageItem item = new CollageItem();
                item.bitmap = bitmap;
                collageItems.add(item);
                if (isNormalMode()) {
                    // Chooses the border style again for the larger item count.
                    refreshBorder(CollageLayout.this);
                } else {
                    // 其他模式下, 只需要更新对应的 CollageItem 即可
                    alternateView.setCollageItem(item);
                }
            }
        });
    }

    public int getCollageSize() {
        return collageItems.size();
    }

    public int getColor() {
        return color;
    }

    public int getCornerSize() {
        return cornerSize;
    }

    public Bitmap getFilterBitmap() {
        Bitmap bitmap;
        if (isNormalMode()) {
            bitmap = collageGroup.getFilterBitmap();
        } else {
            bitmap = alternateView.getFilterBitmap();
        }
        // Falls back to the first item's bitmap, so at least one item must exist whenever the
        // active view returns null.
        if (bitmap == null) {
            bitmap = collageItems.get(0).bitmap;
        }
        return bitmap;
    }

    public FilterInfo getFilterInfo() {
        if (isNormalMode()) {
            return collageGroup.getFilterInfo();
        }
        return alternateView.getFilterInfo();
    }

    /**
     * Undo and redo reach both views whatever the mode.
     */
    public void undo() {
        collageGroup.undo();
        alternateView.undo();
    }

    public void redo() {
        collageGroup.redo();
        alternateView.redo();
    }

    public boolean isNormalMode() {
        return mode == CollageMode.Normal;
    }

    public boolean isEdited() {
        return edited;
    }

    /**
     * The border is updated only when collageGroup reports that the commit changed something, and
     * that result goes back to the caller.
     */
    public boolean commitChanges() {
        boolean modified = collageGroup.commit();
        if (modified) {
            refreshBorder(this);
        }
        return modified;
    }

    public void setPickedFlipped(boolean horizontal) {
        DoodleView doodleView = collageGroup.getPickedView();
        if (doodleView == null) {
            return;
        }
        doodleView.setFlipBitmap(horizontal);
    }

    /**
     * The view must be a CollageView because it is cast without a check; pending tips are cleared
     * before it is selected.
     */
    public void selectView(View view) {
        CollageTips.clearTips();
        collageGroup.selectView((CollageView) view);
    }

    /**
     * Rotates the picked view clockwise; like the other picked-view helpers, it does nothing when
     * no view is picked.
     */
    public void resetPicked() {
        DoodleView doodleView = collageGroup.getPickedView();
        if (doodleView == null) {
            return;
        }
        doodleView.rotateClockwise();
    }

    public void applyPickedAdjustment(Direction direction) {
        DoodleView doodleView = collageGroup.getPickedView();
        if (doodleView == null) {
            return;
        }
        doodleView.moveByDirection(direction);
    }

    public void setPickedEnabled(boolean enabled) {
        DoodleView doodleView = collageGroup.getPickedView();
        if (doodleView == null) {
            return;
        }
        doodleView.zoom(enabled);
    }

    /**
     * Runs redo on both views, then draws the layout as it currently appears into a new ARGB_8888
     * bitmap of its size. The layout must already be measured, because Bitmap.createBitmap rejects
     * a zero width or height.
     */
    public Bitmap captureBitmap() {
        collageGroup.redo();
        alternateView.redo();
        int width = getWidth();
        int height = getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }

    public void setAlternateBackground(Drawable drawable) {
        alternateView.setBackground(drawable);
    }

    /**
     * redo runs on both views before the mode changes. Switching to Normal hides alternateView and
     * updates the border style, while any other mode hides collageGroup and updates the alternate
     * border.
     */
    public void setCollageMode(CollageMode mode) {
        redo();
        this.mode = mode;
        if (mode == CollageMode.Normal) {
            alternateView.setVisibility(View.INVISIBLE);
            collageGroup.setVisibility(View.VISIBLE);
            refreshBorder(this);
        } else {
            alternateView.setVisibility(View.VISIBLE);
            collageGroup.setVisibility(View.INVISIBLE);
            alternateView.updateBorder();
        }
    }

    public void setListener(CollageListener listener) {
        collageGroup.setListener(listener);
        alternateView.setListener(listener);
    }

    public void setBorderStyle(BorderStyle borderStyle) {
        collageGroup.setBorderStyle(borderStyle);
    }

    /**
     * The layout background takes the colour too, so it fills the margin gap around collageGroup.
     */
    public void setColor(int color) {
        this.color = color;
        setBackgroundColor(color);
        collageGroup.setColor(color);
    }

    public void setCornerSize(int cornerSize) {
        this.cornerSize = cornerSize;
        collageGroup.setCornerSize(cornerSize);
    }

    /**
     * Brushes apply only in Normal mode; in other modes the call is dropped.
     */
    public void applyFilter(BrushConfig brushConfig) {
        if (!isNormalMode()) {
            return;
        }
        collageGroup.applyBrush(brushConfig);
    }

    public void setEditable(boolean editable) {
        collageGroup.setEditable(editable);
    }

    public boolean applyFilterInfo(FilterInfo filterInfo) {
        if (isNormalMode()) {
            return collageGroup.applyFilterInfo(filterInfo);
        }
        return alternateView.applyFilterInfo(filterInfo);
    }

    /**
     * The style depends only on the item count, so it has to run again whenever items are added;
     * it does not check the mode.
     */
    public final void updateBorder() {
        BorderStyle style = BorderStyles.forCount(getCollageSize());
        collageGroup.setBorderStyle(style);
    }

    public static void refreshBorder(CollageLayout layout) {
        layout.updateBorder();
    }

    /**
     * Returns the live shared list, not a copy, so a caller's changes reach both child views.
     */
    public static ArrayList<CollageItem> getCollageItems(CollageLayout layout) {
        return layout.collageItems;
    }

    public static AlternateView getAlternateView(CollageLayout layout) {
        return layout.alternateView;
    }
}
