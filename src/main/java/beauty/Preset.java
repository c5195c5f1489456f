/*
 * Holds one selectable effect: its resources, value range, default and selection flag.
 */
package beauty;

public class Preset
{
    public int id;
    public int nameRes;
    public int iconRes;

    public float minValue;
    public float maxValue;
    public float defaultValue;

    public boolean selected;
}
