/*
 * A horizontal bar that pairs a back button with the effect list. onFinishInflate wires the button
 * to the listener's onReset and finds the list view, so refreshList and setListener both need
 * inflation to have finished first. setListener passes the listener to the list and loads the
 * catalog items, which also fires the first selection callback.
 */
package com.galreria.photo.beauty.reshape;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galreria.umeng.R;

import app.effect.EffectCatalog;
import app.effect.EffectSelectionListener;

public class ReshapeShapeLayout extends LinearLayout {

    public EffectSelectionListener listener;
    public ReshapeListLayout listView;

    public ReshapeShapeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReshapeShapeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * The listener is read at click time, so a back click before setListener does nothing.
     */
    private void onBackClicked(View v) {
        if (listener != null) {
            listener.onReset();
        }
    }

    public void refreshList() {
        listView.refresh();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.shape_back_btn).setOnClickListener(this::onBackClicked);
        listView = findViewById(R.id.shape_list_view);
    }

    public void setListener(EffectSelectionListener listener) {
        this.listener = listener;
        listView.setListener(listener);
        // Loading happens here rather than on inflate, so the initial onEffectChanged reaches a
        // listener that is already set.
        listView.setupLayout(EffectCatalog.getItems());
    }
}
