/*
 * The stroke shapes of the pens; CURVE, a free curve, is the only one.
 */
package app.core.photo.doodle;

public enum ShapeType {
    CURVE
}
