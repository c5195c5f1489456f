/*
 * Callback for a picked shape; ShapeEditorPage implements it to load that image.
 */
package app.shape;

public interface ShapeItemListener {
    void onShapeItemSelected(ShapeItem item);
}
