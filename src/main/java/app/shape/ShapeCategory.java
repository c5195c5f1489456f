/*
 * Mutable category record; name and count drive the paths getShapes builds.
 */
package app.shape;

public class ShapeCategory {
    public String name;
    public int iconRes;
    public int count;
    public boolean selected;
}
