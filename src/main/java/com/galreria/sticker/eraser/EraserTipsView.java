/*
 * Preview of the brush: a translucent dark disc filling the view's shorter side, with a white dot
 * whose radius and blur follow the eraser's size and feather. applyBrushState sets the look, and
 * fadeIn and fadeOut animate the alpha. The fadingOut flag lets a fade-in cancel the hide that a
 * running fade-out would perform when it ends.
 */
package com.galreria.sticker.eraser;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eraser.EraserState;

public class EraserTipsView extends View {

  public final Paint dotPaint = new Paint();
  public final Paint haloPaint = new Paint();

  public float radius;

  private boolean fadingOut;

  public EraserTipsView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EraserTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Software layer so the BlurMaskFilter set on the dot paint is drawn.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    dotPaint.setAntiAlias(true);
    dotPaint.setColor(Color.WHITE);

    haloPaint.setAntiAlias(true);
    haloPaint.setColor(0x40000000);
  }

  /**
   * Fade-in runs from alpha 0 to 1 over 250 ms and fade-out from 1 to 0 over 200 ms; fill-after
   * keeps the final alpha once the animation ends.
   */
  public final Animation createFadeAnimation(boolean fadeIn) {
    final float startAlpha = fadeIn ? 0.0f : 1.0f;
    final float endAlpha = fadeIn ? 1.0f : 0.0f;
    final int duration = fadeIn ? 250 : 200;

    AlphaAnimation animation = new AlphaAnimation(startAlpha, endAlpha);
    animation.setDuration(duration);
    animation.setFillAfter(true);
    return animation;
  }

  public void fadeOut() {
    // The flag is set just before the animation starts; a fadeIn during the fade clears it, so the
    // end callback then leaves the view visible.
    Animation animation = createFadeAnimation(false);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        if (!fadingOut) return;
        fadingOut = false;
        setVisibility(View.INVISIBLE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    fadingOut = true;
    startAnimation(animation);
  }

  public void fadeIn() {
    // Repeated calls during a drag do nothing while the view is visible and not fading out, so the
    // fade does not restart.
    if (isShown() && !fadingOut) return;

    // Clearing the flag here cancels the pending hide of a running fade-out.
    fadingOut = false;
    setVisibility(View.VISIBLE);
    Animation animation = createFadeAnimation(true);
    startAnimation(animation);
  }

  public void applyBrushState(@NonNull EraserState state) {
    // Example: size 40 with feather 0.3 gives radius 20 and a blur radius of 6; a feather of 0.001
    // or less removes the blur.
    radius = state.size / 2.0f;
    BlurMaskFilter filter = state.feather > 0.001 ? new BlurMaskFilter(radius * state.feather, BlurMaskFilter.Blur.NORMAL) : null;
    dotPaint.setMaskFilter(filter);
    invalidate();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The halo radius is half the shorter side, so it touches the nearer edges, while the dot
    // radius does not depend on the view size and can exceed the halo.
    final float cx = getWidth() / 2.0f;
    final float cy = getHeight() / 2.0f;
    canvas.drawCircle(cx, cy, Math.min(cx, cy), haloPaint);
    canvas.drawCircle(cx, cy, radius, dotPaint);
  }
}
