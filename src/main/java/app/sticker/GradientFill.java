/*
 * Paints a background fill behind a text element's layout as a solid color, a gradient or a
 * repeating texture bitmap. The drawable is built lazily in draw through createDrawable and then
 * cached. Each setter that changes color, gradient, texture or alignment drops the cache, so the
 * next draw rebuilds it from the inherited color, gradient and texture state. In mode 2 the fill
 * covers the text layout bounds, widened on both sides for vertical layouts; in any other mode it
 * covers the element's own width and height. Instances are marked not selectable by both
 * constructors.
 */
package app.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.galreria.framework.R;

import resource.ResourceUtils;

/**
 * 文本元素的背景填充, 支持纯色、渐变和纹理。
 */
public class GradientFill extends StickerText {

    /**
     * Padding in unscaled pixels added to the left of the text bounds for vertical layouts; draw
     * multiplies it by the layout scale.
     */
    public static final int leftInset = ResourceUtils.getDimen(R.dimen.space_3);
    /**
     * Right-side padding used instead of leftInset when a vertical layout spans more than one
     * line.
     */
    public static final int rightInset = ResourceUtils.getDimen(R.dimen.space_6);

    /**
     * drawable 可能是 GradientDrawable、ColorDrawable 或 BitmapDrawable, 根据颜色或纹理构建
     */
    public Drawable drawable;
    /**
     * Corner radius in pixels; any value above 0 makes a solid fill use a rounded GradientDrawable
     * instead of a ColorDrawable.
     */
    public int cornerRadius = 0;

    // 2: 按文本布局区域填充, 其他值: 按元素尺寸填充
    public int mode = 2;

    public GradientFill() {
        // mark selectable to false
        setSelectable(false);
    }

    public GradientFill(TextLayout layout) {
        super(layout);
        // mark selectable to false
        setSelectable(false);
    }

    @Override
    public void setColor(int color) {
        // The cached drawable is dropped after the base class stores the color, so the next draw
        // rebuilds it with the new value.
        super.setColor(color);
        drawable = null;
    }

    @Override
    public void setGradientColors(GradientDrawable.Orientation orientation, int... colors) {
        super.setGradientColors(orientation, colors);
        drawable = null;
    }

    /**
     * The alignment field still holds the old value here, because super stores the new one only
     * afterwards, so the axis check compares old with new. The gradient orientation is only
     * swapped when a drawable has already been built, and the cache is then cleared.
     */
    @Override
    public void setAlignment(Alignment newAlignment) {
        // 处理横竖排切换时的方向改变
        if (drawable != null) {
            // 同轴不需要处理
            if (!alignment.isSameAxis(newAlignment)) {
                reverseOrientation();
            }
            drawable = null;
        }
        super.setAlignment(newAlignment);
    }

    @Override
    public GradientFill copyFor(TextLayout copyLayout) {
        GradientFill stickerText = new GradientFill(copyLayout);
        stickerText.copyFrom(this);
        return stickerText;
    }

    /**
     * Chooses the drawable by content: a gradient when hasGradient is true, otherwise a solid fill
     * from colors[0], and the texture only when hasColor is false. When hasFillContent is false it
     * returns without touching drawable, so draw then paints nothing.
     */
    public final void createDrawable() {
        if (!hasFillContent()) {
            // 没有颜色和纹理
            return;
        }
        // 纯色和渐变
        if (hasColor()) {
            if (hasGradient()) {
                GradientDrawable gradDrawable = new GradientDrawable();
                drawable = gradDrawable;
                gradDrawable.setShape(GradientDrawable.RECTANGLE);
                gradDrawable.setCornerRadius(cornerRadius);
                gradDrawable.setColors(colors);
                gradDrawable.setOrientation(gradientOrientation);
            } else {
                if (cornerRadius > 0) {
                    // 带圆角
                    GradientDrawable gradDrawable = new GradientDrawable();
                    drawable = gradDrawable;
                    gradDrawable.setColor(colors[0]);
                    gradDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradDrawable.setCornerRadius(cornerRadius);
                } else {
                    ColorDrawable colorDrawable = new ColorDrawable(colors[0]);
                    drawable = colorDrawable;
                }
            }
        } else {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(texture);
            // 按纹理自身的密度绘制
            bitmapDrawable.setTargetDensity(texture.getDensity());
            // REPEAT on both axes tiles the bitmap across bounds larger than the texture instead
            // of stretching it.
            bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            drawable = bitmapDrawable;
        }
    }

    /**
     * True when any entry of colors is nonzero or a texture is set; for example colors {0, 0} with
     * no texture gives false, so a fully transparent color list draws nothing.
     */
    public boolean hasFillContent() {
        if (colors == null && texture == null) {
            return false;
        }
        if (colors != null) {
            for (int color : colors) {
                if (color != 0) {
                    return true;
                }
            }
        }
        return texture != null;
    }

    /**
     * Straight orientations move to the other axis (LEFT_RIGHT becomes TOP_BOTTOM, BOTTOM_TOP
     * becomes RIGHT_LEFT) and each diagonal maps to another diagonal (BL_TR becomes TR_BL, TL_BR
     * becomes BR_TL). Every listed case is paired, so two calls restore the original; unlisted
     * values stay unchanged.
     */
    public void reverseOrientation() {
        switch (gradientOrientation) {
            case BL_TR:
                gradientOrientation = GradientDrawable.Orientation.TR_BL;
                break;
            case BR_TL:
                gradientOrientation = GradientDrawable.Orientation.TL_BR;
                break;
            case TL_BR:
                gradientOrientation = GradientDrawable.Orientation.BR_TL;
                break;
            case TR_BL:
                gradientOrientation = GradientDrawable.Orientation.BL_TR;
                break;
            case BOTTOM_TOP:
                gradientOrientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case LEFT_RIGHT:
                gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case RIGHT_LEFT:
                gradientOrientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case TOP_BOTTOM:
                gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            default:
                break;
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * item must be a GradientFill, or the cast throws ClassCastException. Only mode and
     * cornerRadius are added to the inherited copy; this method does not copy drawable, so the
     * copy builds its own on its first draw.
     */
    @Override
    public void copyFrom(StickerText item) {
        super.copyFrom(item);
        GradientFill gradientFill = (GradientFill) item;
        this.mode = gradientFill.mode;
        this.cornerRadius = gradientFill.cornerRadius;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable == null) {
            // 延迟创建
            createDrawable();
        }
        // createDrawable leaves drawable null when there is no fill content, and drawing stops
        // here in that case.
        if (drawable == null) {
            return;
        }
        if (mode != 2) {
            // 按元素尺寸填充
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        } else {
            // 按文本布局区域填充
            RectF bounds = layout.getBounds();
            int posLeft = 0;
            int posRight = 0;
            // 竖排时左右额外扩展
            if (layout.isVerticalLayout()) {
                // Worked example: with leftInset 6, rightInset 12, scale 2 and a multi-line
                // vertical layout, posLeft is 12 and posRight is 24, so a 100-wide bounds gives a
                // 136-wide drawable shifted 12 left of bounds.left. A single-line layout uses 12
                // on both sides.
                posLeft = (int) (leftInset * layout.getScale());
                if (layout.isMultiLine()) {
                    posRight = (int) (rightInset * layout.getScale());
                } else {
                    posRight = posLeft;
                }
            }
            // These locals shadow the element's width and height fields. Horizontal layouts keep
            // both insets at 0, so the fill matches the bounds exactly.
            int width = (int) bounds.width() + posLeft + posRight;
            int height = (int) bounds.height();

            drawable.setBounds(0, 0, width, height);
            // save and restore confine the translate, so the caller's canvas offset is unchanged
            // for whatever is drawn afterwards.
            canvas.save();
            canvas.translate(bounds.left - posLeft, bounds.top);
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void setTexture(Bitmap texture) {
        super.setTexture(texture);
        drawable = null;
    }
}
