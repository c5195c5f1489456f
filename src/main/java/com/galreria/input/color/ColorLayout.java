/*
 * A scrolling screen that combines three inflated children: a style preset list, a text colour
 * editor and a background editor. All three report to this class. It keeps the current group and
 * passes every change on through ColorLayoutListener. setupLayout and style picks give the text
 * and background editors one shared group object. Size and radius reach the children only in
 * onFinishInflate.
 */
package com.galreria.input.color;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.sticker.GroupItem;
import app.sticker.StickerText;

import com.galreria.input.R;

import resource.ResourceUtils;

/**
 * Layout composite three parts. The first part is used to display the style list,
 * the second part is used to display various text colors.
 */
public class ColorLayout extends ScrollView implements ColorStyleLayout.OnItemSelectedListener,
        TextColorLayout.OnColorSelectedListener,
        BgColorLayout.OnColorChangeListener {

    public interface ColorLayoutListener {
        void onColorDataChanged(GroupItem group);
        void onClearColor();
    }

    public ColorStyleLayout styleLayout;
    public TextColorLayout textColorLayout;
    public BgColorLayout bgColorLayout;

    public GroupItem group;

    public ColorLayoutListener listener;

    public int itemSize = ResourceUtils.getDimenPixels(R.dimen.space_40);
    public int roundRadius = ResourceUtils.getDimenPixels(R.dimen.space_4);

    public ColorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        // The children are found by id, so the inflated layout must contain these three ids. Size
        // and radius are pushed to the children here and nowhere else.
        super.onFinishInflate();

        styleLayout = findViewById(R.id.input_color_style_layout);
        styleLayout.setItemSize(itemSize);
        styleLayout.setRoundRadius(roundRadius);
        styleLayout.setListener(this);
        styleLayout.setupLayout(ColorStyleFactory.buildPresets());

        textColorLayout = findViewById(R.id.input_color_text_color_layout);
        textColorLayout.setListener(this);
        textColorLayout.setItemSize(itemSize);
        textColorLayout.setRoundRadius(roundRadius);

        bgColorLayout = findViewById(R.id.input_color_text_background_layout);
        bgColorLayout.setListener(this);
        bgColorLayout.setItemSize(itemSize);
        bgColorLayout.setRoundRadius(roundRadius);
    }

    public void setItemSize(int itemSize) {
        // Only the field changes; after inflation the child layouts keep the values they were
        // given in onFinishInflate.
        this.itemSize = itemSize;
    }

    public void setListener(ColorLayoutListener listener) {
        this.listener = listener;
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setupLayout(GroupItem item) {
        // The result of copy() is stored, and that same object goes to both editors, so they work
        // on one group.
        this.group = item.copy();

        textColorLayout.setColor(this.group);
        bgColorLayout.setupLayout(group);
    }

    /**
     * Callback after click the item which has a {@code style}.
     *
     * @param item style data
     */
    @Override
    public void onItemSelected(ColorStyleItem item) {
        // Style type 3 resets to a default, type 2 asks the listener to clear the colour, and any
        // other type applies the style's GroupItem.
        if (item.type == 3) {
            resetColor();
        } else if (item.type == 2) {
            if (listener != null) {
                listener.onClearColor();
            }
        } else {
            applyColorData(item.content);
        }
    }

    // only update the text color item
    @Override
    public void onColorSelected(GroupItem item) {
        // The group is replaced by the object the editor passed up, and the listener gets that
        // same object.
        this.group = item;
        if (listener != null) {
            listener.onColorDataChanged(group);
        }
    }

    // only update the text background color item
    @Override
    public void onColorChanged(GroupItem item) {
        this.group = item;
        if (listener != null) {
            listener.onColorDataChanged(group);
        }
    }

    /**
     * Empties the group in place, then adds one new StickerText with colour -1 as its only child.
     * Both editors are reloaded from the same group before the listener is told.
     */
    public final void resetColor() {
        group.clearChildren();
        group.clearPrimaryChild();
        StickerText item = new StickerText();
        item.setColor(-1);
        group.addChild(item);
        textColorLayout.setPatternData(group);
        bgColorLayout.setupLayout(group);
        if (listener != null) {
            listener.onColorDataChanged(group);
        }
    }

    public final void applyColorData(GroupItem item) {
        // Works like setupLayout, but on the style's content, and also reports the new group to
        // the listener.
        this.group = item.copy();
        textColorLayout.setColor(this.group);
        bgColorLayout.setupLayout(group);

        if (listener != null) {
            listener.onColorDataChanged(group);
        }
    }
}
