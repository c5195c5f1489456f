package com.galreria.photo.doodle;

import app.core.common.DoodleContracts;
import app.core.photo.Direction;
import app.core.photo.doodle.ColorWrapper;
import app.core.photo.doodle.DoodleHost;
import app.core.photo.doodle.DoodleItem;
import app.core.photo.doodle.DoodleListener;
import app.core.photo.doodle.PenFactory;
import app.core.photo.doodle.PenType;
import app.core.photo.doodle.ShapeType;
import app.core.photo.doodle.gesture.GestureController;
import resource.ResourceUtils;

import com.galreria.umeng.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 涂鸦工作面板对象。
 */
public class DoodleView extends View implements DoodleHost, DoodleContracts.ChangeListener {
    // 视图显示原始比例尺，以图片为基准
    public float baseScale = 1f;
    // 适合显示的缩放比例
    public float fitScale = 1f;
    // 适合显示的宽度
    public float fitWidth;
    // 适合显示的高度
    public float fitHeight;
    // 根据当前视图大小计算的偏移量
    public float offsetX;
    /**
     * offsetX and offsetY center the fitted image in the view. They are negative when fill mode
     * makes the image larger than the view, for example -500 for a 2000-wide fitted image in a
     * 1000-wide view.
     */
    public float offsetY;
    // 大小
    public float size;

    // 相对于当前图片的旋转角度
    public int rotation = 0;
    // 旋转后相对于视图的X移动缩放量
    public float rotateOffsetX;
    // 旋转后相对于视图的Y移动缩放量
    public float rotateOffsetY;

    // 图片和Doodle相对于基准视图的缩放比例
    public float doodleScale = 1f;
    // 图片和Doodle相对于基准视图的位移X
    public float doodleTranslationX = 0f;
    // 图片和Doodle相对于基准视图的位移Y
    public float doodleTranslationY = 0f;

    // 手动设置的最小缩放值
    public float doodleMinScale = 1f;
    // 手动设置的最大缩放值
    public float doodleMaxScale = 4f;

    // 触摸事件处理矩阵
    public Matrix touchMatrix = new Matrix();
    /**
     * Reused by drawPickedRect on every frame so that no rectangle is allocated during drawing.
     */
    public RectF pickedRect = new RectF();
    /**
     * Holds the running alpha fade so that animateAlpha can cancel it before starting another.
     */
    public ValueAnimator animator;

    /**
     * Installed on the canvas in onDraw. It turns on anti-aliasing and bitmap filtering for
     * everything drawn in that pass, whatever flags the individual paints carry.
     */
    public DrawFilter drawFilter;
    /**
     * Dashed stroke paint for the frame that drawPickedRect draws around the whole view.
     */
    public Paint pickedPaint;

    // 显示模式，1 为铺满（裁剪）模式，其它为完整显示模式
    public int scaleType = 1;

    // 标明已经根据视图尺寸计算过布局
    public boolean layoutDone = false;

    // 是否正在涂鸦
    public boolean doodling = false;

    // 显示的主面板图片
    public Bitmap sourceBitmap;
    /**
     * Downscaled copy of sourceBitmap. getMosaicColor builds it lazily and setSourceBitmap drops
     * it, so the texture always comes from the current image.
     */
    public Bitmap mosaicBitmap;
    // 图片的原始宽度
    public int bitmapWidth;
    // 图片的原始高度
    public int bitmapHeight;
    // 画笔对象
    public Paint paint;
    // 外部主设置的颜色
    public ColorWrapper color;
    // 元图颜色过滤
    public ColorFilter colorFilter;
    // 当前选择的笔刷
    public PenType pen;
    // 当前选择的形状
    public ShapeType shape;

    /**
     * Items whose pen is neither BITMAP nor TEXT. addItem and removeItem pick the list by pen
     * type, and drawDoodle draws this list first.
     */
    public final ArrayList<DoodleItem> doodleItems = new ArrayList<>();
    /**
     * BITMAP and TEXT items. They are drawn after doodleItems so they sit on top, and they are the
     * only items that deselectAll and the capture methods unselect.
     */
    public final ArrayList<DoodleItem> stickerItems = new ArrayList<>();

    // 是否可以在图片区域外面开始涂鸦
    public boolean canDrawOutside = false;
    // 设置图片时传入的标记
    public boolean keepItems = false;
    // 水平翻转图片
    public boolean flipHorizontal = false;
    // 垂直翻转图片
    public boolean flipVertical = false;
    /**
     * Matrix in doodle coordinates, rebuilt by setFlipBitmap. drawDoodle uses it only while a flip
     * flag is set.
     */
    public Matrix flipMatrix = new Matrix();
    // 平移时是否限制边界
    public boolean limitBounds = false;
    // 是否启用边界检测
    public boolean checkBounds = true;
    // 是否被选中了，选中将产生框线
    public boolean picked = false;
    // 显示外边框
    public boolean enablePickedRect = true;

    // 涂鸦改变监听
    public DoodleListener listener;
    // 手势触摸处理
    public GestureController gestureController;
    /**
     * Number of pixels that moveHorizontal and moveVertical add to the translation per step.
     */
    public int moveStep;

    public DoodleView(Context context) {
        this(context, null);
    }

    public DoodleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoodleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // No offscreen layer is requested, so the view draws straight into the canvas it is given.
        // This also covers captures that call draw on a bitmap canvas.
        setLayerType(LAYER_TYPE_NONE, null);

        // 初始化
        color = new ColorWrapper(Color.RED);
        pen = PenType.BRUSH;
        shape = ShapeType.CURVE;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        int pickedColor = ResourceUtils.getColor(R.color.color_picked);
        // Picked 绘图
        pickedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pickedPaint.setColor(pickedColor);
        pickedPaint.setStyle(Paint.Style.STROKE);
        pickedPaint.setStrokeWidth(ResourceUtils.getDimension(R.dimen.space_4));
        int dashSize = ResourceUtils.getDimension(R.dimen.space_4);
        // The dash and the gap both use the same dimension as the stroke width.
        pickedPaint.setPathEffect(new DashPathEffect(new float[]{dashSize, dashSize}, 0));

        // 手势处理
        gestureController = new GestureController(context, this);

        // 移动的步进像素
        moveStep = ResourceUtils.getDimension(R.dimen.space_10);
    }

    public boolean isPicked() {
        return picked;
    }

    /**
     * Calls refresh on every doodle item and on the current color. setSourceBitmap calls it after
     * swapping images; sticker items are not included.
     */
    public final void releaseItems() {
        for (DoodleItem item : doodleItems) {
            item.refresh();
        }
        if (color != null) {
            color.refresh();
        }
    }

    /**
     * Uses the same pen-type rule as addItem to choose the list. An item whose pen type changed
     * after it was added is looked for in the other list and stays where it is.
     */
    public void removeItem(DoodleItem item) {
        PenType type = item.getPen();
        if (type == PenType.BITMAP || type == PenType.TEXT) {
            stickerItems.remove(item);
        } else {
            doodleItems.remove(item);
        }

        item.setSelected(false);
        item.onRemove();
        refresh();
    }

    /**
     * 通知重新计算布局
     */
    public void markBoundsDirty() {
        // Only marks the layout as stale. The next onDraw runs updateLayout, which also resets
        // rotation, zoom and pan.
        layoutDone = false;
        invalidate();
    }

    /**
     * 设置显示的图片对象
     */
    public void setSourceBitmap(Bitmap bitmap, boolean keepItems) {
        // A null bitmap is ignored and all state is left unchanged.
        if (bitmap == null) {
            return;
        }
        this.keepItems = keepItems;
        Bitmap oldBitmap = sourceBitmap;
        sourceBitmap = bitmap;
        if (oldBitmap != null) {
            // Items are cleared only for the first bitmap or when the size changes; a same-size
            // replacement keeps the existing items. A relayout is requested only for wrap-content
            // sizes, because onMeasure derives those sizes from the bitmap.
            if (oldBitmap.getWidth() != bitmap.getWidth() || oldBitmap.getHeight() != bitmap.getHeight()) {
                layoutDone = false;
                stickerItems.clear();
                doodleItems.clear();
                ViewGroup.LayoutParams params = getLayoutParams();
                if (params == null) {
                    return;
                }
                if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT
                        || params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    requestLayout();
                }
            }
        } else {
            layoutDone = false;
            stickerItems.clear();
            doodleItems.clear();
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params == null) {
                return;
            }
            if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT
                    || params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                requestLayout();
            }
        }

        // Dropping the cached mosaic texture makes the next getMosaicColor rebuild it from the new
        // image.
        this.mosaicBitmap = null;
        releaseItems();
        refresh();
    }

    /**
     * Clamps the scale to the min/max range and keeps the doodle point under the pivot fixed on
     * screen. With the base and fit scales at 1 and all offsets at 0, zooming from 1 to 2 at pivot
     * x 500: pivotDX is 500, the new translation is -500*2+500 = -500, and toViewX(500) = 1000-500
     * = 500, so the pivot point stays where it was.
     */
    public void setScaleAt(float scale, float pivotX, float pivotY) {
        if (scale < doodleMinScale) {
            scale = doodleMinScale;
        } else if (scale > doodleMaxScale) {
            scale = doodleMaxScale;
        }

        // 先用原始Scale计算
        float pivotDX = toDoodleX(pivotX);
        float pivotDY = toDoodleY(pivotY);

        doodleScale = scale;
        doodleTranslationX = computeTranslateX(pivotX, pivotDX);
        doodleTranslationY = computeTranslateY(pivotY, pivotDY);
        refresh();
    }

    public void setTranslation(float tranX, float tranY) {
        applyTranslation(tranX, tranY, true);
    }

    /**
     * 调整显示位置
     *
     * @param applyLimit 是否应用范围限制
     */
    public final void applyTranslation(float tranX, float tranY, boolean applyLimit) {
        doodleTranslationX = tranX;
        doodleTranslationY = tranY;
        if (applyLimit && limitBounds) {
            checkBounds(false);
        }
        refresh();
    }

    /**
     * 截取当前视图
     */
    public Bitmap captureView() {
        return captureViewWithAlpha(false);
    }

    /**
     * ARGB_8888 keeps transparency and RGB_565 does not. The capture uses the current zoom and
     * pan, and any Throwable, including a failed allocation, makes the result null.
     */
    public Bitmap captureViewWithAlpha(boolean keepAlpha) {
        Bitmap bitmap = null;
        try {
            for (DoodleItem item : stickerItems) {
                item.setSelected(false);
            }
            // Clearing picked and the sticker selections keeps the dashed frame and the selection
            // markers out of the captured image.
            picked = false; // 停止展示选择框
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), keepAlpha ?
                    Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            draw(canvas);
        } catch (Throwable e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * 将涂鸦坐标转换成显示坐标
     */
    public float toViewX(float doodleX) {
        return doodleX * getAllScale() + getAllTranX();
    }

    public float toViewY(float doodleY) {
        return doodleY * getAllScale() + getAllTranY();
    }

    /**
     * 计算平移量X，使涂鸦坐标 right 显示在视图坐标 top 处
     *
     * @param top   视图中的坐标
     * @param right 涂鸦中的坐标
     */
    public float computeTranslateX(float top, float right) {
        return -right * getAllScale() + top - offsetX - rotateOffsetX;
    }

    /**
     * 计算平移量Y，使涂鸦坐标 left 显示在视图坐标 bottom 处
     *
     * @param bottom 视图中的坐标
     * @param left   涂鸦中的坐标
     */
    public float computeTranslateY(float bottom, float left) {
        return -left * getAllScale() + bottom - offsetY - rotateOffsetY;
    }

    /**
     * 将显示坐标转换成涂鸦坐标
     */
    @Override
    public float toDoodleX(float viewX) {
        return (viewX - getAllTranX()) / getAllScale();
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public boolean isFlipVertical() {
        return flipVertical;
    }

    @Override
    public float toDoodleY(float viewY) {
        return (viewY - getAllTranY()) / getAllScale();
    }

    @Override
    public boolean isFlipHorizontal() {
        return flipHorizontal;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 计算坐标, 旋转过后，坐标需要调整下
        MotionEvent mapEv = MotionEvent.obtain(event);
        touchMatrix.reset();

        // 触摸先得以中心旋转
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int centerX = viewWidth / 2;
        int centerY = viewHeight / 2;
        // Rotating by -rotation about the view center undoes the canvas.rotate in drawDoodle, so
        // gesture coordinates line up with the unrotated doodle space.
        touchMatrix.setRotate(-rotation, centerX, centerY);
        mapEv.transform(touchMatrix);

        // 手势控制器处理
        boolean consume = gestureController.onTouchEvent(mapEv);
        mapEv.recycle();
        return consume;
    }

    /**
     * 刷新绘制
     */
    @Override
    public void refresh() {
        // invalidate may only be called on the UI thread; from other threads the redraw is posted
        // instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    @Override
    public float getAllScale() {
        // The product of three factors: the fit of the image to the view, the refit after
        // rotation, and the user zoom. Any of the three changes how a doodle pixel maps to the
        // view.
        return baseScale * fitScale * doodleScale;
    }

    public float getAllTranX() {
        // Like getAllScale, the translation is the sum of the layout centering, the rotation refit
        // and the user pan.
        return offsetX + rotateOffsetX + doodleTranslationX;
    }

    public float getAllTranY() {
        return offsetY + rotateOffsetY + doodleTranslationY;
    }

    @Override
    public Bitmap getBitmap() {
        return sourceBitmap;
    }

    @Override
    public ColorWrapper getColor() {
        return color;
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    /**
     * 获取画布的图层
     */
    public RectF getDoodleBound() {
        // Returns the image's on-screen rectangle in view coordinates, after rotation. For
        // example, fitWidth 1080, fitHeight 720 and doodleScale 2 give 2160x1440, which becomes
        // 1440x2160 at 90 or 270 degrees. The starting point is the bitmap corner that lands at
        // the rectangle's top-left once the canvas rotation is applied.
        float tempBoundWidth = fitWidth * fitScale * doodleScale;
        float tempBoundHeight = fitHeight * fitScale * doodleScale;
        if (sourceBitmap == null) { // 如果没设置背景的情况
            return new RectF(0, 0, tempBoundWidth, tempBoundHeight);
        }
        rotation %= 360;
        PointF point = new PointF();
        // 计算图层在View中的坐标起点
        if (rotation == 0) {
            point.x = toViewX(0);
            point.y = toViewY(0);
        } else if (rotation == 90) {
            point.x = toViewX(0);
            point.y = toViewY(sourceBitmap.getHeight());
            // 对宽高交换
            float temp = tempBoundWidth;
            //noinspection SuspiciousNameCombination
            tempBoundWidth = tempBoundHeight;
            tempBoundHeight = temp;
        } else if (rotation == 180) {
            point.x = toViewX(sourceBitmap.getWidth());
            point.y = toViewY(sourceBitmap.getHeight());
        } else if (rotation == 270) {
            point.x = toViewX(sourceBitmap.getWidth());
            point.y = toViewY(0);
            // 对宽高交换
            float temp = tempBoundWidth;
            //noinspection SuspiciousNameCombination
            tempBoundWidth = tempBoundHeight;
            tempBoundHeight = temp;
        }

        // 将起点绕视图中心旋转
        PenFactory.rotatePoint(point, rotation, point.x, point.y, getWidth() / 2f, getHeight() / 2f);
        RectF realRect = new RectF();
        realRect.set(point.x, point.y, point.x + tempBoundWidth, point.y + tempBoundHeight);
        return realRect;
    }

    public ArrayList<DoodleItem> getDoodleItem() {
        return doodleItems;
    }

    public float getDoodleMaxScale() {
        return doodleMaxScale;
    }

    public float getDoodleMinScale() {
        return doodleMinScale;
    }

    @Override
    public int getDoodleRotation() {
        return this.rotation;
    }

    public float getDoodleScale() {
        return this.doodleScale;
    }

    public float getDoodleTranslationX() {
        return doodleTranslationX;
    }

    public float getDoodleTranslationY() {
        return doodleTranslationY;
    }

    public DoodleListener getListener() {
        return listener;
    }

    public ColorWrapper getMosaicColor() {
        if (sourceBitmap == null) {
            return null;
        }
        // Each pixel of the reduced texture stands for a block of this many source pixels on each
        // side.
        int mosaicSize = 35;
        // 创建可复用的马赛克纹理
        Matrix matrix = new Matrix();
        float mScale = 1f / mosaicSize;
        // Shrinks the source to 1/35 of its size. The shader matrix below scales it back up by 35,
        // so each texture pixel covers a 35x35 block; REPEAT tiling fills whatever area the brush
        // paints.
        matrix.setScale(mScale, mScale);
        if (mosaicBitmap == null) {
            mosaicBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(),
                    sourceBitmap.getHeight(), matrix, true);
        }
        matrix.reset();
        matrix.setScale(mosaicSize, mosaicSize);
        ColorWrapper wrapper = new ColorWrapper(mosaicBitmap, matrix, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        wrapper.setLevel(35);
        return wrapper;
    }

    @Override
    public PenType getPen() {
        return pen;
    }

    @Override
    public ShapeType getShape() {
        return shape;
    }

    @Override
    public float getSize() {
        return size;
    }

    public ArrayList<DoodleItem> getStickerItem() {
        return stickerItems;
    }

    /**
     * Routes the item by pen type, so BITMAP and TEXT items always draw above strokes, then calls
     * onAdd and redraws.
     */
    public void addItem(DoodleItem item) {
        PenType type = item.getPen();
        if (type == PenType.BITMAP || type == PenType.TEXT) {
            stickerItems.add(item);
        } else {
            doodleItems.add(item);
        }
        item.onAdd();
        refresh();
    }

    /**
     * 把画布上的图层和原始图片合起来
     */
    public Bitmap captureDoodle() {
        Bitmap bitmap = null;
        // 保存当前图层的位置和缩放，截图完成再之间恢复
        float doodleScale = this.doodleScale;
        float doodleTranslationX = this.doodleTranslationX;
        float doodleTranslationY = this.doodleTranslationY;
        try {
            for (DoodleItem item : stickerItems) {
                item.setSelected(false);
            }
            picked = false; // 停止展示选择框

            // Zoom and pan are reset so that the capture shows the image at its fitted layout size
            // rather than at the current zoom.
            this.doodleScale = 1f;
            this.doodleTranslationX = 0f;
            this.doodleTranslationY = 0f;

            int width = getWidth();
            int height = getHeight();
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            draw(canvas);

            // 进行裁剪
            RectF rect = getDoodleBound();
            int left = (int) rect.left;
            int top = (int) rect.top;
            int right = (int) rect.width();
            int bottom = (int) rect.height();
            // 校验
            if (left >= 0 && left < width && top >= 0 && top < height && right <= width && bottom <= height) {
                try {
                    Bitmap cropResult = Bitmap.createBitmap(bitmap, left, top, right, bottom);
                    bitmap.recycle();
                    bitmap = cropResult;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
            bitmap = null;
        } finally {
            // 恢复缩放和平移
            this.doodleScale = doodleScale;
            this.doodleTranslationX = doodleTranslationX;
            this.doodleTranslationY = doodleTranslationY;
        }
        return bitmap;
    }

    /**
     * Fades from the current alpha to the target over 200 ms.
     */
    public void fadeTo(final float alpha) {
        animateAlpha(getAlpha(), alpha);
    }

    public void animateAlpha(float from, final float to) {
        // A difference below 0.01 starts no animation and leaves any running fade untouched.
        if (Math.abs(from - to) < 0.01) {
            return;
        }
        // Cancelling the old fade fires its cancel listener, which first snaps the alpha to that
        // fade's own target before the new fade starts.
        if (animator != null) {
            animator.cancel();
        }

        animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setAlpha((Float) animation.getAnimatedValue());
            }
        });
        // Both cancel and end set the final alpha, so an interrupted fade still lands exactly on
        // its target.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                setAlpha(to);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setAlpha(to);
            }
        });
        animator.setDuration(200);
        animator.start();
    }

    /**
     * 对图层的位置进行校验
     *
     * @param enableAnim 是否开启动画缓冲形式
     */
    public void checkBounds(boolean enableAnim) {
        // 不需要进行边界限制
        if (!checkBounds) {
            return;
        }

        // 目标位移
        float dx;
        float dy;

        // 原始位移
        final float tranX = doodleTranslationX;
        final float tranY = doodleTranslationY;

        // 当前图层在视图中的范围
        RectF rect = getDoodleBound();
        float width = fitWidth * fitScale;
        float height = fitHeight * fitScale;
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // 上下扫描
        if (rect.height() <= viewHeight) {
            if (rotation == 0 || rotation == 180) {
                dy = (height - height * doodleScale) / 2;
                dx = tranX;
            } else {
                dy = tranY;
                dx = (width - width * doodleScale) / 2;
            }
        } else if (rect.top > 0 && rect.bottom >= viewHeight) {
            if (rotation == 0 || rotation == 180) {
                if (rotation == 0) {
                    dy = tranY - rect.top;
                } else {
                    dy = tranY + rect.top;
                }
                dx = tranX;
            } else if (rotation == 90) {
                dy = tranY;
                dx = tranX - rect.top;
            } else {
                dy = tranY;
                dx = tranX + rect.top;
            }
        } else if (rect.bottom < viewHeight && rect.top <= 0) {
            float offset = viewHeight - rect.bottom;
            if (rotation == 0 || rotation == 180) {
                if (rotation == 0) {
                    dy = tranY + offset;
                } else {
                    dy = tranY - offset;
                }
                dx = tranX;
            } else if (rotation == 90) {
                dx = tranX + offset;
                dy = tranY;
            } else {
                dx = tranX - offset;
                dy = tranY;
            }
        } else {
            dy = tranY;
            dx = tranX;
        }

        // 左右扫描
        if (rect.width() <= viewWidth) {
            if (rotation == 0 || rotation == 180) {
                dx = (width - width * doodleScale) / 2;
            } else {
                dy = (height - height * doodleScale) / 2;
            }
        } else if (rect.left > 0 && rect.right >= viewWidth) {
            if (rotation == 0 || rotation == 180) {
                if (rotation == 0) {
                    dx -= rect.left;
                } else {
                    dx += rect.left;
                }
            } else {
                // 计算上下
                if (rotation == 90) {
                    dy += rect.left;
                } else {
                    dy -= rect.left;
                }
            }
        } else if (rect.right < viewWidth && rect.left <= 0) {
            float offset = viewWidth - rect.right;
            if (rotation == 0 || rotation == 180) {
                if (rotation == 0) {
                    dx += offset;
                } else {
                    dx -= offset;
                }
            } else {
                // 计算上下
                if (rotation == 90) {
                    dy -= offset;
                } else {
                    dy += offset;
                }
            }
        }

        // 是否执行动画
        if (enableAnim) {
            ValueAnimator valueAnimator = new ValueAnimator();
            valueAnimator.setDuration(100);
            final float finalDX = dx;
            final float finalDY = dy;
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = animation.getAnimatedFraction();
                    float tempX = tranX + (finalDX - tranX) * fraction;
                    float tempY = tranY + (finalDY - tranY) * fraction;
                    applyAnimatedTranslation(DoodleView.this, tempX, tempY, false);
                }
            });
            valueAnimator.setFloatValues(0, 1);
            valueAnimator.start();
        } else {
            applyTranslation(dx, dy, false);
        }
    }

    /**
     * The listener is told about a deselection, with null, only when at least one sticker was
     * actually selected.
     */
    public void deselectAll() {
        boolean hasPick = false;
        for (DoodleItem item : stickerItems) {
            if (item.isSelected()) {
                hasPick = true;
                item.setSelected(false);
            }
        }
        if (hasPick && listener != null) {
            listener.onItemSelected(null);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 重新计算布局
        if (!layoutDone) {
            updateLayout();
        }
        canvas.setDrawFilter(drawFilter);

        // 绘制背景
        drawBackground(canvas);

        // 绘制涂鸦
        drawDoodle(canvas);

        // 绘制上层
        drawForeground(canvas);

        // 绘制外边框
        drawPickedRect(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 特殊布局监听, 如果没有进行布局设定，则根据比例还原视图大小
        if (sourceBitmap != null) {
            // 特殊尺寸处理，即视图大小不确定是，根据背景图宽高按比例调整
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT || lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                int imageWidth = sourceBitmap.getWidth();
                int imageHeight = sourceBitmap.getHeight();
                int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
                int useHeight;
                if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    useHeight = imageHeight * viewWidth / imageWidth;
                } else {
                    int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
                    useHeight = viewHeight;
                    viewWidth = imageWidth * viewHeight / imageHeight;
                }
                setMeasuredDimension(viewWidth, useHeight);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Empty hook. Subclasses can draw here in plain view coordinates, beneath the transformed
     * image.
     */
    public void drawBackground(Canvas canvas) {
    }

    /**
     * Empty hook called inside the doodle transform, after the source bitmap and before the items,
     * so it draws in bitmap pixel coordinates.
     */
    public void drawContent(Canvas canvas) {
    }

    /**
     * Empty hook drawn in view coordinates above everything except the picked frame.
     */
    public void drawForeground(Canvas canvas) {
    }

    /**
     * Sets up the full transform on the canvas, then draws the bitmap, the subclass content and
     * the items in doodle coordinates. The outer save and restore undo the transform for the
     * foreground layer.
     */
    public void drawDoodle(Canvas canvas) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        float allTranX = getAllTranX();
        float allTranY = getAllTranY();

        canvas.save();

        // 多重放大旋转处理
        canvas.rotate(rotation, viewWidth / 2f, viewHeight / 2f);
        canvas.translate(allTranX, allTranY);
        float allScale = getAllScale();
        canvas.scale(allScale, allScale);

        // 绘制背景
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            // The flip matrix mirrors only the source bitmap; doodle and sticker items are drawn
            // unflipped.
            if (flipHorizontal || flipVertical) {
                canvas.drawBitmap(sourceBitmap, flipMatrix, paint);
            } else {
                canvas.drawBitmap(sourceBitmap, 0, 0, paint);
            }
        }

        // 子类内容绘制
        drawContent(canvas);

        // 绘制涂鸦
        if (!canDrawOutside) {
            canvas.save();
            canvas.clipRect(0, 0, bitmapWidth, bitmapHeight);
        }
        // 先普通图层

        for (DoodleItem item : doodleItems) {
            item.draw(canvas);
        }
        // 后特效图层（贴图）
        for (DoodleItem item : stickerItems) {
            item.draw(canvas);
        }
        if (!canDrawOutside) {
            canvas.restore();
        }

        canvas.restore();
    }

    /**
     * The frame covers the view bounds, not the image rectangle, and it is drawn only while the
     * view is picked and frames are enabled.
     */
    public void drawPickedRect(Canvas canvas) {
        // 隐藏外边框
        if (!picked || !enablePickedRect) {
            return;
        }
        float width = getWidth();
        float height = getHeight();
        pickedRect.set(0, 0, width, height);
        canvas.drawRect(pickedRect, pickedPaint);
    }

    /**
     * True only when a bitmap is set and it was not set with keepItems.
     */
    public boolean isBitmapReady() {
        return sourceBitmap != null && !keepItems;
    }

    public boolean isDoodling() {
        return doodling;
    }

    /**
     * Equivalent to setSourceBitmap with keepItems false.
     */
    public void setBitmap(Bitmap sourceBitmap) {
        setSourceBitmap(sourceBitmap, false);
    }

    public void setCanDrawOutside(boolean canDrawOutside) {
        this.canDrawOutside = canDrawOutside;
        refresh();
    }

    public void setColor(ColorWrapper color) {
        this.color = color;
        refresh();
    }

    /**
     * The filter goes onto the paint used to draw the source bitmap, so it tints the image but not
     * the items.
     */
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        this.paint.setColorFilter(colorFilter);
        invalidate();
    }

    public void setDoodleMaxScale(float doodleMaxScale) {
        this.doodleMaxScale = doodleMaxScale;
    }

    public void setDoodleMinScale(float doodleMinScale) {
        this.doodleMinScale = doodleMinScale;
    }

    /**
     * 此旋转的出发点是在最顶层旋转，旋转后的角度为新加的角度
     */
    public void setDoodleRotation(int rotation) {
        if (sourceBitmap == null) {
            return;
        }
        this.rotation = rotation;
        this.rotation %= 360; // 只有三百六十度的视觉表现
        if (this.rotation < 0) {
            this.rotation += 360;
        }
        int cpx = sourceBitmap.getWidth() / 2;
        int cpy = sourceBitmap.getHeight() / 2;
        // The rectangle is measured with the new rotation already stored, so its sides are swapped
        // at 90 and 270. Dividing by the total scale turns it back into bitmap pixels.
        RectF tempRect = getDoodleBound();
        int width = (int) (tempRect.width() / getAllScale());
        int height = (int) (tempRect.height() / getAllScale());
        float wScale = width * 1f / getWidth();
        float hScale = height * 1f / getHeight();

        // 先还原所有参数，再重新赋值旋转新的参数
        doodleTranslationX = doodleTranslationY = 0;
        rotateOffsetX = rotateOffsetY = 0;
        doodleScale = 1f;
        fitScale = 1f;

        // 根据显示模式计算适合的缩放：铺满模式取小的比例，其它模式取大的比例
        float scale;
        // Example: a 2000x1000 bitmap in a 1000x1000 view, not in fill mode, has baseScale 0.5.
        // Rotated to 90 degrees, the width is 1000 and the height 2000, so wScale is 1 and hScale
        // is 2; scale becomes 0.5 and fitScale 1. In fill mode, scale would be 1 and fitScale 2,
        // filling the view width.
        if (scaleType == 1) {
            scale = wScale > hScale ? 1 / hScale : 1 / wScale;
        } else {
            scale = wScale > hScale ? 1 / wScale : 1 / hScale;
        }
        // The bitmap center is mapped while fitScale is 1 and every offset is cleared, which puts
        // it at the view center. The rotate offsets then keep it there under the new fitScale, and
        // the view center is also the canvas rotation pivot.
        float tempDX = toViewX(cpx);
        float tempDY = toViewY(cpy);
        fitScale = scale / baseScale;

        // 平移参考旋转
        float dx = computeTranslateX(tempDX, cpx);
        float dy = computeTranslateY(tempDY, cpy);
        rotateOffsetX = dx;
        rotateOffsetY = dy;
        refresh();
    }

    /**
     * 设置图片位置水平位移
     *
     * @param doodleTranslationX x
     */
    public void setDoodleTranslationX(float doodleTranslationX) {
        this.doodleTranslationX = doodleTranslationX;
        // 边界检测
        if (limitBounds) {
            checkBounds(false);
        }
        refresh();
    }

    /**
     * 设置图片位置垂直位移
     *
     * @param doodleTranslationY y
     */
    public void setDoodleTranslationY(float doodleTranslationY) {
        this.doodleTranslationY = doodleTranslationY;
        // 边界检测
        if (limitBounds) {
            checkBounds(false);
        }
        refresh();
    }

    public void setDoodling(boolean doodling) {
        this.doodling = doodling;
    }

    /**
     * 是否开启边界检测
     *
     * @param enable bool
     */
    public void setEnableCheckBounds(boolean enable) {
        this.checkBounds = enable;
        // 立即执行一次
        if (enable) {
            checkBounds(true);
        }
    }

    public void setEnablePickedRect(boolean enablePickedRect) {
        this.enablePickedRect = enablePickedRect;
        refresh();
    }

    public void setEnableScale(boolean enable) {
        gestureController.setScaleEnabled(enable);
    }

    /**
     * 翻转图片
     *
     * @param vertical 是否垂直翻转，false则为水平翻转
     */
    public void setFlipBitmap(boolean vertical) {
        if (vertical) {
            flipVertical = !flipVertical;
        } else {
            flipHorizontal = !flipHorizontal;
        }
        flipMatrix.reset();
        if (flipHorizontal) {
            if (rotation == 90 || rotation == 270) {
                flipMatrix.setScale(1, -1, bitmapWidth / 2f, bitmapHeight / 2f);
            } else {
                flipMatrix.setScale(-1, 1, bitmapWidth / 2f, bitmapHeight / 2f);
            }
        }
        if (flipVertical) {
            if (rotation == 90 || rotation == 270) {
                flipMatrix.postScale(-1, 1, bitmapWidth / 2f, bitmapHeight / 2f);
            } else {
                flipMatrix.postScale(1, -1, bitmapWidth / 2f, bitmapHeight / 2f);
            }
        }
        refresh();
    }

    /**
     * Runs one immediate check whatever the new value is; only the checkBounds flag can stop it.
     */
    public void setLimitBounds(boolean limitBounds) {
        this.limitBounds = limitBounds;
        checkBounds(false);
    }

    public void setListener(DoodleListener listener) {
        this.listener = listener;
    }

    public void setMaxScale(float maxScale) {
        this.doodleMaxScale = maxScale;
    }

    public void setMinScale(float minScale) {
        this.doodleMinScale = minScale;
    }

    public void setPen(PenType pen) {
        this.pen = pen;
        refresh();
    }

    public void setPicked(boolean picked) {
        this.picked = picked;
        refresh();
    }

    /**
     * Forces updateLayout on the next draw, which resets rotation, zoom and pan. When the view has
     * no layout params, the method returns before requesting a redraw.
     */
    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
        layoutDone = false;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            return;
        }
        if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT || lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            requestLayout();
        }
        invalidate();
    }

    public void setShape(ShapeType shape) {
        this.shape = shape;
        refresh();
    }

    public void setSize(float size) {
        this.size = size;
        refresh();
    }

    /**
     * 在当前角度基础上旋转90度
     */
    public void rotateClockwise() {
        setDoodleRotation(this.rotation + 90);
    }

    /**
     * Changes the zoom in steps of 0.2 about the view center; setScaleAt clamps the value to the
     * min/max range, and the bounds are then checked without animation.
     */
    public void zoom(boolean isAdd) {
        float scale = doodleScale;
        if (isAdd) {
            scale -= 0.2f;
        } else {
            scale += 0.2f;
        }
        setScaleAt(scale, getWidth() / 2f, getHeight() / 2f);
        checkBounds(false);
    }

    /**
     * Maps a direction to one move step; any other direction does nothing.
     */
    public void moveByDirection(Direction direction) {
        switch (direction) {
            case Up:
                moveVertical(true);
                break;
            case Down:
                moveVertical(false);
                break;
            case Left:
                moveHorizontal(true);
                break;
            case Right:
                moveHorizontal(false);
                break;
            default:
                break;
        }
    }

    /**
     * Because the translation is applied inside the rotated canvas, a screen-horizontal move
     * changes Y at 90 and 270 degrees and reverses its sign at 180. Any other angle uses the
     * unrotated mapping.
     */
    public final void moveHorizontal(boolean up) { // up = true 为向左移动按钮
        switch (rotation) {
            default:
                if (up) {
                    doodleTranslationX -= moveStep;
                } else {
                    doodleTranslationX += moveStep;
                }
                break;
            case 90:
                if (up) {
                    doodleTranslationY += moveStep;
                } else {
                    doodleTranslationY -= moveStep;
                }
                break;
            case 180:
                if (up) {
                    doodleTranslationX += moveStep;
                } else {
                    doodleTranslationX -= moveStep;
                }
                break;
            case 270:
                if (up) {
                    doodleTranslationY -= moveStep;
                } else {
                    doodleTranslationY += moveStep;
                }
                break;
        }
        checkBounds(false);
        refresh();
    }

    /**
     * Mirrors moveHorizontal: at 90 and 270 degrees, a screen-vertical move changes the X
     * translation.
     */
    public final void moveVertical(boolean up) { // up = true 为向上移动按钮
        switch (rotation) {
            default:
                if (up) {
                    doodleTranslationY -= moveStep;
                } else {
                    doodleTranslationY += moveStep;
                }
                break;
            case 90:
                if (up) {
                    doodleTranslationX -= moveStep;
                } else {
                    doodleTranslationX += moveStep;
                }
                break;
            case 180:
                if (up) {
                    doodleTranslationY += moveStep;
                } else {
                    doodleTranslationY -= moveStep;
                }
                break;
            case 270:
                if (up) {
                    doodleTranslationX += moveStep;
                } else {
                    doodleTranslationX -= moveStep;
                }
                break;
        }
        checkBounds(false);
        refresh();
    }

    /**
     * Returns without setting layoutDone while the view has no size, so onDraw tries again on the
     * next frame. Example: a 2000x1000 bitmap in a 1000x1000 view. Fill mode gives baseScale 1,
     * fitWidth 2000 and offsetX -500. The other mode gives baseScale 0.5, a fitted size of
     * 1000x500 and offsetY 250.
     */
    public void updateLayout() {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height == 0) {
            return;
        }
        layoutDone = true;
        int realWidth;
        int realHeight;
        if (sourceBitmap == null) {
            realWidth = width;
            realHeight = height;
        } else {
            realWidth = sourceBitmap.getWidth();
            realHeight = sourceBitmap.getHeight();
        }
        bitmapWidth = realWidth;
        bitmapHeight = realHeight;
        float wScale = realWidth * 1f / width;
        float hScale = realHeight * 1f / height;
        if (scaleType == 1) { // 铺满模式
            if (wScale > hScale) {
                baseScale = 1 / hScale;
                fitWidth = realWidth * baseScale;
                fitHeight = realHeight * baseScale;
            } else {
                baseScale = 1 / wScale;
                fitWidth = realWidth * baseScale;
                fitHeight = realHeight * baseScale;
            }
            offsetX = (width - fitWidth) / 2f;
            offsetY = (height - fitHeight) / 2f;
        } else { // 完整显示模式
            if (wScale > hScale) {
                baseScale = 1 / wScale;
                fitWidth = width;
                fitHeight = realHeight * baseScale;
            } else {
                baseScale = 1 / hScale;
                fitWidth = realWidth * baseScale;
                fitHeight = height;
            }
            offsetX = (width - fitWidth) / 2f;
            offsetY = (height - fitHeight) / 2f;
        }

        // A new layout discards any rotation, refit, zoom and pan, so every transform starts from
        // the fitted image.
        rotation = 0;
        fitScale = 1;
        rotateOffsetX = 0;
        rotateOffsetY = 0;
        doodleTranslationY = 0;
        doodleTranslationX = 0;
        doodleScale = 1;
    }

    /**
     * 调整显示位置
     */
    public static void applyAnimatedTranslation(DoodleView photoView, float tempX, float tempY, boolean applyLimit) {
        photoView.applyTranslation(tempX, tempY, applyLimit);
    }
}
