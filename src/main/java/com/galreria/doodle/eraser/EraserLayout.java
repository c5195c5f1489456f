/*
 * The eraser panel's sliders write into the layout's own BrushParams, and each change sends the
 * whole params to the listener. setupLayout copies a brush in and sets the sliders from it. It and
 * setSeekBarStateListener need onFinishInflate to have found the bars first.
 */
package com.galreria.doodle.eraser;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galreria.doodle.R;
import com.galreria.widget.SeekBar;
import com.galreria.widget.SeekBarLayout;

import brush.BrushParams;
import style.LayoutSelectListener;

/**
 * Eraser panel: size and blur sliders. Each change is written into this layout's own params and
 * passed to the listener.
 */
public class EraserLayout extends LinearLayout {
    public final BrushParams params = new BrushParams();
    public SeekBarLayout sizeBar;
    public SeekBarLayout blurBar;
    public LayoutSelectListener listener;

    public EraserLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EraserLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setListener(LayoutSelectListener listener) {
        this.listener = listener;
    }

    public void setSeekBarStateListener(SeekBar.StateListener listener) {
        sizeBar.setStateListener(listener);
        blurBar.setStateListener(listener);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        sizeBar = findViewById(R.id.doodle_eraser_brush_size);
        sizeBar.setListener((value, fromUser) -> {
            params.size = value;
            notifyChanged();
        });
        // blur runs from none to half the size
        blurBar = findViewById(R.id.doodle_eraser_feather_size);
        blurBar.setMinValue(0f);
        blurBar.setMaxValue(1f);
        blurBar.setListener((value, fromUser) -> {
            // The slider runs from 0 to 1 and blur is stored in size units: size 40 at 0.5 gives
            // blur 10. A later size change leaves the stored blur as it is.
            params.blur = value * params.size / 2f;
            notifyChanged();
        });
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onEraserParamsChanged(params);
        }
    }

    public void setupLayout(BrushParams brush) {
        params.copyFrom(brush);
        sizeBar.setMinValue(brush.minSize);
        sizeBar.setMaxValue(brush.maxSize);
        sizeBar.setCurValue(brush.size);
        // Inverse of the blur slider: blur 10 at size 40 puts it at 0.5, and a size of 0 puts it
        // at 0 instead of dividing by zero.
        blurBar.setCurValue(brush.size > 0 ? brush.blur * 2f / brush.size : 0f);
    }
}
