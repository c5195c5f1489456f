/*
 * A sticker template that adds no items but reports itself as groupable.
 */
package app.sticker3;

import java.util.ArrayList;

public class EmptyStickerLoader extends TextTemplate {

    @Override
    public void buildItems(ArrayList<StickerItem> items) {

    }

    @Override
    public boolean isGroupable() {
        return true;
    }
}
