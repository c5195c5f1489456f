/*
 * Stacks one LinesView per bitmap in a vertical list, tracks at most one picked child and pushes
 * shared settings (alpha, corner radius, collapsed height, margins) down to every child. Touch
 * events pass through the DragSelector: it gets the touch position before children see each event,
 * decides interception, draws its overlay while dragging and calls back onSwap to reorder two
 * children. The picked child lives in pickedView and is set through setPickedView, which tells the
 * EditorCallback whether a child is picked. After children are added, removed or swapped,
 * updateAutoExpand keeps only the first child auto-expanded and updateMargins recomputes the
 * spacing.
 */
package com.galreria.photo.lines;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galreria.doodle.core.DoodleView;

import java.util.ArrayList;

import photo.editor.EditorCallback;
import photo.editor.SpaceDimens;

import app.photo.edit.StepUtils;

import ui.drag.DragSelector;
import ui.drag.DropListener;
import ui.drag.DraggableChild;

public class LinesLayout extends LinearLayout implements DropListener {

    /**
     * Built around this layout and given this layout as its drop listener, so drag swaps come back
     * through onSwap.
     */
    public final DragSelector touchHelper;

    /**
     * The picked child, or null when nothing is picked; set through setPickedView so the listener
     * is notified.
     */
    public LinesView pickedView;
    public EditorCallback listener;

    /**
     * Left and right margin of every child, plus the top margin of the first child and the bottom
     * margin of the last.
     */
    public int outerSize;
    /**
     * Top margin of every child after the first, i.e. the gap between neighbours.
     */
    public int innerSize;
    public int cornerSize;
    /**
     * Alpha given to new children, and to all children when setAlphaValue runs with nothing
     * picked.
     */
    public float alphaValue = 1f;
    /**
     * Height that collapsed children measure to.
     */
    public int rangeValue = SpaceDimens.getSpaceMedium();

    public LinesLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        touchHelper = new DragSelector(this);
        touchHelper.setListener(this);
        // A tap on the layout itself, outside any child that handles it, calls listener.onClose,
        // so the listener must be set before the first click.
        setOnClickListener(this::onSelfClick);

        // Transition
        LayoutTransition transition = new LayoutTransition();
        // Only the CHANGE types animate, so siblings slide when a child is added or removed, while
        // the added or removed child itself and plain size changes are not animated.
        transition.enableTransitionType(LayoutTransition.CHANGE_APPEARING);
        transition.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        transition.disableTransitionType(LayoutTransition.DISAPPEARING);
        transition.disableTransitionType(LayoutTransition.APPEARING);
        transition.disableTransitionType(LayoutTransition.CHANGING);
        setLayoutTransition(transition);
    }

    private void onSelfClick(View v) {
        listener.onClose();
    }

    /**
     * Children copy the current shared settings and the listener, so setListener must come first;
     * the later updates run over the whole list, e.g. with two children plus one new, index 1
     * loses its outer bottom margin and gets 0.
     */
    public void addBitmaps(ArrayList<Bitmap> list) {
        for(Bitmap bitmap : list) {
            final LinesView view = new LinesView(getContext());
            view.setBitmap(bitmap);
            view.setRangeValue(rangeValue);
            view.setViewListener(listener);
            view.setPickedCorner(cornerSize);
            view.setAlpha(alphaValue);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        updateAutoExpand();
        updateMargins();
    }

    @Override
    public void onSwap(DraggableChild sourceView, DraggableChild targetView) {
        // indexOfChild gives -1 for a view that is not a direct child, which isValidIndex rejects,
        // so such a swap is ignored.
        int fromIndex = indexOfChild(sourceView.getView());
        int toIndex = indexOfChild(targetView.getView());
        if (isValidIndex(fromIndex) && isValidIndex(toIndex)) {
            swapChildViews(fromIndex, toIndex);
        }
    }

    public final boolean isValidIndex(int index) {
        return index >= 0 && index < getChildCount();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the drag overlay sits on top of them.
        super.dispatchDraw(canvas);
        if (touchHelper.isDragging()) {
            touchHelper.draw(canvas);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The helper gets the position before children handle the event, and only while no drag is
        // in progress.
        if (!touchHelper.isDragging()) {
            touchHelper.setPosition((int) ev.getX(), (int) ev.getY());
        }
        return super.dispatchTouchEvent(ev);
    }

    public void clearSelection() {
        // Every child is cast to LinesView here and in the other loops, so only LinesView children
        // may be added.
        for (int i = 0, n = getChildCount(); i < n; i++) {
            LinesView childView = (LinesView) getChildAt(i);
            childView.setPicked(false);
        }
        setPickedView(null);
        invalidate();
    }

    /**
     * Returns true only when a child was picked and has now been cleared.
     */
    public boolean cancelSelection() {
        if (hasPickedView()) {
            clearSelection();
            return true;
        }
        return false;
    }

    public void setPickedBitmap(Bitmap bitmap) {
        DoodleView childView = getPickedView();
        if (childView == null) return;
        childView.setBitmap(bitmap);
    }

    public float getAlphaValue() {
        // Reads the picked child's own alpha when one exists, matching setAlphaValue, which then
        // changes only that child.
        if (pickedView != null) return pickedView.getAlpha();
        return alphaValue;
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

    public int getOuterSize() {
        return outerSize;
    }

    public Bitmap getPickedBitmap() {
        return pickedView != null ? pickedView.getBitmap() : null;
    }

    public LinesView getPickedView() {
        return pickedView;
    }

    public void removePickedView() {
        LinesView childView = getPickedView();
        if (childView == null) return;
        // clearSelection runs after removal so the listener hears that nothing is picked; if the
        // first child was removed, the new first child becomes auto-expanded.
        removeView(childView);
        clearSelection();
        updateAutoExpand();
        updateMargins();
    }

    public void toggleManualExpand() {
        if (pickedView != null) {
            boolean expand = !pickedView.isExpanded();
            // The auto flag is cleared so expansion follows the manual flag alone, e.g. a first
            // child that is auto-expanded only gets expand = false and collapses; setManualExpand
            // runs last because it requests the layout.
            pickedView.setAutoExpand(false);
            pickedView.setManualExpand(expand);
        }
    }

    public void unflipPickedBitmap() {
        DoodleView childView = getPickedView();
        if (childView == null) return;
        childView.setFlipBitmap(false);
    }

    public void flipPickedBitmap() {
        DoodleView childView = getPickedView();
        if (childView == null) return;
        childView.setFlipBitmap(true);
    }

    public void startTouchOn(LinesView doodleView) {
        // Clears any pick so the dragged child is not also picked, then hands the child to the
        // drag helper; invalidate lets dispatchDraw paint the overlay.
        clearSelection();
        StepUtils.vibrateShort();
        touchHelper.select(doodleView);
        invalidate();
    }

    public void rotatePickedBitmap() {
        DoodleView childView = getPickedView();
        if (childView == null) return;
        childView.setRotate(true);
    }

    public void togglePicked(LinesView child) {
        // The tapped child gets the opposite of its isPicked() state, and every other child is
        // unpicked first.
        final boolean checked = !child.isPicked();
        for (int i = 0, n = getChildCount(); i < n; i++) {
            LinesView childView = (LinesView) getChildAt(i);
            childView.setPicked(false);
        }
        child.setPicked(checked);
        setPickedView(checked ? child : null);
    }

    public boolean hasPickedView() {
        return pickedView != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Whether the layout takes over a gesture from its children is decided entirely by the
        // drag helper.
        return touchHelper.shouldIntercept(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While dragging, the helper consumes every event; otherwise normal click handling runs
        // and may reach onSelfClick.
        if (touchHelper.isDragging()) {
            return touchHelper.handleTouch(event);
        }
        return super.onTouchEvent(event);
    }

    public boolean isPickedExpanded() {
        return pickedView != null && pickedView.isExpanded();
    }

    public Bitmap captureBitmap() {
        int width = getWidth();
        int height = getHeight();
        // The bitmap takes the clamped size and the canvas is scaled to fit the whole layout, e.g.
        // if 1000x4000 were clamped to 500x2000 both scales would be 0.5.
        int[] size = StepUtils.clampSizeSmall(width, height);
        Bitmap bitmap = null;
        try {
            // Any allocation failure, OutOfMemoryError included, is swallowed here and the method
            // returns null; RGB_565 keeps no alpha channel.
            bitmap = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.RGB_565);
        } catch (Throwable ignored) {
        }
        if (bitmap == null) return null;
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(size[0] * 1.0f / width, size[1] * 1.0f / height);
        draw(canvas);
        return bitmap;
    }

    public void swapChildViews(int fromIndex, int toIndex) {
        if (!isValidIndex(fromIndex) || !isValidIndex(toIndex)) return;
        View child1 = getChildAt(fromIndex);
        View child2 = getChildAt(toIndex);
        ViewGroup.LayoutParams params1 = child1.getLayoutParams();
        ViewGroup.LayoutParams params2 = child2.getLayoutParams();
        // The width and height swap between the two params objects means each view keeps its own
        // size but takes over the margins of the slot it moves into.
        int tempWidth = params1.width;
        int tempHeight = params1.height;
        params1.width = params2.width;
        params1.height = params2.height;
        params2.width = tempWidth;
        params2.height = tempHeight;
        removeView(child1);
        removeView(child2);
        // Both children are removed first, then the lower index is filled first so the higher
        // index is still right, e.g. [A,B,C,D] from 0 to 2: [B,D], then [C,B,D], then [C,B,A,D].
        if (fromIndex < toIndex) {
            addView(child2, fromIndex, params1);
            addView(child1, toIndex, params2);
        } else {
            addView(child1, toIndex, params2);
            addView(child2, fromIndex, params1);
        }
        // Margins need no update because each slot's params moved with the slot.
        updateAutoExpand();
    }

    public void setAlphaValue(float alpha) {
        // With a pick, only that child changes and the shared alpha stays as it was.
        if (pickedView != null) {
            pickedView.setAlpha(alpha);
        } else {
            this.alphaValue = alpha;
            for (int i = 0, n = getChildCount(); i < n; i++) {
                LinesView childView = (LinesView) getChildAt(i);
                childView.setAlpha(alpha);
            }
            invalidate();
        }
    }

    public void setCornerSize(int cornerSize) {
        // Unchanged values return early and skip the per-child update and the redraw or relayout;
        // the size, margin and range setters follow the same pattern.
        if (this.cornerSize == cornerSize) return;
        this.cornerSize = cornerSize;
        for (int i = 0, n = getChildCount(); i < n; i++) {
            LinesView childView = (LinesView) getChildAt(i);
            childView.setPickedCorner(cornerSize);
        }
        invalidate();
    }

    public void setInnerSize(int padding) {
        if (this.innerSize == padding) return;
        this.innerSize = padding;
        updateMargins();
    }

    public void setListener(EditorCallback listener) {
        this.listener = listener;
    }

    public void setOuterSize(int margin) {
        if (this.outerSize == margin) return;
        this.outerSize = margin;
        updateMargins();
    }

    public void setRangeValue(int rangeValue) {
        if (rangeValue == this.rangeValue) return;
        this.rangeValue = rangeValue;
        for (int i = 0, n = getChildCount(); i < n; i++) {
            LinesView childView = (LinesView) getChildAt(i);
            childView.setRangeValue(rangeValue);
        }
        // A new layout pass is needed because collapsed children measure their height from
        // rangeValue.
        requestLayout();
    }

    public void setupLayout(ArrayList<Bitmap> list) {
        // Replaces every child, building each one like addBitmaps does.
        removeAllViews();
        for(Bitmap bitmap : list) {
            final LinesView view = new LinesView(getContext());
            view.setBitmap(bitmap);
            view.setRangeValue(rangeValue);
            view.setViewListener(listener);
            view.setPickedCorner(cornerSize);
            view.setAlpha(alphaValue);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        updateAutoExpand();
        updateMargins();
    }

    public final void updateAutoExpand() {
        final int last = getChildCount() - 1;
        for (int i = 0; i <= last; i++) {
            final LinesView view = (LinesView) getChildAt(i);
            // setAutoExpand does not request a layout by itself; the callers' addView, removeView
            // or updateMargins calls bring it about.
            view.setAutoExpand(i == 0);
        }
    }

    public final void updateMargins() {
        final int last = getChildCount() - 1;
        for (int i = 0; i <= last; i++) {
            final LinesView view = (LinesView) getChildAt(i);
            // The cast holds because LinearLayout.LayoutParams extends MarginLayoutParams; e.g.
            // with three children, outer 16 and inner 8 the top/bottom margins are 16/0, 8/0,
            // 8/16.
            MarginLayoutParams layoutParams = (MarginLayoutParams) view.getLayoutParams();
            layoutParams.leftMargin = layoutParams.rightMargin = outerSize;
            if (i == 0) {
                layoutParams.topMargin = outerSize;
            } else {
                layoutParams.topMargin = innerSize;
            }
            if (i == last) {
                layoutParams.bottomMargin = outerSize;
            } else {
                layoutParams.bottomMargin = 0;
            }
        }
        requestLayout();
    }

    public final void setPickedView(LinesView view) {
        pickedView = view;
        // The listener is told interaction is enabled exactly when a child is picked; a null
        // listener is skipped here.
        if (listener != null) listener.setInteractionEnabled(view != null);
    }
}
