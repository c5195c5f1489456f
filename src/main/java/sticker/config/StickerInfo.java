/*
 * Plain record of a sticker's path, its index and whether it is selected.
 */
package sticker.config;

public class StickerInfo {
    public String path;
    public int index;
    public boolean selected;
}
