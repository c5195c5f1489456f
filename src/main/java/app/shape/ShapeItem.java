/*
 * One pickable shape; path is the image loaded when it is picked.
 */
package app.shape;

public class ShapeItem {
	public boolean selected = false;
	public String path;
}
