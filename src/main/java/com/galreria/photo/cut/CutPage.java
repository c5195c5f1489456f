/*
 * Hosts a photo edit page where the picture sits in a CutView under a grid, and on confirm cuts
 * the framed area into rows × columns pieces. Bitmaps from setupWindow and the mask, crop and pick
 * callbacks replace both the page's bitmap and the view's. Grid size comes from a GridLayout
 * through onItemSelected, corner roundness from slider item 3, and colour from the colour picker;
 * all are stored in cutView. onConfirmClicked exports the view through ThreadUtils, then passes
 * the export and the view's current settings to BitmapSplitter.splitAsync, whose list ends in
 * applyCutResults.
 */
package com.galreria.photo.cut;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import colorpicker.ColorItem;
import com.galreria.photo.tools.ToolItem2;
import com.galreria.umeng.R;
import page.DialogCallback;
import app.photo.edit.BasePhotoEditView;
import app.photo.edit.StepUtils;
import app.grid.BitmapSplitter;
import app.grid.GridOption;
import app.grid.MenuItems;
import seekbar.SeekState;
import app.util.CachedImage;
import app.util.ThreadUtils;

import java.util.ArrayList;

/**
 * 九宫格裁切
 */
@SuppressLint("ViewConstructor")
public class CutPage extends BasePhotoEditView implements GridLayout.SelectionListener {

    /**
     * Holds all cut state (grid, colour, corner ratio, image); confirm and result handling read it
     * back from here.
     */
    public final CutView cutView;

    public CutPage(Context context, DialogCallback dialog) {
        super(context, dialog);
        cutView = findViewById(R.id.cut_view);
        cutView.setViewListener(this);
        // White start colour; CutView.setColor gives the fill paint this colour at alpha 200 and
        // the overlay the full colour.
        cutView.setColor(0xFFFFFFFF);
        tabLayout.setTextResIds(R.string.grid_cut_square, R.string.grid_cut_circle);
        tabLayout.setIconResIds(R.drawable.tab_square, R.drawable.tab_circle);
        tabLayout.setListener(this);
        tabLayout.setSelectedTab(1);
    }

    @Override
    public View createView(Context context) {
        return inflate(context, R.layout.page_cut, null);
    }

    @Override
    public ArrayList<SeekState> getBorderList() {
        return MenuItems.getProgressItems();
    }

    @Override
    public View createToolView(int id) {
        // Each call builds a new GridLayout wired to this page, so selections reach
        // onItemSelected.
        if (id == ToolItem2.GRID_LAYOUT) {
            return createToolsView();
        }
        return super.createToolView(id);
    }

    /**
     * The text, filter and frame hooks here only toggle flipping or turn on rotation in cutView.
     */
    @Override
    public void openTextTool() {
        cutView.setFlipBitmap(false);
    }

    @Override
    public void openFilterTool() {
        cutView.setFlipBitmap(true);
    }

    @Override
    public void openFrameTool() {
        cutView.setRotate(true);
    }

    @Override
    public boolean handleBackPress() {
        if (loadingLayout.isShowing()) {
            loadingLayout.hide();
            return true;
        }
        if (toolBarLayout.popTool()) {
            return true;
        }
        return super.handleBackPress();
    }

    @Override
    public void onColorSelected(ColorItem item) {
        super.onColorSelected(item);
        cutView.setColor(item.color);
    }

    @Override
    public void onTabSelected(int tab) {
        if(tab == 1) {
            cutView.setMinScale(1f);
            cutView.setEnableCheckBounds(true);
            cutView.checkBounds(true);
        }else {
            cutView.setMinScale(0.5f);
            cutView.setEnableCheckBounds(false);
        }
    }

    @Override
    public void setupWindow(Bitmap bitmap) {
        if (bitmap != null) {
            this.bitmap = bitmap;
            cutView.setBitmap(bitmap);
            preview.setVisibility(INVISIBLE);
            cutView.setVisibility(VISIBLE);
        } else {
            preview.setVisibility(VISIBLE);
            cutView.setVisibility(INVISIBLE);
            StepUtils.showLoadFailedToast();
        }
        toolBarLayout.setupTools(MenuItems.getToolItems());
        // Starts the corner ratio from the first progress item, normalised the same way as slider
        // changes.
        applyCornerRatio(MenuItems.getProgressItems().get(0));
    }

    public final View createToolsView() {
        GridLayout layout = new GridLayout(getContext());
        layout.setListener(this);
        layout.setupLayout(MenuItems.getGridOptions());
        return layout;
    }

    @Override
    public void onMaskBitmapReady(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        this.bitmap = bitmap;
        cutView.setBitmap(bitmap);
    }

    @Override
    public void onCropBitmapReady(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        this.bitmap = bitmap;
        cutView.setBitmap(bitmap);
    }

    @Override
    public void onPickedBitmapReady(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        this.bitmap = bitmap;
        cutView.setBitmap(bitmap);
    }

    @Override
    public void onItemSelected(GridOption item) {
        cutView.setGrid(item.index, item.group);
    }

    @Override
    public void onValueChanged(SeekState item) {
        if (item.order == 3) {
            applyCornerRatio(item);
        }
    }

    /**
     * Maps the slider value to 0..1: value 25 in 0..100 gives 0.25. Values outside the range are
     * not clamped, and max equal to min gives a float division by zero (NaN or infinity), not an
     * exception.
     */
    public final void applyCornerRatio(SeekState item) {
        float value = item.value;
        float min = item.minValue;
        float max = item.maxValue;
        float ratio = (value - min) / (max - min);
        cutView.setCornerRatio(ratio);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only level 4 clears the MenuItems caches.
        if (level == 4) {
            MenuItems.clearAll();
        }
    }

    @Override
    public void onConfirmClicked() {
        exitPending = true;
        stopLoading();
        // Lets the capture task hand its bitmap to the callback, since a lambda cannot assign a
        // local variable.
        CachedImage cached = new CachedImage();
        ThreadUtils.postOnThreadWithCallback(1, () -> captureCut(cached), new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = cached.bitmap;
                // A null export means renderBitmap could not allocate or crop.
                if (bitmap == null) {
                    hideLoading();
                    StepUtils.showSaveFailedToast();
                    return;
                }
                // Settings are read when the callback runs; applyCutResults reads the grid size
                // again, so rows and columns must stay the same until the pieces arrive.
                int row = cutView.getRowNum();
                int column = cutView.getColumnNum();
                float ratio = cutView.getCornerRatio();
                int color = cutView.getColor();

                BitmapSplitter.splitAsync(bitmap, row, column, ratio, color,
                        list -> applyCutResults(list));
            }

        });

    }

    /**
     * exportBitmap skips the grid overlay, so the pieces hold only the fill and the image.
     */
    private void captureCut(CachedImage cached) {
        cached.bitmap = cutView.exportBitmap();
    }

    /**
     * Ends loading first, then shows a toast for a null or empty list, or passes the pieces with
     * the grid size on.
     */
    public final void applyCutResults(ArrayList<Bitmap> list) {
        hideLoading();
        if (list == null || list.isEmpty()) {
            StepUtils.showSaveFailedToast();
            return;
        }
        applyBitmapsWithSize(cutView.getRowNum(), cutView.getColumnNum(), list);
    }
}
