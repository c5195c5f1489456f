/*
 * Arranges a set of photo views as one long picture: a vertical column, a horizontal row, or a
 * "lines" stack in which each photo after the first shows only a strip of linesHeight. It also
 * lets the user pick one photo to edit, drag photos to reorder them, and capture the whole result
 * as a bitmap. Child index runs opposite to screen order: measure and layout walk from the last
 * child down to index 0, so the last child is the first photo shown and the only one given a
 * leading border margin. Picking sets one child's picked flag and fades the rest, and edits such
 * as stickers, effects, rotation and flipping then go to that child. A drag begins with startDrag;
 * from then on onInterceptTouchEvent sends every event to onTouchEvent, which feeds drag and drop
 * until endDrag clears the drag state.
 */
package com.galreria.photo.longlines;

import lib.photo.common.DoodleContracts;
import lib.photo.editor.Direction;
import lib.photo.editor.Stats;
import lib.photo.editor.doodle.ColorWrapper;
import lib.photo.editor.doodle.PenFactory;
import lib.photo.editor.doodle.PenType;
import lib.photo.editor.doodle.ShapeType;
import lib.photo.editor.doodle.StickerLayer;
import lib.photo.editor.doodle.TextureLayer;
import lib.photo.editor.longpic.BitmapInfo;
import lib.photo.editor.longpic.LongDefaults;
import lib.photo.editor.longpic.LongListener;
import lib.photo.editor.longpic.LongMode;
import lib.photo.editor.tools.brush.BrushConfig;
import lib.photo.editor.tools.sticker.EmojiItem;
import lib.photo.editor.tools.filter.FilterInfo;
import lib.photo.editor.tools.effect.MaskItem;
import resource.ResourceUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galreria.photo.doodle.DoodleView;

import java.util.ArrayList;

/**
 * Children are treated as LongView throughout: most loops cast getChildAt results without
 * checking, and both adding paths in this class, insertPhoto and setPhotoList, create LongViews.
 */
public class LongLayout extends ViewGroup implements DoodleContracts.ChangeListener {
    /**
     * Scratch rectangle reused by drag, dropAt and dispatchTouchEvent to hold a child's hit
     * rectangle in this layout's coordinates; it carries nothing between calls.
     */
    public Rect hitRect;
    /**
     * Reused by drawBorder for the top strip so that drawing allocates nothing.
     */
    public Rect borderRect = new Rect();
    public Paint borderPaint = new Paint(); // 边框画笔
    public int linesHeight; // 当前线条模式下显示图片的高度
    public int borderSize; // 图片间边框尺寸
    public int cornerSize; // 圆角尺寸
    /**
     * Shared background, border and child mask color; setColor keeps all three in step.
     */
    public int color = Color.WHITE;
    /**
     * True between beginDrag and endDrag; while set, onInterceptTouchEvent claims every event and
     * draw paints the drag bitmap.
     */
    public boolean dragging = false;
    /**
     * Last touch point in this layout's coordinates, written by dispatchTouchEvent while not
     * dragging and by drag while dragging; drawDrag centers the drag bitmap on it.
     */
    public int touchX;
    public int touchY;
    public int dragLeft; // 拖拽bitmap 左边X坐标
    public int dragTop; // 拖拽bitmap 顶部Y坐标
    /**
     * Bitmap of dragView taken at beginDrag and drawn by drawDrag; endDrag clears it together with
     * dragView.
     */
    public Bitmap dragBitmap;
    public LongView dragView;
    /**
     * Created on the first drag and reused afterwards; its multiply color filter tints the dragged
     * image.
     */
    public Paint dragPaint;
    /**
     * Set while dispatchTouchEvent is handing the current gesture straight to the picked view, so
     * that leaving that view's bounds can send it a cancel.
     */
    public boolean forwardingTouch = false;
    public int horizontalHeight; // 横向布局的高度
    public int horizontalMaxHeight; // 横向布局里 每个元素的 最大高度
    public int horizontalMinHeight; // 横向布局里 每个元素的 最小高度
    public LongListener listener;
    public LongMode mode = LongMode.Vertical; // 当前布局模式
    /**
     * Read by dispatchTouchEvent to swallow touches outside the picked view; set through
     * setDoodling2.
     */
    public boolean doodling = false; // 涂鸦模式
    /**
     * Last view given to setPickedView and used only for touch forwarding. getPickedView scans the
     * children's picked flags instead, so the two can differ, for example after
     * replacePickedBitmap unpicks the view.
     */
    public LongView pickedView; // 当前选择的View
    /**
     * Set once setPhotoList has run, even when the list is empty.
     */
    public boolean loaded = false;

    public LongLayout(Context context) {
        this(context, null);
    }

    public LongLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Border, corner and lines height start from LongDefaults, and both the border paint and the
     * background start white, so the gaps between photos match the background.
     */
    public LongLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        hitRect = new Rect();
        setLayerType(View.LAYER_TYPE_NONE, null);
        // A ViewGroup can otherwise skip its own draw; this class overrides draw to add the border
        // strip and the drag image.
        setWillNotDraw(false);
        setBackgroundColor(color);
        borderSize = LongDefaults.border();
        cornerSize = LongDefaults.corner();
        linesHeight = LongDefaults.lines();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(color);
    }

    /**
     * Does nothing unless a child is picked; the mask becomes a new texture layer on that child
     * only.
     */
    public void addEffect(MaskItem mask) {
        DoodleView view = getPickedView();
        if (view == null) {
            return;
        }
        TextureLayer layer = new TextureLayer(view);
        layer.setMask(mask);
        view.addItem(layer);
    }

    public void addSticker(EmojiItem emoji) {
        DoodleView view = getPickedView();
        if (view == null) {
            return;
        }
        Bitmap bitmap = ResourceUtils.loadBitmap(emoji.resource);
        StickerLayer layer = new StickerLayer(view);
        layer.setBitmap(bitmap, emoji.scale);
        view.addItem(layer);
    }

    /**
     * Returns true when only the picked view received the filter. Returns false when nothing was
     * picked and the filter went to every child instead.
     */
    public boolean applyFilterInfo(FilterInfo info) {
        boolean picked = false;
        LongView pickedView = getPickedView();
        if (pickedView != null) {
            pickedView.setFilterInfo(info);
            picked = true;
        } else {
            for (int i = 0, count = getChildCount(); i < count; i++) {
                LongView child = (LongView) getChildAt(i);
                child.setFilterInfo(info);
            }
        }
        return picked;
    }

    public void applyToPicked(Direction direction) {
        DoodleView view = getPickedView();
        if (view == null) {
            return;
        }
        view.moveByDirection(direction);
    }

    /**
     * A null view, or one without a bitmap, cancels any drag in progress instead of starting one.
     */
    public void beginDrag(LongView longView) {
        if (longView == null || longView.getBitmap() == null) {
            endDrag();
            return;
        }
        // Stops ancestors such as a scrolling container from intercepting the move events that
        // follow, so this layout keeps the gesture until endDrag lifts the block.
        getParent().requestDisallowInterceptTouchEvent(true);
        dragView = longView;
        dragBitmap = longView.getBitmap();
        dragging = true;
        if (dragPaint == null) {
            dragPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            PorterDuffColorFilter filter = new PorterDuffColorFilter(0x80F83543, PorterDuff.Mode.MULTIPLY);
            dragPaint.setColorFilter(filter);
        }
        invalidate();
    }

    /**
     * Unpicks every child and returns each to full opacity, undoing the fading done by
     * setPickedView.
     */
    public void clearPicked() {
        for (int i = 0, count = getChildCount(); i < count; i++) {
            LongView view = (LongView) getChildAt(i);
            view.setPicked(false);
            view.fadeTo(1.0f);
        }
        pickedView = null;
    }

    /**
     * Resets all drag state, including the touch point, and lifts the intercept block set in
     * beginDrag. It also runs when no drag is active, since both drop and beginDrag call it.
     */
    public final void endDrag() {
        getParent().requestDisallowInterceptTouchEvent(false);
        dragging = false;
        dragBitmap = null;
        dragView = null;
        touchX = 0;
        touchY = 0;
        invalidate();
    }

    public void setFlip(boolean flip) {
        DoodleView view = getPickedView();
        if (view == null) {
            return;
        }
        view.setFlipBitmap(flip);
    }

    public void rotatePicked() {
        DoodleView view = getPickedView();
        if (view == null) {
            return;
        }
        view.rotateClockwise();
    }

    public void rotatePicked(boolean clockwise) {
        DoodleView view = getPickedView();
        if (view == null) {
            return;
        }
        view.rotate(clockwise);
    }

    /**
     * Clears picking and selections first, so the capture shows no fading or selection marks. It
     * then draws the whole layout at its current size into an RGB_565 bitmap, which has no alpha
     * channel. Any failure, such as running out of memory or createBitmap rejecting a zero width
     * or height, is printed and null is returned.
     */
    public Bitmap captureBitmap() {
        clearPicked();
        resetViews();
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            draw(canvas);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Called after a drop so that no child keeps its drag-over highlight.
     */
    public final void clearDragOver() {
        for (int i = 0, count = getChildCount(); i < count; i++) {
            LongView longView = (LongView) getChildAt(i);
            longView.setDragOver(false);
        }
    }

    /**
     * Updates each child's drag-over flag for a finger at x,y in this layout's coordinates, then
     * stores the point and redraws so the drag image follows the finger. Children are scanned from
     * the last one, which is shown first, toward index 0, and the dragged view itself is skipped.
     */
    public final void drag(int x, int y) {
        int last = getChildCount() - 1;
        for (int i = last; i >= 0; i--) {
            LongView longView = (LongView) getChildAt(i);
            if (longView == dragView) {
                continue;
            }
            longView.getHitRect(hitRect);
            if (hitRect.contains(x, y)) {
                // A child other than the last counts only when the point falls in its bottom area.
                // This matches lines mode, where the child drawn after it covers the rest.
                if (i != last) {
                    if (longView.isInBottomArea(x - hitRect.left, y - hitRect.top)) {
                        longView.setDragOver(true);
                    } else {
                        longView.setDragOver(false);
                    }
                } else {
                    // The last child takes the whole hit, and the break leaves the flags of
                    // lower-index children as they were.
                    longView.setDragOver(true);
                    break;
                }
            } else {
                longView.setDragOver(false);
            }
        }
        touchX = x;
        touchY = y;
        invalidate();
    }

    /**
     * Paints a strip borderSize high across the full top edge in the border color, over the
     * children; draw calls it only in lines mode. Sizes of 0 or 1 draw nothing.
     */
    public final void drawBorder(Canvas canvas) {
        if (borderSize <= 1) {
            return;
        }
        borderRect.set(0, 0, getWidth(), borderSize);
        canvas.drawRect(borderRect, borderPaint);
    }

    public final void drawDrag(Canvas canvas) {
        if (dragBitmap == null || dragBitmap.isRecycled()) {
            return;
        }
        // 拖拽图片时，要以手指中心为界
        dragLeft = touchX - dragBitmap.getWidth() / 2;
        dragTop = touchY - dragBitmap.getHeight() / 2;
        // A 200x300 bitmap with the finger at (500, 600) gives dragLeft 400 and dragTop 450.
        canvas.drawBitmap(dragBitmap, dragLeft, dragTop, dragPaint);
    }

    /**
     * The order matters: dropAt reads dragView, which endDrag clears, so the swap has to happen
     * first.
     */
    public final void drop(int x, int y) {
        dropAt(x, y);
        clearDragOver();
        endDrag();
        invalidate();
    }

    /**
     * 拖放坐标x,y，target 可以为空
     *
     * @param x 坐标x
     * @param y 坐标y
     */
    public final void dropAt(int x, int y) {
        // This is the case, for example, when onTouchEvent receives an up event and no drag was
        // started.
        if (dragView == null) {
            return;
        }
        View target = null;
        int i, last = getChildCount() - 1;
        // Scans from the last child, as drag does. Unlike drag it does not skip dragView, so a
        // drop back onto the dragged view finds that view and no swap follows.
        for (i = last; i >= 0; i--) {
            LongView v = (LongView) getChildAt(i);
            v.getHitRect(hitRect);
            if (hitRect.contains(x, y)) {
                if (i != last) {
                    // 检查拖放到了图片下半部分
                    if (v.isInBottomArea(x - hitRect.left, y - hitRect.top)) {
                        target = v;
                        break;
                    }
                } else {
                    target = v;
                    break;
                }
            }
        }
        // 交换dragView 和 target
        if (target != null && target != dragView) {
            // Each view is re-added with the other view's layout params, so margins stay with the
            // index. The leading border margin of the last index is therefore not carried off by
            // the view that leaves it.
            View v1, v2;
            ViewGroup.LayoutParams lp1, lp2;
            // idx1 是 target 的索引, idx2 是 dragView 的索引
            int idx1 = indexOfChild(target);
            int idx2 = indexOfChild(dragView);
            // 索引较大的View先移到较小的索引处
            if (idx1 > idx2) {
                // Both branches end with idx1 as the smaller index, v1 as the view at the larger
                // index, and lp1 as the params of the view at idx1. Removing v1 first therefore
                // leaves the other view's index unchanged.
                lp1 = dragView.getLayoutParams();
                v1 = target;
                lp2 = target.getLayoutParams();
                int tmp = idx1;
                idx1 = idx2;
                idx2 = tmp;
                v2 = dragView;
            } else {
                v1 = dragView;
                lp1 = target.getLayoutParams();
                v2 = target;
                lp2 = dragView.getLayoutParams();
            }
            // 从容器中移除v1
            removeViewInLayout(v1);
            // 在新的索引位置重新添加v1
            addViewInLayout(v1, idx1, lp1);
            // 从容器中移除v2
            removeViewInLayout(v2);
            // 在新的索引位置重新添加v2
            addViewInLayout(v2, idx2, lp2);
            // removeViewInLayout and addViewInLayout skip the layout request that removeView and
            // addView make, so one is requested here after both moves. Example: children A,B,C,D
            // with dragView B and target D. D is removed and added at 1, giving A,D,B,C; then B is
            // removed and added at 3, giving A,D,C,B, so B and D have traded places.
            requestLayout();
        }
    }

    /**
     * Lays children left to right starting with the last child. Each sits at its top margin below
     * the padding and is separated from the next by its left and right margins.
     */
    public final void layoutHorizontal(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + width, childTop + height);
            left += width + lp.leftMargin + lp.rightMargin;
        }
    }

    /**
     * Stacks children so that each one after the last-index child ends linesHeight below the
     * previous bottom, or its full height below if it is expanded or shorter, and reaches upward
     * behind the child before it. Children draw in index order, so each earlier-shown child is
     * painted over the next and only bottom strips remain visible.
     */
    public final void layoutLines(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int right = getPaddingRight();
        int top = getPaddingTop();
        int layoutWidth = getMeasuredWidth() - left - right;
        int layoutHeight = 0;
        int last = getChildCount() - 1;
        for (int i = last; i >= 0; i--) {
            LongView child = (LongView) getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Equal left and right margins cancel, which centers the child in the padded width:
            // with width 1000, a child 960 wide and margins of 20, the child lands at x 20.
            int childLeft = (layoutWidth - width) / 2 + left + lp.leftMargin - lp.rightMargin;

            if (i == last) {
                int childTop = top + lp.topMargin;
                // The last child, shown first, sits at the top below its top margin and keeps its
                // full height.
                layoutHeight = childTop + height;
                child.layout(childLeft, childTop, childLeft + width, layoutHeight);
            } else {
                if (child.isExpanded()) {
                    layoutHeight += height;
                } else {
                    // With linesHeight 100 and children 400 high, the first spans 0 to 400 and the
                    // next spans 100 to 500, so only its 400 to 500 strip shows. An expanded child
                    // would span 400 to 800 instead.
                    layoutHeight += Math.min(linesHeight, height);
                }
                int childTop = layoutHeight - height;
                child.layout(childLeft, childTop, childLeft + width, layoutHeight);
            }
        }
    }

    /**
     * Places children top to bottom starting with the last child, centered horizontally. Each top
     * moves down by the previous height plus both of that child's vertical margins.
     */
    public final void layoutVertical(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int right = getPaddingRight();
        int top = getPaddingTop();
        int layoutWidth = getMeasuredWidth() - left - right;
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = (layoutWidth - width) / 2 + left + lp.leftMargin - lp.rightMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + width, childTop + height);
            top += height + lp.bottomMargin + lp.topMargin;
        }
    }

    /**
     * Fills in the max, min and row heights from LongDefaults when they are not positive, then
     * caps them by the height the parent offers. Every child is measured at exactly
     * horizontalHeight. The reported width is the sum of child widths, their horizontal margins
     * and the padding, so the row can be wider than its parent.
     */
    public final void measureHorizontal(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (horizontalMaxHeight <= 0) {
            horizontalMaxHeight = LongDefaults.maxHeight();
            if (height > 0 && height < horizontalMaxHeight) {
                horizontalMaxHeight = height;
            }
        }
        if (horizontalMinHeight <= 0) {
            horizontalMinHeight = LongDefaults.minHeight();
            if (height > 0 && height < horizontalMinHeight) {
                horizontalMinHeight = height;
            }
        }
        if (horizontalHeight <= 0) {
            horizontalHeight = LongDefaults.height();
        }
        // A height set through setHorizontalHeight is capped here too, and the lowered value stays
        // in the field for later passes.
        if (height < horizontalHeight) {
            horizontalHeight = height;
        }

        int width = 0;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(horizontalHeight, MeasureSpec.EXACTLY);
        width += getPaddingLeft() + getPaddingRight();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        // Vertical padding is not added, so the height is exactly horizontalHeight.
        setMeasuredDimension(width, horizontalHeight);
    }

    /**
     * Mirrors layoutLines. The last child adds its full height and top margin; every other child
     * adds its full height if expanded or else at most linesHeight; child 0, shown last, also adds
     * its bottom margin. Example: no padding, linesHeight 100, three unexpanded children 400 high,
     * and margins of 20 on the outer edges give 400+20+100+100+20 = 640.
     */
    public final void measureLines(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int layoutHeight = 0;
        int childHeight;
        layoutHeight += getPaddingTop() + getPaddingBottom();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            LongView child = (LongView) getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            childHeight = child.getMeasuredHeight();
            if (i == getChildCount() - 1) {
                layoutHeight += childHeight + lp.topMargin;
            } else {
                if (child.isExpanded()) {
                    layoutHeight += childHeight;
                } else {
                    layoutHeight += Math.min(linesHeight, childHeight);
                }
            }
            if (i == 0) {
                layoutHeight += lp.bottomMargin;
            }
        }
        setMeasuredDimension(width, layoutHeight);
    }

    /**
     * Height is the padding plus every child's height and both vertical margins; width is the spec
     * size as given.
     */
    public final void measureVertical(int widthMeasureSpec, int heightMeasureSpec) {
        int layoutWidth = MeasureSpec.getSize(widthMeasureSpec);
        int layoutHeight = 0;
        layoutHeight += getPaddingTop() + getPaddingBottom();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            layoutHeight += child.getMeasuredHeight();
            layoutHeight += lp.topMargin + lp.bottomMargin;
        }
        setMeasuredDimension(layoutWidth, layoutHeight);
    }

    public int getBorderSize() {
        return borderSize;
    }

    public int getColor() {
        return color;
    }

    /**
     * Lines mode has no rounded corners, so 0 is reported there, while cornerSize is kept for the
     * other modes.
     */
    public int getCornerSize() {
        return hasCorners() ? cornerSize : 0;
    }

    public FilterInfo getFilterInfo() {
        LongView view = getPickedView();
        if (view != null) {
            return view.getFilterInfo();
        }
        return null;
    }

    public int getHorizontalHeight() {
        return horizontalHeight;
    }

    public int getHorizontalMaxHeight() {
        return horizontalMaxHeight;
    }

    public int getHorizontalMinHeight() {
        return horizontalMinHeight;
    }

    public int getLinesHeight() {
        return linesHeight;
    }

    public LongMode getMode() {
        return mode;
    }

    public int getPhotoNumber() {
        return getChildCount();
    }

    /**
     * Falls back to the last child, the first photo shown, when nothing is picked. At least one
     * child has to exist, because getChildAt returns null for a missing index.
     */
    public Bitmap getPickedBitmap() {
        Bitmap bitmap = null;
        DoodleView view = getPickedView();
        if (view != null) {
            bitmap = view.getBitmap();
        } else {
            bitmap = ((LongView) getChildAt(getChildCount() - 1)).getBitmap();
        }
        return bitmap;
    }

    /**
     * The picked state is read from each child's own flag, scanning from index 0, rather than from
     * the pickedView field.
     */
    public LongView getPickedView() {
        for (int i = 0, count = getChildCount(); i < count; i++) {
            LongView child = (LongView) getChildAt(i);
            if (child.isPicked()) {
                return child;
            }
        }
        return null;
    }

    /**
     * Only lines mode lacks corners; this decides the corner radius given to children and whether
     * draw paints the border strip.
     */
    public boolean hasCorners() {
        return mode != LongMode.Lines;
    }

    public boolean hasPickedView() {
        return getPickedView() != null;
    }

    /**
     * Adds the photo at index 0, which layout places last in the column or row, with the same
     * setup as setPhotoList. Its margins never include the leading top or left border, which only
     * the last child gets.
     */
    public void insertPhoto(BitmapInfo info) {
        LongView view = new LongView(getContext());
        view.setListener(listener);
        view.setBitmapInfo(info);
        view.setBottomOffset(linesHeight);
        if (hasCorners()) {
            view.setCornerRadius(cornerSize);
        }
        view.setLongMode(mode);
        view.setMaskColor(color);

        Rect padding = new Rect();
        MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isHorizontal()) {
            padding.bottom = padding.top = padding.right = borderSize;
        } else {
            padding.right = padding.left = padding.bottom = borderSize;
        }
        params.bottomMargin = padding.bottom;
        params.leftMargin = padding.left;
        params.rightMargin = padding.right;
        params.topMargin = padding.top;
        addView(view, 0, params);
    }

    /**
     * This layout never reports dragging as locked.
     */
    @Override
    public boolean isDragLocked() {
        return false;
    }

    public boolean isHorizontal() {
        return mode == LongMode.Horizontal;
    }

    public boolean isLines() {
        return mode == LongMode.Lines;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Only an expanded picked view counts as editable.
     */
    public boolean isPickedEditable() {
        LongView view = getPickedView();
        return (view != null) ? view.isExpanded() : false;
    }

    /**
     * Also true when nothing is picked, which is why restorePicked checks for null separately.
     */
    public boolean isPickedNotLast() {
        LongView view = getPickedView();
        return (view == null || indexOfChild(view) != getChildCount() - 1);
    }

    /**
     * super.draw paints the background and children; the border strip and then the drag image come
     * after, so they appear on top.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!hasCorners()) {
            drawBorder(canvas);
        }
        if (dragging) {
            drawDrag(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting also makes the framework send a cancel to any child that was handling the
        // gesture.
        if (dragging) {
            // return true,所有触摸事件都交由 onTouchEvent 处理
            return true;
        }
        return false;
    }

    /**
     * Measure and layout have to use the same mode. setMode keeps them together by requesting
     * layout through setBorderSize.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (isHorizontal()) {
            layoutHorizontal(changed, l, t, r, b);
        } else if (isLines()) {
            layoutLines(changed, l, t, r, b);
        } else {
            layoutVertical(changed, l, t, r, b);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isHorizontal()) {
            measureHorizontal(widthMeasureSpec, heightMeasureSpec);
        } else if (isLines()) {
            measureLines(widthMeasureSpec, heightMeasureSpec);
        } else {
            measureVertical(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * During a drag, interception brings every event here; otherwise only events that no child
     * handled arrive. Moves update the drag, and up or cancel ends it through drop. Returning true
     * keeps the rest of the gesture coming here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                invalidate();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int x = (int) event.getX();
                int y = (int) event.getY();
                drop(x, y);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int x = (int) event.getX();
                int y = (int) event.getY();
                drag(x, y);
                break;
            }
        }
        return true;
    }

    /**
     * More than two photos must be present. With two or fewer, nothing is removed and
     * Stats.show(2) is called instead. Returns true only when a view was removed.
     */
    public boolean removePicked() {
        LongView view = getPickedView();
        if (view != null) {
            if (getPhotoNumber() > 2) {
                removeView(view);
                pickedView = null;
                return true;
            } else {
                Stats.show(2);
            }
        }
        return false;
    }

    /**
     * The picked view gets the new bitmap and is then unpicked, while the other children keep the
     * fade setPickedView gave them. A layout pass is requested because the view's measured size
     * can change with the bitmap.
     */
    public boolean replacePickedBitmap(Bitmap bitmap) {
        boolean replaced = false;
        LongView view = getPickedView();
        if (view != null) {
            view.replaceBitmap(bitmap);
            view.setPicked(false);
            requestLayout();
            replaced = true;
        }
        return replaced;
    }

    /**
     * Toggles expansion of the picked view, which in lines mode switches its share of the height
     * between linesHeight and its full height. The last child, shown first, always keeps full
     * height, so it is refused.
     */
    public boolean restorePicked() {
        if (!isPickedNotLast()) {
            return false;
        }
        LongView pickedView = getPickedView();
        if (pickedView == null) {
            return false;
        }
        pickedView.toggleExpanded();
        requestLayout();
        return true;
    }

    /**
     * Clears the selections inside every child; called before picking, dragging and capturing.
     */
    public void resetViews() {
        for (int i = 0, count = getChildCount(); i < count; i++) {
            LongView view = (LongView) getChildAt(i);
            view.deselectAll();
        }
    }

    /**
     * While a view is picked and no drag is running, touches inside that view go straight to it,
     * bypassing this layout's normal dispatch and interception.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!dragging) {
            touchX = (int) ev.getX();
            touchY = (int) ev.getY();
            if (pickedView != null && pickedView.isPicked()) {
                pickedView.getHitRect(hitRect);
                // 是否选中图片内点击的屏幕坐标
                if (hitRect.contains(touchX, touchY)) {
                    forwardingTouch = true;
                    // Hit rects are in this layout's coordinates, so subtracting the view's left
                    // and top, corrected for scroll, moves the event into the child's coordinates.
                    // The event object is changed in place.
                    ev.offsetLocation(getScrollX() - pickedView.getLeft(), getScrollY() - pickedView.getTop());
                    return pickedView.dispatchTouchEvent(ev);
                } else if (forwardingTouch) {
                    forwardingTouch = false;
                    int action = ev.getActionMasked();
                    if (action != MotionEvent.ACTION_DOWN) {
                        MotionEvent cancelEvent = MotionEvent.obtain(ev);
                        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                        pickedView.dispatchTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                }
                // While doodling, touches outside the picked view are consumed here so the other
                // photos do not react.
                if (doodling) {
                    return true;
                }
            }
        }
        forwardingTouch = false;
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Rewrites every child's margins: borderSize on the two sides and the trailing edge, plus the
     * leading top or left margin on the last child only. Horizontal example with size 10 and three
     * children: indices 0 and 1 get a left margin of 0, index 2 gets 10, and all three get 10 on
     * top, right and bottom.
     */
    public void setBorderSize(int size) {
        borderSize = size;
        int last = getChildCount() - 1;
        boolean horizontal = isHorizontal();
        for (int i = 0; i <= last; i++) {
            LongView view = (LongView) getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
            if (horizontal) {
                params.bottomMargin = params.topMargin = params.rightMargin = borderSize;
                params.leftMargin = (i == last ? borderSize : 0);
            } else {
                params.bottomMargin = params.leftMargin = params.rightMargin = borderSize;
                params.topMargin = (i == last ? borderSize : 0);
            }
        }
        requestLayout();
    }

    /**
     * Keeps the background, the border strip and each child's mask color the same.
     */
    public void setColor(int color) {
        this.color = color;
        borderPaint.setColor(color);
        for (int i = 0, count = getChildCount(); i < count; i++) {
            LongView child = (LongView) getChildAt(i);
            child.setMaskColor(color);
        }
        setBackgroundColor(color);
        invalidate();
    }

    /**
     * cornerSize changes only outside lines mode, while the radius goes to every child in all
     * modes. setMode relies on this to zero the children's corners in lines mode and to restore
     * cornerSize when leaving it.
     */
    public void setCornerRadius(int radius) {
        if (hasCorners()) {
            cornerSize = radius;
        }
        for (int i = 0, count = getChildCount(); i < count; i++) {
            LongView child = (LongView) getChildAt(i);
            child.setCornerRadius(radius);
        }
    }

    /**
     * Applies the same brush to every child, not only the picked one. Type 3 sets a mosaic pen
     * using the view's mosaic color, and type 4 an eraser that keeps the previous color; both draw
     * curves. Any other type sets a brush whose shape comes from PenFactory and whose color comes
     * from info.color. The size is set for every type.
     */
    public void setDoodleInfo(BrushConfig info) {
        for (int i = 0, count = getChildCount(); i < count; i++) {
            DoodleView view = (LongView) getChildAt(i);
            int type = info.type;
            if (type == 3) {
                view.setPen(PenType.MOSAIC);
                view.setShape(ShapeType.CURVE);
                view.setColor(view.getMosaicColor());
            } else if (type == 4) {
                view.setPen(PenType.ERASER);
                view.setShape(ShapeType.CURVE);
            } else {
                view.setPen(PenType.BRUSH);
                view.setShape(PenFactory.shapeFor(info));
                view.setColor(new ColorWrapper(info.color));
            }
            view.setSize(info.size);
        }
    }

    /**
     * Stores the flag that dispatchTouchEvent reads and passes it to each child.
     */
    public void setDoodling2(boolean doodling) {
        this.doodling = doodling;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            LongView child = (LongView) getChildAt(i);
            child.setDoodling(doodling);
        }
    }

    /**
     * measureHorizontal can still lower this to the height the parent offers.
     */
    public void setHorizontalHeight(int height) {
        horizontalHeight = height;
        requestLayout();
    }

    /**
     * Children get the same value as their bottom offset, as in insertPhoto and setPhotoList, so
     * the two stay equal after a change.
     */
    public void setLinesHeight(int height) {
        linesHeight = height;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            LongView child = (LongView) getChildAt(i);
            child.setBottomOffset(height);
        }
        requestLayout();
    }

    public void setListener(LongListener listener) {
        this.listener = listener;
    }

    /**
     * After each child is told the new mode, setBorderSize rebuilds the margins for the new
     * orientation and requests layout. setCornerRadius(getCornerSize()) then gives the children 0
     * in lines mode, or the kept cornerSize otherwise.
     */
    public void setMode(LongMode mode) {
        this.mode = mode;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            LongView view = (LongView) getChildAt(i);
            view.setLongMode(this.mode);
        }
        setBorderSize(borderSize);
        setCornerRadius(getCornerSize());
    }

    /**
     * Replaces all children and marks the layout loaded. The list is walked backwards and each
     * view is appended, so list item 0 becomes the last child: photos P0, P1, P2 become children
     * P2, P1, P0, and layout shows P0 first. Only that item gets the leading top or left margin.
     */
    public void setPhotoList(ArrayList<BitmapInfo> photoList) {
        loaded = true;
        removeAllViews();
        Context context = getContext();
        int count = photoList.size();
        // One Rect is reused for every photo; each branch sets all four sides, so no value carries
        // over from one photo to the next.
        Rect padding = new Rect();
        boolean horizontal = isHorizontal();
        for (int i = count - 1; i >= 0; i--) {
            BitmapInfo info = photoList.get(i);
            LongView view = new LongView(context);
            view.setListener(listener);
            view.setBitmapInfo(info);
            view.setBottomOffset(linesHeight);
            if (hasCorners()) {
                view.setCornerRadius(cornerSize);
            }
            view.setMaskColor(color);
            view.setLongMode(mode);

            MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if (horizontal) {
                padding.bottom = padding.top = padding.right = borderSize;
                padding.left = (i == 0 ? borderSize : 0);
            } else {
                padding.right = padding.left = padding.bottom = borderSize;
                padding.top = (i == 0 ? borderSize : 0);
            }
            params.bottomMargin = padding.bottom;
            params.leftMargin = padding.left;
            params.rightMargin = padding.right;
            params.topMargin = padding.top;
            addView(view, params);
        }
    }

    /**
     * Deselects everything, then picks view and fades every other child to 0.4 when corners are
     * used, or to 0.1 in lines mode. If view is not a child, all children end unpicked and faded,
     * and pickedView keeps its old value, which dispatchTouchEvent ignores because that view is no
     * longer picked.
     */
    public void setPickedView(LongView view) {
        resetViews();
        int count = getChildCount();
        boolean cornering = hasCorners();
        for (int i = 0; i < count; i++) {
            LongView child = (LongView) getChildAt(i);
            if (child != view) {
                child.setPicked(false);
                if (cornering) {
                    child.fadeTo(0.4f);
                } else {
                    child.fadeTo(0.1f);
                }
            } else {
                view.setPicked(true);
                view.fadeTo(1.0f);
                pickedView = view;
            }
        }
    }

    /**
     * Anything that is not a LongView is ignored. Child selections and Stats are cleared before
     * beginDrag, which can still refuse a view that has no bitmap.
     */
    public void startDrag(View view) {
        if (!(view instanceof LongView)) {
            return;
        }
        resetViews();
        Stats.clear();
        beginDrag((LongView) view);
    }

}
