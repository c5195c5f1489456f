/*
 * Builds the tool strip entries in display order, each pairing a ToolItem2 type with an icon
 * resource and a label resource.
 */
package editor;

import com.galreria.photo.tools.ToolItem2;

import java.util.ArrayList;

public class ToolItemList {

    /**
     * Every call builds a new list with new items, so callers may change them freely.
     * DoodleEditWindow uses it both to fill its strip and to look up an item by type in
     * applyPendingOperation. Each type appears once, so that lookup finds at most one match, and
     * the list order is the order the strip receives.
     */
    public static ArrayList<ToolItem2> createToolItems() {
        ArrayList<ToolItem2> items = new ArrayList<>();

        // Twelve entries follow, and DoodleEditWindow.onToolSelected has a branch for each of
        // these twelve types.
        ToolItem2 item = new ToolItem2();
        item.type = ToolItem2.CROP;
        item.iconRes = R.drawable.ic_crop;
        item.labelRes = R.string.crop;
        items.add(item);

        item = new ToolItem2();
        item.type = ToolItem2.ADJUST;
        item.iconRes = R.drawable.ic_color;
        item.labelRes = R.string.color_adjust;
        items.add(item);

        item = new ToolItem2();
        item.type = ToolItem2.EXPORT;
        item.iconRes = R.drawable.ic_export;
        item.labelRes = R.string.export;
        items.add(item);

        item = new ToolItem2();
        item.type = ToolItem2.STICKER;
        item.iconRes = R.drawable.ic_sticker;
        item.labelRes = R.string.sticker;
        items.add(item);

        item = new ToolItem2();
        item.type = ToolItem2.TEXT;
        item.iconRes = R.drawable.ic_text;
        item.labelRes = R.string.text;
        items.add(item);

        item = new ToolItem2();
        item.type = ToolItem2.BRUSH;
        item.iconRes = R.drawable.ic_brush;
        item.labelRes = R.string.brush;
        items.add(item);

        item = new ToolItem2();
        item.type = ToolItem2.MOSAIC;
        item.iconRes = R.drawable.ic_mosaic;
        item.labelRes = R.string.mosaic;
        items.add(item);

        item = new ToolItem2();
        item.type = ToolItem2.SHAPE;
        item.iconRes = R.drawable.ic_shape;
        item.labelRes = R.string.shape;
        items.add(item);

        item = new ToolItem2();
        item.type = ToolItem2.BLUR;
        item.iconRes = R.drawable.ic_blur;
        item.labelRes = R.string.blur;
        items.add(item);

        item = new ToolItem2();
        item.type = ToolItem2.EFFECT;
        item.iconRes = R.drawable.ic_effect;
        item.labelRes = R.string.effect;
        items.add(item);

        item = new ToolItem2();
        item.type = ToolItem2.TEXTURE;
        item.iconRes = R.drawable.ic_overlay;
        item.labelRes = R.string.texture;
        items.add(item);


        item = new ToolItem2();
        item.type = ToolItem2.OVERLAY;
        item.iconRes = R.drawable.ic_doodle;
        item.labelRes = R.string.overlay;
        items.add(item);

        return items;

    }
}
