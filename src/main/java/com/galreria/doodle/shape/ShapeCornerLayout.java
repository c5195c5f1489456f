/*
 * Corner-radius panel with a single seek bar: value changes go to the listener given to
 * setSeekBarListener, and setupLayout moves the bar to a stored value or to a value taken from a
 * shape.
 */
package com.galreria.doodle.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galreria.doodle.R;
import com.galreria.widget.SeekBar;
import com.galreria.widget.SeekBarLayout;

public class ShapeCornerLayout extends FrameLayout {
  public SeekBarLayout sizeBar;

  public ShapeCornerLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ShapeCornerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();

    sizeBar = findViewById(R.id.doodle_shape_corner_size);
    // The range is fixed at 0 to 1 and starts at 0; setSeekBarListener and setupLayout use this
    // bar, so they only work after inflation.
    sizeBar.setMinValue(0.0F);
    sizeBar.setMaxValue(1.0F);
    sizeBar.setCurValue(0.0F);
  }

  public void setSeekBarListener(SeekBar.ValueListener listener) {
    this.sizeBar.setListener(listener);
  }

  public void setSeekBarStateListener(SeekBar.StateListener listener) {
    // Tracking state is not forwarded for the corner size bar.
  }

  public void setupLayout(float ratio) {
    sizeBar.setCurValue(ratio);
  }
}
