/*
 * Builds the colorful text style set: buildItems appends eighteen items, each a fresh sticker view
 * holding one bold text whose look comes only from layers stacked on it with the inherited
 * addFill, addShadow, addPattern, addStroke and addGradient helpers. No sizes, positions or
 * backgrounds are set, so each text keeps the base defaults apart from its layers. resetIds runs
 * first so the ids run from 100 to 117.
 */
package app.sticker3;

import android.graphics.drawable.GradientDrawable;

import com.galreria.sticker.R;

import app.sticker.GroupItem;
import app.sticker.StickerView;
import resource.ResourceUtils;

import java.util.ArrayList;

/**
 * 繁丽多彩的文本，风格色彩缤纷，绚丽多彩
 */
public class ColorfulTextTemplate extends TextTemplate {

    /**
     * False marks these styles as not tightly groupable, unlike the bubble and stamp sets.
     */
    @Override
    public boolean isGroupable() {
        return false;
    }

    @Override
    public void buildItems(ArrayList<StickerItem> items) {
        resetIds();
        // Both offsets are read once from dimension resources and reused by every shadow below.
        float space2 = ResourceUtils.getDimen(R.dimen.space_2);
        float space1 = ResourceUtils.getDimen(R.dimen.space_1);
        int white = ResourceUtils.getColor(R.color.white_l);

        // The first style is plain: one opaque black fill layer in mode 1.
        StickerView item = addItem(items).element;
        GroupItem text = createText(item, true, false);
        addFill(text, 1, 0xFF000000);
        text = createText(addItem(items).element, true, false);
        addFill(text, 2, white);
        addFill(text, 1, 0xFFFF3960);
        addStroke(text, 0x90FD316E, 2);
        // Two shadows are offset in opposite diagonal directions, by minus space1 and plus space1
        // on both axes, before the white fill is added.
        text = createText(addItem(items).element, true, false);
        addShadow(text, 1, -space1, -space1, 0xFF4DFFFF);
        addShadow(text, 1, space1, space1, 0xFFFE1954);
        addFill(text, 1, 0xFFFFFFFF);
        text = createText(addItem(items).element, true, false);
        addFill(text, 2, white);
        // Passing three colors to addFill makes a top-to-bottom gradient across the text instead
        // of a flat color.
        addFill(text, 1, 0xFF693BE4, 0xFFF47155, 0xFFFBE2F5);
        text = createText(addItem(items).element, true, false);
        addFill(text, 2, white);
        addPattern(text, 1, ResourceUtils.getBitmap(R.drawable.pattern_colorful_16));
        text = createText(addItem(items).element, true, false);
        addShadow(text, 2, space2, space2, 0xFF536CA2);
        addFill(text, 2, white);
        addFill(text, 3, 0xFF536CA2);
        addFill(text, 1, white);
        text = createText(addItem(items).element, true, false);
        addShadow(text, 1, space2, space2, 0x902052D6);
        addFill(text, 3, 0xFF2052D6);
        text = createText(addItem(items).element, true, false);
        addShadow(text, 1, space2, space2, 0xFFC42B19);
        // addFill returns the new StickerText, so its shadow color can be set in the same
        // statement.
        addFill(text, 1, 0xFFB40001).setShadowColor(0xFFB40001);
        text = createText(addItem(items).element, true, false);
        addFill(text, 2, 0xFF000000);
        addFill(text, 1, 0xFF6E85E2);
        // The alpha bytes run 0x20, 0xFF, 0x20, so this left-to-right gradient is faint at both
        // ends and opaque in the middle.
        addGradient(text, GradientDrawable.Orientation.LEFT_RIGHT, 2, 0x202CC165, 0xFF2CC165, 0x202CC165);
        text = createText(addItem(items).element, true, false);
        addFill(text, 2, 0xFF000000);
        addFill(text, 1, 0xFFAFDAFA, 0xFFFFFCB7, 0xFFEFB9CD);
        text = createText(addItem(items).element, true, false);
        addFill(text, 2, 0xFFD8572D);
        addFill(text, 1, 0xFFFFE059);
        text = createText(addItem(items).element, true, false);
        addFill(text, 2, 0xFFF779C2);
        addFill(text, 1, 0xFFFFFDFF);
        text = createText(addItem(items).element, true, false);
        addFill(text, 2, white);
        addFill(text, 1, 0xFF61EFF9).setShadowColor(0xFF61EFF9);
        text = createText(addItem(items).element, true, false);
        addFill(text, 2, white);
        addFill(text, 1, 0xFFFAB0B1).setShadowColor(0xFFFAB0B1);
        text = createText(addItem(items).element, true, false);
        addFill(text, 2, 0xFF75B6DC);
        addPattern(text, 1, ResourceUtils.getBitmap(R.drawable.pattern_colorful_5));
        text = createText(addItem(items).element, true, false);
        addShadow(text, 1, space2, space2, 0xFF2BB1BD);
        addFill(text, 1, 0xFF674AE0);
        text = createText(addItem(items).element, true, false);
        addShadow(text, 2, space2, space2, 0xFF333333);
        addFill(text, 2, white);
        addFill(text, 1, 0xFFF24B21);
        text = createText(addItem(items).element, true, false);
        addShadow(text, 2, space2, space2, white);
        addFill(text, 3, 0xFF5D83C4);
        addFill(text, 1, white);
    }
}
