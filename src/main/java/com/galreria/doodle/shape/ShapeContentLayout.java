/*
 * Hosts the shape tool's settings: a row of option tabs on top and one container that shows the
 * panel for the chosen tab. A tab choice from the group layout arrives in onOptionSelected, which
 * sets currentType and then builds (once) and shows the item list, color, border or corner panel.
 * Changes made in those panels come back through the callbacks here, are stored in the fields and
 * are forwarded to listener2. Once a shape is bound with bindData, the panels read their starting
 * values from its path instead of from the fields.
 */
package com.galreria.doodle.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galreria.doodle.R;
import com.galreria.doodle.base.BaseContent;
import com.galreria.doodle.base.ItemListLayout;
import com.galreria.widget.SeekBar;

import app.doodle.item.GroupItem;

import colorpicker.ColorItem;
import colorpicker.OnColorSelectedListener;

import brush.BrushParams;

import shape.DoodlePath;
import shape.PathShape;

import shape2.OnOptionSelectListener;
import shape2.ShapeCatalog;
import shape2.ShapeItem;
import shape2.ShapeOption;
import shape2.ShapeOptionListener;

import ui.style.VisualParams;

import java.util.ArrayList;

/**
 * Acts as the listener for every child panel, so seek-bar, color and border events all pass
 * through here and currentType decides which setting they change.
 */
public class ShapeContentLayout extends BaseContent
        implements OnOptionSelectListener,
        OnColorSelectedListener,
        ShapeBorderLayout.ShapeBorderListener,
        SeekBar.StateListener {
    public ShapeCornerLayout cornerLayout;
    public ShapeBorderLayout borderLayout;
    public ItemListLayout itemListLayout;
    public ShapeColorLayout colorLayout;
    public ShapeGroupLayout groupLayout;
    public FrameLayout container;
    /**
     * Shape being edited; while null, the panels show and edit the default values held in the
     * fields below.
     */
    public GroupItem dataSource;
    /**
     * Same object that is passed to setListener, kept with its ShapeOptionListener type; every
     * forwarding call in this class goes through this reference.
     */
    public ShapeOptionListener listener2;
    public SeekBar.StateListener seekBarStateListener;

    /**
     * These fields hold the stroke color and alpha, fill color and alpha, border style, border
     * width and corner radius that are shown when dataSource is null; the callbacks update them
     * even while a shape is bound.
     */
    public int shapeColor = 0xfffb2020;
    public int alpha = 255;
    public int fillColor = 0;
    public int fillAlpha = 128;
    /**
     * Despite its name, this holds the border style received by onBorderTypeSelected, and
     * updateBorderLayout passes it back as a style.
     */
    public int borderColor = 0;
    public float borderWidth = BrushParams.DEFAULT_STROKE_WIDTH;
    public float cornerRadius = 0;
    /**
     * Type of the last tab chosen; it decides which setting a seek-bar or color event changes and
     * which update method does any work.
     */
    public int currentType;

    /**
     * Shape index marked in the item list when no shape is bound; onStyleApplied and
     * updateItemList both update it.
     */
    public int selectedIndex = 0;

    public ShapeContentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSeekBarStateListener(SeekBar.StateListener listener) {
        this.seekBarStateListener = listener;
    }

    /**
     * Passes the start and end of a seek-bar drag from any child panel on to the outer listener,
     * if one was set.
     */
    @Override
    public void onStartTracking() {
        if (seekBarStateListener != null) {
            seekBarStateListener.onStartTracking();
        }
    }

    @Override
    public void onStopTracking() {
        if (seekBarStateListener != null) {
            seekBarStateListener.onStopTracking();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        groupLayout = findViewById(R.id.doodle_shape_group_layout);
        // Tab choices call onOptionSelected from here on; the first one only happens in
        // loadShapeGroups, after container below has been found.
        groupLayout.setListener(this);
        container = findViewById(R.id.doodle_shape_content_container);
    }

    public void setListener(ShapeOptionListener listener) {
        super.setListener(listener);
        listener2 = listener;
    }

    /**
     * Fills the option tabs with the shape tools.
     */
    public void loadShapeGroups() {
        // setupLayout selects a tab, which calls back into onOptionSelected and shows the first
        // panel, so this must run after inflation.
        groupLayout.setupLayout(ShapeCatalog.getTools());
    }

    @Override
    public void onOptionSelected(ShapeOption option) {
        // The type is recorded first because the show methods call the update methods, which only
        // refresh the panel that matches currentType.
        currentType = option.type;
        if (currentType == ShapeOption.TYPE_SHAPE) {
            showItemList();
        } else if (currentType == ShapeOption.TYPE_COLOR) {
            showColorLayout(false);
        } else if (currentType == ShapeOption.TYPE_FILL) {
            showColorLayout(true);
        } else if (currentType == ShapeOption.TYPE_BORDER) {
            showBorderLayout();
        } else if (currentType == ShapeOption.TYPE_CORNER) {
            showCornerLayout();
        }
    }

    @Override
    public void onBorderTypeSelected(int style) {
        borderColor = style;
        if (listener2 != null) {
            listener2.setBorderStyle(style);
        }
    }

    @Override
    public void onValueChanged(float value, boolean fromUser) {
        // Without a listener the change is dropped and not even stored; setFillAlpha and
        // setBorderAlpha rely on this check because they call listener2 without one.
        if (listener2 == null) {
            return;
        }
        if (currentType == ShapeOption.TYPE_COLOR) {
            // Seek-bar floats are truncated to int alpha values, e.g. 127.9 becomes 127; the
            // corner value stays a float on the 0 to 1 scale set by ShapeCornerLayout.
            setBorderAlpha((int) value);
        } else if (currentType == ShapeOption.TYPE_FILL) {
            setFillAlpha((int) value);
        } else if (currentType == ShapeOption.TYPE_CORNER) {
            cornerRadius = value;
            listener2.setCornerRadius(value);
        }
    }

    @Override
    public void onBorderWidthChanged(float width) {
        borderWidth = width;
        if (listener2 != null) {
            listener2.setStrokeWidth(width);
        }
    }

    @Override
    public void onStyleApplied(VisualParams effect) {
        // Only a ShapeItem changes the remembered shape index, which is taken from its type; any
        // other style is just forwarded.
        if (effect instanceof ShapeItem) {
            selectedIndex = effect.type;
        }
        if (listener2 != null) {
            listener2.onStyleApplied(effect);
        }
    }

    @Override
    public void onColorSelected(ColorItem color) {
        // One color panel serves both the stroke tab and the fill tab, so currentType decides
        // which color a pick changes; on any other tab the pick is ignored.
        if (currentType == ShapeOption.TYPE_COLOR) {
            shapeColor = color.color;
            if (listener2 != null) {
                listener2.setColorAndAlpha(shapeColor, alpha);
            }
        } else if (currentType == ShapeOption.TYPE_FILL) {
            fillColor = color.color;
            if (listener2 != null) {
                listener2.setFillColorAndAlpha(fillColor, fillAlpha);
            }
        }
    }

    /**
     * Stores the alpha and sends it together with a fill color; when a shape is bound, that
     * shape's own fill color is sent instead of fillColor. Requires listener2 to be non-null.
     */
    public final void setFillAlpha(int value) {
        fillAlpha = value;
        if (dataSource == null) {
            listener2.setFillColorAndAlpha(fillColor, fillAlpha);
        } else {
            PathShape path = (PathShape) dataSource.getPath();
            listener2.setFillColorAndAlpha(path.getFillColor(), fillAlpha);
        }
    }

    /**
     * Same as setFillAlpha but for the stroke: when a shape is bound, its stroke color is sent
     * with the new alpha instead of shapeColor. Requires listener2 to be non-null.
     */
    public final void setBorderAlpha(int value) {
        alpha = value;
        if (dataSource == null) {
            listener2.setColorAndAlpha(shapeColor, alpha);
        } else {
            DoodlePath path = (PathShape) dataSource.getPath();
            listener2.setColorAndAlpha(path.getStrokeColor(), alpha);
        }
    }

    /**
     * Built once and reused; updateItemList runs before the list is shown, so the selection
     * matches the bound shape or selectedIndex.
     */
    public final void showItemList() {
        if (itemListLayout == null) {
            itemListLayout = new ItemListLayout(getContext());
            ViewGroup.LayoutParams params = createLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemListLayout.setLayoutParams(params);
        }
        updateItemList();
        showView(itemListLayout);
    }

    public final void showCornerLayout() {
        // Built once; its seek bar reports to onValueChanged, where currentType is TYPE_CORNER
        // while this panel is showing.
        if (cornerLayout == null) {
            cornerLayout =
                    (ShapeCornerLayout)
                            View.inflate(getContext(), R.layout.doodle_shape_corner_layout, null);
            ViewGroup.LayoutParams params = createLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            cornerLayout.setLayoutParams(params);
            cornerLayout.setSeekBarListener(this);
            cornerLayout.setSeekBarStateListener(this);
        }
        updateCornerLayout();
        showView(cornerLayout);
    }

    public final void showColorLayout(boolean fill) {
        if (colorLayout == null) {
            colorLayout =
                    (ShapeColorLayout)
                            View.inflate(getContext(), R.layout.doodle_shape_color_layout, null);
            colorLayout.setColorListener(this);
            colorLayout.setSeekBarListener(this);
            colorLayout.setSeekBarStateListener(this);
        }
        // The shared color panel is filled with either fill or stroke values, and each update
        // method checks currentType, so only the one matching the chosen tab acts.
        if (fill) {
            updateFillLayout();
        } else {
            updateColorLayout();
        }
        showView(colorLayout);
    }

    public final void showBorderLayout() {
        if (borderLayout == null) {
            borderLayout =
                    (ShapeBorderLayout)
                            View.inflate(getContext(), R.layout.doodle_shape_border_layout, null);
            borderLayout.setListener(this);
            borderLayout.setSeekBarStateListener(this);
        }
        updateBorderLayout();
        showView(borderLayout);
    }

    /**
     * Shows exactly one panel: the container is cleared first, and the view is detached from any
     * earlier parent because Android lets a view have only one parent. A view without layout
     * params gets full-size, centered ones.
     */
    public final void showView(View view) {
        container.removeAllViews();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = createLayoutParams();
        }
        container.addView(view, params);
    }

    public final FrameLayout.LayoutParams createLayoutParams() {
        return new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
    }

    /**
     * Points every panel at the given shape, but only the panel matching currentType refreshes at
     * once; the others read the shape when their show method next runs. Passing null brings back
     * the stored defaults.
     */
    public void bindData(GroupItem path) {
        dataSource = path;
        updateItemList();
        updateBorderLayout();
        updateColorLayout();
        updateFillLayout();
        updateCornerLayout();
    }

    public void setShapeColor(int color) {
        this.shapeColor = color;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public void updateItemList() {
        if (itemListLayout == null) {
            return;
        }
        // A bound shape overrides the remembered index with its shape mode.
        int selection = selectedIndex;
        if (dataSource != null) {
            PathShape path = (PathShape) dataSource.getPath();
            selection = path.getShapeMode();
            // 保存一下
            this.selectedIndex = selection;
        }
        itemListLayout.setListener(this);
        ArrayList<VisualParams> items = new ArrayList<>();
        // A new list is built on each call from the catalog's shapes.
        items.addAll(ShapeCatalog.getShapes());
        itemListLayout.setItems(items, selection);
    }

    public final void updateColorLayout() {
        if (currentType == ShapeOption.TYPE_COLOR) {
            if (colorLayout == null) {
                return;
            }
            // With no shape bound the stored defaults are shown; otherwise the shape's stroke
            // color and stroke alpha are shown.
            if (dataSource == null) {
                colorLayout.selectColor(shapeColor, false);
                colorLayout.setupSeekBar(alpha);
            } else {
                DoodlePath path = (PathShape) dataSource.getPath();
                int color = path.getStrokeColor();
                colorLayout.selectColor(color, false);
                colorLayout.setupSeekBar(path.getStrokeAlpha());
            }
        }
    }

    public final void updateFillLayout() {
        if (currentType == ShapeOption.TYPE_FILL) {
            if (colorLayout == null) {
                return;
            }
            if (dataSource == null) {
                colorLayout.selectColor(fillColor, true);
                colorLayout.setupSeekBar(fillAlpha);
            } else {
                PathShape path = (PathShape) dataSource.getPath();
                int color = path.getFillColor();
                colorLayout.selectColor(color, true);
                colorLayout.setupSeekBar(path.getFillAlpha());
            }
        }
    }

    public final void updateBorderLayout() {
        if (currentType == ShapeOption.TYPE_BORDER) {
            if (borderLayout == null) {
                return;
            }
            if (dataSource == null) {
                // borderColor is passed as the border style here, which matches what
                // onBorderTypeSelected stored in it.
                borderLayout.selectBorderWithWidth(borderColor, borderWidth);
            } else {
                PathShape path = (PathShape) dataSource.getPath();
                borderLayout.selectBorderWithWidth(path.getDashStyle(), path.getStrokeWidth());
            }
        }
    }

    public final void updateCornerLayout() {
        if (currentType == ShapeOption.TYPE_CORNER) {
            if (cornerLayout == null) {
                return;
            }
            if (dataSource == null) {
                cornerLayout.setupLayout(cornerRadius);
            } else {
                PathShape path = (PathShape) dataSource.getPath();
                // A bound shape's ratio goes onto the corner seek bar, whose range is 0 to 1.
                cornerLayout.setupLayout(path.getRatio());
            }
        }
    }
}
