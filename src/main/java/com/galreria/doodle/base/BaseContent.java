/*
 * Serves as the base for doodle content panels. It accepts seek bar changes, clicks, style picks,
 * item lists and seek bar state listeners, but every hook is empty here, so each subclass
 * overrides only what it uses. Its only state is the VisualParamsListener that subclasses report
 * changes to.
 */
package com.galreria.doodle.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import style.StyleSelectListener;
import ui.style.VisualParams;
import ui.style.VisualParamsListener;

import com.galreria.widget.SeekBar;

import java.util.ArrayList;

public class BaseContent extends LinearLayout implements View.OnClickListener,
        SeekBar.ValueListener, StyleSelectListener {
    /**
     * May be null. Subclasses check it before reporting.
     */
    public VisualParamsListener listener;

    public BaseContent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(VisualParamsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onValueChanged(float value, boolean touching) {

    }

    /**
     * Does nothing here. ContentLayout overrides it to rebind its item list.
     */
    public void refresh() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onStyleApplied(VisualParams params) {

    }

    public void setItems(ArrayList<VisualParams> items, int selected) {

    }

    public void setSeekBarStateListener(SeekBar.StateListener state_listener) {

    }
}
