/*
 * Keeps two LongLayouts loaded with the same images: a vertical one inside a VScrollView and a
 * horizontal one inside an HScrollView. Only the layout that matches the orientation is visible,
 * and getters read from it alone. Edits to its selection are copied to the view at the same index
 * in the hidden layout, so that switching direction shows the same content. Size settings such as
 * corner, spacing, margin and aspect ratio go to both layouts, and events from the layouts are
 * forwarded to the ScrollListener.
 */
package com.galreria.photo.longs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galreria.doodle.core.DoodleView;
import com.galreria.photo.widget.HScrollView;
import com.galreria.photo.widget.VScrollView;
import com.galreria.umeng.R;

import resource.ResourceUtils;

import java.util.ArrayList;

/**
 * 长图片布局
 */
public class ScrollLayout extends FrameLayout implements ScrollCallback {

    public final HScrollView horizontalScroll;
    public final LongLayout horizontalLayout;

    /**
     * Decides which layout is shown and read; change it through setOrientation so that visibility
     * and background follow.
     */
    public Orientation orientation = Orientation.Vertical;
    public final LongLayout verticalLayout;
    public final VScrollView verticalScroll;
    public ScrollListener listener;
    /**
     * Last chosen background, starting as white; it is reapplied to the visible layout on each
     * orientation change.
     */
    public Drawable longBackground = new ColorDrawable(Color.WHITE);

    public ScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        horizontalScroll = new HScrollView(context);
        horizontalScroll.setClipToPadding(false);
        horizontalScroll.setHorizontalScrollBarEnabled(false);
        // Wraps its content and is centered in both directions.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(horizontalScroll, layoutParams);

        int space16 = ResourceUtils.getDimension(R.dimen.space_16);
        int space20 = ResourceUtils.getDimension(R.dimen.space_20);

        verticalScroll = new VScrollView(context);
        verticalScroll.setVerticalScrollBarEnabled(false);
        verticalScroll.setClipToPadding(false);
        // Vertical padding with clipToPadding off lets content scroll through the 20 padding at
        // each end, while 16 margins inset it from the sides.
        verticalScroll.setPadding(0, space20, 0, space20);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.CENTER;
        layoutParams2.rightMargin = space16;
        layoutParams2.leftMargin = space16;
        addView(verticalScroll, layoutParams2);

        verticalLayout = new LongLayout(getContext());
        verticalLayout.setListener(this);
        // orientation still holds its Vertical initial value here, so each layout's direction is
        // fixed: vertical here, horizontal below.
        verticalLayout.setDirection(orientation);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the vertical layout fills the width, and
        // the horizontal one below wraps both sides.
        verticalScroll.addView(verticalLayout, new LinearLayout.LayoutParams(-1, -2));

        horizontalLayout = new LongLayout(getContext());
        horizontalLayout.setListener(this);
        horizontalLayout.setDirection(Orientation.Horizontal);
        horizontalScroll.addView(horizontalLayout, new LinearLayout.LayoutParams(-2, -2));

        // Runs last because it touches both layouts and both scroll views.
        setOrientation(this.orientation);

        setOnClickListener(this::onLayoutClick);
    }

    private void onLayoutClick(View view) {
        if (listener != null) {
            listener.notifyEdited();
        }
    }

    public void loadBitmaps(ArrayList<Bitmap> bitmapList) {
        verticalLayout.addImages(bitmapList);
        horizontalLayout.addImages(bitmapList);
        // After the same images are added to both layouts, the visible scroll view is moved to its
        // end 150 ms later.
        postDelayed(this::scrollToStart, 150);
    }

    @Override
    public void notifyEdited() {
        if (listener != null) {
            listener.notifyEdited();
        }
    }

    @Override
    public void onDisableIntercept(boolean disabled) {
        // Intercepting is toggled on both scroll views before the listener hears of it.
        this.setDisableIntercept(disabled);
        if (listener != null) {
            listener.onDisableIntercept(disabled);
        }
    }

    @Override
    public void onScroll(int id, int color) {
        // A scroll event from one layout is replayed with swapViews on the other layout, passing
        // the same two values through.
        if (isVertical()) {
            horizontalLayout.swapViews(id, color);
        }
        else {
            verticalLayout.swapViews(id, color);
        }
    }

    /**
     * Both layouts are cleared so the hidden copy keeps no pick; orientation changes, deletion,
     * attach and reset all go through here.
     */
    public void refreshLayouts() {
        verticalLayout.clearSelection();
        horizontalLayout.clearSelection();
    }

    public final void setFlip(LongLayout master, LongLayout slave, boolean flipped) {
        // No selection in the master means no change to either layout; otherwise the slave view at
        // the same index gets the same flag if it exists.
        DoodleView target = master.getSelectedView();
        if (target == null) {
            return;
        }
        target.setFlipBitmap(flipped);

        int index = master.getSelectedIndex();
        DoodleView slaveView = slave.getViewAt(index);
        if (slaveView != null) {
            slaveView.setFlipBitmap(flipped);
        }
    }

    public float getAlphaValue() {
        // These getters, down to getPickedBitmap, read only the visible layout.
        if (isVertical()) {
            return verticalLayout.getSelectedAlpha();
        }
        return horizontalLayout.getSelectedAlpha();
    }

    public int getCornerSize() {
        if (isVertical()) {
            return verticalLayout.getPickedCorner();
        }
        return horizontalLayout.getPickedCorner();
    }

    public int getInnerSize() {
        if (isVertical()) {
            return verticalLayout.getSpacing();
        }
        return horizontalLayout.getSpacing();
    }

    public int getItemCount() {
        if (isVertical()) {
            return verticalLayout.getViewCount();
        }
        return horizontalLayout.getViewCount();
    }

    public int getOuterSize() {
        if (isVertical()) {
            return verticalLayout.getMargin();
        }
        return horizontalLayout.getMargin();
    }

    public Bitmap getPickedBitmap() {
        if (isVertical()) {
            return verticalLayout.getSelectedBitmap();
        }
        return horizontalLayout.getSelectedBitmap();
    }

    public boolean tryResetLayouts() {
        // Returns true only when a pick existed and was cleared, which lets back press stop here.
        if (hasPicked()) {
            refreshLayouts();
            return true;
        }
        return false;
    }

    public void applyBitmap(Bitmap bitmap) {
        // The visible layout is the master, and its selection index picks the view to update in
        // the other layout.
        if (isVertical()) {
            setBitmapOn(verticalLayout, horizontalLayout, bitmap);
        }
        else {
            setBitmapOn(horizontalLayout, verticalLayout, bitmap);
        }
    }

    /**
     * The item is deleted at the same index in both layouts so their counts stay equal. This
     * relies on removeSelectedView returning the removed index.
     */
    public void syncSizes() {
        if (isVertical()) {
            int index = verticalLayout.removeSelectedView();
            horizontalLayout.removeChildAt(index);
        }
        else {
            int index = horizontalLayout.removeSelectedView();
            verticalLayout.removeChildAt(index);
        }
        refreshLayouts();
    }

    public void unflip() {
        if (isVertical()) {
            setFlip(verticalLayout, horizontalLayout, false);
        }
        else {
            setFlip(horizontalLayout, verticalLayout, false);
        }
    }

    public void flip() {
        if (isVertical()) {
            setFlip(verticalLayout, horizontalLayout, true);
        }
        else {
            setFlip(horizontalLayout, verticalLayout, true);
        }
    }

    public void addLongView(LongView longView) {
        // Existing picks are cleared before the overlay is attached, and it goes only to the
        // visible layout.
        refreshLayouts();
        if (isVertical()) {
            verticalLayout.attachOverlay(longView);
        }
        else {
            horizontalLayout.attachOverlay(longView);
        }
    }

    public final void rotateLayout(LongLayout master, LongLayout slave) {
        DoodleView target = master.getSelectedView();
        if (target == null) {
            return;
        }
        target.setRotate(true);

        int index = master.getSelectedIndex();
        DoodleView slaveView = slave.getViewAt(index);
        if (slaveView != null) {
            slaveView.setRotate(true);
        }
    }

    public void rotate() {
        if (isVertical()) {
            rotateLayout(verticalLayout, horizontalLayout);
        }
        else {
            rotateLayout(horizontalLayout, verticalLayout);
        }
    }

    public void toggleLongView(LongView longView) {
        // Inverts the view's picked state in the visible layout: picked becomes unpicked and
        // unpicked becomes picked.
        boolean isSelected = !longView.isPicked();
        if (isVertical()) {
            verticalLayout.setViewPicked(longView, isSelected);
        }
        else {
            horizontalLayout.setViewPicked(longView, isSelected);
        }
    }

    public boolean hasPicked() {
        if (isVertical()) {
            // Judged from the visible layout only.
            return verticalLayout.hasModifiedChild();
        }
        return horizontalLayout.hasModifiedChild();
    }

    public boolean isVertical() {
        return orientation == Orientation.Vertical;
    }

    public void setAlphaValue(float alphaValue) {
        // With a pick, only the master plus the slave view at its selected index change; with no
        // pick, both whole layouts get the alpha.
        if (hasPicked()) {
            if (isVertical()) {
                setAlphaOn(verticalLayout, horizontalLayout, alphaValue);
            }
            else {
                setAlphaOn(horizontalLayout, verticalLayout, alphaValue);
            }
        }
        else {
            verticalLayout.setChildAlpha(alphaValue);
            horizontalLayout.setChildAlpha(alphaValue);
        }
    }

    public void setAspectRatio(float ratio) {
        verticalLayout.setAspectRatio(ratio);
        horizontalLayout.setAspectRatio(ratio);
    }

    public void setCornerSize(float cornerSize) {
        // Float values are truncated, e.g. 12.7 becomes 12; the next two setters do the same.
        verticalLayout.setPickedCorner((int)cornerSize);
        horizontalLayout.setPickedCorner((int)cornerSize);
    }

    public void setDisableIntercept(boolean disable) {
        horizontalScroll.setDisableIntercept(disable);
        verticalScroll.setDisableIntercept(disable);
    }

    public void setInnerSize(float inner) {
        verticalLayout.setSpacing((int)inner);
        horizontalLayout.setSpacing((int)inner);
    }

    public void setListener(ScrollListener listener) {
        this.listener = listener;
        // The same listener also receives view events from both layouts, since ScrollListener
        // extends ViewListener.
        verticalLayout.setViewListener(listener);
        horizontalLayout.setViewListener(listener);
    }

    public void setLongBackground(Drawable bg) {
        // mutate() gives this drawable its own state, so later changes do not reach other
        // drawables that share it. The hidden layout gets a fresh white drawable.
        bg.mutate();
        longBackground = bg;
        if (isVertical()) {
            verticalLayout.setBackground(bg);
            horizontalLayout.setBackground(new ColorDrawable(Color.WHITE));
        }
        else {
            verticalLayout.setBackground(new ColorDrawable(Color.WHITE));
            horizontalLayout.setBackground(bg);
        }
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
        if (orientation == Orientation.Vertical) {
            horizontalScroll.setVisibility(GONE);
            verticalScroll.setVisibility(VISIBLE);
        }
        else {
            verticalScroll.setVisibility(GONE);
            horizontalScroll.setVisibility(VISIBLE);
        }

        // Picks are cleared and the stored background moves to the layout that is now visible,
        // e.g. going horizontal whitens the vertical one.
        refreshLayouts();
        setLongBackground(this.longBackground);
    }

    public void setOuterSize(float outer) {
        verticalLayout.setMargin((int)outer);
        horizontalLayout.setMargin((int)outer);
    }

    public void setupLayout(ArrayList<Bitmap> bitmapList) {
        verticalLayout.setImages(bitmapList);
        horizontalLayout.setImages(bitmapList);
    }

    public void scrollToStart() {
        // Moves vertical mode to the bottom and horizontal mode to the right.
        if (this.orientation == Orientation.Vertical) {
            verticalScroll.scrollToBottom();
        }
        else {
            horizontalScroll.scrollToRight();
        }
    }

    public final void setAlphaOn(LongLayout master, LongLayout slave, float alphaValue) {
        // setChildAlpha runs on the master, while the slave changes only the view at the master's
        // selected index, if there is one.
        master.setChildAlpha(alphaValue);
        int index = master.getSelectedIndex();
        View slaveView = slave.getViewAt(index);
        if (slaveView != null) {
            slaveView.setAlpha(alphaValue);
        }
    }

    public Bitmap exportBitmap() {
        // Captures only the visible layout; a null result is handled by the caller.
        if (isVertical()) {
            return verticalLayout.captureBitmap();
        }
        return horizontalLayout.captureBitmap();
    }

    public final void setBitmapOn(LongLayout master, LongLayout slave, Bitmap bitmap){
        // Same master and slave pattern as setFlip: nothing happens without a selection, and a
        // missing slave view is skipped.
        DoodleView target = master.getSelectedView();
        if (target == null) {
            return;
        }
        target.setBitmap(bitmap);

        int index = master.getSelectedIndex();
        DoodleView slaveView = slave.getViewAt(index);
        if (slaveView != null) {
            slaveView.setBitmap(bitmap);
        }
    }
}
