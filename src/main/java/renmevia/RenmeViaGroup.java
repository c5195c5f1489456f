/*
 * Registers the poly filters: each gets a sequential integer type, createFilter maps a type to a
 * new filter instance, and populate adds one premium menu item per type with its range and default
 * value. The type constants are the keys shared by the menu items and the factory, so both must
 * use the same set.
 */
package renmevia;

import com.galreria.filter.R;

import filter.FilterItem;
import filter.FilterRegistry;
import app.filter2.BaseFilter;
import filter.group.FilterGroup;

import java.util.ArrayList;

public class RenmeViaGroup extends FilterGroup {

    /**
     * Declared before the constants so it already holds 1 when their initializers run in textual
     * order, giving lowPolyType 1 up to circleType 10; moving or reordering these lines renumbers
     * the types.
     */
    public static int typeCounter = 1;
    public static final int lowPolyType = nextType();
    public static final int colorPolyType = nextType();
    public static final int voronoiType = nextType();
    public static final int voronoiColorType = nextType();
    public static final int squareType = nextType();
    public static final int square2Type = nextType();
    public static final int brickType = nextType();
    public static final int hexagonType = nextType();
    public static final int hexagon2Type = nextType();
    public static final int circleType = nextType();


    public static int nextType() {
        return typeCounter++;
    }

    /**
     * Empty, but calling it forces class initialization, which assigns the type numbers.
     */
    public static void init() {

    }

    /**
     * Returns null for any number that is not one of the ten types above.
     */
    public static BaseFilter createFilter(int type) {
        if (type == colorPolyType) {
            return new PolyColorFilter();
        } else if (type == lowPolyType) {
            return new PolyLowFilter();
        } else if (type == voronoiType) {
            return new PolyVoronoiFilter();
        } else if (type == voronoiColorType) {
            return new PolyVoronoiColorFilter();
        } else if (type == squareType) {
            return new PolySquareFilter();
        } else if (type == square2Type) {
            return new PolySquare2Filter();
        } else if (type == brickType) {
            return new PolyBrickFilter();
        } else if (type == hexagonType) {
            return new PolyHexagonFilter();
        } else if (type == hexagon2Type) {
            return new PolyHexagon2Filter();
        } else if (type == circleType) {
            return new PolyCircleFilter();
        }
        return null;
    }

    @Override
    public boolean isDefaultEnabled() {
        return false;
    }

    @Override
    public void populate(ArrayList<FilterItem> items) {
        FilterItem tmp;

        // Items are added in this order rather than in type-number order; minValue and maxValue
        // give each item's range and value its starting point.
        tmp = addFilterItem(items, lowPolyType, R.string.filter_poly_low_poly, R.drawable.filter_poly_low);
        tmp.minValue = 0.05f;
        tmp.maxValue = 4f;
        tmp.value = 1f;

        tmp = addFilterItem(items, colorPolyType, R.string.filter_poly_color_poly, R.drawable.filter_poly_color);
        tmp.minValue = 4f;
        tmp.maxValue = 45f;
        tmp.value = 30f;

        tmp = addFilterItem(items, squareType, R.string.filter_poly_square, R.drawable.filter_poly_square);
        tmp.minValue = 2f;
        tmp.maxValue = 50f;
        tmp.value = 12f;

        tmp = addFilterItem(items, square2Type, R.string.filter_poly_square_2, R.drawable.filter_poly_square2);
        tmp.minValue = 2f;
        tmp.maxValue = 50f;
        tmp.value = 12f;

        tmp = addFilterItem(items, brickType, R.string.filter_poly_brick, R.drawable.filter_poly_brick);
        tmp.minValue = 0f;
        tmp.maxValue = 20f;
        tmp.value = 5f;

        tmp = addFilterItem(items, hexagonType, R.string.filter_poly_hexagon, R.drawable.filter_poly_hexagon);
        tmp.minValue = 0.02f;
        tmp.maxValue = 0.5f;
        tmp.value = 0.085f;

        tmp = addFilterItem(items, hexagon2Type, R.string.filter_poly_hexagon_2, R.drawable.filter_poly_hexagon2);
        tmp.minValue = 0.008f;
        tmp.maxValue = 0.15f;
        tmp.value = 0.03f;

        tmp = addFilterItem(items, circleType, R.string.filter_poly_circle, R.drawable.filter_poly_circle);
        tmp.minValue = 0.01f;
        tmp.maxValue = 0.1f;
        tmp.value = 0.05f;

        // 1.8 is the same value the PolyVoronoiFilter constructor sets and that its setIntensity
        // compares against to restore the starting scale, so these must stay equal.
        tmp = addFilterItem(items, voronoiType, R.string.filter_poly_voronoi, R.drawable.filter_poly_polygon);
        tmp.minValue = 0.4f;
        tmp.maxValue = 4.5f;
        tmp.value = 1.8f;

        // 6 matches the value PolyVoronoiColorFilter.setIntensity checks before resetting its
        // scale index to 0.
        tmp = addFilterItem(items, voronoiColorType, R.string.filter_poly_color_voronoi, R.drawable.filter_poly_polygon_2);
        tmp.minValue = 3f;
        tmp.maxValue = 40f;
        tmp.value = 6f;
    }

    /**
     * Wraps addItem with the group's enabled flag, then tags the item with the poly registry
     * index, a fixed strength value and the premium flag.
     */
    public final FilterItem addFilterItem(ArrayList<FilterItem> items, int type, int title, int icon) {
        FilterItem item = addItem(items, type, title, icon, enabled);
        item.index = FilterRegistry.poly;
        item.strength = 0xFF38F4C6;
        item.premium = true;
        return item;
    }
}
