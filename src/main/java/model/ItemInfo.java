package model;

/**
 * One entry of a NextListLayout row: its title and the icon shown above it (0 for none).
 */
public class ItemInfo {
    public CharSequence title;
    public int iconResId;
}
