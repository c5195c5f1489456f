/*
 * Container item that draws a StickerView text model scaled to the item size, with clip strokes
 * composited over it. bindText sizes the text with computeFitSize and places it near the view
 * center; setTextModel swaps the model and re-measures in place. measureContent derives textScale,
 * the factor from model width to item size, which drawing and getScale2 use.
 */
package app.doodle.item;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.galreria.doodle.core.DoodleItem;
import com.galreria.doodle.core.DoodleMode;
import com.galreria.framework.R;

import handle.DragTouchHandler;
import handle.MirrorTool;
import handle.RotateTouchHandler;
import handle.ScaleTouchHandler;
import app.sticker.StickerView;
import resource.ResourceUtils;

import java.util.Random;

/**
 * <p>
 * TextItem is a user-defined text shape.
 * </p>
 */
public class TextItem extends ContainerItem {
    /**
     * Null until bound; drawing and measuring skip it while null.
     */
    private StickerView textModel;
    private float textScale = 1;

    public TextItem(DoodleHost host) {
        super(host, -host.getRotate(), 0, 0);
        setItemType(DoodleMode.TEXT);
        initHandlers();
    }

    public TextItem(TextItem item) {
        super(item);
        initHandlers();
        // Requires the source to have a model; the model is duplicated with its own copy method.
        this.textModel = item.textModel.copy();
        this.textScale = item.textScale;
    }

    public void setTextModel(StickerView textModel) {
        this.textModel = textModel;
        RectF rect = contentRect;
        // Measures straight into contentRect so the pivot below uses the new size.
        measureContent(rect);
        PointF center = getCenter();
        float px = rect.width() / 2;
        float py = rect.height() / 2;
        setPivotX(center.x + px);
        setPivotY(center.y + py);
        rect = getContentRect();
        layoutRect(rect);
        invalidateHost();
    }

    @Override
    public void drawContent(Canvas canvas) {
        boolean hasChildren = !undoActions.isEmpty();
        int layer = 0;
        if (hasChildren) {
            layer = canvas.saveLayer(0, 0, host.getBitmapWidth(), host.getBitmapHeight(), null, Canvas.ALL_SAVE_FLAG);
        }

        canvas.save();
        // save and restore keep the text scaling off the clips drawn afterward.
        canvas.scale(textScale, textScale);
        drawText(canvas);
        canvas.restore();

        for (SelectableItem item : undoActions) {
            item.draw(canvas);
        }

        if (hasChildren) {
            canvas.restoreToCount(layer);
        }

        if (handlesHidden) {
            drawBoundsOutline(canvas);
        } else {
            // The outline always shows while handles are hidden, otherwise only when idle or
            // during a handle drag.
            if (isIdleState() || activeHandler != null) {
                drawBoundsOutline(canvas);
            }
        }

        drawHandles(canvas);
    }

    @Override
    public DoodleItem copy() {
        TextItem item = new TextItem(this);
        PointF p = getCenter();
        float delta = ResourceUtils.getDimension(R.dimen.space_30);
        float x = host.toLocalX(p.x) + delta;
        float y = host.toLocalY(p.y) + delta;
        item.setCenter(host.toViewX(x), host.toViewY(y));

        // Each child is rebuilt as a new ClipItem bound to the copy; the redo list is not copied.
        for (SelectableItem child : undoActions) {
            ClipItem clipItem = new ClipItem((ClipItem) child);
            clipItem.bindHost(item);
            item.addToHistory(clipItem);
        }
        return item;
    }

    @Override
    public void initHandlers() {
        addTouchHandler(new DragTouchHandler(this, 4));
        addTouchHandler(new RotateTouchHandler(this, 1));
        addTouchHandler(new ScaleTouchHandler(this, 3));
        addTouchHandler(new MirrorTool(this));
    }

    @Override
    public void measureContent(RectF rect) {
        if (textModel == null) {
            return;
        }
        float size = getSize();
        float cw = size;
        // size is the item width: size 300 with a 600x200 model gives textScale 0.5 and height
        // 100. handleSize 20 then expands the bounds by 10 per side.
        textScale = size / textModel.getWidth();
        float ch = textModel.getHeight() * textScale;

        rect.set(0, 0, cw, ch);
        outlineRect.set(rect);
        int expand = (int) (-handleSize * textScale);
        boundsRect.set(0, 0, (int) cw, (int) ch);
        boundsRect.inset(expand, expand);
    }

    @Override
    public float getScale2() {
        return textScale * getScale();
    }

    public final float[] computeFitSize(StickerView text) {
        float scale = host.getAllScale();
        float viewWidth = host.getWidth();
        float viewHeight = host.getHeight();
        float bitmapWidth = host.getBitmapWidth();
        float bitmapHeight = host.getBitmapHeight();

        // Text dimensions are divided by the host scale to get doodle units.
        float textWidth = text.getWidth() / scale;
        float textHeight = text.getHeight() / scale;

        // First shrinks the bitmap box to the text's aspect ratio, then caps at 80% of the smaller
        // of view and box. With scale 1, a 1000x2000 view, a 1000x1000 bitmap and 1200x300 text:
        // ratio 4 gives box height 250, the width cap is 800, and the result is 800x200.
        float ratio = textWidth / textHeight;
        float bitmapRatio = bitmapWidth / bitmapHeight;
        if (ratio > bitmapRatio) {
            bitmapHeight = bitmapWidth / ratio;
        } else {
            bitmapWidth = bitmapHeight * ratio;
        }

        float size2 = Math.min(viewWidth, bitmapWidth) * 0.8f;
        float nHeight2 = Math.min(viewHeight, bitmapHeight) * 0.8f;
        // Wide text is capped by width only; otherwise only height is checked.
        if (textWidth > textHeight) {
            if (textWidth > size2) {
                textHeight = size2 / ratio;
                textWidth = size2;
            }
        } else {
            if (textHeight > nHeight2) {
                textWidth = nHeight2 * ratio;
                textHeight = nHeight2;
            }
        }
        return new float[]{textWidth, textHeight};
    }

    public final void drawText(Canvas canvas) {
        if (textModel != null) {
            textModel.draw(canvas);
        }
    }

    public StickerView getTextModel() {
        return textModel;
    }

    public void bindText(StickerView text) {
        this.textModel = text;

        float scale = host.getAllScale();
        int viewWidth = host.getWidth();
        int viewHeight = host.getHeight();
        float[] sz = computeFitSize(text);
        float nWidth = sz[0];
        float nHeight = sz[1];
        // Width is the item size because measureContent treats size as width.
        setSize(nWidth);

        // Random positioning
        int dw = viewWidth / 10;
        int dh = viewHeight / 10;
        // Centers the scaled text, then a random offset of up to 10% either way; views under 10
        // pixels make nextInt(0) throw.
        float left = (viewWidth - nWidth * scale) / 2 - dw;
        float top = (viewHeight - nHeight * scale) / 2 - dh;
        Random random = new Random();
        float x = left + random.nextInt(dw * 2);
        float y = top + random.nextInt(dh * 2);
        setCenter(host.toViewX(x), host.toViewY(y));
        PointF center = getCenter();

        // Adjust pivot point to the center of measured rectangle
        RectF rect = contentRect;
        float px = rect.width() / 2;
        float py = rect.height() / 2;
        setPivotX(center.x + px);
        setPivotY(center.y + py);

        rect = getContentRect();
        layoutRect(rect);
        invalidateHost();
    }
}
