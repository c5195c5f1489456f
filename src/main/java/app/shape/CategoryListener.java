/*
 * Callback reporting a chosen shape category; ShapePanel implements it to refill its grid.
 */
package app.shape;

public interface CategoryListener {
    void onCategorySelected(ShapeCategory category);
}
