/*
 * Builds the stamp text sticker set: buildItems appends twenty-one locked views, each backed by a
 * stamp drawable, and places one to three text boxes on each with an explicit size, position,
 * alignment and one solid fill color. The overridden createText starts every text at the space_60
 * size, and some boxes then shrink it to space_40, space_30 or space_20. addStampItem and
 * addStampDrawableItem create each backing view through addItem, so resetIds must run first for
 * the views to take ids 100 to 120; texts added to an existing view take no id.
 */
package app.sticker3;

import com.galreria.sticker.R;

import app.sticker.Alignment;
import app.sticker.GroupItem;
import app.sticker.StickerView;
import resource.ResourceUtils;

import java.util.ArrayList;

/**
 * 印章
 */
public class StampTextTemplate extends TextTemplate {

    /**
     * True lets these stamps be grouped tightly, as in the bubble set.
     */
    @Override
    public boolean isGroupable() {
        return true;
    }

    /**
     * The size must be set after the super call, which creates the GroupItem and attaches it to
     * view; callers that call setTextSize afterwards replace this value in turn.
     */
    @Override
    public GroupItem createText(StickerView view, boolean bold, boolean italic) {
        GroupItem text = super.createText(view, bold, italic);
        text.setTextSize(ResourceUtils.getDimen(R.dimen.space_60));
        return text;
    }

    @Override
    public void buildItems(ArrayList<StickerItem> items) {
        resetIds();
        // Stamps 1 to 4 pass false for the flag; stamps 5 to 21 use addStampItem and so take
        // whatever setEditable last stored.
        StickerView view = addStampDrawableItem(items, R.drawable.text_stamps_1, false);
        view.setSize(600, 598);
        GroupItem text = createText(view, true, false);
        text.setSize(491, 498);
        text.setPosition(57, 55);
        // VerticalCenter replaces the HorizontalCenter default from createText; it is used for the
        // tall stamps 3, 13, 14 and 19 (for example 388 by 600) and for stamp 1, whose 600 by 598
        // shape is nearly square.
        text.setAlignment(Alignment.VerticalCenter);
        addFill(text, 1, 0xFFFFFFFF);
        view = addStampDrawableItem(items, R.drawable.text_stamps_2, false);
        view.setSize(600, 219);
        text = createText(view, true, false);
        text.setSize(534, 162);
        text.setPosition(33, 28);
        // HorizontalCenter restates the default set by createText, so this line and its repeats
        // below keep the alignment explicit without changing it.
        text.setAlignment(Alignment.HorizontalCenter);
        addFill(text, 1, 0xFFD50000);
        view = addStampDrawableItem(items, R.drawable.text_stamps_3, false);
        view.setSize(388, 600);
        text = createText(view, true, false);
        text.setSize(117, 381);
        text.setPosition(151, 61);
        text.setAlignment(Alignment.VerticalCenter);
        addFill(text, 1, 0xFFFFFFFF);
        view = addStampDrawableItem(items, R.drawable.text_stamps_4, false);
        view.setSize(600, 397);
        text = createText(view, true, false);
        text.setSize(227, 195);
        text.setPosition(85, 123);
        text.setAlignment(Alignment.HorizontalCenter);
        addFill(text, 1, 0xFF0000FF);
        // Stamp 5 carries three texts on one view: a bold main line spanning y 202 to 374, and two
        // non-bold captions, each 203 by 78 at x 200, one above at y 61 and one below at y 438.
        view = addStampItem(items, R.drawable.text_stamps_5);
        view.setSize(600, 576);
        text = createText(view, true, false);
        text.setSize(462, 172);
        text.setPosition(71, 202);
        text.setAlignment(Alignment.HorizontalCenter);
        addFill(text, 1, 0xFFFFFF00);
        text = createText(view, false, false);
        // The smaller space_30 size replaces the space_60 default only because it is applied after
        // createText returns.
        text.setTextSize(ResourceUtils.getDimen(R.dimen.space_30));
        text.setSize(203, 78);
        text.setPosition(200, 61);
        text.setAlignment(Alignment.HorizontalCenter);
        addFill(text, 1, 0xFFED0115);
        text = createText(view, false, false);
        text.setTextSize(ResourceUtils.getDimen(R.dimen.space_30));
        text.setSize(203, 78);
        text.setPosition(200, 438);
        text.setAlignment(Alignment.HorizontalCenter);
        addFill(text, 1, 0xFFED0115);
        view = addStampItem(items, R.drawable.text_stamps_6);
        view.setSize(600, 537);
        text = createText(view, true, false);
        text.setSize(559, 173);
        text.setPosition(21, 187);
        text.setAlignment(Alignment.HorizontalCenter);
        addFill(text, 1, 0xFFA31212);
        view = addStampItem(items, R.drawable.text_stamps_7);
        view.setSize(600, 600);
        text = createText(view, true, false);
        text.setSize(216, 266);
        text.setPosition(193, 166);
        text.setAlignment(Alignment.HorizontalCenter);
        addFill(text, 1, 0xFF599437);
        view = addStampItem(items, R.drawable.text_stamps_8);
        view.setSize(600, 554);
        text = createText(view, true, false);
        // Here the bold main text itself, not a caption, is reduced to space_30.
        text.setTextSize(ResourceUtils.getDimen(R.dimen.space_30));
        text.setSize(339, 51);
        text.setPosition(132, 326);
        text.setAlignment(Alignment.HorizontalCenter);
        addFill(text, 1, 0xFFFFFFFF);
        view = addStampItem(items, R.drawable.text_stamps_9);
        view.setSize(600, 250);
        text = createText(view, true, false);
        text.setSize(438, 82);
        text.setPosition(80, 77);
        text.setAlignment(Alignment.HorizontalCenter);
        addFill(text, 1, 0xFFFFFFFF);
        // The second text stays bold but drops to space_20 in a 417 by 26 strip starting at y 164,
        // just under the main box, which ends at y 159 (77 + 82).
        text = createText(view, true, false);
        text.setTextSize(ResourceUtils.getDimen(R.dimen.space_20));
        text.setSize(417, 26);
        text.setPosition(89, 164);
        text.setAlignment(Alignment.HorizontalCenter);
        addFill(text, 1, 0xFFFFFFFF);
        view = addStampItem(items, R.drawable.text_stamps_10);
        view.setSize(600, 430);
        text = createText(view, true, false);
        text.setTextSize(ResourceUtils.getDimen(R.dimen.space_30));
        text.setSize(393, 85);
        text.setPosition(102, 171);
        text.setAlignment(Alignment.HorizontalCenter);
        addFill(text, 1, 0xFFFFFFFF);
        view = addStampItem(items, R.drawable.text_stamps_11);
        view.setSize(600, 528);
        text = createText(view, true, false);
        // The box spans the full 600 width from x 0, so the text may use the whole stamp width;
        // stamp 17 does the same.
        text.setSize(600, 124);
        text.setPosition(0, 201);
        text.setAlignment(Alignment.HorizontalCenter);
        addFill(text, 1, 0xFFBE1E2D);
        view = addStampItem(items, R.drawable.text_stamps_12);
        view.setSize(600, 304);
        text = createText(view, true, false);
        text.setSize(457, 159);
        text.setPosition(70, 83);
        text.setAlignment(Alignment.HorizontalCenter);
        addFill(text, 1, 0xFFFFFFFF);
        view = addStampItem(items, R.drawable.text_stamps_13);
        view.setSize(337, 600);
        text = createText(view, true, false);
        text.setSize(156, 474);
        text.setPosition(96, 66);
        text.setAlignment(Alignment.VerticalCenter);
        addFill(text, 1, 0xFFFFFFFF);
        view = addStampItem(items, R.drawable.text_stamps_14);
        view.setSize(243, 600);
        text = createText(view, true, false);
        text.setSize(143, 511);
        text.setPosition(51, 48);
        text.setAlignment(Alignment.VerticalCenter);
        addFill(text, 1, 0xFFFFFFFF);
        view = addStampItem(items, R.drawable.text_stamps_15);
        view.setSize(600, 585);
        text = createText(view, true, false);
        text.setSize(340, 272);
        text.setPosition(134, 165);
        text.setAlignment(Alignment.HorizontalCenter);
        addFill(text, 1, 0xFFFFFFFF);
        view = addStampItem(items, R.drawable.text_stamps_16);
        view.setSize(600, 403);
        text = createText(view, true, false);
        text.setTextSize(ResourceUtils.getDimen(R.dimen.space_40));
        text.setSize(388, 93);
        text.setPosition(105, 155);
        text.setAlignment(Alignment.HorizontalCenter);
        addFill(text, 1, 0xFFFFFFFF);
        // Stamp 16 frames its space_40 main text with two identical 227 by 40 captions at x 185,
        // one above at y 101 and one below at y 262, just outside the main box's y range of 155 to
        // 248.
        text = createText(view, false, false);
        text.setTextSize(ResourceUtils.getDimen(R.dimen.space_20));
        text.setSize(227, 40);
        text.setPosition(185, 101);
        text.setAlignment(Alignment.HorizontalCenter);
        addFill(text, 1, 0xFFFE0000);
        text = createText(view, false, false);
        text.setTextSize(ResourceUtils.getDimen(R.dimen.space_20));
        text.setSize(227, 40);
        text.setPosition(185, 262);
        text.setAlignment(Alignment.HorizontalCenter);
        addFill(text, 1, 0xFFFE0000);
        view = addStampItem(items, R.drawable.text_stamps_17);
        view.setSize(600, 600);
        text = createText(view, true, false);
        text.setTextSize(ResourceUtils.getDimen(R.dimen.space_40));
        text.setSize(600, 135);
        text.setPosition(0, 215);
        text.setAlignment(Alignment.HorizontalCenter);
        addFill(text, 1, 0xFFFE0000);
        // Stamps 17 and 18 add only one non-bold space_20 caption, placed below the main text.
        text = createText(view, false, false);
        text.setTextSize(ResourceUtils.getDimen(R.dimen.space_20));
        text.setSize(427, 40);
        text.setPosition(89, 365);
        text.setAlignment(Alignment.HorizontalCenter);
        addFill(text, 1, 0xFFFE0000);
        view = addStampItem(items, R.drawable.text_stamps_18);
        view.setSize(600, 600);
        text = createText(view, true, false);
        text.setSize(467, 122);
        text.setPosition(70, 216);
        text.setAlignment(Alignment.HorizontalCenter);
        addFill(text, 1, 0xFFFE0000);
        text = createText(view, false, false);
        text.setTextSize(ResourceUtils.getDimen(R.dimen.space_20));
        text.setSize(379, 48);
        text.setPosition(105, 373);
        text.setAlignment(Alignment.HorizontalCenter);
        addFill(text, 1, 0xFFFE0000);
        view = addStampItem(items, R.drawable.text_stamps_19);
        view.setSize(354, 600);
        text = createText(view, true, false);
        text.setSize(165, 411);
        text.setPosition(92, 102);
        text.setAlignment(Alignment.VerticalCenter);
        addFill(text, 1, 0xFFFFFFFF);
        view = addStampItem(items, R.drawable.text_stamps_20);
        view.setSize(600, 600);
        text = createText(view, true, false);
        text.setSize(438, 255);
        text.setPosition(91, 183);
        text.setAlignment(Alignment.HorizontalCenter);
        addFill(text, 1, 0xFFFFFFFF);
        view = addStampItem(items, R.drawable.text_stamps_21);
        view.setSize(600, 354);
        text = createText(view, true, false);
        text.setSize(411, 165);
        text.setPosition(102, 92);
        text.setAlignment(Alignment.HorizontalCenter);
        addFill(text, 1, 0xFFFFFFFF);
    }

    /**
     * Reads the template-wide editable flag at call time, so setEditable must come before
     * buildItems for it to affect stamps 5 to 21.
     */
    public final StickerView addStampItem(ArrayList<StickerItem> items, int resId) {
        return addStampDrawableItem(items, resId, this.editable);
    }

    /**
     * Gets a new item from addItem, which assigns the next id and appends the item to items, then
     * copies editable into its flipped field, locks the view and sets resId as its background
     * before returning the view for sizing and text placement.
     */
    public final StickerView addStampDrawableItem(ArrayList<StickerItem> items, int resId, boolean editable) {
        StickerItem item = addItem(items);
        item.flipped = editable;
        StickerView view = item.element;
        view.setLocked(true);
        view.setBackgroundRes(resId);
        return view;
    }
}
