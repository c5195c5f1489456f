/*
 * Marker data: origin, label, size; interactive only while neither hidden nor locked.
 */
package app.sticker;

public class Marker {

    public float originX;
    public float originY;
    public String label;
    public float size;
    public boolean hidden = false;
    public boolean locked = false;

    public boolean isInteractive() {
        return !hidden && !locked;
    }
}
