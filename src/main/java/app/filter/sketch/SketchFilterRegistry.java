/*
 * Filter group for the sketch category. Static ids are drawn in declaration order from a shared
 * counter. createFilter maps an id to a freshly built filter, and populate adds one list entry per
 * id, each with its own slider range and default value. addSketchItem tags every entry with the
 * sketch group index, the same strength constant and non-premium status. The group reports itself
 * as disabled by default.
 */
package app.filter.sketch;

import com.galreria.filter.R;

import java.util.ArrayList;

import app.filter2.BaseFilter;
import filter.FilterItem;
import filter.FilterRegistry;
import filter.group.FilterGroup;

public class SketchFilterRegistry extends FilterGroup {
    /**
     * This must stay above the id fields. Static initializers run in textual order, so declaring
     * it below them would give the first id 0 and then reset the counter to 1. As written,
     * sketchId through curveId receive 1 to 11, and any later allocateId call continues from 12.
     */
    public static int nextId = 1;

    public static int allocateId() {
        return nextId++;
    }

    /**
     * The empty body still forces class initialization on first call, which assigns the id fields
     * below if that has not happened yet.
     */
    public static void init() {
    }

    public static final int sketchId = allocateId();
    public static final int crayonId = allocateId();
    public static final int asciiCharId = allocateId();
    public static final int asciiDotId = allocateId();
    public static final int pixelizeId = allocateId();
    public static final int mosaicId = allocateId();
    public static final int legoId = allocateId();
    public static final int crossId = allocateId();
    public static final int circleId = allocateId();
    public static final int edgeId = allocateId();
    public static final int curveId = allocateId();

    /**
     * Returns null for an id that matches none of the branches, so callers must handle that case.
     */
    public static BaseFilter createFilter(int id) {
        BaseFilter filter = null;
        if (id == sketchId) {
            filter = new SketchFilter();
        } else if (id == crayonId) {
            filter = new CrayonSketchFilter();
        } else if (id == asciiCharId) {
            // This repeats the field defaults for map path and 3x8 cells, but it turns colorful
            // on, which defaults to off.
            filter = new AsciiSketchFilter();
            ((AsciiSketchFilter) filter).setCharMapPath("filter/res/ascii_char_map.jpg");
            ((AsciiSketchFilter) filter).setCellSize(3, 8);
            ((AsciiSketchFilter) filter).setColorful(true);
        } else if (id == asciiDotId) {
            // Same filter class, but with the dot map and 3x7 cells.
            filter = new AsciiSketchFilter();
            ((AsciiSketchFilter) filter).setCharMapPath("filter/res/ascii_dot_map.png");
            ((AsciiSketchFilter) filter).setCellSize(3, 7);
            ((AsciiSketchFilter) filter).setColorful(true);
        } else if (id == pixelizeId) {
            filter = new PixelizeSketchFilter();
        } else if (id == mosaicId) {
            filter = new MosaicSketchFilter();
        } else if (id == legoId) {
            filter = new LegoSketchFilter();
        } else if (id == crossId) {
            filter = new CrossSketchFilter();
        } else if (id == circleId) {
            filter = new CircleSketchFilter();
        } else if (id == edgeId) {
            filter = new EdgeSketchFilter();
        } else if (id == curveId) {
            filter = new CurveSketchFilter();
        }
        return filter;
    }

    @Override
    public void populate(ArrayList<FilterItem> filters) {
        // The order of the calls below sets the list order, which differs from the id order: edge
        // comes third even though its id is 10.
        FilterItem item;
        item = addSketchItem(filters, sketchId, R.string.filter_shader_sketch, R.drawable.filter_sketch_sketch);
        // Each entry's range and default apply to its slider. Every default lies inside its range,
        // for example 0.85 within 0.6 to 1.0.
        item.minValue = 0.6f;
        item.maxValue = 1.0f;
        item.value = 0.85f;

        item = addSketchItem(filters, crayonId, R.string.filter_shader_crayon, R.drawable.filter_sketch_crayon);
        item.minValue = 1.0f;
        item.maxValue = 5.0f;
        item.value = 2.5f;

        item = addSketchItem(filters, edgeId, R.string.filter_shader_edge, R.drawable.filter_sketch_edge);
        item.minValue = 0.6f;
        item.maxValue = 1.0f;
        item.value = 0.8f;

        item = addSketchItem(filters, asciiCharId, R.string.filter_shader_ascii_char, R.drawable.filter_sketch_ascii);
        item.minValue = 0.1f;
        item.maxValue = 1.0f;
        item.value = 0.75f;

        item = addSketchItem(filters, asciiDotId, R.string.filter_shader_ascii_dot, R.drawable.filter_sketch_dot);
        item.minValue = 0.1f;
        item.maxValue = 1.0f;
        item.value = 0.75f;

        item = addSketchItem(filters, crossId, R.string.filter_shader_cross, R.drawable.filter_sketch_cross);
        item.minValue = 0.1f;
        item.maxValue = 1.0f;
        item.value = 0.8f;

        item = addSketchItem(filters, curveId, R.string.filter_shader_curve, R.drawable.filter_sketch_curve);
        item.minValue = 0.1f;
        item.maxValue = 1.0f;
        item.value = 0.8f;

        item = addSketchItem(filters, mosaicId, R.string.filter_shader_mosaic, R.drawable.filter_sketch_mosaic);
        item.minValue = 0.333f;
        item.maxValue = 3.0f;
        item.value = 1.5f;

        item = addSketchItem(filters, legoId, R.string.filter_shader_lego, R.drawable.filter_sketch_lego);
        item.minValue = 0.333f;
        item.maxValue = 2.0f;
        item.value = 1.0f;

        item = addSketchItem(filters, circleId, R.string.filter_shader_circle, R.drawable.filter_sketch_circle);
        item.minValue = 0.5f;
        item.maxValue = 3.0f;
        item.value = 0.95f;

        item = addSketchItem(filters, pixelizeId, R.string.filter_shader_pixelize, R.drawable.filter_sketch_pixelize);
        item.minValue = 0.333f;
        item.maxValue = 3.0f;
        item.value = 1.5f;
    }

    @Override
    public boolean isDefaultEnabled() {
        return false;
    }

    /**
     * Final, so subclasses cannot change how sketch entries are tagged. It relies on the inherited
     * enabled flag and addItem.
     */
    public final FilterItem addSketchItem(ArrayList<FilterItem> filters, int id, int name, int preview) {
        FilterItem item = addItem(filters, id, name, preview, enabled);
        item.index = FilterRegistry.sketch;
        // The same constant is applied to every sketch entry.
        item.strength = 0xFF0A0A0A;
        item.premium = false;
        return item;
    }
}
