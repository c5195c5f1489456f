/*
 * A bar, inflated from layout, for choosing a stroke size: a title and a row of circles, one per
 * size. onFinishInflate looks up both child views, so populateSizes can only run after inflation.
 * populateSizes sets the title, icon and text color from the item's type and the style. It then
 * rebuilds the row from SizeProvider, flags the matching size, paints every circle in the current
 * color and reports the flagged size. A tap clears every circle's flag, flags the tapped one and
 * reports it.
 */
package com.galreria.photo.tools.doodle;

import base.core.tools.filter.FilterStyle;
import base.core.tools.filter.doodle.SizeItem;
import base.core.tools.filter.doodle.SizeProvider;
import resource.ResourceUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galreria.umeng.R;

import java.util.ArrayList;

public class SizeLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Despite its name, this is the fill color of unselected circles in SizeCircleView.onDraw.
     */
    public static final int BORDER_COLOR = Color.parseColor("#d2d2d2");

    public TextView titleView;
    public LinearLayout sizeContainer;
    public OnSizeSelectedListener listener;

    public SizeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SizeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void populateSizes(SizeItem sizeItem, FilterStyle filterStyle) {
        int txt_color = ResourceUtils.getColor(R.color.black_light);
        int title_rsid, icon_resid;
        // Type 2 takes the text-size title and icon, type 3 the eraser ones, and any other value
        // the pen ones. The Pink style switches the icon to white and the text to white.
        if (sizeItem.type == 2) {
            title_rsid = R.string.text_tool_size;
            icon_resid = R.drawable.ic_filter_text_size_black;
            if (filterStyle == FilterStyle.Pink) {
                icon_resid = R.drawable.ic_filter_text_size_white;
                txt_color = Color.WHITE;
            }
        } else if (sizeItem.type == 3) {
            title_rsid = R.string.doodle_eraser;
            icon_resid = R.drawable.ic_filter_eraser_black;
            if (filterStyle == FilterStyle.Pink) {
                icon_resid = R.drawable.ic_filter_eraser_white;
                txt_color = Color.WHITE;
            }
        } else {
            title_rsid = R.string.doodle_size;
            icon_resid = R.drawable.ic_filter_pen_black;
            if (filterStyle == FilterStyle.Pink) {
                icon_resid = R.drawable.ic_filter_pen_white;
                txt_color = Color.WHITE;
            }
        }

        titleView.setTextColor(txt_color);
        titleView.setText(title_rsid);
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, icon_resid, 0, 0);

        // Every call throws away the old circles and builds new views.
        sizeContainer.removeAllViews();
        ArrayList<SizeItem> sizeItems = SizeProvider.getSizes(sizeItem.type);
        SizeItem selectedSize = null;
        for (SizeItem item : sizeItems) {
            // Every item with an equal size is flagged, and the last one becomes selectedSize.
            // With no match, nothing is flagged and the listener is not called.
            if (item.size == sizeItem.size) {
                item.selected = true;
                selectedSize = item;
            } else {
                item.selected = false;
            }
            // Each circle takes the caller's color, so a selected or pressed circle previews the
            // stroke in that color.
            item.color = sizeItem.color;

            SizeCircleView circleView = new SizeCircleView(getContext());
            circleView.setSize(item);
            circleView.setOnClickListener(this);
            // A width of 0 with weight 1 splits the row equally. For example, 5 circles in a 500
            // px row get 100 px each.
            LayoutParams layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            sizeContainer.addView(circleView, layoutParams);
        }

        if (selectedSize != null && listener != null) {
            listener.onSizeSelected(selectedSize);
        }
    }

    public static int getBorderColor() {
        return BORDER_COLOR;
    }

    /**
     * Every child of sizeContainer is cast to SizeCircleView, so the container must hold nothing
     * else. Tapping the circle that is already selected still calls the listener.
     */
    @Override
    public void onClick(View v) {
        int count = sizeContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            SizeCircleView sizeView = (SizeCircleView) sizeContainer.getChildAt(i);
            sizeView.getSize().selected = false;
            sizeView.invalidate();
        }

        SizeCircleView clickedSizeView = (SizeCircleView) v;
        SizeItem item = clickedSizeView.getSize();
        item.selected = true;
        v.invalidate();

        if (listener != null) {
            listener.onSizeSelected(item);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        titleView = findViewById(R.id.size_title);
        sizeContainer = findViewById(R.id.size_layout);
    }

    public void setListener(OnSizeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Its selected field is a pressed state set by touch, separate from the SizeItem's own
     * selected flag. Either one makes the circle draw in color.
     */
    public class SizeCircleView extends View {
        public final Paint fillPaint;
        public SizeItem size;
        public boolean selected = false;
        public Paint borderPaint;

        public SizeCircleView(Context context) {
            super(context);
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        public SizeItem getSize() {
            return size;
        }

        public void setSize(SizeItem sizeItem) {
            this.size = sizeItem;
            // A thin black outline is added only for white, so a white circle still shows against
            // a light background.
            if (sizeItem.color == Color.WHITE) {
                borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                borderPaint.setColor(Color.BLACK);
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setStrokeWidth(1);
            }
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(sizeItem.color);
            invalidate();
        }

        @Override
        public void onDraw(Canvas canvas) {
            if (size == null) {
                return;
            }

            int centx = getWidth() / 2;
            int centy = getHeight() / 2;
            // The item's size is the diameter, and integer division rounds the radius down. For
            // example, a size of 21 gives a radius of 10.
            int r = size.size / 2;
            if (size.selected || selected) {
                fillPaint.setColor(size.color);
                canvas.drawCircle(centx, centy, r, fillPaint);
                if (borderPaint != null) {
                    canvas.drawCircle(centx, centy, r, borderPaint);
                }
            } else {
                // fillPaint is shared between the two branches, so its color is set again on every
                // draw before it is used.
                fillPaint.setColor(getBorderColor());
                canvas.drawCircle(centx, centy, r, fillPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Down and move keep the circle drawn in color while the finger is on it; up and
            // cancel turn that off. super.onTouchEvent still runs, so the click listener set in
            // populateSizes fires on release.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    selected = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    selected = true;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    selected = false;
                    break;
            }
            invalidate();
            return super.onTouchEvent(event);
        }
    }

    public interface OnSizeSelectedListener {
        void onSizeSelected(SizeItem sizeItem);
    }
}
