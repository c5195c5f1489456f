/*
 * Edits a shadow: its colour comes from a palette, its direction from six toggle buttons (top,
 * bottom and the four corners) and its distance from a seek bar. On each change, updateOffsets
 * recomputes offsetX and offsetY from the selected direction and the distance, and the colour,
 * blur size and offsets go to the listener; when no direction is selected the size sent is 0.
 * setShadow loads an existing shadow back into the controls. onFinishInflate must have run first
 * because it finds every view. Clicking the selected direction a second time switches the shadow
 * off.
 */
package com.galreria.photo.tools.input;

import colorpicker.ColorItem;
import colorpicker.ColorPresets;
import resource.ResourceUtils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galreria.photo.tools.color.ColorLayout;
import com.galreria.photo.widget.SeekBar;
import com.galreria.umeng.R;

import java.util.ArrayList;

/**
 * 阴影设置区域(颜色、方向和距离)
 */
public class InputShadowLayout extends LinearLayout implements View.OnClickListener, ColorLayout.OnColorSelectedListener,
        SeekBar.ValueListener {
    /**
     * Both values are read through ResourceUtils when the class loads, so it must be usable
     * before this class is first touched.
     */
    public static final int DEFAULT_SHADOW_SIZE = ResourceUtils.getDimen(R.dimen.space_2);
    /**
     * This is the seek bar's starting position, applied in onFinishInflate.
     */
    public static final int DEFAULT_SEEKBAR_VALUE = ResourceUtils.getDimen(R.dimen.space_2);
    // 上下和四个角的shadow方向
    public ImageView topView;
    public ImageView bottomView;
    public ImageView topLeftView;
    public ImageView topRightView;
    public ImageView bottomLeftView;
    public ImageView bottomRightView;
    // 当前选中的方向
    public View selectedView;

    public SeekBar seekBar;
    public ColorLayout palette;

    public ColorItem shadowColorItem;

    /**
     * Signed offsets in the same units as distance: a negative x points left and a negative y
     * points up.
     */
    public float offsetX;
    public float offsetY;
    /**
     * The blur size reported while a direction is selected; it is set here to DEFAULT_SHADOW_SIZE.
     */
    public int shadowSize;
    /**
     * The last seek bar value, used as the magnitude on each offset axis.
     */
    public float distance;

    public OnShadowChangedListener listener;

    public interface OnShadowChangedListener {
        void onShadowChanged(int colorValue, float blurSize, float offsetX, float offsetY);
    }

    public InputShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowColorItem = new ColorItem();
        shadowColorItem.color = Color.BLACK;
        shadowSize = DEFAULT_SHADOW_SIZE;
    }

    @Override
    public void onValueChanged(float newValue) {
        distance = newValue;
        updateOffsets();
        if (listener != null) {
            // With no direction selected there is no shadow, so the size is reported as 0.
            int size = selectedView != null ? shadowSize : 0;
            listener.onShadowChanged(shadowColorItem.color, size, offsetX, offsetY);
        }
    }

    /**
     * Top and bottom keep x at 0, while the corners use the distance on both axes; for example,
     * distance 4 with bottomLeftView gives offsetX -4 and offsetY 4. If nothing is selected, both
     * offsets keep their previous values.
     */
    public final void updateOffsets() {
        if (selectedView == topView) {
            offsetX = 0;
            offsetY = -distance;
        } else if (selectedView == bottomView) {
            offsetX = 0;
            offsetY = distance;
        } else if (selectedView == topLeftView) {
            offsetX = -distance;
            offsetY = -distance;
        } else if (selectedView == bottomLeftView) {
            offsetX = -distance;
            offsetY = distance;
        } else if (selectedView == topRightView) {
            offsetX = distance;
            offsetY = -distance;
        } else if (selectedView == bottomRightView) {
            offsetX = distance;
            offsetY = distance;
        }
    }

    public final void selectDirection(float offsetX, float offsetY) {
        View directionView = null;
        // The signs of the offsets choose the button, and an exact zero x means straight up or
        // down. A zero y matches no case, as does (0,0), so the selection is cleared.
        if (offsetX == 0.0f && offsetY < 0) {
            directionView = topView;
        } else if (offsetX < 0.0f && offsetY < 0) {
            directionView = topLeftView;
        } else if (offsetX == 0.0f && offsetY > 0) {
            directionView = bottomView;
        } else if (offsetX < 0.0f && offsetY > 0) {
            directionView = bottomLeftView;
        } else if (offsetX > 0.0f && offsetY < 0) {
            directionView = topRightView;
        } else if (offsetX > 0.0f && offsetY > 0) {
            directionView = bottomRightView;
        }
        selectDirectionView(directionView);
    }

    public void setShadow(int colorValue, float distance, float offsetX, float offsetY) {
        this.shadowColorItem.color = colorValue;
        // The transparent item at index 0 gives the palette a no-colour choice.
        ArrayList<ColorItem> colors = ColorPresets.getColors();
        ColorItem colorItem = new ColorItem();
        colorItem.color = Color.TRANSPARENT;
        colors.add(0, colorItem);

        palette.setColors(shadowColorItem.color, colors);

        // A distance of zero means no shadow, so every direction button is cleared.
        if (distance == 0) {
            selectDirectionView(null);
        } else {
            // Deselecting first keeps selectDirectionView from treating a button that is still
            // selected as a repeat click, which would switch the shadow off.
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
            selectDirection(offsetX, offsetY);
        }
        // The bar takes the larger offset magnitude, so top or bottom keeps its distance.
        seekBar.setCurValue(Math.max(Math.abs(offsetX), Math.abs(offsetY)));
        if (listener != null) {
            listener.onShadowChanged(colorValue, distance, this.offsetX, this.offsetY);
        }
    }

    public final void selectDirectionView(View directionView) {
        // selectedView is assigned before the repeat-click check, so the check reads the button's
        // own selected state rather than comparing it with the old selection.
        selectedView = directionView;
        // Clicking the selected direction again turns it off and sends a transparent colour with
        // size 0. selectedView is cleared afterwards.
        if (directionView != null && directionView.isSelected()) {
            directionView.setSelected(false);
            selectedView = null;
            if (listener != null) {
                listener.onShadowChanged(Color.TRANSPARENT, 0, offsetX, offsetY);
            }
        } else {
            // Exactly one button ends up selected, or none when the argument is null.
            topView.setSelected(directionView == topView);
            bottomView.setSelected(directionView == bottomView);
            bottomRightView.setSelected(directionView == bottomRightView);
            topRightView.setSelected(directionView == topRightView);
            topLeftView.setSelected(directionView == topLeftView);
            bottomLeftView.setSelected(directionView == bottomLeftView);

            updateOffsets();

            if (listener != null) {
                int size = selectedView != null ? shadowSize : 0;
                listener.onShadowChanged(shadowColorItem.color, size, offsetX, offsetY);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Maps each button id to its view; the ids match those looked up in onFinishInflate.
        switch (view.getId()) {
            case R.id.cross_top_left:
                selectDirectionView(topLeftView);
                break;
            case R.id.cross_top_right:
                selectDirectionView(topRightView);
                break;
            case R.id.cross_bottom_right:
                selectDirectionView(bottomRightView);
                break;
            case R.id.cross_bottom_left:
                selectDirectionView(bottomLeftView);
                break;
            case R.id.cross_top:
                selectDirectionView(topView);
                break;
            case R.id.cross_bottom:
                selectDirectionView(bottomView);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        palette = findViewById(R.id.input_shadow_color_layout);
        seekBar = findViewById(R.id.input_shadow_seekbar);
        palette.setListener(this);
        seekBar.setListener(this);
        seekBar.setMinValue(0);
        // Distance ranges from 0 up to the space_6 dimension in pixels.
        seekBar.setMaxValue(ResourceUtils.getDimen(R.dimen.space_6));
        seekBar.setCurValue(DEFAULT_SEEKBAR_VALUE);

        // 找出六个方向的button
        topLeftView = findViewById(R.id.cross_top_left);
        topLeftView.setOnClickListener(this);

        bottomLeftView = findViewById(R.id.cross_bottom_left);
        bottomLeftView.setOnClickListener(this);

        topRightView = findViewById(R.id.cross_top_right);
        topRightView.setOnClickListener(this);

        bottomRightView = findViewById(R.id.cross_bottom_right);
        bottomRightView.setOnClickListener(this);

        topView = findViewById(R.id.cross_top);
        topView.setOnClickListener(this);

        bottomView = findViewById(R.id.cross_bottom);
        bottomView.setOnClickListener(this);
    }

    public void setShadowListener(OnShadowChangedListener shadowListener) {
        this.listener = shadowListener;
    }

    @Override
    public void onColorSelected(ColorItem colorItem) {
        // A colour change keeps the direction and offsets, and reports size 0 when no direction is
        // chosen.
        shadowColorItem.color = colorItem.color;
        if (listener != null) {
            int size = selectedView != null ? shadowSize : 0;
            listener.onShadowChanged(colorItem.color, size, offsetX, offsetY);
        }
    }
}
