/*
 * Clicking a style button marks it selected and reports its style number, and the slider reports
 * widths. selectBorderWithWidth shows a given style and width, setting the button states without
 * going through the click handler. Every member that touches the buttons or the slider needs
 * onFinishInflate to have run first.
 */
package com.galreria.doodle.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galreria.doodle.R;
import com.galreria.widget.SeekBar;
import com.galreria.widget.SeekBarLayout;

import brush.BrushParams;

/**
 * Border tab of the shape panel: line style buttons (solid 0, dash 1, dots 2, triangles 4) and a
 * stroke width slider.
 */
public class ShapeBorderLayout extends LinearLayout implements View.OnClickListener {
    /**
     * IDS and STYLES are parallel: the button at each index stands for the style at the same
     * index, and no button has style 3.
     */
    public static final int[] IDS = {R.id.doodle_shape_border_normal, R.id.doodle_shape_border_dash,
            R.id.doodle_shape_border_circle, R.id.doodle_shape_border_triangle};
    public static final int[] STYLES = {0, 1, 2, 4};

    public interface ShapeBorderListener {
        void onBorderTypeSelected(int style);

        void onBorderWidthChanged(float width);
    }

    public ShapeBorderListener listener;
    public SeekBarLayout widthBar;

    public ShapeBorderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeBorderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        for (int id : IDS) {
            findViewById(id).setOnClickListener(this);
        }
        widthBar = findViewById(R.id.doodle_shape_border_seek_bar);
        // The width range is half the brush size range.
        widthBar.setMinValue(BrushParams.MIN_SIZE / 2);
        widthBar.setMaxValue(BrushParams.MAX_SIZE / 2);
        widthBar.setListener((value, fromUser) -> {
            if (listener != null) {
                listener.onBorderWidthChanged(value);
            }
        });
    }

    public void setListener(ShapeBorderListener listener) {
        this.listener = listener;
    }

    public void setSeekBarStateListener(SeekBar.StateListener listener) {
        widthBar.setStateListener(listener);
    }

    /**
     * Each button is selected only if its style matches, so a style with no button leaves all four
     * unselected.
     */
    private void selectStyle(int style) {
        for (int i = 0; i < IDS.length; i++) {
            findViewById(IDS[i]).setSelected(STYLES[i] == style);
        }
    }

    public void selectBorderWithWidth(int style, float width) {
        selectStyle(style);
        widthBar.setCurValue(width);
    }

    @Override
    public void onClick(View v) {
        // The clicked id is matched to its index to find the style to select and report.
        for (int i = 0; i < IDS.length; i++) {
            if (IDS[i] == v.getId()) {
                selectStyle(STYLES[i]);
                if (listener != null) {
                    listener.onBorderTypeSelected(STYLES[i]);
                }
            }
        }
    }
}
