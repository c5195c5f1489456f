/*
 * Stacks one SeekBarLayout per SeekState in a vertical white panel and reports confirmed value
 * changes to a single SeekListener. setupLayout builds the bars and tags each one with its
 * SeekState, which is the same object the caller passed, so values written here are visible
 * through the caller's references. updateValue finds a bar by the order field of that tag. It
 * therefore needs setupLayout to have run and every child to be a SeekBarLayout created there.
 */
package com.galreria.photo.tools.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import seekbar.SeekListener;
import seekbar.SeekState;

import com.galreria.umeng.R;
import com.galreria.widget.SeekBarLayout;

import java.util.ArrayList;

import resource.ResourceUtils;

public class SeekGroupLayout extends LinearLayout {
    public SeekListener listener;

    public SeekGroupLayout(Context context) {
        this(context, null);
    }

    public SeekGroupLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekGroupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        int padding = ResourceUtils.getDimen(R.dimen.space_16);
        setPadding(0, padding, 0, padding);
    }

    /**
     * The state always takes the latest value, but the listener hears only confirmed changes, so
     * intermediate values are stored without a callback.
     */
    private void onSeekChanged(SeekState state, float value, boolean confirmed) {
        state.value = value;
        if (listener != null && confirmed) listener.onValueChanged(state);
    }

    /**
     * Linear search over the children: the first bar whose order matches is updated, later
     * duplicates are not, and an unmatched order changes nothing.
     */
    public void updateValue(int order, float value) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            SeekBarLayout seekBar = (SeekBarLayout) getChildAt(i);
            SeekState temp = (SeekState) seekBar.getTag();
            if (temp.order == order) {
                temp.value = value;
                seekBar.setCurValue(value);
                break;
            }
        }
    }

    public void setListener(SeekListener listener) {
        this.listener = listener;
    }

    public void setupLayout(ArrayList<SeekState> seeks) {
        // Old bars are removed first, so calling this again replaces the whole group.
        removeAllViews();
        int vGap = ResourceUtils.getDimen(R.dimen.space_16);
        int hGap = ResourceUtils.getDimen(R.dimen.space_12);
        for (int i = 0; i < seeks.size(); i++) {
            final SeekState state = seeks.get(i);
            SeekBarLayout seekBar = new SeekBarLayout(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.rightMargin = hGap;
            lp.leftMargin = hGap;
            // Example with three states: the top margins are 0, vGap and vGap, so the gap appears
            // only between bars, and each bar is inset by hGap on both sides.
            if (i != 0) lp.topMargin = vGap;
            addView(seekBar, lp);
            // 设置一些基本属性
            if (state.kind != 0) seekBar.setIcon(state.kind);
            seekBar.setTag(state);
            seekBar.setValueIndicator(state.displayMode);
            // Each lambda captures its own final state, so a callback updates only the SeekState
            // of its bar.
            seekBar.setListener((curValue, confirmed) -> onSeekChanged(state, curValue, confirmed));
            seekBar.setNotifyChangeAfterTracking(state.tracking);
            seekBar.setMinValue(state.minValue);
            seekBar.setMaxValue(state.maxValue);
            seekBar.setCurValue(state.value);
        }
    }
}
