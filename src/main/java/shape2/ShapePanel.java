/*
 * Drives the shape drawing window, which receives option changes back from the content layout
 * through the ShapeOptionListener methods. Each setter records its value, applies it to the path
 * being drawn on doodleView and to the picked group's path, then refreshes the view.
 * createShapePath builds a new path from a ShapeItem using these fields, so later shapes inherit
 * the last chosen settings. Stroke and fill colors are saved with PrefUtil and read back in
 * setupWindow.
 */
package shape2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import app.doodle.item.GroupItem;

import app.util.ToastUtils;

import com.galreria.doodle.R;
import com.galreria.doodle.base.BaseContent;
import com.galreria.doodle.base.DoodleWindow;
import com.galreria.doodle.core.DoodleItem;
import com.galreria.doodle.core.DoodleMode;
import com.galreria.doodle.shape.ShapeContentLayout;

import app.doodle.DoodleSession;

import page.DialogCallback;

import brush.BrushParams;

import app.common.PrefUtil;

import shape.ArrowShapePath;
import shape.BrushPathImpl;
import shape.DoodlePath;
import shape.LineShapePath;
import shape.OvalShape;
import shape.PathShape;
import shape.PolygonShape;
import shape.RoundRectShape;

/**
 * Drawable shapes creating panel.
 * 1.Select color or fill color
 * 2.Select corner ratio
 * 3.Select stroke width, border style
 * 4.Draw shape
 */
@SuppressLint("ViewConstructor")
public class ShapePanel extends DoodleWindow implements ShapeOptionListener {

    public ShapeContentLayout contentLayout;

    /**
     * Stroke alpha starts at 255; fill starts transparent with alpha 128. These values seed every
     * path built by createShapePath.
     */
    public int alpha = 255;
    public int fillColor = Color.TRANSPARENT;
    public int fillAlpha = 128;
    public float strokeWidth = BrushParams.DEFAULT_STROKE_WIDTH;
    public int borderStyle = 0;

    public ShapePanel(Context context, DialogCallback callback) {
        super(context, callback);
    }

    @Override
    public void switchMode(ToolMode newMode) {
        // Eraser mode is refused with a toast while the canvas has no items, leaving the current
        // mode unchanged.
        if (newMode == ToolMode.Eraser && !doodleView.hasAnyItems()) {
            ToastUtils.showResource(R.string.doodle_eraser_tips);
            return;
        }

        super.switchMode(newMode);
    }

    @Override
    public void setColorAndAlpha(int color, int newAlpha) {
        currentColor = color;
        alpha = newAlpha;

        DoodlePath path = getShapePath();
        if (path != null) {
            path.setStrokeColor(color);
            path.setStrokeAlpha(newAlpha);
        }

        // The picked group's shape is updated as well, so a change applies to whichever of the two
        // paths exists.
        path = getPickedPath();
        if (path != null) {
            path.setStrokeColor(color);
            path.setStrokeAlpha(newAlpha);
        }

        doodleView.refresh();
        if (selectedItem != null) {
            // The preview uses the selected item's maxSize as its tip size, and is skipped when
            // nothing is selected.
            applyPenSettings(selectedItem.maxSize, strokeWidth, currentColor, alpha);
        }

        // Only the color is persisted; alpha is not saved and setupWindow does not read it back.
        PrefUtil.putInt("doodle_shape_color", color);
    }

    @Override
    public void setFillColorAndAlpha(int newColor, int newAlpha) {
        fillColor = newColor;
        fillAlpha = newAlpha;

        PathShape path = getShapePath();
        if (path != null) {
            path.setFillColor(newColor);
            path.setFillAlpha(newAlpha);
        }

        path = getPickedPath();
        if (path != null) {
            path.setFillColor(newColor);
            path.setFillAlpha(newAlpha);
        }

        doodleView.refresh();
        // Unlike the stroke preview, this one runs without a selection and uses a fixed tip with a
        // dot half as wide; for example, a tip of 40 gives a width of 20.
        final float tipSize = BrushParams.TIP_SIZE;
        applyPenSettings(tipSize, tipSize / 2, fillColor, fillAlpha);
        PrefUtil.putInt("doodle_fill_color", newColor);
    }

    @Override
    public void setCornerRadius(float radius) {
        // No field keeps the radius. It is stored on the catalog entry found by the path's shape
        // mode, and createShapePath copies an item's ratio into each new path.
        PathShape path;
        path = getShapePath();
        if (path != null) {
            path.setRatio(radius);
            // update shape ratio
            ShapeItem shape = ShapeCatalog.findShape(path.getShapeMode());
            shape.ratio = radius;
        }

        path = getPickedPath();
        if (path != null) {
            path.setRatio(radius);
            ShapeItem shape = ShapeCatalog.findShape(path.getShapeMode());
            shape.ratio = radius;
        }

        doodleView.refresh();
    }

    @Override
    public void setBorderStyle(int style) {
        borderStyle = style;

        PathShape path;
        path = getShapePath();
        if (path != null) {
            path.setDashStyle(style);
        }

        path = getPickedPath();
        if (path != null) {
            path.setDashStyle(style);
        }

        doodleView.refresh();
    }

    @Override
    public void setStrokeWidth(float width) {
        // The width is kept for new paths and for the preview, which, like the stroke color
        // preview, is skipped when nothing is selected.
        strokeWidth = width;

        DoodlePath path = getShapePath();
        if (path != null) {
            path.setStrokeWidth(width);
        }

        path = getPickedPath();
        if (path != null) {
            path.setStrokeWidth(width);
        }

        doodleView.refresh();
        if (selectedItem != null) {
            applyPenSettings(selectedItem.maxSize, strokeWidth, currentColor, alpha);
        }
    }

    @Override
    public BaseContent createContentPanel() {
        // contentLayout is assigned only here, and setupWindow and onItemSelected dereference it,
        // so this must run before them.
        contentLayout = (ShapeContentLayout) View.inflate(getContext(), R.layout.doodle_shape_content_layout, null);
        contentLayout.setListener(this);
        contentLayout.setSeekBarStateListener(this);
        return contentLayout;
    }

    @Override
    public void setupWindow(DoodleSession session) {
        super.setupWindow(session);
        // Saved colors replace the current values, which serve as fallbacks when nothing is
        // stored. They are pushed to the layout before its shape groups load.
        currentColor = PrefUtil.getInt("doodle_shape_color", currentColor);
        fillColor = PrefUtil.getInt("doodle_fill_color", fillColor);
        contentLayout.setShapeColor(currentColor);
        contentLayout.setFillColor(fillColor);
        contentLayout.loadShapeGroups();
    }

    @Override
    public void onWindowEvent(int event) {
        super.onWindowEvent(event);
        // drop the cached lists so they are rebuilt on next use
        if (event == 13) {
            ShapeCatalog.clear();
        }
    }

    @Override
    public void applyEraserMode() {
        // Erasing uses a plain brush path, sized and faded by the eraser brush, in EDIT mode
        // rather than a shape path.
        DoodlePath path = new BrushPathImpl();
        path.setStrokeWidth(eraserBrush.size);
        path.setBrushAlpha(eraserBrush.alpha);
        doodleView.setType(DoodleMode.EDIT);
        doodleView.setPath(path);
    }

    @Override
    public void showContentPanel() {
        // Only a ShapeItem selection prepares a shape path; any other selection leaves the view's
        // path unchanged.
        if (selectedItem instanceof ShapeItem) {
            createShapePath((ShapeItem)selectedItem);
        }
    }

    /**
     * Picks the path class from the type: line, arrow, oval and rect are checked first, and any
     * type at or above POLY_3 becomes a polygon with the item's sides. Any other type leaves path
     * null and the view untouched. The new path receives the current stroke, fill, ratio and dash
     * settings before doodleView switches to SHAPE mode.
     */
    public final void createShapePath(ShapeItem shape) {
        PathShape path = null;
        if (shape.type == ShapeItem.LINE) {
            path = new LineShapePath();
        } else if (shape.type == ShapeItem.ARROW) {
            path = new ArrowShapePath();
        } else if (shape.type == ShapeItem.OVAL) {
            path = new OvalShape();
        } else if (shape.type == ShapeItem.RECT) {
            path = new RoundRectShape();
        } else if (shape.type >= ShapeItem.POLY_3) {
            path = new PolygonShape();
            ((PolygonShape)path).setSides(shape.sides);
        }

        if (path != null) {
            path.setShapeMode(shape.type);
            path.setStrokeColor(currentColor);
            path.setStrokeWidth(strokeWidth);
            path.setStrokeAlpha(alpha);

            path.setFillColor(fillColor);
            path.setFillAlpha(fillAlpha);
            path.setRatio(shape.ratio);
            path.setDashStyle(borderStyle);

            doodleView.setType(DoodleMode.SHAPE);
            doodleView.setPath(path);
        }
    }

    @Override
    public void onStartTracking() {
        // In Content mode with a picked group shape, the base tracking step is skipped.
        if (currentMode == ToolMode.Content) {
            DoodlePath path = getPickedPath();
            if (path != null) {
                return;
            }
        }

        super.onStartTracking();
    }

    private PathShape getShapePath() {
        DoodlePath path = doodleView.getPath();
        if (path instanceof PathShape) {
            return (PathShape)path;
        }
        return null;
    }

    /**
     * A picked GroupItem's path is cast to PathShape without a check; any other item gives null.
     */
    private PathShape getPickedPath() {
        DoodleItem item = doodleView.getPickedSticker();
        if (item instanceof GroupItem) {
            return (PathShape)item.getPath();
        }
        return null;
    }

    @Override
    public void onItemSelected(DoodleItem item) {
        // Only locked groups are bound for editing; anything else, including null, binds null to
        // the layout.
        if (item instanceof GroupItem && item.isLocked()) {
            contentLayout.bindData((GroupItem)item);
        } else {
            contentLayout.bindData(null);
        }
    }

    /**
     * Sets the size tips preview: tip size, dot width with zero blur, color and alpha.
     */
    public final void applyPenSettings(float tipSize, float penWidth, int penColor, int penAlpha) {
        sizeTipsView.setTipSize(tipSize);
        sizeTipsView.setSizeAndBlur(penWidth, 0);
        sizeTipsView.setTipColor(penColor);
        sizeTipsView.setDotAlpha(penAlpha);
    }

}
