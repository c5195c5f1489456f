/*
 * Shows an editable drawing surface: a source bitmap, an optional content background,
 * free-standing items in stickerList and stroke items in pathsBack, all painted through one canvas
 * transform. layoutDoodle derives fitScale and a centering base translation from the view and
 * bitmap sizes. User zoom and pan add userScale/scale and userTranX/transX on top, so getAllScale
 * and getAllTranX/Y feed both drawing and the toLocal/toView conversions. Touches are un-rotated
 * and handed to a DoodleTouchHandler, which also becomes the listener of every added item.
 * pathsBack and pathsForward serve as undo and redo stacks, and renderBitmap replays drawContent
 * offscreen at source resolution.
 */
package com.galreria.doodle.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galreria.framework.R;
import com.galreria.framework.LockableHost;

import app.doodle.item.ContainerItem;
import app.doodle.item.DoodleHost;
import app.doodle.item.GeometryUtils;
import app.doodle.item.GroupItem;
import app.doodle.item.ItemListener;
import app.doodle.item.SelectableItem;
import app.doodle.item.ViewListener;
import shape.DoodlePath;
import resource.ResourceUtils;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Most state is public and changed in place; setters that change what is drawn end with refresh()
 * so the change reaches the screen from any thread.
 */
public class DoodleView extends View implements DoodleHost, LockableHost {

    /**
     * Corner radius of the picked border; zero or less draws a square-cornered rectangle, and
     * drawPickedBorder caps it at half the shorter view side.
     */
    public int pickedCorner;
    public ColorFilter colorFilter;
    public ViewListener viewListener;
    public ItemListener itemListener;
    /**
     * Source image; while null, layoutDoodle uses the view size as the content size.
     */
    public Bitmap bitmap;
    public Drawable contentBackground;
    public DoodlePath path;
    /**
     * Content size in content coordinates; it bounds the background, the item clip, the saveLayer
     * in drawStickers and the exported bitmap.
     */
    public int bitmapWidth;
    public Path clipPath;
    public int bitmapHeight;
    /**
     * Last raw touch position in view coordinates, stored before the event is un-rotated;
     * drawZoomer centers its magnifier on it and uses it to pick a corner.
     */
    public float touchX;
    public float touchY;
    /**
     * Content size after fitScale alone, in view pixels; checkBounds and getDoodleBounds multiply
     * it by the user and gesture scales.
     */
    public float doodleHeight;
    public float zoomerMargin;
    public float doodleWidth;
    /**
     * Top-left of the zoomer circle in view coordinates; offsetLeft persists between frames and
     * only moves when a touch enters the corner it occupies.
     */
    public float offsetTop;
    /**
     * Centering offset from layoutDoodle; with userTranX and transX it sums to the full
     * translation in getAllTranX.
     */
    public float baseTranX;
    public float offsetLeft;
    public float baseTranY;
    /**
     * Offset set by setRotate, kept apart from transX, which gestures, scaleAt and checkBounds
     * drive.
     */
    public float userTranX;
    public float userTranY;
    public DoodleMode mode = DoodleMode.NONE;
    public float fitScale = 1.0f;
    public float userScale = 1.0f;
    /**
     * Kept in 0..359 by setRotate; the bounds and clamping code branch only on 0, 90, 180 and 270.
     */
    public int rotation = 0;
    public float scale = 1.0f;
    public float transX = 0.0f;
    public float transY = 0.0f;
    /**
     * scaleAt clamps scale into minScale..maxScale; setMaxScale does not re-clamp the current
     * scale, while setMinScale does.
     */
    public float minScale = 0.5f;
    public float maxScale = 5.0f;
    /**
     * Reused for every touch event and reset before each rotation.
     */
    public final Matrix touchMatrix = new Matrix();
    public Rect tempRect = new Rect();
    // 1 scales the content to cover the view, any other value fits it inside
    public int scaleType = 1;
    public boolean layoutReady = false;
    public final Rect bounds = new Rect();
    /**
     * Drawn in list order, so the last item is on top; bringItemToFront relies on this.
     */
    public final ArrayList<DoodleItem> stickerList = new ArrayList<>();
    /**
     * Undo stack of path items, drawn after stickers so strokes sit above them.
     */
    public final LinkedList<DoodleItem> pathsBack = new LinkedList<>();
    /**
     * Redo stack; cleared when a new valid path item is added.
     */
    public final LinkedList<DoodleItem> pathsForward = new LinkedList<>();
    public boolean gestureEnabled = true;
    public boolean scrollViewEnabled = true;
    /**
     * When false, drawContent clips items to the bitmap rectangle.
     */
    public boolean canDrawOutside = false;
    public boolean flipHorizontal = false;
    public boolean flipVertical = false;
    public Matrix flipMatrix = new Matrix();
    /**
     * When true, the translation setters clamp through checkBounds after each change.
     */
    public boolean limitBounds = false;
    /**
     * Master switch: checkBounds returns at once while this is false.
     */
    public boolean enableCheckBounds = true;
    public boolean picked = false;
    public boolean enablePickedOuter = true;
    public boolean enableDoodleItems = true;
    public boolean enableCanvasFilter = true;
    public boolean enableZoomer = false;
    public boolean showZoomer = false;
    public float zoomerScale = 2.5f;
    public float zoomerRadius = 100.0f;
    public Paint paint;
    /**
     * Installed on the canvas while enableCanvasFilter is true; it adds bitmap filtering and
     * anti-aliasing to every paint drawn and clears no flags.
     */
    public DrawFilter drawFilter;
    public int strokeWidth;
    public Paint pickedPaint;
    public Paint zoomerPaint;
    public Paint zoomerRingPaint;
    /**
     * Radius of the small center ring in the zoomer; its color and style are set per frame in
     * drawZoomer.
     */
    public float zoomerCircleRadius;
    public final DoodleTouchHandler gestureController;

    public DoodleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoodleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A software layer makes every draw, including the zoomer's clipPath and the saveLayer in
        // drawStickers, rasterize on the CPU.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

        int theme_color = ResourceUtils.getColor(R.color.pink);
        strokeWidth = ResourceUtils.getDimen(R.dimen.space_1);
        pickedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pickedPaint.setColor(theme_color);
        pickedPaint.setStyle(Paint.Style.STROKE);
        pickedPaint.setStrokeWidth(strokeWidth);

        zoomerPaint = new Paint();
        // Semi-transparent white outer ring drawn on the zoomer's clip edge.
        zoomerPaint.setColor(0xA0FFFFFF);
        zoomerPaint.setStyle(Paint.Style.STROKE);
        zoomerPaint.setAntiAlias(true);
        zoomerPaint.setStrokeJoin(Paint.Join.ROUND);
        zoomerPaint.setStrokeCap(Paint.Cap.ROUND);
        zoomerPaint.setStrokeWidth(ResourceUtils.getDimen(R.dimen.space_6));

        zoomerRingPaint = new Paint();
        zoomerRingPaint.setStyle(Paint.Style.STROKE);
        zoomerRingPaint.setAntiAlias(true);
        zoomerRingPaint.setStrokeJoin(Paint.Join.ROUND);
        zoomerRingPaint.setStrokeCap(Paint.Cap.ROUND);
        zoomerCircleRadius = ResourceUtils.getDimen(R.dimen.space_10);

        // The same handler instance is set as the listener of every item passed to addItem.
        gestureController = new DoodleTouchHandler(context, this);

        ResourceUtils.getDimen(R.dimen.space_10);
    }

    public void setContentBackground(int color) {
        // The ColorDrawable is stretched over the bitmap rectangle in drawContent, so it sits
        // under the bitmap in content coordinates.
        contentBackground = new ColorDrawable(color);
        refresh();
    }

    public void setContentBackground(Drawable drawable) {
        contentBackground = drawable;
        refresh();
    }

    public void setRotate(int degree) {
        // Without a bitmap the call returns before storing the angle.
        if (bitmap == null) return;
        rotation = degree;
        // Normalizes into 0..359: -90 % 360 is -90, plus 360 gives 270; 450 becomes 90.
        rotation = rotation % 360;
        if (rotation < 0) {
            rotation += 360;
        }
        float basePX = bitmap.getWidth() / 2;
        float basePY = bitmap.getHeight() / 2;
        // reset
        Rect tRect = getDoodleBounds();
        // Dividing by getAllScale turns the rotated extent back into bitmap pixels. Example:
        // bitmap 1000x500, view 500x500, scaleType 1 gives fitScale 1; at 90 degrees the rect is
        // 500x1000, so these are 500 and 1000, and the ratios below are 1 and 2.
        int rotScale = (int) (tRect.width() / getAllScale());
        int rotScaleY = (int) (tRect.height() / getAllScale());
        float screenScale = rotScale * 1.0f / getWidth();
        float screenScaleY = rotScaleY * 1.0f / getHeight();
        transY = 0;
        transX = 0;
        userTranY = 0;
        userTranX = 0;
        scale = 1;
        userScale = 1;
        boolean _fit = false;
        // Cover mode scales by the smaller ratio so the rotated content fills the view; fit mode
        // uses the larger so it fits inside. In the example, cover picks 1/1 = 1.
        if (scaleType == 1) {
            if (screenScale > screenScaleY) {
                _fit = false;
            } else {
                _fit = true;
            }
        } else {
            if (screenScale > screenScaleY) {
                _fit = true;
            } else {
                _fit = false;
            }
        }
        float _scale = _fit ? 1 / screenScale : 1 / screenScaleY;
        // Computed while userScale is 1 and all user and gesture offsets are 0, so this is where
        // the bitmap center lands in the plain centered layout.
        float pointX = toLocalX(basePX);
        float pointY = toLocalY(basePY);
        // scale was reset to 1, so the whole new factor goes into userScale relative to fitScale.
        userScale = _scale / fitScale;
        // Solves for the offset that keeps the bitmap center at pointX under the new scale; in the
        // example (500,250) maps to 250 both before and after, giving userTranX 0.
        float resultTransX = calcTransX(pointX, basePX);
        float resultTransY = calcTransY(pointY, basePY);
        userTranX = resultTransX;
        userTranY = resultTransY;
        refresh();
    }

    public void setRotate(boolean clockwise) {
        // Steps by a quarter turn; setRotate wraps the result, so 0 minus 90 becomes 270.
        setRotate(clockwise ? rotation + 90 : rotation - 90);
    }

    @Override
    public int getRotate() {
        return rotation;
    }

    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    public void setColorFilter(ColorFilter filter) {
        colorFilter = filter;
        paint.setColorFilter(filter);
        invalidate();
    }

    public static boolean isNearlyEqual(float a, float b) {
        // Absolute tolerance of 0.001, independent of the size of the values.
        return Math.abs(a - b) <= 0.001f;
    }

    /**
     * draw border, when this view is picked.
     *
     * @param canvas canvas
     */
    public void drawPickedBorder(Canvas canvas) {
        // Drawn after the canvas transform is restored, so the border follows the view edges
        // regardless of zoom, pan or rotation.
        if (!picked) {
            return;
        }
        int w = getWidth();
        int h = getHeight();

        // Insets by half the stroke so the stroke's outer edge meets the view edge: a 4 px stroke
        // on a 200 px wide view draws from 2 to 198.
        int stroke = strokeWidth / 2;
        if (pickedCorner > 0) {
            int radio = pickedCorner;
            int maxRadio = Math.min(w, h) / 2;
            if (radio > maxRadio) {
                radio = maxRadio;
            }
            canvas.drawRoundRect(stroke, stroke, w - stroke, h - stroke, radio, radio, pickedPaint);
        } else {
            canvas.drawRect(stroke, stroke, w - stroke, h - stroke, pickedPaint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!layoutReady) {
            // relayout passes init=true, so a pending layout (after setBitmap or setScaleType)
            // also resets rotation, zoom and pan.
            relayout();
        }
        // The previous filter is put back at the end so the canvas leaves this method as it
        // entered.
        DrawFilter savedFilter = canvas.getDrawFilter();
        if (enableCanvasFilter) {
            canvas.setDrawFilter(drawFilter);
        }
        drawBehindContent(canvas);
        // save/restore confines the content transform, so drawAboveContent and the border draw in
        // plain view coordinates.
        canvas.save();
        // transform canvas
        applyTransform(canvas);
        drawContent(canvas);
        canvas.restore();
        drawAboveContent(canvas);
        if (enablePickedOuter) {
            drawPickedBorder(canvas);
        }
        if (enableCanvasFilter) {
            canvas.setDrawFilter(savedFilter);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (bitmap != null) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // With fixed or match-parent sizes the normal measure applies; otherwise the wrap
            // dimension follows the bitmap's aspect ratio.
            if (layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT
                    && layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                int bw = bitmap.getWidth();
                int bh = bitmap.getHeight();
                int width = View.MeasureSpec.getSize(widthMeasureSpec);
                int height = View.MeasureSpec.getSize(heightMeasureSpec);
                // Example: bitmap 800x600, width spec size 400, height WRAP_CONTENT gives 600 *
                // 400 / 800 = 300. If both are wrap, this branch wins and width keeps the spec
                // size. Integer division truncates.
                if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    height = bh * width / bw;
                } else {
                    width = bw * height / bh;
                }
                setMeasuredDimension(width, height);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // After the first layout, user zoom and pan survive a resize: they are rescaled by the
        // fitScale ratio and then clamped.
        if (layoutReady) {
            layoutDoodle(false);
            checkBounds(false);
        } else {
            layoutDoodle(true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returns true in both branches, so the event is always consumed here.
        if (gestureEnabled) {
            touchX = event.getX();
            touchY = event.getY();

            // Works on a copy so the caller's event keeps its coordinates.
            MotionEvent e = MotionEvent.obtain(event);
            touchMatrix.reset();
            int centerX = getWidth() / 2;
            int centerY = getHeight() / 2;
            // rotate reversed to restore to non-rotation.
            touchMatrix.setRotate(-rotation, centerX, centerY);
            e.transform(touchMatrix);

            gestureController.handleGesture(e);
            // The copy from obtain is recycled once the handler returns.
            e.recycle();
        } else {
            super.dispatchTouchEvent(event);
        }
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Painted after the whole view, border included, so the magnifier sits on top.
        if (enableZoomer && showZoomer && zoomerScale > 0) {
            drawZoomer(canvas);
        }
    }

    public final void drawZoomer(Canvas canvas) {
        canvas.save();
        DrawFilter saveFilter = canvas.getDrawFilter();
        if (enableCanvasFilter) {
            canvas.setDrawFilter(drawFilter);
        }
        float w = getWidth();
        // dRight and dTop bound the top-left zone the zoomer occupies. Example: view width 1000,
        // radius 100, margin 16 gives dRight 216; a touch at x 100 in that band moves the zoomer
        // to 784, and a later touch at x 900 moves it back to 16.
        float dRight = zoomerRadius * 2 + zoomerMargin;
        float dTop = zoomerRadius * 2 + offsetTop;
        if (touchX <= dRight && touchY <= dTop) {
            offsetLeft = w - dRight;
        } else if (touchX >= w - dRight && touchY <= dTop) {
            offsetLeft = zoomerMargin;
        }
        canvas.translate(offsetLeft, offsetTop);
        canvas.clipPath(clipPath);
        canvas.drawColor(Color.BLACK);
        canvas.save();
        // On-screen content already carries the gesture scale, so dividing by it keeps
        // magnification fixed under pinch zoom: zoomerScale 2.5 at scale 2 scales the canvas by
        // 1.25, still 2.5 times the unpinched size.
        float zoomScale = zoomerScale / scale;
        canvas.scale(zoomScale, zoomScale);
        // After scaling by z, translating by r/z - touchX sends touchX to (touchX + r/z - touchX)
        // * z = r, the circle center.
        canvas.translate(zoomerRadius / zoomScale - touchX, zoomerRadius / zoomScale - touchY);
        // Calls View.draw rather than this class's draw override, so the content renders once into
        // the circle without drawing the zoomer again.
        super.draw(canvas);
        canvas.restore();

        // The clip is still active, so only the inner half of this stroke shows.
        canvas.drawCircle(zoomerRadius, zoomerRadius, zoomerRadius, zoomerPaint);
        // The ring paint is switched to fill then back to stroke each frame, giving a translucent
        // dot with a brighter outline.
        zoomerRingPaint.setStyle(Paint.Style.FILL);
        zoomerRingPaint.setColor(0x50FFFFFF);
        canvas.drawCircle(zoomerRadius, zoomerRadius, zoomerCircleRadius, zoomerRingPaint);
        zoomerRingPaint.setStyle(Paint.Style.STROKE);
        zoomerRingPaint.setColor(0xCCFFFFFF);
        canvas.drawCircle(zoomerRadius, zoomerRadius, zoomerCircleRadius, zoomerRingPaint);
        if (enableCanvasFilter) {
            canvas.setDrawFilter(saveFilter);
        }
        canvas.restore();
    }

    public boolean canPickItems() {
        // True outside paint mode, or in shape mode even though that counts as paint mode.
        return !isEditable() || isShapeMode();
    }

    /**
     * Called after {@link #renderBitmap(boolean)} has finished.
     */
    public void onRenderFinished() {

    }

    public final void updateZoomer(boolean edit) {
        // Turning edit on shows the zoomer only in paint modes that are not item modes; otherwise
        // it leaves showZoomer as it was. Turning edit off always hides it.
        if (edit) {
            if (mode.isPaintMode() && !mode.isItemMode()) {
                showZoomer = true;
            }
        } else {
            showZoomer = false;
        }
        refresh();
    }

    public Bitmap exportBitmap() {
        return renderBitmap(true);
    }

    /**
     * Draws the content at source resolution, ignoring zoom and pan but keeping rotation, flips
     * and items.
     */
    public Bitmap renderBitmap(boolean withAlpha) {
        Bitmap bitmap = null;
        try {
            // Unpicks the view and all stickers before drawing; this selection is not restored
            // afterwards and the listener is not told.
            clearPickedState();
            int w = this.bitmapWidth;
            int h = this.bitmapHeight;

            // Quarter turns swap the output size: an 800x600 source at 90 degrees gives a 600x800
            // bitmap.
            boolean swap = rotation == 90 || rotation == 270;
            bitmap = Bitmap.createBitmap(swap ? h : w, swap ? w : h,
                    withAlpha ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            if (rotation != 0) {
                // Moves the origin to the output center (300,400 in that example), rotates, then
                // shifts back by half the source size (400,300) so the rotated content fills the
                // output exactly.
                canvas.translate(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
                canvas.rotate(rotation);
                canvas.translate(-w / 2f, -h / 2f);
            }
            if (enableCanvasFilter) {
                canvas.setDrawFilter(drawFilter);
            }
            drawContent(canvas);
        } catch (Throwable ignored) {
            bitmap = null;
        }
        onRenderFinished();
        return bitmap;
    }

    /**
     * Rotates about the view center, then translates, then scales, so a content point x lands at x
     * * getAllScale() + getAllTranX() before rotation, matching toLocalX.
     */
    public void applyTransform(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float translateX = getAllTranX();
        float translateY = getAllTranY();
        if (rotation != 0) {
            canvas.rotate(rotation, w / 2f, h / 2f);
        }
        canvas.translate(translateX, translateY);
        float scale = getAllScale();
        canvas.scale(scale, scale);
    }

    public void drawContent(Canvas canvas) {
        if (contentBackground != null) {
            // Bounds are reset every draw so a drawable shared elsewhere still covers exactly the
            // bitmap rectangle here.
            contentBackground.setBounds(0, 0, bitmapWidth, bitmapHeight);
            contentBackground.draw(canvas);
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            // Flips go through flipMatrix, which setFlipBitmap builds about the bitmap center.
            if (flipHorizontal || flipVertical) {
                canvas.drawBitmap(bitmap, flipMatrix, paint);
            } else {
                canvas.drawBitmap(bitmap, 0, 0, paint);
            }
        }
        drawBelowStickers(canvas);
        if (!canDrawOutside) {
            canvas.save();
            canvas.clipRect(0, 0, bitmapWidth, bitmapHeight);
        }
        if (enableDoodleItems) {
            drawStickers(canvas);
        }
        if (!canDrawOutside) {
            canvas.restore();
        }
    }

    /** Subclasses draw extra content on top, outside the canvas transform. */
    public void drawAboveContent(Canvas canvas) {
    }

    /** Draws between the bitmap and the doodle items. */
    public void drawBelowStickers(Canvas canvas) {
    }


    /**
     * Skipped when both lists are empty. Otherwise items draw into an offscreen layer the size of
     * the bitmap that is then composited in one step; the layer bounds drop anything outside
     * 0..bitmapWidth by 0..bitmapHeight even when canDrawOutside is true.
     */
    public void drawStickers(Canvas canvas) {
        if (!(stickerList.isEmpty() && pathsBack.isEmpty())) {
            int save = canvas.saveLayer(0, 0, bitmapWidth, bitmapHeight, null,
                    Canvas.ALL_SAVE_FLAG);
            for (DoodleItem sticker : stickerList) {
                sticker.draw(canvas);
            }
            for (DoodleItem sticker : pathsBack) {
                sticker.draw(canvas);
            }
            canvas.restoreToCount(save);
        }
    }

    /** Draws before the transformed content. */
    public void drawBehindContent(Canvas canvas) {
        // Reserved for subclass overrides.
    }

    // item operations
    public final void setStickersEditable(boolean editable) {
        for (DoodleItem sticker : stickerList) {
            sticker.setHandlesHidden(editable);
        }
    }

    /**
     * Only path items in both stacks are told; stickers are not.
     */
    public final void notifyBitmapChanged() {
        for (DoodleItem item : pathsBack) {
            item.onBitmapChanged();
        }
        for (DoodleItem item : pathsForward) {
            item.onBitmapChanged();
        }
    }

    /**
     * Leaves rotation, zoom, pan, colorFilter and scaleType untouched.
     */
    public void resetState() {
        flipHorizontal = false;
        flipVertical = false;
        enableDoodleItems = true;
        showZoomer = false;
        pathsBack.clear();
        pathsForward.clear();
        stickerList.clear();
        refresh();
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        // If the current scale falls below the new minimum, the view zooms to it around the view
        // center.
        this.minScale = minScale;
        if (scale < minScale) {
            scaleAt(minScale, getWidth() / 2f, getHeight() / 2f);
        }
    }

    public float getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public boolean isEditable() {
        return mode.isPaintMode();
    }

    public boolean isShapeMode() {
        return mode == DoodleMode.SHAPE;
    }

    public boolean isEditMode() {
        return mode == DoodleMode.EDIT;
    }

    @Override
    public DoodleMode getType() {
        return mode;
    }

    /**
     * Applies the sticker flag for the new mode before the redraw.
     */
    public void setType(DoodleMode mode) {
        this.mode = mode;
        setStickersEditable(mode == DoodleMode.EDIT);
        refresh();
    }

    public ArrayList<DoodleItem> getStickerList() {
        return stickerList;
    }

    public boolean hasStickers() {
        return !stickerList.isEmpty();
    }

    public boolean hasAnyItems() {
        return hasStickers() || hasPathsBack();
    }

    public int getStickerSize() {
        return stickerList.size();
    }

    public void clearStickers() {
        stickerList.clear();
    }

    public boolean hasPickedSticker() {
        return getPickedSticker() != null;
    }

    /**
     * Returns the first picked sticker in list order; path items are never returned.
     */
    public DoodleItem getPickedSticker() {
        for (DoodleItem item : stickerList) {
            if (item.isPicked()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Keeps single selection by unpicking all stickers first. The listener is notified even for
     * null, and the item need not be in stickerList.
     */
    public void setPickedItem(DoodleItem item) {
        for (DoodleItem sticker : stickerList) {
            sticker.setPicked(false);
        }
        if (item != null) {
            item.setPicked(true);
        }
        onItemSelected(item);
    }

    /**
     * Clears the picked state of all stickers, optionally notifying the listener.
     */
    public void unpickItems(boolean deselect) {
        // Pass true to also tell the listener that nothing is selected.
        for (DoodleItem item : stickerList) {
            item.setPicked(false);
        }
        if (deselect) {
            onItemSelected(null);
        }
    }

    // path operations
    public LinkedList<DoodleItem> getPathsBack() {
        return pathsBack;
    }

    public LinkedList<DoodleItem> getPathsForward() {
        return pathsForward;
    }

    public boolean hasPathsBack() {
        return !pathsBack.isEmpty();
    }

    /**
     * Move item to the top.
     *
     * @param item item to move.
     */
    public void bringItemToFront(DoodleItem item) {
        // Moving to the list end makes the item draw last, on top; items not in the list are
        // ignored.
        if (stickerList.contains(item)) {
            stickerList.remove(item);
            stickerList.add(item);
        }
    }

    /**
     * Clear picked state of the view and its stickers.
     */
    public void clearPickedState() {
        // Unlike setPickedItem, the listener is not notified.
        picked = false;
        for (DoodleItem item : stickerList) {
            item.setPicked(false);
        }
    }

    /**
     * Null is ignored. A valid item invalidates the redo history; an invalid one goes through
     * removeItem, which deactivates it and clears a selection it held.
     */
    public void addPathItem(SelectableItem item) {
        if (item == null) {
            return;
        }
        if (item.isValid()) {
            pathsForward.clear();
        } else {
            removeItem(item);
        }
    }

    @Override
    public void removeItem(DoodleItem item) {
        // The item's mode type picks its list: item-mode types live in stickerList, all others may
        // be in either path stack.
        if (item.getType().isItemMode()) {
            stickerList.remove(item);
        } else {
            pathsBack.remove(item);
            pathsForward.remove(item);
        }
        item.deactivate();
        // setPickedItem(null) unpicks every sticker and notifies the listener with null.
        if (item.isPicked()) {
            setPickedItem(null);
        }
        refresh();
    }

    @Override
    public void duplicateItem(DoodleItem item) {
        // A null copy is ignored; otherwise addItem's routing applies, so a touchable sticker copy
        // becomes the selection.
        DoodleItem copy = item.copy();
        if (copy != null) {
            addItem(copy);
        }
    }

    @Override
    public void notifyItemMoved(DoodleItem item) {
        if (itemListener != null) {
            itemListener.onItemMoved(item);
        }
    }

    /**
     * Routes by kind: in EDIT with a picked ContainerItem a SelectableItem becomes its child and
     * enters no list of this view; in SHAPE a GroupItem joins stickerList; other SelectableItems
     * go onto pathsBack; everything else joins stickerList. Touchable stickers are picked. Every
     * item is activated.
     */
    public void addItem(DoodleItem item) {
        item.setListener(gestureController);
        if (item instanceof SelectableItem) {
            DoodleItem picked = getPickedSticker();
            if (isEditMode() && picked instanceof ContainerItem) {
                ((ContainerItem) picked).addChild((SelectableItem) item);
            } else if (isShapeMode() && item instanceof GroupItem) {
                stickerList.add(item);
                if (item.isTouchable()) {
                    setPickedItem(item);
                }
            } else {
                pathsBack.add(item);
                // Only a valid path clears redo history, so an invalid one leaves redo available.
                if (((SelectableItem) item).isValid()) {
                    pathsForward.clear();
                }
            }
        } else {
            stickerList.add(item);
            if (item.isTouchable()) {
                setPickedItem(item);
            }
        }
        item.activate();
        refresh();
    }

    /**
     * Can undo.
     *
     * @return true if there is something to undo.
     */
    public boolean canUndo() {
        // In EDIT with a picked sticker the sticker's own history decides, even when pathsBack has
        // entries.
        if (isEditMode()) {
            DoodleItem picked = getPickedSticker();
            if (picked != null) {
                return picked.hasUndo();
            }
        }
        return !pathsBack.isEmpty();
    }

    /**
     * Can redo.
     *
     * @return true if there is something to redo.
     */
    public boolean canRedo() {
        if (isEditMode()) {
            DoodleItem picked = getPickedSticker();
            if (picked != null) {
                return picked.hasRedo();
            }
        }
        return !pathsForward.isEmpty();
    }

    /**
     * Undo.
     *
     */
    public void undo() {
        if (isEditMode()) {
            DoodleItem item = getPickedSticker();
            // If the sticker cannot undo, falls through to the path stack.
            if (item != null && item.undo()) {
                return;
            }
        }
        // Moves the newest path to the redo stack and deactivates it; an empty stack changes
        // nothing but still redraws.
        DoodleItem path = pathsBack.pollLast();
        if (path != null) {
            pathsForward.add(path);
            path.deactivate();
        }
        refresh();
    }

    /**
     * Redo.
     *
     */
    public void redo() {
        if (isEditMode()) {
            DoodleItem item = getPickedSticker();
            // Mirrors undo: a sticker's own redo wins, otherwise the newest redo entry returns to
            // pathsBack and is reactivated.
            if (item != null && item.redo()) {
                return;
            }
        }
        DoodleItem path = pathsForward.pollLast();
        if (path != null) {
            pathsBack.add(path);
            path.activate();
        }
        refresh();
    }

    public void setTranslation(float transX, float transY) {
        // Clamps through checkBounds when limitBounds is set.
        applyTranslation(transX, transY, true);
    }

    public float getScale() {
        return scale;
    }

    @Override
    public float getAllScale() {
        // Product of all three layers: fitScale 0.5, userScale 1.2 and scale 2 give 1.2.
        return fitScale * userScale * scale;
    }

    public float getTransX() {
        return transX;
    }

    public void setTransX(float transX) {
        this.transX = transX;
        if (limitBounds) {
            checkBounds(false);
        }
        refresh();
    }

    public float getTransY() {
        return transY;
    }

    public void setTransY(float transY) {
        this.transY = transY;
        if (limitBounds) {
            checkBounds(false);
        }
        refresh();
    }

    public float getAllTranX() {
        return baseTranX + userTranX + transX;
    }

    public float getAllTranY() {
        return baseTranY + userTranY + transY;
    }

    public Rect getBounds() {
        return bounds;
    }

    @Override
    public void refresh() {
        // invalidate is called only on the main thread; other threads use postInvalidate.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    @Override
    public float toLocalX(float x) {
        // Content to view coordinates, rotation excluded: with total scale 2 and total offset 30,
        // x = 10 maps to 50; toViewX maps 50 back to 10.
        return x * getAllScale() + getAllTranX();
    }

    @Override
    public float toLocalY(float y) {
        return y * getAllScale() + getAllTranY();
    }

    @Override
    public float toViewX(float x) {
        return (x - getAllTranX()) / getAllScale();
    }

    @Override
    public float toViewY(float y) {
        return (y - getAllTranY()) / getAllScale();
    }

    public void scaleAt(float scale, float sx, float sy) {
        // Clamps first: with minScale 0.5, a request for 0.3 becomes 0.5.
        float newScale = scale;
        if (newScale < minScale) {
            newScale = minScale;
        } else if (newScale > maxScale) {
            newScale = maxScale;
        }
        // The content point under the focus is read before the scale changes, then transX/transY
        // are solved so it stays under (sx, sy).
        float vx = toViewX(sx);
        float vy = toViewY(sy);
        this.scale = newScale;
        // after view is scaled and moved
        transX = calcTransX(sx, vx);
        transY = calcTransY(sy, vy);
        refresh();
    }

    public float calcTransX(float sx, float vx) {
        // Solves sx = vx * getAllScale() + baseTranX + userTranX + transX for transX, using the
        // scale already stored.
        return sx - vx * getAllScale() - baseTranX - userTranX;
    }

    public float calcTransY(float sy, float vy) {
        return sy - vy * getAllScale() - baseTranY - userTranY;
    }

    public void updateBounds() {
        bounds.set(0, 0, getWidth(), getHeight());
    }

    public void layoutDoodle(final boolean init) {
        updateBounds();
        Rect bounds = getBounds();
        int w = bounds.width();
        int h = bounds.height();
        // On an empty view the method returns with layoutReady still false, so onDraw tries again.
        if (w <= 0 || h == 0) {
            return;
        }
        layoutReady = true;
        int bw = bitmap == null ? w : bitmap.getWidth();
        int bh = bitmap == null ? h : bitmap.getHeight();
        bitmapWidth = bw;
        bitmapHeight = bh;

        boolean fit;
        float rateW = bw * 1.0f / w;
        float rateH = bh * 1.0f / h;
        float oldFit = fitScale;
        // Cover uses the smaller ratio. Example: bitmap 1000x500, view 500x500: rateW 2, rateH 1,
        // fitScale 1, content 1000x500 and baseTranX -250, cropping both sides. Fit mode picks 0.5
        // instead: content 500x250 and baseTranY 125.
        if (scaleType == 1) {
            if (rateW > rateH) {
                fitScale = 1 / rateH;
            } else {
                fitScale = 1 / rateW;
            }
            doodleWidth = fitScale * bw;
            doodleHeight = fitScale * bh;
        } else {
            if (rateW > rateH) {
                fitScale = 1 / rateW;
                fit = true;
            } else {
                fitScale = 1 / rateH;
                fit = false;
            }
            if (fit) {
                doodleWidth = w;
                doodleHeight = fitScale * bh;
            } else {
                doodleWidth = fitScale * bw;
                doodleHeight = h;
            }
        }
        baseTranX = (w - doodleWidth) / 2f + bounds.left;
        baseTranY = (h - doodleHeight) / 2f + bounds.top;

        // Zoomer geometry is rebuilt on every layout: radius a fifth of the shorter side, top
        // offset a tenth of the height, left placement reset.
        zoomerRadius = Math.min(w, h) / 5f;
        clipPath = new Path();
        clipPath.addCircle(zoomerRadius, zoomerRadius, zoomerRadius, Path.Direction.CCW);
        // top left
        zoomerMargin = ResourceUtils.getDimen(R.dimen.space_4);
        offsetTop = getHeight() / 10f;
        offsetLeft = zoomerMargin;

        if (init) {
            rotation = 0;
            userScale = 1;
            userTranX = 0;
            userTranY = 0;
            transY = 0;
            transX = 0;
            scale = 1;
        } else {
            // Keeps the user's view when fitScale changes: going from 1 to 0.5 halves every user
            // and gesture offset; userScale and scale stay as they are.
            float newScale = fitScale / oldFit;
            userTranX *= newScale;
            userTranY *= newScale;
            transX *= newScale;
            transY *= newScale;
        }
    }

    public void relayout() {
        // init=true discards rotation, zoom and pan.
        layoutDoodle(true);
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
        // Marks layout stale so the next onDraw relayouts with init=true.
        layoutReady = false;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // With no layout params, returns without requesting a redraw.
        if (layoutParams == null) {
            return;
        }
        if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT
                || layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            requestLayout();
        }
        invalidate();
    }

    public void checkBounds(boolean animated) {
        if (!enableCheckBounds) {
            return;
        }
        // Both targets start at the current offsets; each axis is changed only when the content
        // leaves a gap or is smaller than the view.
        float newTranX = transX;
        float newTranY = transY;
        float fromX = transX;
        float fromY = transY;

        Rect tRect = getDoodleBounds();
        float sw = doodleWidth * userScale;
        float sh = doodleHeight * userScale;
        Rect visibleRect = getBounds();
        int dires;
        // Content no taller than the view is centered: sh 1000 at scale 0.8 gives (1000 - 800) / 2
        // = 100. At 90 and 270 the screen's vertical runs along transX.
        if (tRect.height() <= visibleRect.height()) {
            if (rotation == 0 || rotation == 180) {
                newTranY = (sh - scale * sh) / 2;
            } else {
                newTranX = (sw - scale * sw) / 2;
            }
        } else {
            // A gap above the content is closed by shifting it by the gap. Example at 0 degrees:
            // top 40 gives transY minus 40. The sign flips at 180, and at 90/270 the correction
            // goes to transX.
            if (tRect.top > visibleRect.top && tRect.bottom >= visibleRect.bottom) {
                dires = tRect.top - visibleRect.top;
                if (rotation == 0 || rotation == 180) {
                    if (rotation == 0) {
                        newTranY = fromY - dires;
                    } else {
                        newTranY = fromY + dires;
                    }
                } else {
                    if (rotation == 90) {
                        newTranX = fromX - dires;
                    } else {
                        newTranX = fromX + dires;
                    }
                }
            } else if (tRect.bottom < visibleRect.bottom && tRect.top <= visibleRect.top) {
                dires = visibleRect.bottom - tRect.bottom;
                if (rotation == 0 || rotation == 180) {
                    if (rotation == 0) {
                        newTranY = fromY + dires;
                    } else {
                        newTranY = fromY - dires;
                    }
                } else {
                    if (rotation == 90) {
                        newTranX = fromX + dires;
                    } else {
                        newTranX = fromX - dires;
                    }
                }
            }
        }

        // Same rules for the screen's horizontal axis, mapped onto transY at 90 and 270 with signs
        // matched to each rotation.
        if (tRect.width() <= visibleRect.width()) {
            if (rotation == 0 || rotation == 180) {
                newTranX = (sw - scale * sw) / 2;
            } else {
                newTranY = (sh - scale * sh) / 2;
            }
        } else {
            if (tRect.left > visibleRect.left && tRect.right >= visibleRect.right) {
                dires = tRect.left - visibleRect.left;
                if (rotation == 0 || rotation == 180) {
                    if (rotation == 0) {
                        newTranX = fromX - dires;
                    } else {
                        newTranX = fromX + dires;
                    }
                } else {
                    if (rotation == 90) {
                        newTranY = fromY + dires;
                    } else {
                        newTranY = fromY - dires;
                    }
                }
            } else if (tRect.right < visibleRect.right && tRect.left <= visibleRect.left) {
                dires = visibleRect.right - tRect.right;
                if (rotation == 0 || rotation == 180) {
                    if (rotation == 0) {
                        newTranX = fromX + dires;
                    } else {
                        newTranX = fromX - dires;
                    }
                } else {
                    if (rotation == 90) {
                        newTranY = fromY - dires;
                    } else {
                        newTranY = fromY + dires;
                    }
                }
            }
        }

        // Animated clamping runs 100 ms from the current offsets to the target; each frame applies
        // without re-checking bounds.
        if (animated) {
            ValueAnimator transAnimator = new ValueAnimator();
            transAnimator.setDuration(100);
            final float _transX = newTranX;
            final float _transY = newTranY;
            transAnimator.addUpdateListener(animation -> animateTranslation(fromX, _transX, fromY, _transY, animation));
            transAnimator.setFloatValues(0, 1);
            transAnimator.start();
        } else {
            applyTranslation(newTranX, newTranY, false);
        }
    }

    private void animateTranslation(float fromX, float toX, float fromY, float toY,
            ValueAnimator animation) {
        // The fraction already passed through the animator's interpolator; from 0 to -40 at
        // fraction 0.25 gives -10.
        float value = animation.getAnimatedFraction();
        float tx = fromX + (toX - fromX) * value;
        float ty = fromY + (toY - fromY) * value;
        applyTranslation(tx, ty, false);
    }

    public final void applyTranslation(float newTransX, float newTransY, boolean checkBounds) {
        transX = newTransX;
        transY = newTransY;
        // checkBounds calls back here with false, so clamping runs at most once per call.
        if (checkBounds && limitBounds) {
            checkBounds(false);
        }
        refresh();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        // Null is ignored and the current bitmap stays.
        if (bitmap == null) {
            return;
        }
        Bitmap oldBitmap = this.bitmap;
        this.bitmap = bitmap;
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = this.bitmap.getHeight();
        // With unchanged dimensions fitScale and the offsets stay valid, so only items and flips
        // are reset and the layout is kept.
        if (GeometryUtils.sameSize(oldBitmap, this.bitmap)) {
            resetState();
            return;
        }
        resetState();
        layoutReady = false;
        notifyBitmapChanged();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // Negative widths or heights are MATCH_PARENT or WRAP_CONTENT, whose measured size may
        // depend on the bitmap, so a new measure pass is requested.
        if (layoutParams.width < 0 || layoutParams.height < 0) {
            requestLayout();
        }
        refresh();
    }

    @Override
    public int getBitmapWidth() {
        // Falls back to the view size until a bitmap size is known.
        return bitmapWidth > 0 ? bitmapWidth : getWidth();
    }

    @Override
    public int getBitmapHeight() {
        return bitmapHeight > 0 ? bitmapHeight : getHeight();
    }

    public boolean isPicked() {
        return picked;
    }

    public void setPicked(boolean picked) {
        this.picked = picked;
        refresh();
    }

    public void setPickedCorner(int corner) {
        // Skips the redraw when the radius is unchanged.
        if (corner == pickedCorner) {
            return;
        }
        pickedCorner = corner;
        refresh();
    }

    public boolean isScrollViewEnabled() {
        return scrollViewEnabled;
    }

    @Override
    public DoodlePath getPath() {
        return path;
    }

    public void setPath(DoodlePath path) {
        this.path = path;
        refresh();
    }

    /**
     * On-screen rectangle of the content including rotation, truncated to ints; without a bitmap
     * only its size is returned at the origin.
     */
    public Rect getDoodleBounds() {
        int w = (int) (doodleWidth * userScale * scale);
        int h = (int) (doodleHeight * userScale * scale);
        if (bitmap == null) {
            return new Rect(0, 0, w, h);
        }
        // Normalizes the stored rotation in place as a side effect.
        rotation = rotation % 360;
        PointF po = new PointF();
        if (rotation == 0) {
            po.x = toLocalX(0);
            po.y = toLocalY(0);
        } else if (rotation == 90) {
            // Quarter turns swap width and height and start from the content corner that the turn
            // brings to the top-left: bottom-left at 90, bottom-right at 180, top-right at 270.
            int temp = h;
            h = w;
            w = temp;
            po.x = toLocalX(0);
            po.y = toLocalY(bitmap.getHeight());
        } else if (rotation == 180) {
            po.x = toLocalX(bitmap.getWidth());
            po.y = toLocalY(bitmap.getHeight());
        } else if (rotation == 270) {
            int temp = h;
            h = w;
            w = temp;
            po.x = toLocalX(bitmap.getWidth());
            po.y = toLocalY(0);
        }
        if (rotation != 0) {
            // The chosen corner and the view center go to GeometryUtils.rotateAround, and the
            // resulting po becomes the rectangle's top-left.
            GeometryUtils.rotateAround(po, rotation, po.x, po.y, getWidth() / 2f, getHeight() / 2f);
        }
        Rect r = new Rect();
        r.set((int) po.x, (int) po.y, (int) (po.x + w), (int) (po.y + h));
        return r;
    }

    public void setCanDrawOutside(boolean canDrawOutside) {
        this.canDrawOutside = canDrawOutside;
        refresh();
    }

    public void setEnableCanvasFilter(boolean enable) {
        enableCanvasFilter = enable;
        refresh();
    }

    public void setEnableCheckBounds(boolean enable) {
        enableCheckBounds = enable;
        // Enabling immediately animates the content back inside the view.
        if (enable) {
            checkBounds(true);
        }
    }

    public void setEnableDoodleItems(boolean enable) {
        enableDoodleItems = enable;
        refresh();
    }

    public void setEnableGesture(boolean enable) {
        // When disabled, dispatchTouchEvent falls back to View's handling but still reports the
        // event consumed.
        gestureEnabled = enable;
    }

    public void setEnableLongPress(boolean enable) {
        gestureController.setLongPressEnabled(enable);
    }

    public void setEnablePickedOuter(boolean enable) {
        enablePickedOuter = enable;
        refresh();
    }

    public void setEnableScale(boolean enable) {
        gestureController.setScaleEnabled(enable);
    }

    public void setEnableScroll(boolean enable) {
        gestureController.setScrollEnabled(enable);
    }

    public void setEnableScrollView(boolean enable) {
        scrollViewEnabled = enable;
    }

    public void setEnableZoomer(boolean enable) {
        enableZoomer = enable;
        refresh();
    }

    public void setShowZoomer(boolean show) {
        showZoomer = show;
        refresh();
    }

    public void setZoomerScale(float zoomerScale) {
        this.zoomerScale = zoomerScale;
        refresh();
    }

    public void setFlipBitmap(boolean vertical) {
        // Toggles one flag, then rebuilds the matrix from both flags, mirrored about the bitmap
        // center: with bitmapWidth 800, scale -1 about x 400 sends x 0 to 800.
        if (vertical) {
            flipVertical ^= true;
        } else {
            flipHorizontal ^= true;
        }
        flipMatrix.reset();
        if (flipHorizontal) {
            // At 90 and 270 degrees screen axes are swapped, so a horizontal flip as seen on
            // screen mirrors the bitmap vertically, and the reverse for vertical.
            if (rotation != 90 && rotation != 270) {
                flipMatrix.setScale(-1.0f, 1.0f, bitmapWidth / 2.0f, bitmapHeight / 2.0f);
            } else {
                flipMatrix.setScale(1.0f, -1.0f, bitmapWidth / 2.0f, bitmapHeight / 2.0f);
            }
        }
        if (flipVertical) {
            if (rotation != 90 && rotation != 270) {
                flipMatrix.postScale(1.0f, -1.0f, bitmapWidth / 2.0f, bitmapHeight / 2.0f);
            } else {
                flipMatrix.postScale(-1.0f, 1.0f, bitmapWidth / 2.0f, bitmapHeight / 2.0f);
            }
        }
        refresh();
    }

    public void setLimitBounds(boolean limit) {
        limitBounds = limit;
        // Clamps immediately whichever value is set, subject to enableCheckBounds.
        checkBounds(false);
    }

    public void setItemListener(ItemListener listener) {
        itemListener = listener;
    }

    public void setViewListener(ViewListener listener) {
        viewListener = listener;
    }

    // view callbacks -----------------
    public void onItemChanged(DoodleItem item) {
        if (itemListener != null) {
            itemListener.onItemChanged(item);
        }
    }

    public void onItemSelected(DoodleItem item) {
        if (itemListener != null) {
            itemListener.onItemSelected(item);
        }
    }

    public void onItemDeleted(DoodleItem item) {
        if (itemListener != null) {
            itemListener.onItemDeleted(item);
        }
    }

    public void notifyViewChanged() {
        if (viewListener != null) {
            viewListener.onAttachView(this);
        }
    }

    public void notifyViewMeasured(int width, int height) {
        if (viewListener != null) {
            viewListener.onViewSizeChanged(this, width, height);
        }
    }

    public void applyEditMode(boolean editable) {
        // In EDIT mode, while editing, every unpicked sticker turns translucent and the picked one
        // stays opaque; leaving edit makes all opaque. Other modes skip this.
        if (isEditMode()) {
            for (DoodleItem item : stickerList) {
                if (editable) {
                    item.setTranslucent(!item.isPicked());
                } else {
                    item.setTranslucent(false);
                }
            }
        }
        if (viewListener != null) {
            // The listener and the zoomer are updated in every mode.
            viewListener.setInteractive(editable);
        }
        updateZoomer(editable);
    }

    @Override
    public boolean isLocked() {
        return false;
    }
}
