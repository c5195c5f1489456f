/*
 * Builds the speech-bubble text sticker set: buildItems appends twenty locked sticker views to the
 * caller's list, each backed by a bubble drawable and carrying one bold text box sized and placed
 * inside that drawable, with one solid fill layer. addBubbleItem and addBubbleDrawableItem create
 * each view through the inherited addItem, and the overridden createText attaches a text to that
 * view at a larger size than the base default. resetIds must run first so the twenty items take
 * ids 100 to 119 on every build.
 */
package app.sticker3;

import com.galreria.sticker.R;

import app.sticker.GroupItem;
import app.sticker.StickerView;
import resource.ResourceUtils;

import java.util.ArrayList;

/**
 * 对话框
 */
public class BubbleTextTemplate extends TextTemplate {

    /**
     * Returning true marks this set as one whose text may be tightly grouped, unlike the colorful
     * set, which returns false.
     */
    @Override
    public boolean isGroupable() {
        return true;
    }

    /**
     * The base method creates the GroupItem, attaches it to view and applies the defaults (hint
     * text, centered alignment, padding), so the space_60 size can only be set after super
     * returns.
     */
    @Override
    public GroupItem createText(StickerView view, boolean bold, boolean italic) {
        GroupItem text = super.createText(view, bold, italic);
        text.setTextSize(ResourceUtils.getDimen(R.dimen.space_60));
        return text;
    }

    @Override
    public void buildItems(ArrayList<StickerItem> items) {
        // Restarting the counter at 100 keeps ids the same when the list is rebuilt; without it a
        // second call would number its items from 120 on.
        resetIds();

        // The first four bubbles pass false for the flag whatever setEditable stored, while
        // bubbles 5 to 20 go through addBubbleItem and take the current editable value.
        StickerView view = addBubbleDrawableItem(items, R.drawable.text_bubble_1, false);
        view.setSize(600, 483);
        GroupItem text = createText(view, true, false);
        // Sizes and positions are in the view's own units: the 350 by 240 box at (130, 136) spans
        // x 130 to 480 and y 136 to 376, inside the 600 by 483 bubble.
        text.setSize(350, 240);
        text.setPosition(130, 136);
        // Mode 1 with one ARGB color adds a single flat layer, a one-color top-to-bottom gradient
        // made by addGradientFill; 0xFF000000 is opaque black, and bubbles 3, 7, 8, 10 and 11 use
        // opaque white 0xFFFFFFFF instead.
        addFill(text, 1, 0xFF000000);
        view = addBubbleDrawableItem(items, R.drawable.text_bubble_2, false);
        view.setSize(600, 387);
        text = createText(view, true, false);
        text.setSize(420, 170);
        text.setPosition(88, 121);
        addFill(text, 1, 0xFF000000);
        view = addBubbleDrawableItem(items, R.drawable.text_bubble_3, false);
        view.setSize(600, 521);
        text = createText(view, true, false);
        text.setSize(520, 323);
        text.setPosition(34, 34);
        addFill(text, 1, 0xFFFFFFFF);
        view = addBubbleDrawableItem(items, R.drawable.text_bubble_4, false);
        view.setSize(600, 548);
        text = createText(view, true, false);
        text.setSize(487, 262);
        text.setPosition(67, 204);
        addFill(text, 1, 0xFF000000);
        view = addBubbleItem(items, R.drawable.text_bubble_5);
        view.setSize(600, 578);
        text = createText(view, true, false);
        text.setSize(312, 279);
        text.setPosition(138, 199);
        addFill(text, 1, 0xFF000000);
        view = addBubbleItem(items, R.drawable.text_bubble_6);
        view.setSize(600, 307);
        text = createText(view, true, false);
        text.setSize(425, 182);
        text.setPosition(82, 69);
        addFill(text, 1, 0xFF000000);
        view = addBubbleItem(items, R.drawable.text_bubble_7);
        view.setSize(600, 480);
        text = createText(view, true, false);
        text.setSize(373, 167);
        text.setPosition(168, 193);
        addFill(text, 1, 0xFFFFFFFF);
        view = addBubbleItem(items, R.drawable.text_bubble_8);
        view.setSize(600, 458);
        text = createText(view, true, false);
        text.setSize(509, 210);
        text.setPosition(48, 106);
        addFill(text, 1, 0xFFFFFFFF);
        view = addBubbleItem(items, R.drawable.text_bubble_9);
        view.setSize(600, 446);
        text = createText(view, true, false);
        text.setSize(428, 274);
        text.setPosition(97, 113);
        addFill(text, 1, 0xFF000000);
        view = addBubbleItem(items, R.drawable.text_bubble_10);
        view.setSize(600, 198);
        text = createText(view, true, false);
        text.setSize(528, 115);
        text.setPosition(39, 25);
        addFill(text, 1, 0xFFFFFFFF);
        view = addBubbleItem(items, R.drawable.text_bubble_11);
        view.setSize(600, 330);
        text = createText(view, true, false);
        text.setSize(448, 180);
        text.setPosition(76, 44);
        addFill(text, 1, 0xFFFFFFFF);
        view = addBubbleItem(items, R.drawable.text_bubble_12);
        view.setSize(600, 424);
        text = createText(view, true, false);
        text.setSize(458, 192);
        text.setPosition(72, 193);
        addFill(text, 1, 0xFF000000);
        view = addBubbleItem(items, R.drawable.text_bubble_13);
        view.setSize(600, 481);
        text = createText(view, true, false);
        text.setSize(402, 210);
        text.setPosition(136, 88);
        addFill(text, 1, 0xFF000000);
        view = addBubbleItem(items, R.drawable.text_bubble_14);
        view.setSize(600, 551);
        text = createText(view, true, false);
        text.setSize(463, 149);
        text.setPosition(45, 251);
        addFill(text, 1, 0xFF000000);
        view = addBubbleItem(items, R.drawable.text_bubble_15);
        view.setSize(600, 256);
        text = createText(view, true, false);
        text.setSize(508, 145);
        text.setPosition(40, 34);
        addFill(text, 1, 0xFF000000);
        view = addBubbleItem(items, R.drawable.text_bubble_16);
        view.setSize(600, 569);
        text = createText(view, true, false);
        text.setSize(446, 311);
        text.setPosition(63, 85);
        addFill(text, 1, 0xFF000000);
        view = addBubbleItem(items, R.drawable.text_bubble_17);
        view.setSize(600, 416);
        text = createText(view, true, false);
        text.setSize(405, 253);
        text.setPosition(104, 64);
        addFill(text, 1, 0xFF000000);
        view = addBubbleItem(items, R.drawable.text_bubble_18);
        view.setSize(600, 459);
        text = createText(view, true, false);
        text.setSize(483, 163);
        text.setPosition(73, 103);
        addFill(text, 1, 0xFF000000);
        view = addBubbleItem(items, R.drawable.text_bubble_19);
        view.setSize(600, 479);
        text = createText(view, true, false);
        text.setSize(410, 246);
        text.setPosition(75, 100);
        addFill(text, 1, 0xFF000000);
        view = addBubbleItem(items, R.drawable.text_bubble_20);
        view.setSize(600, 263);
        text = createText(view, true, false);
        text.setSize(483, 175);
        text.setPosition(60, 64);
        addFill(text, 1, 0xFF000000);
    }

    /**
     * Reads the template-wide editable flag at call time, so setEditable must run before
     * buildItems for the flag to reach these items.
     */
    public final StickerView addBubbleItem(ArrayList<StickerItem> items, int resId) {
        return addBubbleDrawableItem(items, resId, this.editable);
    }

    /**
     * Gets a new item from addItem, which assigns the next id and appends the item to items, then
     * copies editable into its flipped field, locks the view and sets resId as its background;
     * callers size the returned view and add text to it.
     */
    public final StickerView addBubbleDrawableItem(ArrayList<StickerItem> items, int resId, boolean editable) {
        StickerItem item = addItem(items);
        item.flipped = editable;
        StickerView view = item.element;
        view.setLocked(true);
        view.setBackgroundRes(resId);
        return view;
    }
}
