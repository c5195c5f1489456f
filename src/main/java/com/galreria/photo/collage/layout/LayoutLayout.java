/*
 * Arranges a collage. Each bitmap is shown in a LayoutView child that is sized and placed from one
 * piece of the current LayoutData, whose bounds are fractions of the padded content area. A
 * LayoutBorderRenderer draws borders and a highlight over the children. Bitmaps and children share
 * index order, so child i shows bitmaps.get(i); swapping, replacing and removing keep the two
 * lists aligned. At most one child is picked at a time, and picking updates the highlight and
 * notifies the listener. The DragSelector follows touches, decides which gestures to intercept and
 * reports a drop through onSwap. Size and spacing changes go through relayout, which resizes the
 * existing children instead of recreating them.
 */
package com.galreria.photo.collage.layout;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sizing.LayoutSizing;

import layoutmodel.LayoutData;
import layoutmodel.LayoutPiece;

import java.util.ArrayList;
import java.util.Collections;

import app.photo.edit.StepUtils;
import app.util.AppUtils;

import ui.drag.DragSelector;
import ui.drag.DraggableChild;
import ui.drag.DropListener;

public class LayoutLayout extends FrameLayout implements DropListener {
    /**
     * Index i belongs to child i, which is why every change to the children mirrors the change
     * here.
     */
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();

    public final LayoutBorderRenderer backdrop;
    public final DragSelector touchController;

    /**
     * Width divided by height; onMeasure shrinks one side of the offered size to keep it.
     */
    public float aspectRatio = 1.0f;
    /**
     * Shared alpha used while nothing is picked; layoutItems gives it to every new child.
     */
    public float alpha = 1.0f;
    /**
     * Used as equal padding on all four sides and as the renderer's offset.
     */
    public int outerSize;
    public int cornerSize;
    public int innerSize;

    @Nullable
    public LayoutData layoutInfo;
    @Nullable
    public LayoutSwitchable listener;
    @Nullable
    public LayoutView pickedView;

    public LayoutLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_NONE, null);
        backdrop = new LayoutBorderRenderer(context);
        touchController = new DragSelector(this);
        touchController.setListener(this);
        setBackgroundColor(Color.TRANSPARENT);
        cornerSize = LayoutSizing.defaultCornerSize();
        innerSize = LayoutSizing.defaultInnerSize();
        outerSize = LayoutSizing.defaultOuterSize();
        // set layout transition.
        LayoutTransition transition = new LayoutTransition();
        // Only bounds changes animate: siblings move when a child is added or removed, and bounds
        // set by relayout animate. The added or removed child itself appears or vanishes at once.
        transition.enableTransitionType(LayoutTransition.CHANGE_APPEARING);
        transition.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        transition.disableTransitionType(LayoutTransition.DISAPPEARING);
        transition.disableTransitionType(LayoutTransition.APPEARING);
        transition.enableTransitionType(LayoutTransition.CHANGING);
        setLayoutTransition(transition);
    }

    public void addBitmaps(ArrayList<Bitmap> bitmaps) {
        // Appends to the current bitmaps, then recreates every child.
        this.bitmaps.addAll(bitmaps);
        layoutItems();
    }

    /**
     * Recreates all children, so the pick is cleared at the end. Only min(bitmaps, pieces)
     * children are made: 5 bitmaps and 3 pieces give 3 children, and the 2 extra bitmaps stay in
     * the list without a view. A piece with bounds left 0.5, top 0, right 1, bottom 0.5 in 600x400
     * content gives a 300x200 child at margin (300, 0).
     */
    public final void layoutItems() {
        if (layoutInfo == null) {
            throw new IllegalArgumentException("layout info is null!");
        }
        removeAllViews();
        backdrop.clearShapes();
        int contentWidth = getLayoutWidth();
        int contentHeight = getLayoutHeight();
        ArrayList<LayoutPiece> shapes = layoutInfo.pieces;
        int count = Math.min(bitmaps.size(), shapes.size());
        for (int i = 0; i < count; i++) {
            LayoutPiece piece = shapes.get(i);
            final RectF rect = piece.bounds;
            int width = (int) (rect.width() * contentWidth);
            int height = (int) (rect.height() * contentHeight);
            int left = (int) (rect.left * contentWidth);
            int top = (int) (rect.top * contentHeight);
            LayoutView itemView = new LayoutView(getContext());
            itemView.setAlpha(alpha);
            itemView.setViewListener(listener);
            itemView.setBitmap(bitmaps.get(i));
            itemView.setCurveOffset(cornerSize);
            itemView.setBorderSize(innerSize);
            itemView.setShape(piece);
            LayoutParams lp = new LayoutParams(width, height);
            lp.leftMargin = left;
            lp.topMargin = top;
            addView(itemView, lp);
            backdrop.addShape(piece, width, height, left, top);
        }
        setPickedView(null);
    }

    /**
     * Checks against the bitmap list, not the child count.
     */
    public final boolean isValidIndex(int index) {
        return index >= 0 && index < bitmaps.size();
    }

    @Override
    public void onSwap(DraggableChild left, DraggableChild right) {
        final LayoutView leftView = (LayoutView) left.getView();
        final LayoutView rightView = (LayoutView) right.getView();

        int indexLeft = indexOfChild(leftView);
        int indexRight = indexOfChild(rightView);
        if (isValidIndex(indexLeft) && isValidIndex(indexRight)) {
            // bitmaps.
            float alphaLeft = leftView.getAlpha();
            float alphaRight = rightView.getAlpha();

            Bitmap leftBitmap = bitmaps.get(indexLeft);
            leftView.setBitmap(bitmaps.get(indexRight));
            leftView.setAlpha(alphaRight);
            rightView.setBitmap(leftBitmap);
            rightView.setAlpha(alphaLeft);
            // update data.
            Collections.swap(bitmaps, indexLeft, indexRight);
        }
    }

    @Override
    public void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        // The backdrop is drawn after the children so borders lie over the photos; the drag image
        // is drawn last, on top of both.
        backdrop.draw(canvas);
        // draw selector
        if (touchController.isDragging()) {
            touchController.draw(canvas);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Until a drag is in progress, every touch point is passed to the controller before normal
        // dispatch.
        if (!touchController.isDragging()) {
            touchController.setPosition((int) ev.getX(), (int) ev.getY());
        }
        return super.dispatchTouchEvent(ev);
    }

    public void clearPicked() {
        for (int i = 0, count = getChildCount(); i < count; i++) {
            final LayoutView view = (LayoutView) getChildAt(i);
            // The cast requires every child to be a LayoutView, which holds because layoutItems
            // adds nothing else.
            view.setPicked(false);
        }
        setPickedView(null);
    }

    /**
     * Changes the picked view and its slot in the list. If the child index is past the end of the
     * list, only the view changes.
     */
    public void setPickedBitmap(Bitmap bitmap) {
        if (pickedView != null) {
            pickedView.setBitmap(bitmap);
            final int index = indexOfChild(pickedView);
            if (isValidIndex(index)) {
                bitmaps.set(index, bitmap);
            }
        }
    }

    /**
     * Returns false when nothing is picked or the picked view is no longer a child. Removing both
     * the child and its bitmap at the same index shifts later entries down together, so the
     * pairing holds.
     */
    public boolean removePicked() {
        if (pickedView == null) {
            return false;
        }
        final int index = indexOfChild(pickedView);
        if (index < 0) {
            return false;
        }
        removeViewAt(index);
        setPickedView(null);
        if (index < bitmaps.size()) {
            // update bitmaps
            bitmaps.remove(index);
        }
        return true;
    }

    /**
     * Reports the picked view's alpha if there is one, otherwise the shared value.
     */
    public float getAlphaValue() {
        if (pickedView != null) {
            return pickedView.getAlpha();
        }
        return this.alpha;
    }

    public int getCornerSize() {
        return cornerSize;
    }

    public int getInnerSize() {
        return innerSize;
    }

    public int getItemCount() {
        return getChildCount();
    }

    public int getLayoutHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    public int getLayoutWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public int getOuterSize() {
        return outerSize;
    }

    @Nullable
    public Bitmap getPickedBitmap() {
        return pickedView != null ? pickedView.getBitmap() : null;
    }

    @Nullable
    public LayoutView getPickedView() {
        return pickedView;
    }

    public void unflipPicked() {
        if (pickedView != null) {
            pickedView.setFlipBitmap(false);
        }
    }

    public void flipPicked() {
        if (pickedView != null) {
            pickedView.setFlipBitmap(true);
        }
    }

    /**
     * clearPicked also removes the highlight before the view is handed to the controller.
     */
    public void onViewPicked(LayoutView view) {
        clearPicked();
        StepUtils.vibrateShort();
        touchController.select(view);
        invalidate();
    }

    public void rotatePicked() {
        if (pickedView != null) {
            pickedView.setRotate(true);
        }
    }

    /**
     * Clicking the picked view again leaves nothing picked; otherwise the target becomes the only
     * picked child.
     */
    public void togglePicked(@NonNull LayoutView target) {
        final boolean picked = !target.isPicked();
        for (int i = 0, count = getChildCount(); i < count; i++) {
            final LayoutView view = (LayoutView) getChildAt(i);
            view.setPicked(false);
        }
        // picked
        target.setPicked(picked);
        setPickedView(picked ? target : null);
    }

    public void applyLayoutInfo(@NonNull LayoutData info, boolean animation) {
        // The same instance is ignored. With no children the data is only stored. Without
        // animation the children keep their old bounds until the next relayout, for example after
        // a size change.
        if (info == layoutInfo) {
            return;
        }
        layoutInfo = info;
        if (getChildCount() <= 0) {
            return;
        }
        if (animation) {
            relayout();
        }
    }

    /**
     * RGB_565 has no alpha channel. Any allocation failure, including OutOfMemoryError, returns
     * null.
     */
    @Nullable
    public Bitmap exportBitmap() {
        // The export size comes from the view size and child count. The canvas is scaled so the
        // full view fills the bitmap: a 500-pixel-wide view exported at 1000 is drawn at scale
        // 2.0.
        final int width = getWidth();
        final int height = getHeight();
        final int[] size = LayoutSizing.computeExportSize(width, height, getItemCount());
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.RGB_565);
        } catch (Throwable e) {
            // allocation failed, nothing to export
        }
        if (bitmap == null) {
            return null;
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(size[0] * 1.0f / width, size[1] * 1.0f / height);
        draw(canvas);
        return bitmap;
    }

    /**
     * Unlike layoutItems, keeps the children and their bitmaps and only updates shapes, params and
     * backdrop shapes. It does nothing without data or while the content area has no size. Child i
     * gets piece i, and children beyond the piece count keep their old params.
     */
    public final void relayout() {
        if (layoutInfo == null) {
            return;
        }
        final int contentWidth = getLayoutWidth();
        final int contentHeight = getLayoutHeight();
        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        backdrop.clearShapes();
        int count = Math.min(getChildCount(), layoutInfo.pieces.size());
        for (int i = 0; i < count; i++) {
            LayoutPiece piece = layoutInfo.pieces.get(i);
            final RectF rect = piece.bounds;
            int width = (int) (rect.width() * contentWidth);
            int height = (int) (rect.height() * contentHeight);
            int left = (int) (rect.left * contentWidth);
            int top = (int) (rect.top * contentHeight);
            LayoutView itemView = (LayoutView) getChildAt(i);
            itemView.setShape(piece);
            // Changing the params in place does not request a layout by itself.
            LayoutParams lp = (LayoutParams) itemView.getLayoutParams();
            if (lp == null) {
                lp = new LayoutParams(width, height);
            } else {
                lp.width = width;
                lp.height = height;
            }
            lp.leftMargin = left;
            lp.topMargin = top;
            backdrop.addShape(piece, width, height, left, top);
        }
        // The highlight is recomputed from the picked view's updated params.
        updatePickedBounds(pickedView);
        // relayout can run from onSizeChanged during a layout pass, so the layout request is
        // posted to run after that pass.
        post(LayoutLayout.this::requestLayout);
        // force redraw for refresh.
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return touchController.shouldIntercept(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fits the ratio inside the offered size. For 1000x800 with ratio 1.5, ratio1 is 1.25, so
        // the height becomes exactly 666. With ratio 1.0 the width becomes exactly 800. Only the
        // shrunk side is forced to EXACTLY; the other keeps its original spec.
        int newWidth = MeasureSpec.getSize(widthMeasureSpec);
        int newHeight = MeasureSpec.getSize(heightMeasureSpec);
        final float ratio1 = 1.0f * newWidth / newHeight;
        // adjust size.
        if (aspectRatio > ratio1) {
            newHeight = (int) (newWidth / aspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
        } else {
            newWidth = (int) (newHeight * aspectRatio);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The renderer takes the full size, while relayout uses the padded content size.
        backdrop.setSize(w, h);
        relayout();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While dragging, every touch goes to the controller instead of the normal handling.
        if (touchController.isDragging()) {
            return touchController.handleTouch(ev);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Reads the picked view's current params, so they must already be set; null clears the
     * highlight.
     */
    public final void updatePickedBounds(LayoutView pickedView) {
        if (pickedView != null) {
            final LayoutPiece piece = pickedView.getShape();
            LayoutParams lp = (LayoutParams) pickedView.getLayoutParams();
            final int width = lp.width;
            final int height = lp.height;
            final int left = lp.leftMargin;
            final int top = lp.topMargin;
            backdrop.updateHighlight(piece, width, height, left, top);
        } else {
            backdrop.updateHighlight(null, 0, 0, 0, 0);
        }
    }

    /**
     * Every pick change passes through here, so the highlight and the listener's on/off state
     * follow it.
     */
    public final void setPickedView(@Nullable LayoutView pickedView) {
        this.pickedView = pickedView;
        updatePickedBounds(pickedView);
        if (listener != null) {
            listener.setSwitchOn(this.pickedView != null);
        }
        invalidate();
    }

    /**
     * With a pick, only that view changes and the shared value stays. Without a pick, an equal
     * value is ignored; otherwise it becomes the shared value and is applied to all children.
     */
    public void setAlphaValue(float value) {
        if (pickedView != null) {
            pickedView.setAlpha(value);
        } else {
            if (AppUtils.floatEquals(alpha, value)) {
                return;
            }
            alpha = value;
            for (int i = 0, count = getChildCount(); i < count; i++) {
                final LayoutView view = (LayoutView) getChildAt(i);
                view.setAlpha(alpha);
            }
        }
    }

    public void setAspectRatio(float aspectRatio) {
        if (AppUtils.floatEquals(aspectRatio, this.aspectRatio)) {
            return;
        }
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    public void setBackground(Drawable background) {
        // The superclass constructor can call setBackground before backdrop is assigned, so the
        // field may still be null here.
        if (backdrop != null) {
            backdrop.setBackground(background);
        }
        super.setBackground(background);
    }

    /**
     * Corner curves do not move children, so a redraw is enough.
     */
    public void setCornerSize(int offset) {
        if (offset == cornerSize) {
            return;
        }
        cornerSize = offset;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            final LayoutView view = (LayoutView) getChildAt(i);
            view.setCurveOffset(offset);
        }
        backdrop.setCurveRadius(cornerSize);
        invalidate();
    }

    public void setInnerSize(int offset) {
        if (innerSize == offset) {
            return;
        }
        // relayout follows so the backdrop shapes and child bounds are rebuilt after the stroke
        // change.
        innerSize = offset;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            final LayoutView view = (LayoutView) getChildAt(i);
            view.setBorderSize(innerSize);
        }
        backdrop.setStrokeWidth(innerSize);
        relayout();
        invalidate();
    }

    public void setLayoutInfo(@NonNull LayoutData info) {
        applyLayoutInfo(info, true);
    }

    public void setListener(LayoutSwitchable listener) {
        this.listener = listener;
    }

    /**
     * The new size becomes padding on every side, which shrinks the content area that piece bounds
     * are scaled into; relayout then moves the children.
     */
    public void setOuterSize(int outerSize) {
        if (this.outerSize == outerSize) {
            return;
        }
        this.outerSize = outerSize;
        backdrop.setOffset(this.outerSize);
        setPadding(this.outerSize, this.outerSize, this.outerSize, this.outerSize);
        relayout();
    }

    /**
     * The renderer settings and padding are applied before layoutItems so the new children use
     * them. The white background passes through the overridden setBackground and also reaches the
     * backdrop.
     */
    public void setupLayout(ArrayList<Bitmap> bitmaps) {
        backdrop.setCurveRadius(cornerSize);
        backdrop.setStrokeWidth(innerSize);
        backdrop.setOffset(outerSize);
        setPadding(outerSize, outerSize, outerSize, outerSize);
        this.bitmaps.clear();
        this.bitmaps.addAll(bitmaps);
        layoutItems();
        setBackground(new ColorDrawable(Color.WHITE));
    }
}
