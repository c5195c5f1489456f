/*
 * A DoodleView, with gestures and drawing outside turned off, that draws its bitmap through a
 * PatternSource tiler picked by effect id. It shows the plain bitmap when no tiler exists or
 * showOriginal is set. applyShape sets the type and strength and builds a new tiler only when the
 * type changes or none exists yet. applyOption and setBitmap push the background color, smoothing
 * flag, size, bitmap and strength into the current tiler so it stays in step with these fields.
 * Export and render use the tiler's output once a tiler exists.
 */
package com.galreria.photo.beauty.reshape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.galreria.doodle.core.DoodleView;

import app.effect.EffectItem;
import app.effect.HorizontalMirrorTiler;
import app.effect.MirrorTiler;
import app.effect.PatternSource;
import app.effect.StripTiler;
import app.effect.VerticalStripTiler;

import colorpicker.ColorItem;

public class ReshapeView extends DoodleView {

    public boolean useDefault;
    public PatternSource shapeHelper;
    public float strength;
    public int shapeType;
    public int selectedOption;
    public boolean showOriginal;

    public ReshapeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReshapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        useDefault = true;
        // -1 means no background color has been chosen; applyOption sets the same pair for a
        // "none" color item.
        selectedOption = -1;
        setEnableGesture(false);
        setCanDrawOutside(false);
    }

    @Override
    public void drawContent(Canvas canvas) {
        // A missing or recycled bitmap draws nothing, even when a tiler is set.
        if (bitmap == null || bitmap.isRecycled()) return;
        if (shapeHelper == null || showOriginal) {
            canvas.drawBitmap(bitmap, 0, 0, paint);
        } else {
            shapeHelper.draw(canvas);
        }
    }

    @Override
    public Bitmap exportBitmap() {
        if (shapeHelper == null) {
            return super.exportBitmap();
        }
        return shapeHelper.render();
    }

    @Override
    public Bitmap renderBitmap(boolean unpick) {
        if (shapeHelper == null) {
            return super.renderBitmap(unpick);
        }
        return shapeHelper.render();
    }

    /**
     * Ids 2, 3 and 4 map to their own tilers, and any other id, 0 and 1 included, falls back to
     * MirrorTiler. The new tiler copies the current bitmap, size, strength, smoothing and
     * background fields, so those must be set first.
     */
    public final PatternSource createDrawer(int effectType) {
        PatternSource drawer;
        if (effectType == 2) {
            drawer = new HorizontalMirrorTiler();
        } else if (effectType == 3) {
            drawer = new StripTiler();
        } else if (effectType == 4) {
            drawer = new VerticalStripTiler();
        } else {
            drawer = new MirrorTiler();
        }
        drawer.setWidth(bitmapWidth);
        drawer.setHeight(bitmapHeight);
        drawer.setBitmap(bitmap);
        drawer.setAmount(strength);
        drawer.setSmoothing(useDefault);
        drawer.setBackground(selectedOption);
        return drawer;
    }

    public boolean isShapeActive() {
        // Types 3 and 4 count as active at any strength; the others need a strength beyond ±0.1,
        // so -0.05 is inactive and 0.2 is active.
        return shapeType == 3 || shapeType == 4 || Math.abs(strength) > 0.1f;
    }

    public void applyOption(ColorItem colorItem) {
        if (colorItem.isNone()) {
            useDefault = true;
            selectedOption = -1;
        } else {
            useDefault = false;
            selectedOption = colorItem.color;
        }
        // Without a tiler only the fields change, and createDrawer picks them up later.
        if (shapeHelper != null) {
            shapeHelper.setBackground(selectedOption);
            shapeHelper.setSmoothing(useDefault);
        }
        invalidate();
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        super.setBitmap(bitmap);
        // Sizes are read after super.setBitmap, so the tiler gets the width and height the base
        // view holds after the new bitmap.
        if (shapeHelper != null) {
            shapeHelper.setBitmap(bitmap);
            shapeHelper.setWidth(bitmapWidth);
            shapeHelper.setHeight(bitmapHeight);
            shapeHelper.setBackground(selectedOption);
            shapeHelper.setSmoothing(useDefault);
            shapeHelper.setAmount(strength);
            invalidate();
        }
    }

    public void applyShape(EffectItem item) {
        int oldType = shapeType;
        shapeType = item.id;
        strength = item.value;
        // With an unchanged type the existing tiler is kept, and only its amount is updated below.
        if (oldType != shapeType) {
            shapeHelper = createDrawer(shapeType);
        } else if (shapeHelper == null) {
            shapeHelper = createDrawer(shapeType);
        }
        shapeHelper.setAmount(item.value);
        invalidate();
    }

}
