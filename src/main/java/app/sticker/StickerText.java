/*
 * Holds the style of one text sticker and paints it. Most setters store their value and forward it
 * to the TextLayout, the Paint or both. draw reads glyph markers and underline segments from the
 * layout and paints them with a plain colour, a multi-colour gradient or a repeated bitmap
 * texture. The fill shader is built lazily during draw and cached until a size, colour or texture
 * change drops it. A layout must be attached, through the constructor or setLayout, before any
 * setter that forwards to it, and redraw requests go through the Invalidator given to
 * setInvalidator.
 */
package app.sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;

import app.colorpicker.GradientItem;

public class StickerText {
    public TextLayout layout;
    public String text;
    public Alignment alignment;
    public int positionX, positionY;
    public int width, height;
    public boolean selectable;
    /**
     * 1 is the default. draw treats 2 as fill plus stroke, 3 as outline only at half the stroke
     * width, and any other value as plain fill.
     */
    public int strokeMode;
    public boolean bold, italic;
    public int textSize;
    public int strokeWidth;
    public int shadowColor;
    public int padding;
    public int underline;  // underline mode 0:disable, otherwise enabled
    public float letterSpacing;
    public int[] colors;  // colors of the gradient
    public GradientDrawable.Orientation gradientOrientation;  // gradient style
    /**
     * Redraw requests use invalidator2 only; this listener is stored and passed on by copyFrom.
     */
    public StickerSelectListener invalidator;
    public Invalidator invalidator2;
    public Bitmap texture;
    /**
     * Cached fill shader built by updateShader. setSize, setGradientColors, setTexture and
     * clearGradientShader drop it so that the next draw rebuilds it.
     */
    public Shader shader;
    public Typeface typeface;
    /**
     * Drawing offset in unscaled units; draw multiplies it by the layout's scale.
     */
    public float offsetX, offsetY;
    public Paint paint;
    public float curve;


    public StickerText() {
        this.strokeMode = 1;
        gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
        bold = italic = false;
        textSize = (int) StickerView.defaultTextSize;
        strokeWidth = (int) StickerView.defaultStrokeWidth;
        shadowColor = 0;
        alignment = Alignment.HorizontalCenter;
        curve = 0;
        letterSpacing = 0;
        underline = 0;
        padding = (int) StickerView.defaultPadding;
        colors = new int[1];
        selectable = true;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public StickerText(TextLayout layout) {
        this();
        this.layout = layout;
    }

    public void setCurve(float curve) {
        this.curve = curve;
        this.layout.setLineSpacingMultiplier(curve);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * A single colour is stored as a one-element array, which hasColor accepts and hasGradient
     * rejects. It is also set on the paint as the fill used when no shader applies.
     */
    public void setColor(int color) {
        colors = new int[1];
        colors[0] = color;
        paint.setColor(color);
    }

    /**
     * Two or more colours become a gradient, and the cached shader and any texture are dropped.
     * One colour falls back to setColor. A null or empty array leaves no colours at all. The array
     * is copied, so later changes by the caller don't reach this sticker.
     */
    public void setGradientColors(GradientDrawable.Orientation orientation, int... colors) {
        if (colors != null && colors.length > 0) {
            gradientOrientation = orientation;
            shader = null;
            texture = null;
            if (colors.length == 1) {
                setColor(colors[0]);
            } else {
                this.colors = new int[colors.length];
                System.arraycopy(colors, 0, this.colors, 0, colors.length);
            }
        } else
            this.colors = null;
    }

    /**
     * Keeps the cached shader when one exists. A gradient wins over a texture: it spans the
     * layout's bounds at build time with mirrored tiling, so it must be rebuilt after the bounds
     * change. A texture alone repeats on both axes. With neither, the shader is cleared and the
     * paint's plain colour is used.
     */
    public final void updateShader() {
        final boolean hasGradient = hasGradient();
        if (texture == null && !hasGradient) {
            shader = null;
            return;
        }
        if (shader != null) return;
        if (hasGradient) {
            RectF bounds = layout.getBounds();
            shader = GradientItem.createLinearGradient(gradientOrientation, bounds.left, bounds.top, bounds.right, bounds.bottom, colors
                    , null
                    , Shader.TileMode.MIRROR);
        } else {
            shader = new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }
    }

    /**
     * The shader is dropped because a gradient depends on the layout bounds, which change with the
     * size.
     */
    public void setSize(int width, int height) {
        this.shader = null;
        this.width = width;
        this.height = height;
        layout.setSize(width, height);
        invalidate();
    }

    public void setLayout(TextLayout layout) {
        this.layout = layout;
    }

    public void setUnderline(int underline) {
        this.underline = underline;
        this.layout.setVerticalGravity(underline);
    }

    public void setPadding(int padding) {
        this.padding = padding;
        this.layout.setIndent(padding);
    }

    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
        this.layout.setLineSpacingExtra(letterSpacing);
    }

    public void setListener(StickerSelectListener listener) {
        this.invalidator = listener;
    }

    public void setPosition(int x, int y) {
        this.positionX = x;
        this.positionY = y;
    }

    public void setHighlighted(boolean highlighted) {
    }

    /**
     * 0 turns the shadow off immediately. Any other colour takes effect in draw, where the shadow
     * radius is derived from the text size.
     */
    public void setShadowColor(int color) {
        shadowColor = color;
        if (shadowColor == 0)
            paint.clearShadowLayer();
    }


    public void invalidate() {
        if (invalidator2 != null)
            invalidator2.invalidate();
    }

    public void setInvalidator(Invalidator invalidator) {
        this.invalidator2 = invalidator;
    }

    public void setText(String text) {
        this.text = text;
        layout.setText(text);
    }

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
        layout.setAlignment(alignment);
    }

    public void setBold(boolean bold) {
        this.bold = bold;
        paint.setFakeBoldText(bold);
        layout.setBold(bold);
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
        if (italic) {
            // A negative skew leans the glyphs to the right, giving a synthetic italic.
            paint.setTextSkewX(-0.25F);
        } else {
            paint.setTextSkewX(0);
        }
        layout.setMultiLine(italic);
    }

    public void setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * draw later replaces the paint's size with the layout's computed text size; the layout takes
     * this value as its maximum.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        paint.setTextSize(textSize);
        layout.setMaxTextSize(textSize);
    }


    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
    }

    public void setStrokeMode(int mode) {
        this.strokeMode = mode;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        this.layout.setTypeface(typeface);
        paint.setTypeface(this.typeface);
    }

    /**
     * The copy is a plain StickerText on the given layout, with every setting of this one applied
     * through copyFrom.
     */
    public StickerText copyFor(TextLayout layout) {
        StickerText copy = new StickerText(layout);
        copy.copyFrom(this);
        return copy;
    }

    /**
     * Listeners are set first, so setters that call invalidate, such as setSize and setStrokeMode,
     * already reach the shared invalidator. setTexture runs after setGradientColors, so a texture
     * clears the copied colours the same way it does in the source. Text goes last, after every
     * style setter has reached the layout. The colour array is copied; the texture, typeface and
     * listeners are shared with other.
     */
    public void copyFrom(StickerText other) {
        setListener(other.invalidator);
        setInvalidator(other.invalidator2);
        setSelectable(other.selectable);
        setSize(other.width, other.height);
        setPosition(other.positionX, other.positionY);
        setGradientColors(other.gradientOrientation, other.colors);
        setTexture(other.texture);
        setTextSize(other.textSize);
        setStrokeMode(other.strokeMode);
        setBold(other.bold);
        setItalic(other.italic);
        setAlignment(other.alignment);
        setOffset(other.offsetX, other.offsetY);
        setStrokeWidth(other.strokeWidth);
        setShadowColor(other.shadowColor);
        setPadding(other.padding);
        setUnderline(other.underline);
        setCurve(other.curve);
        setLetterSpacing(other.letterSpacing);
        setTypeface(other.typeface);
        setText(other.text);
    }

    /**
     * Drops only a gradient shader, so a texture shader survives. The next draw rebuilds the
     * gradient from the current layout bounds.
     */
    public void clearGradientShader() {
        if (hasGradient())
            shader = null;
    }

    /**
     * Paints the layout's glyph markers and then the underline segments, all inside one
     * save/restore so the offset translation doesn't carry over to later drawing. Nothing is drawn
     * without a layout or when there are no markers.
     */
    public void draw(Canvas canvas) {
        if (layout == null)
            return;
        Marker[] markers = layout.getChars();
        if (markers == null || markers.length == 0)
            return;
        updateShader();
        paint.setShader(shader);
        canvas.save();
        final float textSize = layout.getTextSize();
        final float scale = layout.getScale();
        // For example, offsetX 10 at layout scale 2 shifts the text 20 pixels to the right.
        canvas.translate(offsetX * scale, offsetY * scale);
        paint.setTextSize(textSize);
        // The shadow radius is a fifth of the text size with no offset, for example 8 pixels at
        // size 40, so it surrounds the glyphs evenly.
        if (shadowColor != 0)
            paint.setShadowLayer(textSize / 5f, 0, 0, shadowColor);
        // For example, strokeWidth 4 at scale 0.2 gives 0.8, which is raised to the 1-pixel
        // minimum; in outline mode 3 at scale 1 the same width gives 2.
        if (strokeMode == 2) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            float width = strokeWidth * scale;
            if (width < 1) width = 1;
            paint.setStrokeWidth(width);
        } else if (strokeMode == 3) {
            paint.setStyle(Paint.Style.STROKE);
            float width = strokeWidth * scale / 2;
            if (width < 1) width = 1;
            paint.setStrokeWidth(width);
        } else
            paint.setStyle(Paint.Style.FILL);
        for (Marker marker : markers) {
            // Only markers that report interactive are painted, each at its own origin.
            if (marker.isInteractive()) {
                canvas.drawText(marker.label, marker.originX, marker.originY, paint);
            }
        }
        // Shadow and shader are removed before the underline, so underlines use the paint's plain
        // colour with no glow. The next draw sets both again.
        paint.clearShadowLayer();
        paint.setShader(null);
        if (underline != 0) {
            // Thickness comes from the layout's scaled indent, with a minimum of 1 pixel. Only
            // segments whose ends differ according to isMoved are drawn, which skips segments
            // still at their initial point.
            float thickness = layout.getScaledIndent();
            if (thickness < 1) thickness = 1.f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(thickness);
            for (LineSegment line : layout.getLines()) {
                if (line.isMoved()) {
                    canvas.drawLine(line.getStartX(), line.getStartY()
                            , line.getEndX(), line.getEndY()
                            , paint);
                }
            }
        }
        canvas.restore();
    }

    /**
     * Hit test in the same coordinates as positionX and positionY, edges included: at position
     * (100,50) with size 200 x 80, x 300 is inside and x 301 is outside.
     */
    public boolean containsPoint(int x, int y) {
        final int dx = x - positionX;
        final int dy = y - positionY;
        return dx >= 0 && dx <= width && dy >= 0 && dy <= height;
    }

    /**
     * Two or more colours mean a gradient; a single colour is a plain fill.
     */
    public boolean hasGradient() {
        return colors != null && colors.length > 1;
    }

    /**
     * A non-null texture clears the colours, so hasGradient turns false and updateShader uses the
     * bitmap. Passing null keeps the colours.
     */
    public void setTexture(Bitmap texture) {
        shader = null;
        this.texture = texture;
        if (texture != null)
            colors = null;
    }

    public Bitmap getTexture() {
        return texture;
    }

    public float getCurve() {
        return curve;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public int[] getColors() {
        return colors;
    }

    public int getUnderline() {
        return underline;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    /**
     * True for a single colour or a gradient; false after a texture is set or when the colour list
     * is empty.
     */
    public boolean hasColor() {
        return this.colors != null && this.colors.length >= 1;
    }

    public int getPositionX() {
        return positionX;
    }

    public int getPositionY() {
        return positionY;
    }

    public GradientDrawable.Orientation getGradientOrientation() {
        return gradientOrientation;
    }

    public boolean hasShadow() {
        return shadowColor != 0;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public String getText() {
        return text;
    }

    public Alignment getAlignment() {
        return alignment;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isItalic() {
        return italic;
    }
}
