/*
 * Bottom panel with two sliders for the eraser brush, one for size and one for feather. Each value
 * change writes into the panel's own EraserState and passes that object to the listener's
 * onStateChanged, while the start and end of a drag map to onSettingsChanged and hideTips.
 * onFinishInflate must have run before setupLayout, because it looks up the sliders that
 * setupLayout moves.
 */
package com.galreria.sticker.eraser;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.galreria.sticker.R;
import com.galreria.widget.SeekBar;
import com.galreria.widget.SeekBarLayout;

import eraser.EraserListener;
import eraser.EraserState;

public class EraserLayout extends LinearLayout implements SeekBar.StateListener {

  /**
   * The same object is passed to the listener on each change, so the receiver copies it instead of
   * keeping it.
   */
  public final EraserState state = new EraserState();
  public SeekBarLayout brushSizeBar;
  public SeekBarLayout featherSizeBar;

  /**
   * May be null; every callback checks for that.
   */
  public EraserListener listener;

  public EraserLayout(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EraserLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(LinearLayout.VERTICAL);
  }

  public void setListener(EraserListener listener) {
    this.listener = listener;
  }

  @Override
  public void onStartTracking() {
    if (listener != null) {
      listener.onSettingsChanged();
    }
  }

  @Override
  public void onStopTracking() {
    if (listener != null) {
      listener.hideTips();
    }
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();

    brushSizeBar = (SeekBarLayout) findViewById(R.id.sticker_eraser_brush_size);
    brushSizeBar.setMinValue(EraserState.MIN_SIZE);
    brushSizeBar.setMaxValue(EraserState.MAX_SIZE);
    brushSizeBar.setCurValue(EraserState.DEFAULT_SIZE);
    brushSizeBar.setStateListener(this);
    brushSizeBar.setListener(new SeekBar.ValueListener() {
      @Override
      public void onValueChanged(float value, boolean fromUser) {
        state.size = value;
        if (listener != null) {
          listener.onStateChanged(state);
        }
      }
    });

    featherSizeBar = (SeekBarLayout) findViewById(R.id.sticker_eraser_feather_size);
    featherSizeBar.setMinValue(0);
    featherSizeBar.setMaxValue(1.0f);
    featherSizeBar.setCurValue(0.3f);
    featherSizeBar.setStateListener(this);
    featherSizeBar.setListener(new SeekBar.ValueListener() {
      @Override
      public void onValueChanged(float value, boolean fromUser) {
        state.feather = value;
        if (listener != null) {
          listener.onStateChanged(state);
        }
      }
    });
  }

  /**
   * The state is copied first, then the feather slider is moved, then the size slider.
   */
  public void setupLayout(EraserState state) {
    this.state.copyFrom(state);
    featherSizeBar.setCurValue(state.feather);
    brushSizeBar.setCurValue(state.size);
  }

}
