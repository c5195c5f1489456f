/*
 * Wraps a swappable Overlay strategy in an Android view. Every drawing, sizing and corner or grid
 * query is forwarded to whichever Overlay is held in delegate. The view starts with a corner
 * overlay. setOverlayMode replaces the delegate and hands the old one to the new one before asking
 * it to update. Layout size changes are passed on to the delegate as well.
 */
package com.galreria.photo.cut.overlay;

import core.app.photo.cut.overlay.CornerOverlay;
import core.app.photo.cut.overlay.GridOverlay;
import core.app.photo.cut.overlay.Overlay;
import core.app.photo.cut.overlay.OverlayHost;
import core.app.photo.cut.overlay.OverlayMode;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class OverlayView extends View implements OverlayHost {

    public Overlay delegate;

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final OverlayMode rectType = OverlayMode.Corner;
        setLayerType(LAYER_TYPE_NONE, null);
        // Corner is the starting mode, so a freshly inflated view draws a corner overlay until
        // setOverlayMode is called.
        delegate = new CornerOverlay(getContext(), this);
    }

    public void setCornerPercent(int percent) {
        delegate.setCornerPercent(percent);
    }

    public int getColumnNum() {
        return delegate.getColumnNum();
    }

    public int getCornerPercent() {
        return delegate.getCornerPercent();
    }

    public int getCornerSize() {
        return delegate.getCornerSize();
    }

    public int getRowNum() {
        return delegate.getRowNum();
    }

    @Override
    public void onDraw(Canvas canvas) {
        delegate.draw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The delegate receives the view's current width and height, read after super has handled
        // the change.
        delegate.onSizeChanged(getWidth(), getHeight());
    }

    public void setOverlayMode(OverlayMode type) {
        Overlay oldDelegate;
        if (type == OverlayMode.Corner) {
            oldDelegate = delegate;
            delegate = new CornerOverlay(getContext(), this);
        } else {
            oldDelegate = delegate;
            delegate = new GridOverlay(getContext(), this);
        }
        // A new delegate is built even when the requested mode matches the current one. The old
        // delegate goes to copyFrom, and update is called only after that copy.
        if (oldDelegate != null) {
            delegate.copyFrom(oldDelegate);
        }
        delegate.update();
    }

    public void setSize(int width, int height) {
        delegate.setSize(width, height);
    }
}
