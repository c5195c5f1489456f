package app.filter.gradient;

import filter.FilterItem;
import app.colorpicker.GradientItem;

/**
 * The gradient filter group item.
 */
public class GradientGroupItem extends FilterItem {

    /**
     * Also stored as source by GradientGroupProvider.createItem; createFilter reads this field.
     */
    public GradientItem gradient;
}
