/*
 * Keeps an ordered list of GroupItem stickers over an optional background, draws them in list
 * order and routes touches to the topmost selectable item. getSelectedItem settles on one selected
 * item lazily, and each setSelected method edits that item and then calls invalidate, which
 * forwards to the external Invalidator. addItem makes each item report selections back here and
 * gives it the locked state. setMode, setLocked and setAllScale push their values into every item,
 * and setSize into every item whose size isn't fixed. applyStyleFrom caches a snapshot of the
 * selected item first, so getSelectedCopy can return its earlier state.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.galreria.framework.R;

import resource.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class StickerView implements Invalidator, StickerSelectListener {
    /**
     * Paint order is list order, so the last item is drawn on top; findItemAt therefore scans from
     * the end.
     */
    public final ArrayList<GroupItem> items;
    public static final int defaultPadding;
    public static final int defaultTextSize;
    public static final int defaultStrokeWidth;
    public Invalidator invalidator;
    public TextChangeListener listener;
    public final HashMap<Integer, GroupItem> copies;  // cached copies of items, keyed by their index
    public int width, height;
    public Drawable background;
    public int backgroundRes;
    /**
     * selectedItem is the target of the setSelected methods and is resolved lazily by
     * getSelectedItem. activeItem holds the current touch gesture: it is set on ACTION_DOWN and
     * cleared on up or cancel.
     */
    public GroupItem selectedItem, activeItem;
    /**
     * Mirrored into each item's fixed flag by setLocked and addItem.
     */
    public boolean locked;
    public InputMode mode;
    public float scale;

    static {
        // Resolved once, when this class is initialised. StickerText's constructor reads these
        // values too, so creating the first StickerText triggers this initialisation, and
        // ResourceUtils must be able to resolve dimensions by then.
        defaultPadding = ResourceUtils.getDimension(R.dimen.space_4);
        defaultTextSize = ResourceUtils.getDimension(R.dimen.space_36);
        defaultStrokeWidth = ResourceUtils.getDimension(R.dimen.space_4);
    }

    public StickerView() {
        items = new ArrayList<>();
        copies = new HashMap<>();
        selectedItem = null;
        activeItem = null;
        locked = false;
        mode = InputMode.InList;
        scale = 1.f;
    }

    /**
     * Stores a snapshot of the group taken before it is changed. Only the first snapshot per index
     * is kept, so repeated calls keep the earliest state. The key is the group's index in items,
     * so a group that isn't in the list is cached under -1.
     */
    public final void cacheCopy(GroupItem group) {
        int index = items.indexOf(group);
        if (!copies.containsKey(index)) {
            GroupItem copy = group.copy();
            copies.put(index, copy);
        }
    }

    /**
     * Drops the cached Drawable so drawBackground loads the new resource on its next call; 0 means
     * no background.
     */
    public void setBackgroundRes(int background) {
        this.backgroundRes = background;
        this.background = null;
        invalidate();
    }

    /**
     * Items get the outer invalidator directly, replacing the view that addItem installed, so
     * their redraw requests no longer pass through this view's invalidate.
     */
    public void setInvalidator(Invalidator invalidator) {
        this.invalidator = invalidator;
        for (GroupItem item : items)
            item.setInvalidator(invalidator);
    }

    @Override
    public void invalidate() {
        if (invalidator != null)
            invalidator.invalidate();
    }

    public void setSelectedCurve(float curve) {
        StickerText sticker = getSelectedItem();
        if (sticker != null)
            sticker.setCurve(curve);
        invalidate();
    }


    public void setAllScale(float scale) {
        for (GroupItem item : items)
            item.setScale(scale);
        invalidate();
    }


    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        for (GroupItem item : items)
            item.setFixed(locked);
    }


    public void setSelectedUnderline(int underline) {
        StickerText sticker = getSelectedItem();
        if (sticker != null)
            sticker.setUnderline(underline);
        invalidate();
    }

    public void setSelectedLetterSpacing(float letterSpacing) {
        StickerText sticker = getSelectedItem();
        if (sticker != null)
            sticker.setLetterSpacing(letterSpacing);
        invalidate();
    }

    public void setListener(TextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Items with a fixed size keep their own size; every other item is stretched to the view's
     * full size.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        for (GroupItem item : items)
            if (!item.isSizeFixed())
                item.setSize(width, height);
        invalidate();
    }

    public void setSelectedText(String text) {
        GroupItem sticker = getSelectedItem();
        if (sticker != null)
            sticker.setText(text);
        invalidate();
    }

    public void setSelectedAlignment(Alignment align) {
        GroupItem sticker = getSelectedItem();
        if (sticker != null)
            sticker.setAlignment(align);
        invalidate();
    }

    public void setSelectedBold(boolean bold) {
        GroupItem sticker = getSelectedItem();
        if (sticker != null)
            sticker.setBold(bold);
        invalidate();
    }

    public void setSelectedItalic(boolean italic) {
        GroupItem sticker = getSelectedItem();
        if (sticker != null)
            sticker.setItalic(italic);
        invalidate();
    }

    public void setMode(InputMode mode) {
        this.mode = mode;
        for (GroupItem item : items)
            item.setMode(mode);
        invalidate();
    }

    /**
     * Needs at least one item: getSelectedItem returns null only when items is empty, and the
     * result here is used without a check.
     */
    public void setSelectedTypeface(String name, Typeface typeface) {
        GroupItem sticker = getSelectedItem();
        sticker.setName(name);
        sticker.setTypeface(typeface);
        invalidate();
    }

    public String getSelectedLabel() {
        return getSelectedItem().getName();
    }

    /**
     * Resizes the view to the union of all item bounds, each shifted by its item's position. For
     * example, bounds (0,0,100,50) at (10,20) give (10,20,110,70), and (0,0,40,40) at (200,0) give
     * (200,0,240,40); their union (10,0,240,70) sets the size to 230 x 70. Only the width and
     * height are kept, not the union's origin, and float bounds are truncated to int first. With
     * no items the size becomes 0 x 0.
     */
    public void updateSize() {
        Rect bounds = new Rect();
        Rect sum = new Rect();
        for (int i = 0; i < items.size(); ++i) {
            GroupItem sticker = items.get(i);
            final RectF rect = sticker.getBoundsF();
            bounds.set((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
            bounds.offset(sticker.getPositionX(), sticker.getPositionY());
            // The first non-empty rectangle seeds the sum, and later ones extend it.
            if (sum.isEmpty())
                sum.set(bounds);
            else
                sum.union(bounds);
        }
        setSize(sum.width(), sum.height());
    }

    /**
     * Replaces the selected item's children and primary child with those of group, after caching a
     * snapshot of the selected item. Nothing happens when group is already the selected item.
     */
    public void applyStyleFrom(GroupItem group) {
        GroupItem selected = getSelectedItem();
        if (selected == group)
            return;
        cacheCopy(selected);
        selected.clearChildren();  // remove the children
        for (StickerText child : group.getChildren())
            selected.addChild(child);
        // The primary child is cleared separately, then added again through addChild only when
        // group has one.
        selected.clearPrimaryChild();
        final GradientFill fill = group.getPrimaryChild();
        if (fill != null)
            selected.addChild(fill);
        invalidate();
    }

    /* sticker selection listener for StickerText */
    @Override
    public void onItemSelected(StickerText item) {
        // Only GroupItem instances become the selection. Highlighting is reset on every item so
        // that only the new selection stays highlighted. The text listener is notified in either
        // case.
        if (item instanceof GroupItem) {
            selectedItem = (GroupItem) item;
            for (GroupItem i : items)
                i.setHighlighted(false);
            selectedItem.setHighlighted(true);
        }
        if (listener != null)
            listener.onTextChanged(item.getText());
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isSticker() {
        return mode == InputMode.Sticker;
    }

    /**
     * Returns the cached selection, or else settles on one: the first item that reports isSelected
     * wins, and any further selected items lose their highlight. If no item reports selected, the
     * first item is chosen and highlighted. The result is null only for an empty list, and it is
     * cached so later calls skip the scan.
     */
    public GroupItem getSelectedItem() {
        if (selectedItem != null)
            return selectedItem;
        for (GroupItem item : items) {
            if (item.isSelected()) {
                if (selectedItem == null)
                    selectedItem = item;
                else
                    item.setHighlighted(false);
            }
        }
        if (selectedItem == null && !items.isEmpty()) {
            selectedItem = items.get(0);
            selectedItem.setHighlighted(true);
        }
        return selectedItem;
    }

    public float getSelectedCurve() {
        StickerText sticker = getSelectedItem();
        if (sticker != null)
            return sticker.getCurve();
        return 0;
    }

    public int getSelectedUnderline() {
        StickerText sticker = getSelectedItem();
        if (sticker != null)
            return sticker.getUnderline();
        return 0;
    }

    public float getSelectedLetterSpacing() {
        StickerText sticker = getSelectedItem();
        if (sticker != null)
            return sticker.getLetterSpacing();
        return 0;
    }


    public int getBackgroundRes() {
        return backgroundRes;
    }

    /**
     * Looks up the snapshot cached for the selected item's current index; the result is null when
     * nothing was cached for that index.
     */
    public GroupItem getSelectedCopy() {
        GroupItem item = getSelectedItem();
        int index = items.indexOf(item);
        return copies.get(index);
    }

    public String getSelectedText() {
        StickerText sticker = getSelectedItem();
        return sticker == null ? null : sticker.getText();
    }

    public Alignment getSelectedAlignment() {
        StickerText sticker = getSelectedItem();
        // With no selection this falls back to HorizontalCenter, the same default as StickerText's
        // constructor.
        return sticker == null ? Alignment.HorizontalCenter : sticker.getAlignment();
    }

    public boolean isSelectedBold() {
        StickerText sticker = getSelectedItem();
        return sticker != null && sticker.isBold();
    }

    public boolean isSelectedItalic() {
        StickerText sticker = getSelectedItem();
        return sticker != null && sticker.isItalic();
    }

    public InputMode getMode() {
        return mode;
    }

    public boolean hasBackground() {
        return backgroundRes != 0;
    }

    /* sticker touch events */
    public boolean onTouchEvent(MotionEvent event) {
        // With no items, no gesture is handled.
        if (items.isEmpty())
            return false;

        final int action = event.getActionMasked();
        final int touchX = (int) event.getX(), touchY = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The down event picks the item for the whole gesture. If nothing selectable is
                // under the finger, the gesture is ignored, because MOVE, UP and CANCEL only act
                // on activeItem.
                activeItem = findItemAt(touchX, touchY);
                return activeItem != null && activeItem.handleTouch(event);
            case MotionEvent.ACTION_MOVE:
                if (activeItem != null)
                    return activeItem.handleTouch(event);
                else
                    break;
            // The item still receives the up or cancel event before the gesture state is cleared.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean result = activeItem != null && activeItem.handleTouch(event);
                activeItem = null;
                return result;
        }
        // Other actions, such as secondary pointers, and moves without an active item are reported
        // as unhandled.
        return false;
    }

    /**
     * Scans from the last item, which is drawn on top, so overlapping items resolve to the visible
     * one. Items that aren't selectable are skipped even when they cover the point.
     */
    public final GroupItem findItemAt(int x, int y) {
        for (int i = items.size() - 1; i >= 0; i--) {
            GroupItem item = items.get(i);
            if (!item.isSelectable())
                continue;
            if (item.containsPoint(x, y))
                return item;
        }
        return null;
    }

    /* draw items */
    public void draw(Canvas canvas) {
        drawBackground(canvas);
        for (GroupItem item : items)
            item.draw(canvas);
    }

    /**
     * Resolves the resource into a Drawable on first use and keeps it until setBackgroundRes
     * resets it. Bounds are set on every draw, so the background fills the area from 0,0 to the
     * current width and height.
     */
    public final void drawBackground(Canvas canvas) {
        if (background == null && backgroundRes != 0)
            background = ResourceUtils.getDrawable(backgroundRes);
        if (background != null) {
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        }
    }

    /**
     * Same as draw, but without the background.
     */
    public void drawItems(Canvas canvas) {
        for (GroupItem item : items)
            item.draw(canvas);
    }

    /* sticker operations */
    public void addItem(GroupItem item) {
        // An item already in the list, by equals, is ignored, so it isn't wired or drawn twice.
        if (items.contains(item))
            return;
        // The item reports selections to this view, redraws through it and takes the current lock
        // state.
        item.setListener(this);
        item.setInvalidator(this);
        item.setFixed(locked);
        items.add(item);
        invalidate();
    }

    public StickerView copy() {
        return new StickerView(this);
    }


    /**
     * Builds a new item list in which each item comes from GroupItem's copy constructor and is
     * wired to the new view by addItem. The listener, the invalidator and the background Drawable
     * instance are shared with the source. Selection, the active touch item and the snapshot cache
     * start empty. setSize runs last, so copied items whose size isn't fixed take the source's
     * dimensions.
     */
    public StickerView(StickerView sticker) {
        this();
        this.invalidator = sticker.invalidator;
        this.listener = sticker.listener;
        this.locked = sticker.locked;
        this.mode = sticker.mode;
        this.scale = sticker.scale;
        this.backgroundRes = sticker.backgroundRes;
        this.background = sticker.background;
        for (GroupItem item : sticker.items)
            addItem(new GroupItem(item));
        setSize(sticker.width, sticker.height);
    }

}
