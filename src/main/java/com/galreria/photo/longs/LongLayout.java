/*
 * Hosts a vertical or horizontal strip of LongView children built from bitmaps, keeps their shared
 * settings (aspect ratio, corner, alpha, listener, margins) in step, and lets the user pick,
 * resize, reorder and remove them. DragSelector reports reordering through onSwap and resizing
 * through onDragStart, onDrag and onDragEnd, while HandleOverlay handles touches on the picked
 * view; dispatchTouchEvent offers every event to the overlay first and dispatchDraw paints both
 * helpers above the children. pickedView is the single shared selection, and setPickedView keeps
 * the overlay and the ScrollCallback in step with it. setImages, addImages and the remove methods
 * follow each change to the child list with updateCorners and updateMargins.
 */
package com.galreria.photo.longs;

import app.handle.HandleListener;
import app.handle.HandleOverlay;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.doodle.item.ViewListener;
import app.photo.edit.StepUtils;
import app.util.AppUtils;

import java.util.ArrayList;

import ui.drag.DragSelector;
import ui.drag.DraggableChild;
import ui.drag.DropListener;

/**
 * Linear layout that contain Long Photo Views.
 */
class LongLayout extends LinearLayout implements DropListener, HandleListener {

    /**
     * Receives notifyEdited on a blank click, onScroll after a swap and onDisableIntercept when
     * the selection changes; it may be null, and every call site checks for that first.
     */
    public ScrollCallback listener;
    public ViewListener viewListener;
    // Drag helper.
    public final DragSelector touchHelper;
    // Handle overlay of the picked view.
    public final HandleOverlay overlayHelper;
    // Aspect ratio of all sub view.
    public float aspectRatio = -1f;
    // Alpha of all child views.
    public float alpha = 1f;
    // Orientation of layout and all child view.
    public Orientation orientation = Orientation.Vertical;
    // Margin of layout and child view
    public int margin, spacing;
    // Picked corner of child view.
    public int pickedCorner;
    // Current selected view.
    public LongView pickedView;

    public LongLayout(Context context) {
        this(context, null);
    }

    public LongLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both helpers call back into this layout: DragSelector through DropListener with a scale of
     * 0.75, and HandleOverlay through HandleListener.
     */
    public LongLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);

        touchHelper = new DragSelector(this);
        touchHelper.setListener(this);
        touchHelper.setScale(0.75f);

        overlayHelper = new HandleOverlay();
        overlayHelper.setListener(this);

        // Notify the listener on a click on the layout itself
        setOnClickListener(this::onBlankClick);

        // Only CHANGE_APPEARING and CHANGE_DISAPPEARING are enabled, so siblings slide into place
        // when a child is added or removed, but the added or removed child itself appears or
        // vanishes at once.
        LayoutTransition transition = new LayoutTransition();
        transition.enableTransitionType(LayoutTransition.CHANGE_APPEARING);
        transition.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        transition.disableTransitionType(LayoutTransition.DISAPPEARING);
        transition.disableTransitionType(LayoutTransition.APPEARING);
        transition.disableTransitionType(LayoutTransition.CHANGING);
        setLayoutTransition(transition);
    }

    /**
     * Passes the layout-wide alpha back through setChildAlpha, so when a view is picked only that
     * view receives the value.
     */
    private void reapplyAlpha() {
        setChildAlpha(alpha);
    }

    /**
     * Runs for clicks that no child consumes.
     */
    private void onBlankClick(View ignored) {
        if (listener != null) listener.notifyEdited();
    }

    /**
     * Returns early on an equal value; otherwise each child gets the ratio, and
     * LongView.setAspectRatio also clears that child's handle offsets and minimum sizes.
     */
    public void setAspectRatio(float aspectRatio) {
        if (AppUtils.floatEquals(this.aspectRatio, aspectRatio)) return;
        this.aspectRatio = aspectRatio;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            LongView view = (LongView) getChildAt(i);
            view.setAspectRatio(aspectRatio);
        }
    }

    /**
     * The value is copied to each child, and LongView.onDraw uses it as the radius of its rounded
     * clip.
     */
    public void setPickedCorner(int pickedCorner) {
        if (this.pickedCorner == pickedCorner) return;
        this.pickedCorner = pickedCorner;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            LongView view = (LongView) getChildAt(i);
            view.setPickedCorner(pickedCorner);
        }
        invalidate();
    }

    /**
     * Stored as well as pushed to current children, so views created later get it through
     * applyViewSettings.
     */
    public void setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            LongView view = (LongView) getChildAt(i);
            view.setViewListener(viewListener);
        }
    }

    public void setSpacing(int spacing) {
        if (this.spacing == spacing) return;
        this.spacing = spacing;
        updateMargins();
    }

    public void setListener(ScrollCallback listener) {
        this.listener = listener;
    }

    /**
     * Vibrates, hands the child to touchHelper.select and redraws so the helper's drawing shows at
     * once.
     */
    public void attachOverlay(LongView childView) {
        StepUtils.vibrateShort();
        touchHelper.select(childView);
        invalidate();
    }

    /**
     * Only stores the value; it affects the LinearLayout orientation at the next setImages and the
     * direction of views created afterwards through applyViewSettings.
     */
    public void setDirection(Orientation direction) {
        this.orientation = direction;
    }

    public void setMargin(int margin) {
        if (this.margin == margin) return;
        this.margin = margin;
        updateMargins();
    }

    /**
     * Clears the picked flag on every child first, so at most one child stays picked, then marks
     * the given view and makes it the selection, or clears the selection when picked is false.
     */
    public void setViewPicked(LongView view, boolean picked) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            LongView child = (LongView) getChildAt(i);
            child.setPicked(false);
        }
        view.setPicked(picked);
        setPickedView(picked ? view : null);
        invalidate();
    }

    /**
     * Rebuilds all children from the bitmaps, clears the selection, and sets the LinearLayout
     * orientation from the orientation field before any view is added.
     */
    public void setImages(ArrayList<Bitmap> bitmaps) {
        removeAllViews();
        setPickedView(null);
        LayoutParams params;
        if (orientation == Orientation.Vertical) {
            setOrientation(LinearLayout.VERTICAL);
        } else {
            setOrientation(LinearLayout.HORIZONTAL);
        }
        for (Bitmap bitmap : bitmaps) {
            LongView view = new LongView(getContext());
            view.setBitmap(bitmap);
            applyViewSettings(view);
            // The child's real size comes from LongView.onMeasure, which derives it from the
            // bitmap's aspect ratio.
            params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            addView(view, params);
        }
        updateCorners();
        updateMargins();
    }

    /**
     * Renders the whole layout into an RGB_565 bitmap sized by StepUtils.clampSizeSmall, scaling
     * the canvas so the full view fits; returns null when the allocation fails.
     */
    public Bitmap captureBitmap() {
        int viewWidth = this.getWidth();
        int viewHeight = this.getHeight();

        int[] sizes = StepUtils.clampSizeSmall(viewWidth, viewHeight);

        Bitmap bitmap = null;
        // Catching Throwable also covers OutOfMemoryError, so a failed allocation returns null
        // instead of ending the process.
        try {
            bitmap = Bitmap.createBitmap(sizes[0], sizes[1], Bitmap.Config.RGB_565);
        } catch (Throwable ignored) {
        }
        if (bitmap == null) {
            return null;
        }
        Canvas canvas = new Canvas(bitmap);
        // Maps view pixels onto the clamped size; for example, a 1000×4000 view clamped to
        // 500×2000 draws at a scale of 0.5 on both axes.
        canvas.scale(sizes[0] * 1.0f / viewWidth, sizes[1] * 1.0f / viewHeight);
        draw(canvas);
        return bitmap;
    }

    /**
     * Swaps two children by removing both and re-adding them at each other's index; out-of-range
     * indexes are ignored.
     */
    public void swapViews(int index1, int index2) {
        if (!isValidIndex(index1) || !isValidIndex(index2)) return;
        View child1 = getChildAt(index1);
        View child2 = getChildAt(index2);
        // Only width and height change hands between the two params objects, so each view keeps
        // its own size while the margins stay with the position, as p1 is re-added at index1 and
        // p2 at index2.
        ViewGroup.LayoutParams p1 = child1.getLayoutParams();
        ViewGroup.LayoutParams p2 = child2.getLayoutParams();
        int size = p1.width;
        int measure = p1.height;
        p1.width = p2.width;
        p1.height = p2.height;
        p2.width = size;
        p2.height = measure;
        removeView(child1);
        removeView(child2);
        // Removing both views first leaves a shorter list, so the lower index must be filled
        // first. Example with A,B,C,D and indexes 1 and 3: removal leaves A,C, adding D at 1 gives
        // A,D,C, and adding B at 3 gives A,D,C,B.
        if (index1 < index2) {
            addView(child2, index1, p1);
            addView(child1, index2, p2);
        } else {
            addView(child1, index2, p2);
            addView(child2, index1, p1);
        }
    }

    /**
     * Gives outer margins to the first and last child and spacing between neighbours along the
     * layout axis, and margin on both cross-axis sides. Example, vertical, margin 10, spacing 4,
     * three children: the tops are 10,4,4 and the bottoms are 0,0,10. A single child is both first
     * and last, so it gets 10 on all sides.
     */
    public final void updateMargins() {
        boolean vertical = isVertical();
        int count = getChildCount();
        int last = count - 1;
        for (int i = 0; i <= last; i++) {
            LongView view = (LongView) getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
            if (vertical) {
                params.leftMargin = params.rightMargin = margin;
                if (i == 0) {
                    params.topMargin = margin;
                } else {
                    params.topMargin = spacing;
                }
                if (i == last) {
                    params.bottomMargin = margin;
                } else {
                    params.bottomMargin = 0;
                }
            } else {
                params.topMargin = params.bottomMargin = margin;
                if (i == 0) {
                    params.leftMargin = margin;
                } else {
                    params.leftMargin = spacing;
                }
                if (i == last) {
                    params.rightMargin = margin;
                } else {
                    params.rightMargin = 0;
                }
            }
        }
        requestLayout();
    }

    /**
     * Retargets the handle overlay to the view, or to null, and asks the listener to disable
     * intercepting while any view is picked.
     */
    public final void setPickedView(LongView view) {
        this.pickedView = view;
        overlayHelper.setHost(view);
        if (listener != null) listener.onDisableIntercept(pickedView != null);
    }

    /**
     * Sets radius 16 for a vertical strip and 4 for a horizontal one; LongView returns this value
     * from getHandleMask.
     */
    public final void updateCorners() {
        boolean vertical = isVertical();
        int count = getChildCount();
        for (int i = 0, last = count - 1; i <= last; i++) {
            LongView view = (LongView) getChildAt(i);
            if (vertical) {
                view.setCornerRadius(16);
            } else {
                view.setCornerRadius(4);
            }
        }
        invalidate();
    }

    /**
     * Commits the offsets reached during the drag as the base for the next handle move.
     */
    @Override
    public void onDragEnd() {
        if (pickedView != null) {
            pickedView.saveBounds();
        }
    }

    /**
     * Snapshots the current offsets so the deltas from onDrag are added to them.
     */
    @Override
    public void onDragStart() {
        if (pickedView != null) {
            pickedView.resetBounds();
        }
    }

    /**
     * The listener receives the indexes the two views held before the swap.
     */
    @Override
    public void onSwap(DraggableChild v1, DraggableChild v2) {
        // Called by drag helper
        int index1 = indexOfChild(v1.getView());
        int index2 = indexOfChild(v2.getView());
        if (isValidIndex(index1) && isValidIndex(index2)) {
            swapViews(index1, index2);
            if (listener != null) listener.onScroll(index1, index2);
        }
    }

    /**
     * The four values are deltas since the drag started, and LongView.updateBounds adds them to
     * its saved base.
     */
    @Override
    public void onDrag(int left, int top, int right, int bottom) {
        // Called by drag helper
        if (pickedView != null) {
            pickedView.updateBounds(left, top, right, bottom);
        }
    }

    /**
     * Drawing after the children keeps the handles and the dragged copy above them; the dragged
     * copy is drawn only while a drag is active.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        overlayHelper.draw(canvas);
        if (touchHelper.isDragging()) {
            touchHelper.draw(canvas);
        }
    }

    /**
     * When the overlay consumes an event, neither the children nor this layout's touch handling
     * see it. Outside a drag, each event updates the touch helper's position so it knows where a
     * drag would begin.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (overlayHelper.onTouchEvent(ev)) {
            return true;
        }
        if (!touchHelper.isDragging()) {
            touchHelper.setPosition((int) ev.getX(), (int) ev.getY());
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Appends views without clearing children, selection or LinearLayout orientation, then
     * recomputes corners and margins for the new first and last child.
     */
    public void addImages(ArrayList<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            LongView view = new LongView(getContext());
            view.setBitmap(bitmap);
            applyViewSettings(view);
            LayoutParams params;
            params = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            addView(view, params);
        }
        updateCorners();
        updateMargins();
        // Posted, so the alpha is applied on a later pass of the main thread, after the current
        // work finishes.
        post(this::reapplyAlpha);
    }

    public boolean isValidIndex(int index) {
        return index >= 0 && index < getChildCount();
    }

    public void clearSelection() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            LongView view = (LongView) getChildAt(i);
            view.setPicked(false);
        }
        setPickedView(null);
        invalidate();
    }

    /**
     * Returns the removed index, or -1 when nothing is picked or the picked view is no longer a
     * child.
     */
    public int removeSelectedView() {
        int selected = getSelectedIndex();
        if (!isValidIndex(selected)) return -1;
        removeViewAt(selected);
        setPickedView(null);
        updateCorners();
        updateMargins();
        return selected;
    }

    /**
     * Returns false and changes nothing when the index is out of range.
     */
    public boolean removeChildAt(int index) {
        if (!isValidIndex(index)) return false;
        removeViewAt(index);
        updateCorners();
        updateMargins();
        return true;
    }

    public float getSelectedAlpha() {
        return pickedView != null ? pickedView.getAlpha() : alpha;
    }

    public int getPickedCorner() {
        return pickedCorner;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getViewCount() {
        return getChildCount();
    }

    /**
     * The touch helper decides whether a drag takes the gesture away from the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return touchHelper.shouldIntercept(ev);
    }

    /**
     * During a drag every event goes to the touch helper; otherwise normal view handling,
     * including the blank-click listener, applies.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchHelper.isDragging()) {
            return touchHelper.handleTouch(event);
        }
        return super.onTouchEvent(event);
    }

    public int getMargin() {
        return margin;
    }

    public Bitmap getSelectedBitmap() {
        return pickedView != null ? pickedView.getBitmap() : null;
    }

    public int getSelectedIndex() {
        return pickedView == null ? -1 : indexOfChild(pickedView);
    }

    public LongView getSelectedView() {
        return pickedView;
    }

    /**
     * Returns null instead of throwing for an out-of-range index.
     */
    public LongView getViewAt(int index) {
        return 0 <= index && index < getChildCount() ? (LongView) getChildAt(index) : null;
    }

    /**
     * True when any child reports isReady, which LongView answers with its picked flag.
     */
    public boolean hasModifiedChild() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            LongView childAt = (LongView) getChildAt(i);
            if (childAt.isReady()) return true;
        }
        return false;
    }

    public boolean isVertical() {
        return orientation == Orientation.Vertical;
    }

    /**
     * Copies the layout-wide settings onto a new view; call it before the view is added so it
     * measures and draws with them.
     */
    public final void applyViewSettings(LongView view) {
        view.setViewListener(viewListener);
        view.setDirection(orientation);
        view.setPickedCorner(pickedCorner);
        view.setAlpha(alpha);
    }

    /**
     * With a view picked, only that view's alpha changes and the layout-wide value is kept;
     * otherwise the value is stored and applied to every child.
     */
    public void setChildAlpha(float alpha) {
        if (pickedView != null) {
            pickedView.setAlpha(alpha);
        } else {
            this.alpha = alpha;
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                LongView view = (LongView) getChildAt(i);
                view.setAlpha(alpha);
            }
        }
    }
}
