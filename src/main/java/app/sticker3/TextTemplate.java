package app.sticker3;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;

import com.galreria.sticker.R;

import app.sticker.Alignment;
import app.sticker.GradientFill;
import app.sticker.GroupItem;
import app.sticker.StickerText;
import app.sticker.StickerView;
import resource.ResourceUtils;

import java.util.ArrayList;

/**
 * 文本模板分类
 */
public abstract class TextTemplate {
    /**
     * Starting id for items built by a template. resetIds restores it, so each build that resets
     * numbers its items from 100 upward.
     */
    public int idCounter = 100;

    /**
     * 创建文本元素
     *
     * @param view    父视图元素
     * @param bold    是否为粗体
     * @param italic  是否为斜体
     * @return 文本元素
     */
    public GroupItem createText(StickerView view, boolean bold, boolean italic) {
        // Every text starts with the hint string, horizontal centring, no curve, no letter
        // spacing, no underline and space_3 padding. The shown subclasses call this first and then
        // change only what differs.
        GroupItem text = new GroupItem();
        view.addItem(text);
        text.setText(ResourceUtils.getString(R.string.input_text_hint));
        text.setAlignment(Alignment.HorizontalCenter);
        text.setBold(bold);
        text.setItalic(italic);
        text.setCurve(0.f);
        text.setLetterSpacing(0.f);
        text.setUnderline(0);
        text.setPadding(ResourceUtils.getDimen(R.dimen.space_3));
        return text;
    }

    /**
     * 添加Stroke Bitmap元素
     *
     * @param fillMode 填充模式
     * @param offX           X偏移
     * @param offY           Y偏移
     * @param bitmap         Bitmap资源
     * @return 返回StickerText对象
     */
    public StickerText addBitmap(GroupItem text, int fillMode, float offX, float offY, Bitmap bitmap) {
        StickerText item = new StickerText(text.getParams());
        // Children are appended in call order, so the order of the add* calls in a template is the
        // order of the text's children.
        text.addChild(item);
        item.setStrokeMode(fillMode);
        item.setOffset(offX, offY);
        item.setTexture(bitmap);
        return item;
    }

    /**
     * 添加Stroke渐变色
     *
     * @param fillMode 填充模式
     * @param offX     X偏移
     * @param offY     Y偏移
     * @param colors   渐变色列表
     * @return 返回StickerText对象
     */
    public StickerText addGradientFill(GroupItem text, int fillMode, float offX, float offY, GradientDrawable.Orientation in, int... colors) {
        StickerText item = new StickerText(text.getParams());
        text.addChild(item);
        item.setStrokeMode(fillMode);
        item.setGradientColors(in, colors);
        item.setOffset(offX, offY);
        return item;
    }

    /**
     * 添加使用Gradient渐变实现的Shadow
     *
     * @param fillMode 填充模式
     * @param offX     X偏移
     * @param offY     Y偏移
     * @param colors   渐变色列表
     * @return 返回StickerText对象
     */
    public StickerText addShadow(GroupItem text, int fillMode, float offX, float offY, int... colors) {
        // Same as addGradientFill with a fixed top-to-bottom direction.
        StickerText item = addGradientFill(text, fillMode, offX, offY, GradientDrawable.Orientation.TOP_BOTTOM, colors);
        return item;
    }

    /**
     * 添加bitmap填充风格
     *
     * @param fillMode 填充模式
     * @param bitmap         填充bitmap Drawable
     * @return StickerText对象
     */
    public StickerText addPattern(GroupItem text, int fillMode, Bitmap bitmap) {
        // A pattern is a bitmap child with zero offset.
        StickerText item = addBitmap(text, fillMode, 0, 0, bitmap);
        return item;
    }

    /**
     * 添加渐变色填充模式
     *
     * @param fillMode 填充模式
     * @param colors         渐变色列表
     * @return StickerText对象
     */
    public StickerText addFill(GroupItem text, int fillMode, int... colors) {
        // A fill is a top-to-bottom gradient child with zero offset. A single colour gives a
        // colour list of one.
        StickerText item = addGradientFill(text, fillMode, 0, 0, GradientDrawable.Orientation.TOP_BOTTOM, colors);
        return item;
    }

    /**
     * 添加GradientFill
     *
     * @param text  上级Text父Item
     * @param color 描边颜色
     * @return 返回descriptor
     */
    public GradientFill addStroke(GroupItem text, int color, int borderSize) {
        GradientFill item = new GradientFill();
        text.addChild(item);
        item.setColor(color);
        item.setMode(borderSize);
        return item;
    }

    /**
     * 添加GradientFill
     *
     * @param text  上级Text父Item
     * @param in    渐变色方向
     * @param mode  填充模式
     * @param colors 渐变取色
     * @return 返回descriptor
     */
    public GradientFill addGradient(GroupItem text, GradientDrawable.Orientation in, int mode, int... colors) {
        GradientFill item = new GradientFill();
        text.addChild(item);
        item.setMode(mode);
        item.setGradientColors(in, colors);
        return item;
    }

    /**
     * 添加贴图Item
     *
     * @param items 素材列表
     * @return 返回贴图item
     */
    public StickerItem addItem(ArrayList<StickerItem> items) {
        // Each call uses up one id and appends the item to items before its element is set, so the
        // list already holds the item when this returns. The caller fills the new StickerView.
        StickerItem item = new StickerItem();
        item.width = app.sticker3.ItemKind.TEXT;
        item.height = nextId();
        items.add(item);
        item.element = new StickerView();
        return item;
    }

    /**
     * Post-increment: right after resetIds the first call returns 100 and the second returns 101.
     */
    public int nextId() {
        return idCounter ++;
    }

    public void resetIds() {
        idCounter = 100;
    }

    /**
     * 是否可以紧密组合的Text
     */
    public abstract boolean isGroupable();

    /**
     * 构建Item
     *
     * @param items 素材列表
     */
    public abstract void buildItems(ArrayList<StickerItem> items);

    /**
     * Defaults to false. The bubble and stamp templates copy it into the items they add through
     * addBubbleItem and addStampItem, so set it before buildItems.
     */
    public boolean editable;

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
