/*
 * Base for a movable, scalable, rotatable drawing object that renders into a DoodleHost. Geometry
 * is kept relative to center: draw translates to center, then rotates and scales about the pivot
 * offset, and mapToLocal applies the inverse rotation so hit tests run in unrotated local space.
 * Touch input goes through onTouchDown, onTouchMove or moveActiveHandler, and onTouchUp or
 * endHandlerTouch; the first TouchHandler claiming the down becomes activeHandler until the up.
 * Mutators refresh the host only while the item is active, and locked drives both outline and
 * handle drawing.
 */
package com.galreria.doodle.core;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import app.doodle.item.ClipItem;
import app.doodle.item.DoodleHost;
import app.doodle.item.GeometryUtils;

import com.galreria.framework.R;

import handle.DragTouchHandler;
import handle.FlipTool;
import handle.MirrorTool;
import handle.RotateTouchHandler;
import handle.ScaleTouchHandler;
import handle.TouchHandler;

import resource.ResourceUtils;

import shape.DoodlePath;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

// 可设置缩放、旋转、平移的对象，依托于 DoodleHost 绘制
public abstract class DoodleItem {

    // 实际内容宽高
    public final RectF contentRect = new RectF();
    /**
     * Drawn by drawBoundsOutline and copied by the copy constructor; nothing in this class
     * recomputes it.
     */
    public Rect boundsRect = new Rect();
    // 边缘矩形
    public final RectF outlineRect = new RectF();

    // 内容缩放
    public float scale = 1f;
    /**
     * setScale clamps into [minScale, maxScale], so scale never reaches 0 and cannot exceed 100
     * with these defaults.
     */
    public float minScale = 0.01f;
    public float maxScale = 100f;
    // 内容大小
    public float size;
    // 旋转角度
    public float rotation;

    // 中心点初始化为 0,0
    public final PointF center = new PointF();

    // 旋转、缩放中心点
    public float pivotX;
    public float pivotY;
    // 是否水平翻转，垂直翻转
    public boolean flippedX = false;
    public boolean flippedY = false;

    // 所属宿主布局
    public final DoodleHost host;
    // 数据
    public Object payload;
    // 项目类型
    public DoodleMode itemType;
    // 绘制 path 数据
    public DoodlePath path;
    // 透明度
    public int alpha = 255;
    // 是否需要绘制边框
    public boolean locked = false;
    public boolean active = false;
    public Matrix matrix = new Matrix();
    // 接触点
    public PointF touchPoint = new PointF();
    // 接触判定区域
    public RectF hitRect = new RectF();

    // 是否隐藏控制键
    public boolean handlesHidden = false;
    // 是否可触摸
    public boolean touchable = true;
    // 当前触摸状态
    public int touchState = 1;
    // 点中拖动点
    public boolean touchingHandle = false;
    // 当前激活的触摸事件处理
    public final ArrayList<TouchHandler> touchHandlers = new ArrayList<>();
    public TouchHandler activeHandler = null;

    // 撤销、重做记录
    public final LinkedList<ClipItem> undoActions = new LinkedList<>();
    /**
     * The base class only reports whether these lists are empty; its undo and redo return false
     * without touching them.
     */
    public final LinkedList<ClipItem> redoActions = new LinkedList<>();

    // 边框和填充
    public Paint strokePaint;
    public Paint fillPaint;
    // 边框宽度
    public int strokeWidth;
    // 控制点大小
    public int handleSize;
    // 上次使用的边框宽度
    public float cachedStrokeLength = -1f;

    /**
     * Takes its type and a copy of the host's current path, and stores that path's data as
     * payload. When the host has no path, both path and payload stay null.
     */
    public DoodleItem(DoodleHost host) {
        this.host = host;
        this.itemType = host.getType();
        DoodlePath path = host.getPath();
        if (path != null) {
            this.path = path.copy();
            setData(this.path.getData());
        }
        initPaints();
    }

    public void onInit() {

    }

    public abstract void drawContent(Canvas canvas);

    public abstract void measureContent(RectF rect);

    public void flipX() {
        flippedX = !flippedX;
    }

    public void flipY() {
        flippedY = !flippedY;
    }

    /**
     * touchState is 1 when idle (also after up or setLocked), 2 during down or move, and 0 after
     * onTouchPass.
     */
    public boolean isIdleState() {
        return this.touchState == 1;
    }

    /**
     * touchPoint is reused by mapToLocal, so the point read here is overwritten by the next
     * mapping call.
     */
    public boolean isTouchInside(float x, float y, RectF rect) {
        touchPoint = mapToLocal(x, y);
        return rect.contains(touchPoint.x, touchPoint.y);
    }

    /**
     * Handlers are asked in insertion order, and the first whose handleDown returns true becomes
     * active. With no claimant the state is still 2 and no handler is active.
     */
    public boolean onTouchDown(float x, float y) {
        this.touchState = 2;
        this.touchingHandle = false;

        Iterator<TouchHandler> iter = touchHandlers.iterator();
        while (iter.hasNext()) {
            TouchHandler handler = iter.next();
            if (handler.handleDown(x, y)) {
                this.activeHandler = handler;
                this.touchingHandle = true;
                return true;
            }
        }
        return false;
    }

    /**
     * Moves go only to the handler chosen in onTouchDown; without one this returns false and
     * clears touchingHandle.
     */
    public boolean onTouchMove(float x, float y) {
        this.touchState = 2;
        TouchHandler handler = this.activeHandler;
        if (handler != null) {
            this.touchingHandle = true;
            return handler.handleMove(x, y);
        }
        this.touchingHandle = false;
        return false;
    }

    public boolean hasHandleAt(float x, float y) {
        Iterator<TouchHandler> it = touchHandlers.iterator();
        while (it.hasNext()) {
            if (it.next().hitTest(x, y)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same forwarding as onTouchMove, but it leaves touchingHandle untouched.
     */
    public boolean moveActiveHandler(float x, float y) {
        this.touchState = 2;
        TouchHandler handler = this.activeHandler;
        if (handler != null) {
            return handler.handleMove(x, y);
        }
        return false;
    }

    /**
     * Both this and onTouchUp return to state 1, deliver handleUp to the active handler and clear
     * it, so the next gesture starts without a handler.
     */
    public boolean endHandlerTouch(float x, float y) {
        boolean result = false;
        this.touchState = 1;
        this.touchingHandle = false;
        TouchHandler handler = this.activeHandler;
        if (handler != null) {
            result = handler.handleUp(x, y);
        }
        this.activeHandler = null;
        return result;
    }

    /**
     * Marks the gesture as passed through (state 0) and never consumes it.
     */
    public boolean onTouchPass(float x, float y) {
        this.touchState = 0;
        return false;
    }

    /**
     * Returns handleUp's result, or false when no handler was active.
     */
    public boolean onTouchUp(float x, float y) {
        this.touchingHandle = false;
        this.touchState = 1;
        boolean result = false;
        TouchHandler handler = this.activeHandler;
        if (handler != null) {
            result = handler.handleUp(x, y);
        }
        this.activeHandler = null;
        return result;
    }

    public final void initPaints() {
        // path paint
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setFilterBitmap(true);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setFilterBitmap(true);
        // sizes
        handleSize = ResourceUtils.getDimension(R.dimen.space_8);
        strokeWidth = ResourceUtils.getDimension(R.dimen.space_2);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(ResourceUtils.getColor(R.color.pink));
    }

    // 将触摸点转换到未旋转的内容坐标系
    public PointF mapToLocal(float x, float y) {
        // Offsets the point by center, then rotates it by -rotation around the pivot expressed
        // relative to center, matching the inverse of draw's transform. The result is written into
        // and returned as the shared touchPoint.
        float centerX = center.x;
        float centerY = center.y;
        float touchX = x - centerX;
        float touchY = y - centerY;
        GeometryUtils.rotateAround(touchPoint, -rotation, touchX, touchY, pivotX - centerX,
                pivotY - centerY);
        return touchPoint;
    }

    /**
     * Scales each edge's distance from the pivot and adds 0.5 to each edge. Example: scale 2,
     * pivotX 0, left 10 gives 0 - 2*(0 - 10) + 0.5 = 20.5.
     */
    public static void scaleRectAbout(RectF rect, float scale, float pivotX, float pivotY) {
        rect.left = pivotX - scale * (pivotX - rect.left) + 0.5f;
        rect.right = pivotX - scale * (pivotX - rect.right) + 0.5f;

        rect.top = pivotY - scale * (pivotY - rect.top) + 0.5F;
        rect.bottom = pivotY - scale * (pivotY - rect.bottom) + 0.5F;
    }

    /**
     * Uses the pivot relative to center, because contentRect lives in the center-translated space
     * that draw uses.
     */
    public final void scaleRectAroundPivot(RectF rect) {
        float scaleX = pivotX - center.x;
        float scaleY = pivotY - center.y;
        scaleRectAbout(rect, scale, scaleX, scaleY);
    }

    public void setAlpha(int alpha) {
         this.alpha = alpha;
         fillPaint.setAlpha(alpha);
         invalidateHost();
    }

    public int getAlpha() {
        return alpha;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    /**
     * Translucent sets alpha to 128, otherwise 255, replacing any value set through setAlpha.
     */
    public void setTranslucent(boolean ghost) {
        this.alpha = ghost ? 128 : 255;
        fillPaint.setAlpha(alpha);
        invalidateHost();
    }

    public void setHandlesHidden(boolean hidden) {
        handlesHidden = hidden;
        invalidateHost();
    }

    public final void setData(Object obj) {
        this.payload = obj;
    }

    public final Object getData() {
        return payload;
    }

    public final DoodleMode getType() {
        return itemType;
    }

    public final void setItemType(DoodleMode type) {
        this.itemType = type;
    }

    public final void setListener(ItemStateListener listener) {
        this.listener = listener;
    }

    /**
     * Rejects a second handler with the same touch position by throwing IllegalArgumentException,
     * so a position maps to at most one handler.
     */
    public void addTouchHandler(TouchHandler handler) {
        Iterator<TouchHandler> it = touchHandlers.iterator();
        while (it.hasNext()) {
            TouchHandler h = it.next();
            if (h.getTouchPos() == handler.getTouchPos()) {
                throw new IllegalArgumentException("the same touch pos have been set!");
            }
        }
        touchHandlers.add(handler);
    }

    // 设置中心点
    public void setCenter(float x, float y) {
        setCenterWithPivot(x, y, true);
    }

    public boolean isTouchable() {
        return touchable;
    }

    /**
     * With updatePivots, the pivot moves by the same delta as the center. Example: a fresh item
     * (center and pivot at 0,0) moved to (50,60) gets pivot (50,60). With false, only the center
     * moves.
     */
    public void setCenterWithPivot(float x, float y, boolean updatePivots) {
        // 同时一起更新缩放和旋转中心点
        if (updatePivots) {
            float deltaX = x - center.x;
            float deltaY = y - center.y;
            pivotX += deltaX;
            pivotY += deltaY;
        }
        center.x = x;
        center.y = y;
        invalidateHost();
    }

    public final float getPivotX() {
        return pivotX;
    }

    public final float getPivotY() {
        return pivotY;
    }

    public final void setPivotX(float x) {
        pivotX = x;
    }

    public final void setPivotY(float y) {
        pivotY = y;
    }

    public final PointF getCenter() {
        return center;
    }

    // 旋转角度
    public void setRotation(float rotation) {
        this.rotation = rotation;
        invalidateHost();
    }

    public final float getRotation() {
        return rotation;
    }

    public void setHandleTouched(boolean selected) {
        touchingHandle = selected;
    }

    public final RectF getContentRect() {
        return contentRect;
    }

    // 设置内容大小，并保持旋转、缩放中心点不变
    public void setSize(float size) {
        // Re-measures content, then places center so the pivot lands at the content's middle.
        // Example: pivot (100,100) and a 40x20 content give center (80,90). The rect is then
        // scaled around that pivot.
        this.size = size;
        measureContent(contentRect);
        setCenterWithPivot(pivotX - contentRect.width() / 2.0f, pivotY - contentRect.height() / 2.0f, false);
        layoutRect(contentRect);
        invalidateHost();
    }

    public final float getSize() {
        return size;
    }

    public boolean redo() {
        return false;
    }

    public boolean undo() {
        return false;
    }

    public boolean hasUndo() {
        return !undoActions.isEmpty();
    }

    public boolean hasRedo() {
        return !redoActions.isEmpty();
    }

    public final DoodlePath getPath() {
        return path;
    }

    /**
     * Persistence is decided by the item type alone, through DoodleMode.isShape().
     */
    public final boolean isPersistent() {
        return itemType.isShape();
    }

    public final DoodleHost getHost() {
        return host;
    }

    /**
     * activate and deactivate flip the flag that invalidateHost checks, then notify the listener
     * if one is set.
     */
    public void activate() {
        this.active = true;
        if (listener != null) {
            listener.onItemActivated(this);
        }
    }

    public void deactivate() {
        this.active = false;
        if (listener != null) {
            listener.onItemDeactivated(this);
        }
    }

    /**
     * Locking also resets touchState to idle, which lets drawHandles draw again right away.
     */
    public void setLocked(boolean locked) {
        this.touchState = 1;
        this.locked = locked;
        if (listener != null) {
            listener.onItemLockChanged(this, locked);
        }
        invalidateHost();
    }

    /**
     * Inactive items or a null host skip the refresh, so changes made while inactive show up only
     * on a later redraw.
     */
    public void invalidateHost() {
        if (this.active && this.host != null) {
            this.host.refresh();
        }
    }

    public final boolean isLocked() {
        return locked;
    }

    // picked = drawn with its bounds and handles
    public boolean isPicked() {
        // Picked and locked are the same flag; setPicked goes through setLocked, so it also resets
        // the touch state and notifies the listener.
        return locked;
    }

    public void setPicked(boolean picked) {
        setLocked(picked);
    }

    public void onBitmapChanged() {

    }

    // 缩放
    public void setScale(float scale) {
        // Clamps before storing, for example 0 becomes 0.01 and 150 becomes 100, then re-lays out
        // contentRect at the new scale.
        if (scale <= minScale) {
            scale = minScale;
        } else if (scale > maxScale) {
            scale = maxScale;
        }
        this.scale = scale;
        layoutRect(contentRect);
        invalidateHost();
    }

    public final float getScale() {
        return scale;
    }

    // 对象绘制内容左上角始终和中心点保持一致
    public void draw(Canvas canvas) {
        // Underlay and overlay are drawn outside the save/restore, so they get the canvas
        // untransformed; only drawContent sees the center translation, rotation and scale.
        drawUnderlay(canvas);
        // 绘制图形
        canvas.save();
        canvas.translate(center.x, center.y);
        // 缩放，旋转
        float pivotX = this.pivotX - center.x;
        float pivotY = this.pivotY - center.y;
        canvas.rotate(rotation, pivotX, pivotY);
        canvas.scale(scale, scale, pivotX, pivotY);
        drawContent(canvas);
        canvas.restore();
        drawOverlay(canvas);
    }

    // 绘制在内容下方
    public void drawUnderlay(Canvas canvas) {

    }

    // 绘制在内容上方
    public void drawOverlay(Canvas canvas) {

    }

    // 绘制控制点
    public void drawHandles(Canvas canvas) {
        // Handles are drawn only for a locked item whose handles are not hidden, and only while
        // idle, so they disappear during a drag.
        if (!isLocked() || this.handlesHidden) {
            return;
        }
        if (isIdleState()) {
            Iterator<TouchHandler> iter = touchHandlers.iterator();
            while (iter.hasNext()) {
                TouchHandler handler = iter.next();
                handler.drawHandle(canvas);
            }
        }
    }

    // 旋转、缩放变化的边框
    public void drawBoundsOutline(Canvas canvas) {
        if (!isLocked()) {
            return;
        }
        // The outline width is divided by host zoom times item scale. Example: strokeWidth 4, zoom
        // 2 and scale 1 give 2.
        float zoom = this.host.getAllScale();
        float zoomScale = zoom * this.scale;
        float pathWidth = strokeWidth / zoomScale;

        // The dash effect (on 2w, off 2.2w) is rebuilt only when the width moves by at least 0.01
        // from the cached value.
        if (Math.abs(pathWidth - cachedStrokeLength) >= 0.01) {
            cachedStrokeLength = pathWidth;
            float[] intervals = {2 * pathWidth, 2.2f * pathWidth};
            DashPathEffect pathEffect = new DashPathEffect(intervals, 0);
            strokePaint.setPathEffect(pathEffect);
        }
        strokePaint.setStrokeWidth(pathWidth);
        canvas.drawRect(boundsRect, strokePaint);
    }

    /**
     * Measures the unscaled content into rect, then scales it about the pivot, so rect reflects
     * the current scale.
     */
    public final void layoutRect(RectF rect) {
        measureContent(rect);
        scaleRectAroundPivot(rect);
    }

    public Rect getBounds() {
        return boundsRect;
    }

    // is point in content item
    public final boolean containsTouch(float x, float y) {
        // Tests against contentRect, which is already scaled, after undoing only the rotation
        // through mapToLocal.
        hitRect.set(contentRect);
        touchPoint = mapToLocal(x, y);
        return hitRect.contains(touchPoint.x, touchPoint.y);
    }

    /**
     * Clearing first lets this be called again without the duplicate-position check in
     * addTouchHandler throwing. MirrorTool supplies its own position, which must differ from 4, 1,
     * 3 and 2.
     */
    public void initHandlers() {
        this.touchHandlers.clear();
        addTouchHandler(new DragTouchHandler(this, 4));
        addTouchHandler(new RotateTouchHandler(this, 1));
        addTouchHandler(new ScaleTouchHandler(this, 3));
        addTouchHandler(new FlipTool(this, 2, true));
        addTouchHandler(new MirrorTool(this));
    }

    // 拷贝现有对象
    public abstract DoodleItem copy();

    /**
     * 拷贝操作
     * @param item item
     */
    public DoodleItem(DoodleItem item) {
        // Shares host, payload and listener references with the source and copies the path via
        // copy(). Touch handlers, undo and redo lists, locked, active and touchState are not
        // carried over, so the copy starts with no handlers until initHandlers is called.
        initPaints();
        this.host = item.host;
        this.payload = item.payload;
        this.itemType = item.itemType;
        DoodlePath path = item.getPath();
        if (path != null) {
            this.path = path.copy();
        }
        this.listener = item.listener;
        this.handlesHidden = item.handlesHidden;
        this.alpha = item.alpha;
        fillPaint.setAlpha(this.alpha);
        this.flippedX = item.flippedX;
        this.flippedY = item.flippedY;
        this.touchingHandle = item.touchingHandle;
        this.touchable = item.touchable;
        this.pivotX = item.pivotX;
        this.pivotY = item.pivotY;
        this.center.set(item.center);
        this.minScale= item.minScale;
        this.maxScale = item.maxScale;
        this.scale = item.scale;
        this.size = item.size;
        this.rotation = item.rotation;
        this.contentRect.set(item.contentRect);
        this.boundsRect.set(item.boundsRect);
        this.outlineRect.set(item.outlineRect);
    }

    /**
     * 初始化中心点和角度
     * @param view 宿主 view
     * @param degress 初始角度
     * @param x 中心点 x
     * @param y 中心点 y
     */
    public DoodleItem(DoodleHost view, int degress, float x, float y) {
        // Unlike the single-argument constructor, this one does not set payload from the path.
        host = view;
        this.itemType = host.getType();
        DoodlePath path = host.getPath();
        if (path != null) {
            this.path = path.copy();
        }
        initPaints();
        // setCenter from the default (0,0) moves the pivot to (x,y) as well, and rotation and
        // layout are then computed around that point.
        setCenter(x, y);
        setRotation(degress);
        layoutRect(contentRect);
    }

    // listener
    public ItemStateListener listener;

    /**
     * Receives activation changes from activate and deactivate, and lock changes from setLocked.
     */
    public interface ItemStateListener {

        void onItemActivated(DoodleItem path);

        void onItemDeactivated(DoodleItem path);

        void onItemLockChanged(DoodleItem path, boolean locked);
    }
}
