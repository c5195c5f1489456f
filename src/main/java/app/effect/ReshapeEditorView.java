/*
 * Full-screen page for reshaping a photo: the ReshapeView shows the bitmap from setupWindow, and a
 * panel area switches between a shape list and a color list through two tabs. Picking an effect in
 * the shape list makes it the current effect, applies it to the view and loads its ranges and
 * value into the strength seek bar; user drags on the bar write back into that effect and reapply
 * it. A hold button shows the unshaped photo while pressed. Apply exports the shaped bitmap to the
 * window's result listener before closing; cancel just closes.
 */
package app.effect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galreria.color.color.ColorListLayout;
import com.galreria.photo.beauty.reshape.ReshapeShapeLayout;
import com.galreria.photo.beauty.reshape.ReshapeView;
import com.galreria.photo.widget.seekbar.SeekBar;
import com.galreria.umeng.R;
import com.galreria.widget.LineTextView;
import com.galreria.widget.loading.LoadingLayout;

import colorpicker.ColorItem;
import colorpicker.OnColorSelectedListener;
import page.BasePage;
import page.DialogCallback;
import editor.BackgroundResultListener;
import editor.EditorWindowParams;
import resource.ResourceUtils;

/**
 * 图片变形
 */
@SuppressLint("ViewConstructor")
public class ReshapeEditorView extends BasePage implements View.OnClickListener,
        EffectSelectionListener, OnColorSelectedListener {
    public final ReshapeView reshapeView;
    public final FrameLayout layoutContainer;

    public EffectItem currentEffect;
    public final ImageView touchButton;
    public final TextView valueText;
    public final SeekBar strengthSeekBar;
    public ColorListLayout colorLayout;
    public final LineTextView reshapeTab;
    public final LineTextView colorTab;
    public ReshapeShapeLayout shapeLayout;
    public BackgroundResultListener resultConsumer;

    @SuppressLint("ClickableViewAccessibility")
    public ReshapeEditorView(Context context, DialogCallback callback) {
        super(context, callback, true);
        setEnableSwipeGesture(false);
        View root = View.inflate(context, 2131427376, null);
        setContentView(root);
        LoadingLayout loadingLayout = root.findViewById(R.id.loading_layout);

        // setup reshape view
        reshapeView = root.findViewById(R.id.view_reshape);
        reshapeView.setScaleType(2);

        // cancel and apply buttons
        root.findViewById(R.id.button_cancel).setOnClickListener(this);
        root.findViewById(R.id.button_apply).setOnClickListener(this);

        // touch control button
        touchButton = root.findViewById(R.id.button_touch);
        touchButton.setOnTouchListener((v, event) -> onTouchPress(v, event));

        // strength value display and editing
        valueText = root.findViewById(R.id.test_progress_value);
        strengthSeekBar = root.findViewById(R.id.strength_seek_bar);
        strengthSeekBar.setValueListener((cur, fromUser) -> onStrengthChanged(cur, fromUser));

        // content container for panels
        layoutContainer = root.findViewById(R.id.layout_container);

        // tab layout - reshape & color
        reshapeTab = root.findViewById(R.id.tab_reshape);
        reshapeTab.setOnClickListener(this);
        colorTab = root.findViewById(R.id.tab_color);
        colorTab.setOnClickListener(this);

        // Opening on the shape tab creates shapeLayout here, so onReset and applyStrength can call
        // refreshList on it without a null check.
        selectTab(true);
    }

    /**
     * handle touch button press events
     */
    private boolean onTouchPress(View v, MotionEvent event) {
        final int action = event.getActionMasked();
        // CANCEL is handled like UP so an interrupted gesture never leaves the original photo
        // showing.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchButton.setPressed(false);
            setTouchPressed(false);
        } else if (action == MotionEvent.ACTION_DOWN) {
            touchButton.setPressed(true);
            setTouchPressed(true);
        }
        // Returning true consumes the gesture, so this listener keeps receiving events through the
        // final UP or CANCEL.
        return true;
    }

    /**
     * handle strength value change from seek bar
     */
    private void onStrengthChanged(float value, boolean fromUser) {
        // The label rounds by adding 0.5 and truncating: 3.6 shows 4, but -3.6 becomes (int) -3.1
        // and shows -3.
        valueText.setText(String.valueOf((int) (value + 0.5f)));
        // Only changes flagged as coming from the user alter the effect; others only refresh the
        // label.
        if (fromUser) {
            applyStrength(value);
        }
    }

    /**
     * called when user wants to reset effect via EffectSelectionListener
     */
    @Override
    public void onReset() {
        EffectItem effectItem = currentEffect;
        if (effectItem == null) {
            return;
        }
        // The list, seek bar and view are updated after the reset so all three reflect the item's
        // restored fields.
        effectItem.reset();
        shapeLayout.refreshList();
        applyEffectParams(effectItem);
        reshapeView.applyShape(effectItem);
    }

    @Override
    public void onStateChanged(int newState) {
        super.onStateChanged(newState);
        // State 4 empties the shared catalog so the next page to open rebuilds items and filters
        // with their default values and selection.
        if (newState == 4) {
            EffectCatalog.clear();
        }
    }

    /**
     * show color panel
     */
    public final void showColorPanel() {
        // Created on first use and kept, so later tab switches reuse the same panel built from the
        // shared filter list.
        if (colorLayout == null) {
            colorLayout = new ColorListLayout(getContext());
            colorLayout.setShape(true);
            colorLayout.setListener(this);
            colorLayout.setInterceptPicker(true);
            colorLayout.setPickerIcon(ResourceUtils.getBitmap(2131165318));
            colorLayout.setupLayout(EffectCatalog.getFilters());
        }
        setContentPanel(colorLayout);
    }

    /**
     * show shape panel
     */
    public final void showShapePanel() {
        // Built from a layout on first use and kept; it reports selections and resets to this page
        // through setListener.
        if (shapeLayout == null) {
            shapeLayout = (ReshapeShapeLayout) View.inflate(getContext(), 2131427375, null);
            shapeLayout.setListener(this);
        }
        setContentPanel(shapeLayout);
    }

    public final void setTouchPressed(boolean pressed) {
        // While held the photo shows as it came in; on release the shaped result again.
        reshapeView.showOriginal = pressed;
        // invalidate forces a redraw so the flag takes effect right away.
        reshapeView.invalidate();
    }

    /**
     * handle color selection from color panel
     */
    @Override
    public void onColorSelected(ColorItem colorItem) {
        // Color choices go straight to the view and do not touch the current effect or the seek
        // bar.
        reshapeView.applyOption(colorItem);
    }

    /**
     * set panel content under container
     */
    public final void setContentPanel(View contentView) {
        if (layoutContainer.getChildCount() > 0 && layoutContainer.getChildAt(0) == contentView) {
            return; // same panel, no need to change
        }
        layoutContainer.removeAllViews();
        // Width MATCH_PARENT (-1) and height WRAP_CONTENT (-2), centered in the container.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = Gravity.CENTER;
        layoutContainer.addView(contentView, layoutParams);
    }

    /**
     * select shape or color tab
     */
    public final void selectTab(boolean isShapeTab) {
        reshapeTab.setSelected(isShapeTab);
        colorTab.setSelected(!isShapeTab);
        if (isShapeTab) {
            showShapePanel();
        } else {
            showColorPanel();
        }
    }

    /**
     * apply result to callback and exit
     */
    public final void applyResult() {
        // Export happens only while a shape is active; otherwise, or if export returns null or no
        // listener is set, the page closes without delivering a result.
        if (reshapeView.isShapeActive()) {
            Bitmap result = reshapeView.exportBitmap();
            if (result != null && resultConsumer != null) {
                resultConsumer.onResult(result);
            }
        }
        close();
    }

    /**
     * apply strength to current effect
     */
    public final void applyStrength(float strength) {
        EffectItem item = currentEffect;
        if (item == null) {
            return;
        }
        // The item is updated before applyShape, which receives the item and so sees the new
        // value.
        item.value = strength;
        reshapeView.applyShape(item);
        shapeLayout.refreshList();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tab_reshape) {
            selectTab(true);
        } else if (viewId == R.id.tab_color) {
            selectTab(false);
        } else if (viewId == R.id.button_apply) {
            applyResult();
        } else if (viewId == R.id.button_cancel) {
            close();
        }
    }

    /**
     * handle effect changed from shape panel
     */
    @Override
    public void onEffectChanged(EffectItem effectItem) {
        // Storing the item lets later slider drags and resets act on it; until the first selection
        // both are ignored.
        currentEffect = effectItem;
        reshapeView.applyShape(effectItem);
        applyEffectParams(effectItem);
    }

    /**
     * apply effect parameters to controls
     */
    public final void applyEffectParams(EffectItem effectItem) {
        // Ranges go in before setCurValue so the value is placed on the new effect's scale;
        // catalog items 1 and 2 give a centered -100..100 bar, items 3 and 4 a 0..100 bar.
        strengthSeekBar.setProgressMin(effectItem.progressMin);
        strengthSeekBar.setProgressMax(effectItem.progressMax);
        strengthSeekBar.setProgressMid(effectItem.progressMid);
        strengthSeekBar.setEnableProgressMid(effectItem.enableProgressMid);
        strengthSeekBar.setMinValue(effectItem.minValue);
        strengthSeekBar.setMaxValue(effectItem.maxValue);
        strengthSeekBar.setCurValue(effectItem.value);
    }

    public void setupWindow(EditorWindowParams windowParams) {
        // The listener kept here is the one applyResult hands the exported bitmap to.
        Bitmap bitmap = windowParams.bitmap;
        resultConsumer = windowParams.callback;
        reshapeView.setBitmap(bitmap);
    }
}
