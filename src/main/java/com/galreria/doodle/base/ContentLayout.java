/*
 * Holds the brush controls: a style list, Size and Alpha toggle buttons, and one seek bar that
 * both modes share. The value field holds the current size, alpha and size range, and mode decides
 * which field the seek bar edits and which range updateSliders shows. Moving the slider writes
 * into value and passes it to the listener, while applying a style copies its range, size and
 * alpha and then redraws the sliders. The child views are looked up only in onFinishInflate, so
 * methods that touch them need inflation to have finished.
 */
package com.galreria.doodle.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import brush.BrushParams;

import resource.ResourceUtils;

import ui.style.VisualParams;

import com.galreria.doodle.R;
import com.galreria.widget.SeekBar;

import java.util.ArrayList;

public class ContentLayout extends BaseContent {
    public enum ControlMode {Size, Alpha}

    /**
     * The listener receives this same instance on every change, not a copy made for each call.
     */
    public final BrushParams value = new BrushParams();
    public ControlMode mode = ControlMode.Size;
    public ItemListLayout itemList;
    public TextView sizeButton;
    public TextView alphaButton;
    public SeekBar seekBar;

    public ContentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Blur is set to zero here and is not changed anywhere else in this class.
        value.blur = 0.0F;
    }

    @Override
    public void onValueChanged(float value, boolean touching) {
        if (mode == ControlMode.Alpha) {
            // Alpha is truncated toward zero, so a slider value of 127.8 is stored as 127.
            this.value.alpha = (int) value;
        }
        else {
            this.value.size = value;
        }
        // The listener is told about every slider move, including moves made while the user is
        // still dragging, because touching is not checked.
        if (listener != null) {
            listener.onDefaultsChanged(this.value);
        }
    }

    @Override
    public void refresh() {
        itemList.notifyItemsChanged();
    }

    /**
     * The listener is told before value is updated. The style's minSize, maxSize and size become
     * the size range and current size.
     */
    @Override
    public void onStyleApplied(VisualParams params) {
        if (listener != null) {
            listener.onStyleApplied(params);
        }
        value.minSize = params.minSize;
        value.maxSize = params.maxSize;
        value.size = params.size;
        value.alpha = params.alpha;
        // Redraws the sliders in whatever mode is active, so in Alpha mode the new size range is
        // stored but not shown.
        updateSliders();
    }

    @Override
    public void setItems(ArrayList<VisualParams> items, int selected) {
        itemList.setItems(items, selected);
    }

    public final void updateSliders() {
        // Alpha mode always uses a fixed range of 50 to 255, so the slider cannot set alpha below
        // 50. Size mode uses the range from the last applied style.
        if (mode == ControlMode.Alpha) {
            seekBar.setMinValue(50.0F);
            seekBar.setMaxValue(255.0F);
            seekBar.setCurValue(value.alpha);
            sizeButton.setSelected(false);
            alphaButton.setSelected(true);
        }
        else {
            seekBar.setMinValue(value.minSize);
            seekBar.setMaxValue(value.maxSize);
            seekBar.setCurValue(value.size);
            sizeButton.setSelected(true);
            alphaButton.setSelected(false);
        }
    }

    public final void setMode(ControlMode mode) {
        // Choosing the mode that is already active does nothing, which is why onFinishInflate
        // switches away from Size first.
        if (mode != this.mode) {
            this.mode = mode;
            updateSliders();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.doodle_size_button) {
            setMode(ControlMode.Size);
        }
        else if (id == R.id.doodle_alpha_button) {
            setMode(ControlMode.Alpha);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        itemList = findViewById(R.id.doodle_list_layout);
        itemList.setListener(this);
        sizeButton = findViewById(R.id.doodle_size_button);
        sizeButton.setOnClickListener(this);
        ColorStateList color = ResourceUtils.getColorStateList(R.color.text_color, R.color.white);
        sizeButton.setTextColor(color);
        alphaButton = findViewById(R.id.doodle_alpha_button);
        alphaButton.setOnClickListener(this);
        color = ResourceUtils.getColorStateList(R.color.text_color, R.color.white);
        alphaButton.setTextColor(color);
        seekBar = findViewById(R.id.doodle_seek_bar);
        seekBar.setListener(this);
        // These starting bounds last only until setMode below, which replaces them with
        // value.minSize and value.maxSize.
        seekBar.setMinValue(brush.BrushParams.MIN_SIZE);
        seekBar.setMaxValue(brush.BrushParams.MAX_SIZE);
        // Start from a different mode so that switching to Size updates the sliders
        mode = ControlMode.Alpha;
        setMode(ControlMode.Size);
    }

    @Override
    public void setSeekBarStateListener(SeekBar.StateListener state_listener) {
        seekBar.setStateListener(state_listener);
    }
}
