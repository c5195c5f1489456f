/*
 * Colour-adjustment page: the user picks an adjustment item from a category tab, edits its value
 * with the seek bar or with a colour, RGB or HSL sub-panel, and each change is applied to the
 * AdjustPanel filter state. The page then re-renders originBitmap through the RenderQueue. Results
 * land in currentBitmap and the doodle view. Identity between currentBitmap and originBitmap
 * decides whether the compare button is visible and whether confirming returns anything.
 * setupWindow must run before any render, because it supplies originBitmap and the result
 * callback.
 */
package com.galreria.photo.beauty.adjust;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adjust.AdjustItem;
import adjust.AdjustListener;
import adjust.AdjustPanel;
import adjust.AdjustPresets;

import app.util.ToastUtils;
import colorpicker.ColorItem;
import colorpicker.ColorPresets;
import editor.BackgroundResultListener;
import editor.EditorWindowParams;

import com.galreria.doodle.core.DoodleView;
import com.galreria.photo.R;
import com.galreria.photo.widget.seekbar.SeekBar;
import com.galreria.widget.LineTextView;
import com.galreria.widget.loading.LoadingLayout;

import page.BasePage;
import page.DialogCallback;

import render.RenderQueue;
import render.RenderTask;

/**
 * 调色页面
 */
@SuppressLint("ViewConstructor")
public class AdjustView extends BasePage implements View.OnClickListener, AdjustListener, AdjustRGBLayout.RGBListener,
        AdjustHSLLayout.HSLListener, AdjustColorLayout.ColorListener {

    /**
     * Runs render tasks submitted by renderPreview, and the release event that releaseRenderer
     * queues.
     */
    public final RenderQueue renderer = new RenderQueue();
    /**
     * Accumulates the applied adjustment items; hasFilters decides whether renderPreview renders
     * at all.
     */
    public final AdjustPanel editor = new AdjustPanel();
    public final DoodleView doodleView;
    public final ImageView compareView;
    public final TextView valueText;
    public final SeekBar seekBar;
    public final LoadingLayout loadingLayout;
    public final AdjustContainer panelContainer;
    public final AdjustListLayout listLayout;
    public final LineTextView lightTab;
    public final LineTextView colorTab;
    public final LineTextView detailTab;

    /**
     * Input image from setupWindow; every render starts from this bitmap, so edits never stack on
     * earlier results.
     */
    public Bitmap originBitmap;
    /**
     * Last shown result; compared by reference with originBitmap, never by content.
     */
    public Bitmap currentBitmap;
    /**
     * Set by onItemChanged; applyProgress does nothing while it is still null.
     */
    public AdjustItem currentItem;
    public BackgroundResultListener callback;
    /**
     * Each sub-panel is inflated on first show and reused afterwards; syncSeekBar and
     * applyProgress read rgbLayout and hslLayout for colorBalance and fade items, which
     * onItemChanged shows before syncing.
     */
    public AdjustRGBLayout rgbLayout;
    public AdjustHSLLayout hslLayout;
    public AdjustColorLayout colorLayout;

    @SuppressLint("ClickableViewAccessibility")
    public AdjustView(Context context, DialogCallback callback) {
        super(context, callback, true);

        View root = View.inflate(context, R.layout.view_adjust, null);
        setupContentView(root);

        doodleView = root.findViewById(R.id.doodle_view);
        doodleView.setScaleType(2);

        loadingLayout = root.findViewById(R.id.loading_layout);
        panelContainer = root.findViewById(R.id.edit_control_container);
        root.findViewById(R.id.page_action_back).setOnClickListener(this);
        root.findViewById(R.id.page_action_confirm).setOnClickListener(this);

        compareView = root.findViewById(R.id.bottom_compare);
        compareView.setOnTouchListener(this::onCompareTouch);
        root.findViewById(R.id.bottom_reset).setOnClickListener(this);

        valueText = root.findViewById(R.id.adjust_value_text);
        seekBar = root.findViewById(R.id.adjust_seekbar);
        seekBar.setNotifyValueAfterTracking(true);
        seekBar.setMinValue(0);
        seekBar.setMaxValue(100);
        // The progress listener only refreshes the number text, while the value listener leads to
        // rendering.
        seekBar.setProgressListener(this::showValueText);
        seekBar.setValueListener(this::onValueChanged);

        listLayout = root.findViewById(R.id.adjust_list_layout);
        listLayout.setListener(this);

        lightTab = root.findViewById(R.id.adjust_light_option);
        lightTab.setOnClickListener(this);
        colorTab = root.findViewById(R.id.adjust_color_option);
        colorTab.setOnClickListener(this);
        detailTab = root.findViewById(R.id.adjust_detail_option);
        detailTab.setOnClickListener(this);

        // Starts on the Light tab so the item list is filled before any user input.
        selectTab(AdjustCategory.Light);
    }

    /**
     * Hold-to-compare: pressing shows the original and release or cancel restores the result;
     * returning true keeps the gesture so the UP event arrives here.
     */
    private boolean onCompareTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                compareView.setPressed(true);
                setCompareMode(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                compareView.setPressed(false);
                setCompareMode(false);
                break;
        }
        return true;
    }

    private void showValueText(int progress, boolean userAction) {
        valueText.setText(String.valueOf(progress));
    }

    /**
     * Values not flagged as user actions are ignored, so the page does not re-render when it sets
     * the seek bar itself.
     */
    private void onValueChanged(float value, boolean userAction) {
        if (userAction) {
            applyProgress(value);
        }
    }

    /**
     * Releases the filter editor before quitting the queue; releaseRenderer schedules this as a
     * queue event instead of calling it directly.
     */
    private void releaseResources() {
        if (editor != null) {
            editor.release();
        }
        renderer.quit();
    }

    /**
     * With no active filters the original is shown without rendering; otherwise a loading view
     * covers the wait and the task filters originBitmap with the whole editor state, uncached,
     * reporting back to showResult.
     */
    public final void renderPreview() {
        if (!editor.hasFilters()) {
            showResult(originBitmap);
        } else {
            loadingLayout.showLoading();
            RenderTask taskStatus = new RenderTask();
            taskStatus.bitmap = originBitmap;
            taskStatus.filter = editor;
            taskStatus.cacheResult = false;
            taskStatus.callback = this::showResult;
            renderer.submit(taskStatus);
        }
    }

    @Override
    public void onHolderSelected(AdjustItem item) {
        syncSeekBar(item);
    }

    public final void selectTab(AdjustCategory category) {
        lightTab.setSelected(category == AdjustCategory.Light);
        colorTab.setSelected(category == AdjustCategory.Color);
        detailTab.setSelected(category == AdjustCategory.Detail);
        listLayout.setupLayout(AdjustPresets.getItems(category));
    }

    public final void updateCompareVisibility() {
        if (currentBitmap != originBitmap) {
            compareView.setVisibility(VISIBLE);
        } else {
            compareView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Maps the item onto the seek bar: colorBalance uses a 0–255 scale read from the RGB panel,
     * fade a 0–1 scale read from the HSL panel, and every other type its own min/max and
     * committedValue, e.g. min -100, max 100, committed 30 puts the thumb at 30.
     */
    public final void syncSeekBar(AdjustItem item) {
        seekBar.setProgressMin(item.rangeMin);
        seekBar.setProgressMax(item.rangeMax);
        seekBar.setProgressMid(item.defaultValue);
        seekBar.setEnableProgressMid(item.enabled);
        if (item.type == AdjustPresets.colorBalance) {
            seekBar.setMinValue(0);
            seekBar.setMaxValue(255);
            seekBar.setCurValue(rgbLayout.getCurValue() + 0.5f);
        } else if (item.type == AdjustPresets.fade) {
            seekBar.setMinValue(0);
            seekBar.setMaxValue(1);
            seekBar.setCurValue(hslLayout.getSeekBarValue());
        } else {
            seekBar.setMinValue(item.min);
            seekBar.setMaxValue(item.max);
            seekBar.setCurValue(item.committedValue);
        }
    }

    @Override
    public void onItemAdded(AdjustItem item) {
        item.commit();
        if (currentItem == item) {
            syncSeekBar(item);
        }
        listLayout.refreshItems();
        editor.applyItem(item);
        renderPreview();
    }

    @Override
    public void onConfirmed() {
        hideSubPanelOnClick();
    }

    @Override
    public void onConfirm(AdjustItem item) {
        hideSubPanelOnBack();
    }

    @Override
    public boolean onBackPressed() {
        if (panelContainer.isShowing()) {
            hideSubPanelOnBack();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onPageStateChanged(int from) {
        super.onPageStateChanged(from);
        // Besides the renderer, clears the static AdjustPresets and ColorPresets state, which
        // lives outside this page instance.
        if (from == 4) {
            releaseRenderer();
            AdjustPresets.reset();
            ColorPresets.clear();
        }
    }

    @Override
    public void onAdjustSelected(AdjustItem item) {
        syncSeekBar(currentItem);
    }

    @Override
    public void onColorChanged(AdjustItem item, int selectedColor) {
        item.committedColor = selectedColor;
        editor.applyItem(item);
        renderPreview();
    }

    @Override
    public void onApply() {
        hideSubPanelOnEvent();
    }

    /**
     * Routes the selection: vignette, highlight and shadow open the colour panel, colorBalance the
     * RGB panel, fade the HSL panel, and other types open no sub-panel; the panel is shown before
     * syncSeekBar because syncing reads from it.
     */
    @Override
    public void onItemChanged(AdjustItem item) {
        currentItem = item;
        if (item.type == AdjustPresets.vignette || item.type == AdjustPresets.highlight || item.type == AdjustPresets.shadow) {
            showColorPanel();
        } else if (item.type == AdjustPresets.colorBalance) {
            showRgbPanel();
        } else if (item.type == AdjustPresets.fade) {
            showHslPanel();
        }
        syncSeekBar(item);
        setControlsVisible(true);
    }

    /**
     * A null render result shows a toast and keeps the previous currentBitmap; compare visibility
     * is updated in both cases.
     */
    public final void showResult(Bitmap bitmap) {
        loadingLayout.hideLoading();
        if (bitmap == null) {
            ToastUtils.showResource(R.string.create_bitmap_failed1);
        } else {
            currentBitmap = bitmap;
            doodleView.setBitmap(bitmap);
        }
        updateCompareVisibility();
    }

    public final void setCompareMode(boolean compare) {
        if (compare) {
            seekBar.setVisibility(INVISIBLE);
            doodleView.setBitmap(originBitmap);
        } else {
            // Copies the visibility of valueText because setControlsVisible always toggles both
            // together, so releasing restores whatever state the controls had.
            seekBar.setVisibility(valueText.getVisibility());
            doodleView.setBitmap(currentBitmap);
        }
    }

    public void setupWindow(EditorWindowParams params) {
        originBitmap = params.bitmap;
        currentBitmap = params.bitmap;
        callback = params.callback;
        doodleView.setBitmap(params.bitmap);
    }

    @Override
    public void onStateChanged(AdjustItem item) {
        syncSeekBar(item);
        editor.applyItem(item);
        renderPreview();
    }

    public final void releaseRenderer() {
        renderer.queueEvent(this::releaseResources);
    }

    /**
     * Delivers a result only when something other than the original is on screen, e.g. after any
     * successful render since the last reset; the page closes either way.
     */
    public final void confirmResult() {
        if (currentBitmap != originBitmap && callback != null) {
            callback.onResult(currentBitmap);
        }
        closePage();
    }

    /**
     * Clears all filters and presets, then shows originBitmap directly, which hides the compare
     * button and makes a later confirm return nothing.
     */
    public final void resetAdjustments() {
        editor.clearAll();
        AdjustPresets.commitAll();
        syncSeekBar(currentItem);
        listLayout.refreshItems();
        showResult(originBitmap);
    }

    /**
     * Routes the bar value by item type: colorBalance converts it through the RGB panel into
     * committedColor, fade hands it to the HSL panel, and other items store it as committedValue;
     * the list, filter and preview are then refreshed.
     */
    public final void applyProgress(float value) {
        if (currentItem == null) {
            return;
        }
        if (currentItem.type == AdjustPresets.colorBalance) {
            currentItem.committedColor = rgbLayout.applySeekValue(value);
        } else if (currentItem.type == AdjustPresets.fade) {
            hslLayout.setSeekBarValue(value);
        } else {
            currentItem.committedValue = value;
        }
        listLayout.refreshItems();
        editor.applyItem(currentItem);
        renderPreview();
    }

    public final void hideSubPanelOnBack() {
        // hideView reports whether a sub-panel was actually hidden; the value controls are hidden
        // only in that case.
        if (panelContainer.hideView()) {
            setControlsVisible(false);
        }
    }

    public final void hideSubPanelOnEvent() {
        if (panelContainer.hideView()) {
            setControlsVisible(false);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.page_action_back) {
            closePage();
        } else if (id == R.id.page_action_confirm) {
            confirmResult();
        } else if (id == R.id.adjust_light_option) {
            selectTab(AdjustCategory.Light);
        } else if (id == R.id.adjust_color_option) {
            selectTab(AdjustCategory.Color);
        } else if (id == R.id.adjust_detail_option) {
            selectTab(AdjustCategory.Detail);
        } else if (id == R.id.bottom_reset) {
            resetAdjustments();
        }
    }

    public final void hideSubPanelOnClick() {
        if (panelContainer.hideView()) {
            setControlsVisible(false);
        }
    }

    /**
     * Lazy inflation; later calls only rebind the panel to currentItem.
     */
    public final void showColorPanel() {
        if (colorLayout == null) {
            colorLayout = (AdjustColorLayout) View.inflate(getContext(), R.layout.layout_adjust_color, null);
            colorLayout.setListener(this);
        }
        colorLayout.setupLayout(currentItem);
        panelContainer.showView(colorLayout);
    }

    public final void showHslPanel() {
        if (hslLayout == null) {
            hslLayout = (AdjustHSLLayout) View.inflate(getContext(), R.layout.layout_adjust_hsl, null);
            hslLayout.setListener(this);
        }
        hslLayout.setupLayout(currentItem);
        panelContainer.showView(hslLayout);
    }

    public final void showRgbPanel() {
        if (rgbLayout == null) {
            rgbLayout = (AdjustRGBLayout) View.inflate(getContext(), R.layout.layout_adjust_rgb, null);
            rgbLayout.setListener(this);
        }
        rgbLayout.setupLayout(currentItem);
        panelContainer.showView(rgbLayout);
    }

    public final void setControlsVisible(boolean visible) {
        valueText.setVisibility(visible ? VISIBLE : INVISIBLE);
        seekBar.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    @Override
    public void onPaletteClick(AdjustItem item) {
        item.commit();
        if (currentItem == item) {
            syncSeekBar(item);
        }
        editor.applyItem(item);
        renderPreview();
    }

    @Override
    public void onAdjustChanged(AdjustItem item) {
        syncSeekBar(item);
        editor.applyItem(item);
        renderPreview();
    }

    @Override
    public void onColorSelected(ColorItem color) {
        syncSeekBar(currentItem);
    }
}
