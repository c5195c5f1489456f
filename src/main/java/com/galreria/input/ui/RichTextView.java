/*
 * Draws one StickerView centred inside padded bounds, scales it down when it does not fit, and
 * maps touches back into the sticker's own coordinates. updateLayout builds drawMatrix, which maps
 * sticker space to view space, and touchMatrix, which reverses it, and stores the scale applied;
 * it runs on size changes, in setRichText and in setTextAlign. onDraw concatenates drawMatrix
 * before drawing the optional dashed border, then the whole sticker or its placeholder and items.
 * onTouchEvent transforms a copy of each event with touchMatrix before passing it to the sticker.
 */
package com.galreria.input.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galreria.framework.R;

import resource.ResourceUtils;
import app.sticker.Alignment;
import app.sticker.Invalidator;
import app.sticker.StickerView;

/**
 * display the richText.
 * The {@link #richText} must be set, otherwise nothing to display. It will be shown in center.
 */
public class RichTextView extends View implements Invalidator {

  public StickerView richText;
  /**
   * Reverse of drawMatrix: maps view coordinates to sticker coordinates for touch events.
   */
  public final Matrix touchMatrix = new Matrix();
  public final Matrix drawMatrix = new Matrix();
  /**
   * Width over height for unlocked stickers; zero or a negative value makes the sticker fill the
   * whole slot.
   */
  public float aspectRatio = -1;
  public boolean enableTouch = true;
  public boolean enableOuterRect = false;
  public final RectF outerRect = new RectF();
  public final int outerRectInset = ResourceUtils.getDimension(R.dimen.space_2);
  public final int borderWidth = ResourceUtils.getDimension(R.dimen.space_1);
  public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public int padding = ResourceUtils.getDimension(R.dimen.space_4);
  // sticker scale
  public float scale = 1.0f;
  public Drawable placeholder;
  // text align
  public Alignment textAlign = Alignment.HorizontalCenter;

  public RichTextView(Context context) {
    this(context, null);
  }

  public RichTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RichTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    // enableOuterRect is still false here, so this call returns at once; the border paint is first
    // built when the border is turned on.
    setEnableOuterRect(enableOuterRect);
  }

  public final void drawPlaceholder(Canvas canvas) {
    if (placeholder == null) {
      // The drawable is resolved once and cached; setRichText clears the cache so a new sticker
      // gets its own background.
      int resId = richText.getBackgroundRes();
      if (resId != 0) {
        placeholder = ResourceUtils.getDrawable(resId);
      }
    }
    if (placeholder != null) {
      int width = richText.getWidth();
      int height = richText.getHeight();
      placeholder.setBounds(0, 0, width, height);
      placeholder.draw(canvas);
    }
  }

  public final void setupBorderPaint() {
    // Stroke width and dash lengths are divided by scale because the canvas is already scaled by
    // drawMatrix, so on screen the line stays borderWidth wide.
    float border = borderWidth / scale;
    int color = ResourceUtils.getColor(R.color.pink);
    borderPaint.setColor(color);
    DashPathEffect effect = new DashPathEffect(new float[]{2.0f * border, 2.2f * border}, 0);
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeWidth(border);
    borderPaint.setPathEffect(effect);
  }

  public final void updateLayout(int parentWidth, int parentHeight) {
    if (parentWidth <= 0 || parentHeight <= 0 || richText == null) {
      return;
    }
    // calculate child slot size
    int slotWidth = parentWidth - (padding + padding);
    int slotHeight = parentHeight - (padding + padding);
    // get the origin size
    int width = richText.getWidth();
    int height = richText.getHeight();
    float topPadding = padding;
    float left = padding;
    drawMatrix.reset();
    touchMatrix.reset();
    // Scale restarts at 1 on each pass; the old value is kept only to decide whether the border
    // paint has to be rebuilt.
    final float oldScale = scale;
    scale = 1.0f;
    boolean locked = richText.isLocked();
    // A locked sticker keeps its own size; only an unlocked one is resized to the slot or to the
    // aspect ratio.
    if (!locked) {
      if (aspectRatio <= 0) {
        // reset origin size
        richText.setSize(slotWidth, slotHeight);
        drawMatrix.setTranslate(left, topPadding);
        touchMatrix.setTranslate(-left, -topPadding);
        height = slotHeight;
        width = slotWidth;
      } else {
        // make height fit aspect ratio
        if (textAlign.isHorizontal()) {
          // With a 600 px slot width and a ratio of 1.5, a horizontal alignment gives a 600 x 400
          // sticker.
          height = (int) (slotWidth / aspectRatio);
          width = slotWidth;
        } else {
          width = (int) (slotWidth / aspectRatio);
          height = slotWidth;
        }
        richText.setSize(width, height);
      }
    }
    // For example, a 400 x 300 sticker in a 600 x 500 slot with padding 16 is placed at left 16 +
    // 100 = 116 and top 16 + 100 = 116, with no scaling.
    if (width <= slotWidth && height <= slotHeight) {
      // size fits the parent
      left += (slotWidth - width) / 2f;
      topPadding += (slotHeight - height) / 2f;
      // just translate
      drawMatrix.setTranslate(left, topPadding);
      touchMatrix.setTranslate(-left, -topPadding);
    } else {
      int childWidth = slotWidth;
      int childHeight = slotHeight;
      float ratio = width / (float) height;
      // When the sticker is proportionally wider than the slot, width is pinned to the slot and
      // height follows; otherwise height is pinned. For a 1200 x 600 sticker in a 600 x 500 slot
      // the ratio 2 exceeds 1.2, giving a 600 x 300 child and a scale of 0.5.
      if (ratio > slotWidth / (float) slotHeight) {
        childHeight = (int) (childWidth / ratio);
      } else {
        childWidth = (int) (childHeight * ratio);
      }
      // use scale param to draw sticker
      float scale = childWidth / (float) width;
      this.scale = scale;
      // need align center
      left += (slotWidth - childWidth) / 2f;
      topPadding += (slotHeight - childHeight) / 2f;
      // compute scale matrix. must scale first!!
      drawMatrix.postScale(scale, scale);
      drawMatrix.postTranslate(left, topPadding);
      // draw using scale. touch event using scale.
      touchMatrix.postTranslate(-left, -topPadding);
      float rScale = 1 / scale;
      touchMatrix.postScale(rScale, rScale);
    }
    if (enableOuterRect) {
      // draw rectangle border
      outerRect.set(0, 0, width, height);
      // The negative inset grows the rectangle, and dividing it by scale keeps the border
      // outerRectInset pixels outside the sticker on screen.
      float diff = -outerRectInset / this.scale;
      outerRect.inset(diff, diff);
      // The dash paint is rebuilt only when the scale really changed.
      if (Math.abs(this.scale - oldScale) > 0.001) {
        setupBorderPaint();
      }
    }
    if (richText != null) {
      richText.setAllScale(this.scale);
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    if (richText == null) {
      return;
    }
    canvas.save();
    canvas.concat(drawMatrix);
    // A locked sticker gets no border even when the border is enabled.
    if (enableOuterRect && !richText.isLocked()) {
      canvas.drawRect(outerRect, borderPaint);
    }
    if (richText.isSticker()) {
      richText.draw(canvas);
    } else {
      if (richText.hasBackground()) {
        drawPlaceholder(canvas);
      }
      richText.drawItems(canvas);
    }
    canvas.restore();
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    updateLayout(w, h);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!enableTouch) {
      // With touch disabled, the event goes to the default View handling instead of the sticker.
      return super.onTouchEvent(event);
    }
    if (richText == null) {
      return false;
    }
    // The copy is transformed so the caller's event keeps view coordinates, and it is recycled
    // once the sticker has handled it.
    MotionEvent copy = MotionEvent.obtain(event);
    copy.transform(touchMatrix);
    boolean result = richText.onTouchEvent(copy);
    copy.recycle();
    return result;
  }

  public void setAspectRatio(float aspectRatio) {
    this.aspectRatio = aspectRatio;
  }

  /**
   * whether draw outer border rectangle
   */
  public void setEnableOuterRect(boolean enableOuterRect) {
    if (enableOuterRect == this.enableOuterRect) {
      return;
    }
    this.enableOuterRect = enableOuterRect;
    if (enableOuterRect) {
      setupBorderPaint();
    }
  }

  public void setEnableTouch(boolean enableTouch) {
    this.enableTouch = enableTouch;
  }

  public void setPadding(int padding) {
    this.padding = padding;
  }

  public void setRichText(StickerView richText) {
    placeholder = null;
    this.richText = richText;
    this.richText.setInvalidator(this);
    // The selected item's alignment decides whether updateLayout applies the aspect ratio to the
    // width or to the height.
    textAlign = this.richText.getSelectedItem().getAlignment();
    updateLayout(getWidth(), getHeight());
    invalidate();
  }

  public void setText(String text) {
    if (richText != null) {
      richText.setSelectedText(text);
    }
  }

  public void setTextAlign(Alignment align) {
    // A change within the same axis needs no new layout, so only a change of axis triggers a
    // relayout and redraw.
    if (align.isSameAxis(textAlign)) {
      return;
    }
    textAlign = align;
    updateLayout(getWidth(), getHeight());
    invalidate();
  }
}
