/*
 * Groups several text elements that share one TextLayout into a single sticker, with an optional
 * GradientFill drawn behind them. Most style setters first update the group through the base class
 * and then repeat the value on each child and on the fill, while addChild pushes the group's
 * current style onto a newly added element. draw translates to the group position, paints a dashed
 * border only for fixed-size groups in Edit mode, then paints the fill and then the children in
 * list order. When the group listens to its layout, layout changes clear each child's gradient
 * shader, and copies get a fresh TextLayout with children rebound to it.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.galreria.framework.R;

import resource.ResourceUtils;

import java.util.ArrayList;

/**
 *
 * 组合文本元素, 包含一个可选的背景填充和多个子元素, 样式统一下发给子元素
 */
public class GroupItem extends StickerText implements TextLayout.LayoutListener {

    /**
     * Ordinary child elements in draw order; a GradientFill never lands here, it becomes
     * primaryChild instead.
     */
    public final ArrayList<StickerText> children = new ArrayList<>();

    public boolean fixedSize = false;

    // 选中时改变边框颜色
    public boolean selected = false;

    /**
     * A dashed border is drawn only while this is Edit and fixedSize is set.
     */
    public InputMode mode = InputMode.InList;

    public GradientFill primaryChild;

    public String name;

    /**
     * 边框区域
     */
    public final Rect bounds = new Rect();

    /**
     * Distance the dashed border sits outside the element rect on every side; setSize applies it.
     */
    public final int highlightPadding = ResourceUtils.getDimen(R.dimen.space_2);

    /**
     * Unscaled border stroke width; drawDashedBorder divides it by scale.
     */
    public final int strokeWidth3 = ResourceUtils.getDimen(R.dimen.space_1);
    public final int highlightColor = ResourceUtils.getColor(R.color.pink);

    /**
     * Cached dash pattern, rebuilt on the next border draw after setScale or leaving Edit mode
     * clears it.
     */
    public PathEffect dashEffect;

    /**
     * Canvas scale the group is shown at, used so the border keeps a steady on-screen thickness.
     */
    public float scale = 1;

    /**
     * Registers as listener of its own new layout so that layout changes reach onLayoutChanged;
     * the constructor taking a TextLayout does not register.
     */
    public GroupItem() {
        layout = new TextLayout();
        layout.setListener(this);
    }

    public GroupItem(TextLayout layout) {
        this.layout = layout;
    }

    /**
     * The layout is duplicated, then the fill and each child are copied with copyFor against that
     * new layout. Children go through addChild, so applyStyleTo also runs on them and reads the
     * group's style fields after copyFrom has run.
     */
    public GroupItem(GroupItem item) {
        layout = new TextLayout(item.layout);
        layout.setListener(this);
        copyFrom(item);
        if (item.primaryChild != null) {
            primaryChild = item.primaryChild.copyFor(layout);
        }
        for (StickerText stickerText : item.children) {
            StickerText copy = stickerText.copyFor(layout);
            addChild(copy);
        }
    }

    /**
     * Each forwarding override below follows the same order: base class first, then every child,
     * then the fill when present.
     */
    @Override
    public void setInvalidator(Invalidator i) {
        super.setInvalidator(i);
        for (StickerText text : children) {
            text.setInvalidator(i);
        }
        if (primaryChild != null) {
            primaryChild.setInvalidator(i);
        }
    }

    @Override
    public void setCurve(float curve) {
        super.setCurve(curve);
        for (StickerText text : children) {
            text.setCurve(curve);
        }
        if (primaryChild != null) {
            primaryChild.setCurve(curve);
        }
    }

    /**
     * bounds becomes the element rect grown by highlightPadding on each side; for example 200x100
     * with padding 8 gives (-8, -8, 208, 108), the rectangle the dashed border strokes.
     */
    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
        for (StickerText text : children) {
            text.setSize(width, height);
        }
        if (primaryChild != null) {
            primaryChild.setSize(width, height);
        }
        bounds.set(0, 0, width, height);
        bounds.inset(-highlightPadding, -highlightPadding);
    }

    @Override
    public void setUnderline(int underline) {
        super.setUnderline(underline);
        for (StickerText text : children) {
            text.setUnderline(underline);
        }
        if (primaryChild != null) {
            primaryChild.setUnderline(underline);
        }
    }

    @Override
    public void setPadding(int padding) {
        super.setPadding(padding);
        for (StickerText text : children) {
            text.setPadding(padding);
        }
        if (primaryChild != null) {
            primaryChild.setPadding(padding);
        }
    }

    @Override
    public void setLetterSpacing(float spacing) {
        super.setLetterSpacing(spacing);
        for (StickerText text : children) {
            text.setLetterSpacing(spacing);
        }
        if (primaryChild != null) {
            primaryChild.setLetterSpacing(spacing);
        }
    }

    /**
     * Only records the flag that picks the border color; it is not forwarded to children, unlike
     * clearSelection.
     */
    @Override
    public void setHighlighted(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        for (StickerText item : children) {
            item.setText(text);
        }
        if (primaryChild != null) {
            primaryChild.setText(text);
        }
    }

    @Override
    public void setAlignment(Alignment alignment) {
        super.setAlignment(alignment);
        for (StickerText item : children) {
            item.setAlignment(alignment);
        }
        if (primaryChild != null) {
            primaryChild.setAlignment(alignment);
        }
    }

    @Override
    public void setBold(boolean bold) {
        super.setBold(bold);
        for (StickerText item : children) {
            item.setBold(bold);
        }
        if (primaryChild != null) {
            primaryChild.setBold(bold);
        }
    }

    @Override
    public void setItalic(boolean italic) {
        super.setItalic(italic);
        for (StickerText item : children) {
            item.setItalic(italic);
        }
        if (primaryChild != null) {
            primaryChild.setItalic(italic);
        }
    }

    @Override
    public void setTextSize(int size) {
        super.setTextSize(size);
        for (StickerText text : children) {
            text.setTextSize(size);
        }
        if (primaryChild != null) {
            primaryChild.setTextSize(size);
        }
    }

    @Override
    public void setTypeface(Typeface tf) {
        // 不调用父类方法, 只记录并传给子元素
        typeface = tf;
        for (StickerText text : children) {
            text.setTypeface(typeface);
        }
        if (primaryChild != null) {
            primaryChild.setTypeface(typeface);
        }
    }

    public void addChild(StickerText item) {
        insertChild(item, true);
    }

    /**
     * With copyLayout true the group's layout and style are applied first. A GradientFill replaces
     * any previous primaryChild; any other element is appended unless the list already contains it
     * by equals, so adding the same element twice keeps one entry.
     */
    public void insertChild(StickerText item, boolean copyLayout) {
        if (copyLayout) {
            applyStyleTo(item);
        }
        if (item instanceof GradientFill) {
            primaryChild = (GradientFill) item;
        } else {
            if (children.contains(item)) {
                return;
            }
            children.add(item);
        }
    }

    /**
     * Leaves primaryChild in place; clearPrimaryChild removes it separately.
     */
    public void clearChildren() {
        children.clear();
    }

    /**
     * Only the children's gradient shaders are cleared; the fill is not touched here.
     */
    @Override
    public void onLayoutChanged() {
        for (StickerText child : children) {
            child.clearGradientShader();
        }
    }

    public void clearPrimaryChild() {
        primaryChild = null;
    }

    /**
     * Groups cannot be copied this way; copy() rebuilds the group with its own layout.
     */
    @Override
    public StickerText copyFor(TextLayout copyLayout) {
        throw new IllegalArgumentException("unsupported method");
    }

    public void clearSelection() {
        selected = false;
        for (StickerText item : children) {
            item.setHighlighted(false);
        }
        if (primaryChild != null) {
            primaryChild.setHighlighted(false);
        }
    }

    /**
     * item must be a GroupItem, or the cast throws ClassCastException. Children and the fill are
     * not copied here; the copy constructor handles them.
     */
    @Override
    public void copyFrom(StickerText item) {
        GroupItem copy = (GroupItem) item;
        fixedSize = copy.fixedSize;
        selected = copy.selected;
        mode = copy.mode;
        scale = copy.scale;
        name = copy.name;
        super.copyFrom(item);
    }

    public GroupItem copy() {
        return new GroupItem(this);
    }

    /**
     * The stroke width is divided by scale so the border keeps its thickness on a scaled canvas:
     * strokeWidth3 of 4 at scale 2 gives a stroke of 2 with dashes of 4 and gaps of 4.4. The dash
     * effect keeps the width current when it was built until it is cleared.
     */
    public final void drawDashedBorder(Canvas canvas) {
        float strokeWidth = strokeWidth3 / scale;
        if (dashEffect == null) {
            dashEffect = new DashPathEffect(new float[]{2 * strokeWidth, 2.2f * strokeWidth}, 0);
        }
        // Pink while selected, white otherwise; style, width and dash effect are set on paint on
        // each call.
        if (selected) {
            paint.setColor(highlightColor);
        } else {
            paint.setColor(Color.WHITE);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setPathEffect(dashEffect);
        canvas.drawRect(bounds, paint);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(positionX, positionY);

        // 仅固定尺寸 + 编辑模式下绘制边框
        if (fixedSize && mode == InputMode.Edit) {
            drawDashedBorder(canvas);
        }

        // The fill is painted before the children so it sits behind their text.
        if (primaryChild != null) {
            primaryChild.draw(canvas);
        }
        for (StickerText text : children) {
            text.draw(canvas);
        }
        canvas.restore();
    }

    public GradientFill getPrimaryChild() {
        return primaryChild;
    }

    public ArrayList<StickerText> getChildren() {
        return children;
    }

    public TextLayout getParams() {
        return layout;
    }

    /**
     * Fixed-size groups report their own width and height from the origin; others report the text
     * layout bounds.
     */
    public RectF getBoundsF() {
        if (fixedSize) {
            return new RectF(0, 0, width, height);
        } else {
            return layout.getBounds();
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Binds the element to the group's layout and listeners, then copies each style value, so a
     * new child starts out matching the group.
     */
    public final void applyStyleTo(StickerText item) {
        // 应用相同的样式
        item.setLayout(layout);
        item.setInvalidator(invalidator2);
        item.setListener(invalidator);

        item.setSize(width, height);
        item.setTypeface(typeface);
        item.setText(text);
        item.setTextSize(textSize);
        item.setBold(bold);
        item.setItalic(italic);
        item.setAlignment(alignment);
        item.setPadding(padding);
        item.setUnderline(underline);
        item.setCurve(curve);
        item.setLetterSpacing(letterSpacing);
    }

    /** 获取当前元素是否是固定尺寸 */
    public boolean isSizeFixed() {
        return fixedSize;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns false for groups that are not selectable, so the event passes on. Otherwise every
     * action is consumed so the rest of the gesture keeps arriving, and the click fires on
     * ACTION_UP.
     */
    public boolean handleTouch(MotionEvent event) {
        if (!selectable) {
            return false;
        }
        if (selectable && event.getActionMasked() == MotionEvent.ACTION_UP) {
            notifyClick();
        }
        // 可选中时总是消费事件
        return true;
    }

    /**
     * Does nothing while no invalidator is attached.
     */
    public void notifyClick() {
        if (invalidator != null) {
            invalidator.onItemSelected(this);
        }
    }

    /**
     * Changes under 0.001 are ignored and keep the cached dash effect; a real change clears it so
     * the next border uses the new stroke width.
     */
    public void setScale(float scale) {
        if (Math.abs(scale - this.scale) < 0.001) {
            return;
        }
        this.scale = scale;
        dashEffect = null;
    }

    public void setFixed(boolean fixed) {
        this.fixedSize = fixed;
    }

    /**
     * Touchability is stored on the layout as its auto-fit flag rather than on the group.
     */
    public void setTouchable(boolean touchable) {
        layout.setAutoFit(touchable);
    }

    /**
     * Leaving Edit mode clears the dash cache; it is rebuilt on the next border draw.
     */
    public void setMode(InputMode mode) {
        this.mode = mode;
        if (mode != InputMode.Edit) {
            dashEffect = null;
        }
    }

    public void setName(String name) {
        this.name = name;
    }
}
