/*
 * Builds and caches the option tabs and shape entries shown by the shape panel. Each list is
 * filled on first request and kept in a static list shared by every caller. getTools and getShapes
 * return the cached contents once the list is filled. findShape searches through getShapes, so it
 * triggers the build as well. clear empties both lists so the next request rebuilds them from
 * resources.
 */
package shape2;

import app.util.AppUtils;

import com.galreria.doodle.R;

import java.util.ArrayList;

import resource.ResourceUtils;

/**
 * Cached shape and option lists for the shape panel.
 */
public class ShapeCatalog {

    /**
     * Shared across all panels; an empty list means not yet built, which is the only condition the
     * getters check.
     */
    public static final ArrayList<ShapeItem> shapes = new ArrayList<>();
    public static final ArrayList<ShapeOption> tools = new ArrayList<>();

    public static void clear() {
        shapes.clear();
        tools.clear();
    }

    /**
     * Returns the five option tabs in display order: shape, color, border, fill, corner. When the
     * list is already filled, the result comes from AppUtils.copyList; otherwise the entries are
     * built with titles from string resources and the shared list itself is returned.
     */
    public static ArrayList<ShapeOption> getTools() {
        if (!tools.isEmpty()) {
            return AppUtils.copyList(tools);
        }

        ShapeOption shape = new ShapeOption();
        shape.type = ShapeOption.TYPE_SHAPE;
        shape.title = ResourceUtils.getString(R.string.doodle_shape);
        tools.add(shape);

        ShapeOption color = new ShapeOption();
        color.type = ShapeOption.TYPE_COLOR;
        color.title = ResourceUtils.getString(R.string.doodle_color);
        tools.add(color);

        ShapeOption border = new ShapeOption();
        border.type = ShapeOption.TYPE_BORDER;
        border.title = ResourceUtils.getString(R.string.doodle_border);
        tools.add(border);

        ShapeOption fill = new ShapeOption();
        fill.type = ShapeOption.TYPE_FILL;
        fill.title = ResourceUtils.getString(R.string.doodle_fill);
        tools.add(fill);

        ShapeOption corner = new ShapeOption();
        corner.type = ShapeOption.TYPE_CORNER;
        corner.title = ResourceUtils.getString(R.string.doodle_corner);
        tools.add(corner);

        return tools;
    }

    /**
     * Returns the first entry whose type equals the given value, or null if none does; for
     * example, POLY_5 finds the entry with five sides.
     */
    public static ShapeItem findShape(int type) {
        for (ShapeItem shape : getShapes()) {
            if (shape.type == type) {
                return shape;
            }
        }
        return null;
    }

    /**
     * Returns ten entries: line, arrow, oval, rectangle, then polygons with 3 to 8 sides. Only
     * polygon entries set sides; the others keep the field's default. It follows the same
     * fill-or-copy rule as getTools.
     */
    public static ArrayList<ShapeItem> getShapes() {
        if (!shapes.isEmpty()) {
            return AppUtils.copyList(shapes);
        }

        ShapeItem shape = new ShapeItem();
        shape.type = ShapeItem.LINE;
        shape.iconRes = R.drawable.doodle_shape_icon_line;
        shapes.add(shape);

        shape = new ShapeItem();
        shape.type = ShapeItem.ARROW;
        shape.iconRes = R.drawable.doodle_shape_icon_arrow;
        shapes.add(shape);

        shape = new ShapeItem();
        shape.type = ShapeItem.OVAL;
        shape.iconRes = R.drawable.doodle_shape_icon_oval;
        shapes.add(shape);

        shape = new ShapeItem();
        shape.type = ShapeItem.RECT;
        shape.iconRes = R.drawable.doodle_shape_icon_rect;
        shapes.add(shape);

        shape = new ShapeItem();
        shape.type = ShapeItem.POLY_3;
        shape.sides = 3;
        shape.iconRes = R.drawable.doodle_shape_icon_poly_3;
        shapes.add(shape);

        shape = new ShapeItem();
        shape.type = ShapeItem.POLY_4;
        shape.sides = 4;
        shape.iconRes = R.drawable.doodle_shape_icon_poly_4;
        shapes.add(shape);

        shape = new ShapeItem();
        shape.type = ShapeItem.POLY_5;
        shape.sides = 5;
        shape.iconRes = R.drawable.doodle_shape_icon_poly_5;
        shapes.add(shape);

        shape = new ShapeItem();
        shape.type = ShapeItem.POLY_6;
        shape.sides = 6;
        shape.iconRes = R.drawable.doodle_shape_icon_poly_6;
        shapes.add(shape);

        shape = new ShapeItem();
        shape.type = ShapeItem.POLY_7;
        shape.sides = 7;
        shape.iconRes = R.drawable.doodle_shape_icon_poly_7;
        shapes.add(shape);

        shape = new ShapeItem();
        shape.type = ShapeItem.POLY_8;
        shape.sides = 8;
        shape.iconRes = R.drawable.doodle_shape_icon_poly_8;
        shapes.add(shape);

        return shapes;
    }
}
