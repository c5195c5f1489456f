/*
 * Holds the icon value, group, index and selection flag of one grid option.
 */
package app.grid;

public class GridOption {
    public int iconRes;
    public int index;
    public int group;
    public boolean selected;
}
