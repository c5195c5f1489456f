/*
 * A white horizontal bar with two icon buttons for choosing vertical or horizontal orientation,
 * keeping one of them in the selected state. Clicks go through applyOrientation, which updates the
 * selection and reports the new value to the OrientationListener. setOrientation applies a value
 * from code without calling the listener. Call setOrientation to set the initial value, so that a
 * button is selected before the first click.
 */
package com.galreria.photo.tools.orientation;

import com.galreria.photo.longs.Orientation;
import resource.ResourceUtils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galreria.umeng.R;

public class OrientationLayout extends LinearLayout implements View.OnClickListener {

    public ImageView verticalButton;
    public ImageView horizontalButton;

    public Orientation orientation;
    public OrientationListener listener;

    public OrientationLayout(Context context) {
        this(context, null);
    }

    public OrientationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrientationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This is LinearLayout's int overload that sets the child direction, not the
        // setOrientation(Orientation) method declared below.
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.parseColor("#ffffff"));
        final int paddingV = ResourceUtils.getDimen(R.dimen.space_4);
        setPadding(0, paddingV, 0, paddingV);

        final int marginH = ResourceUtils.getDimen(R.dimen.space_10);
        final int innerPadding = ResourceUtils.getDimen(R.dimen.space_12);

        // Each button gets a fresh LayoutParams with its own left margin, so the first button is
        // also inset from the bar's left edge.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = marginH;
        verticalButton = new ImageView(context);
        verticalButton.setImageResource(R.mipmap.vertical);
        verticalButton.setBackgroundResource(R.drawable.round_black_2);
        verticalButton.setOnClickListener(this);
        verticalButton.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        addView(verticalButton, lp);

        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = marginH;

        horizontalButton = new ImageView(context);
        horizontalButton.setImageResource(R.mipmap.horizontal);
        horizontalButton.setBackgroundResource(R.drawable.round_black_2);
        horizontalButton.setOnClickListener(this);
        horizontalButton.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        addView(horizontalButton, lp);
    }

    /**
     * When quiet is false and the value equals the current one, nothing happens, so clicking the
     * already selected button fires no callback. When quiet is true the selection is always
     * redrawn and the listener is skipped. Any value other than Vertical, null included, selects
     * the horizontal button.
     */
    public final void applyOrientation(Orientation newOrientation, boolean quiet) {
        if (newOrientation == orientation && !quiet) {
            return;
        }
        orientation = newOrientation;
        if (orientation == Orientation.Vertical) {
            verticalButton.setSelected(true);
            horizontalButton.setSelected(false);
        } else {
            verticalButton.setSelected(false);
            horizontalButton.setSelected(true);
        }
        if (!quiet && this.listener != null) {
            this.listener.onOrientationChanged(this.orientation);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == verticalButton) {
            applyOrientation(Orientation.Vertical, false);
        } else if (v == horizontalButton) {
            applyOrientation(Orientation.Horizontal, false);
        }
    }

    public void setListener(OrientationListener listener) {
        this.listener = listener;
    }

    /**
     * The field is assigned here and again inside applyOrientation. Because the quiet path skips
     * the equality check, the buttons are updated either way.
     */
    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
        applyOrientation(orientation, true);
    }

    public interface OrientationListener {

        void onOrientationChanged(Orientation newOrientation);

    }

}
