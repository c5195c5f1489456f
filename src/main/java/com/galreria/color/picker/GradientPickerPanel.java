/*
 * Builds a popup that shows a gradient picker on a white frame, with a one-pixel divider along the
 * top edge and a close button in the top-right corner. setConfig copies the dim amount, listener,
 * layout spec, alpha support and any positive vertical margins from a LayoutConstants into the
 * popup and the picker. The picker reports selections back to this panel, which passes them on to
 * the configured listener. A selection made while no listener is set is dropped by the null check.
 */
package com.galreria.color.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import colorpicker.GradientListener;
import colorpicker.LayoutConstants;

import app.colorpicker.GradientItem;
import app.colorpicker.GradientSelectListener;

import app.popup.PopupWrapper;

import com.galreria.colors.R;

import resource.ResourceUtils;

public class GradientPickerPanel extends PopupWrapper implements GradientSelectListener {
    public final GradientPickerLayout picker;

    /**
     * Assigned by setConfig and may be null, so every use checks it first.
     */
    public GradientListener listener;

    public GradientPickerPanel(Context context) {
        super(context);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.WHITE);
        setContentView(root);

        View line = new View(context);
        line.setBackgroundColor(ResourceUtils.getColor(R.color.divider_color_l));
        // -1 is MATCH_PARENT and 1 is a height in pixels, so the divider spans the full width as a
        // hairline.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, 1);
        lp.gravity = Gravity.TOP;
        root.addView(line, lp);

        // Inflated without a parent, so the picker gets its layout params only from the addView
        // call below.
        picker = (GradientPickerLayout) View.inflate(context, R.layout.gradient_picker_layout, null);
        picker.setListener(this);
        // Full width (-1) and wrap-content height (-2). The constructor sets default margins here,
        // and setConfig may later override the vertical ones.
        lp = new FrameLayout.LayoutParams(-1, -2);
        lp.leftMargin = lp.rightMargin = ResourceUtils.getDimensionPixelSize(R.dimen.space_20);
        lp.topMargin = lp.bottomMargin = ResourceUtils.getDimensionPixelSize(R.dimen.space_40);
        root.addView(picker, lp);

        ImageView close_view = new ImageView(context);
        close_view.setImageResource(R.drawable.icon_close_black);
        close_view.setBackgroundResource(R.drawable.round_black_4);
        int padding = ResourceUtils.getDimensionPixelSize(R.dimen.space_5);
        close_view.setPadding(padding, padding, padding, padding);
        // Clicking the button only dismisses the popup and does not notify the listener.
        close_view.setOnClickListener(this::onCloseClicked);
        lp = new FrameLayout.LayoutParams(-2, -2);
        lp.rightMargin = lp.topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.space_10);
        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        root.addView(close_view, lp);
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    public void setConfig(LayoutConstants config) {
        setDimAmount(config.dimAmount);
        listener = config.listener;
        picker.setupLayout(config.layoutSpec);
        picker.setHasAlpha(config.hasAlpha);
        // The cast works because the picker was added with FrameLayout.LayoutParams, which extend
        // MarginLayoutParams. A margin of zero or less keeps the space_40 default. For example,
        // topMargin 0 and bottomMargin 24 change only the bottom margin.
        if (config.hasCustomMargins()) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) picker.getLayoutParams();
            if (config.topMargin > 0) {
                lp.topMargin = config.topMargin;
            }
            if (config.bottomMargin > 0) {
                lp.bottomMargin = config.bottomMargin;
            }
            // The margins were changed in place, so a new layout pass is needed before they show.
            picker.requestLayout();
        }
    }

    @Override
    public void onItemSelected(GradientItem item) {
        if (listener != null) {
            listener.onGradientSelected(item);
        }
    }
}
