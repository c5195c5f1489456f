/*
 * Shows and drives resize handles around a host. setHost builds one handle for each of bits 1, 4,
 * 8 and 16 set in the host's mask, copies the color and size fields into them, then sizes and
 * places them. draw paints the host, resyncs the handle geometry and paints the handles.
 * onTouchEvent routes down, move and up or cancel. A down picks the handle under the touch. Each
 * move lets that handle compute an offset, which comes back through onResize and goes to the
 * HandleListener as onDrag. An up or cancel ends the drag. Without a host, nothing is drawn and no
 * touch is consumed.
 */
package app.handle;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.galreria.umeng.R;

import resource.ResourceUtils;

import java.util.ArrayList;

/**
 * 管理并绘制图层的尺寸调整手柄，处理手柄的触摸事件
 */
public class HandleOverlay implements ResizeListener {
    /**
     * 控制点列表
     */
    public final ArrayList<ResizeHandle> handles = new ArrayList<>();

    public int handleColor;
    public int handleWidth;
    public int handleHeight;


    /**
     * 当前被操作的控制点
     */
    public ResizeHandle activeHandle;
    public HandleHost host;

    public HandleListener listener;

    /**
     * These values are copied into handles only when setHost runs, so changing them later has no
     * effect until the host is set again.
     */
    public HandleOverlay() {
        handleColor = ResourceUtils.getColor(R.color.pink);
        handleWidth = ResourceUtils.getDimension(R.dimen.space_40);
        handleHeight = ResourceUtils.getDimension(R.dimen.space_10);
    }

    public void draw(Canvas canvas) {
        if (host == null) return;

        if (!host.isReady()) return;
        // 先绘制被图层
        host.draw3(canvas);
        // 每次绘制前，都需要确保手柄位置和尺寸正确
        updateHandleSizes(host.getWidth(), host.getHeight());
        updateHandlePositions(host.getLeft(), host.getTop());
        // 绘制手柄
        for (ResizeHandle r : handles) {
            r.draw(canvas);
        }
    }


    //<editor-fold desc="触摸事件处理">
    private boolean onTouchDown(int x, int y) {
        // The first handle in list order whose enlarged touch area holds the point wins, and
        // hitTest stores that point as the drag origin. onDragStart fires only on a hit.
        activeHandle = null;
        for (ResizeHandle handle : handles) {
            if (handle.hitTest(x, y)) {
                activeHandle = handle;
                break;
            }
        }
        boolean ret = activeHandle != null;
        if (ret && listener != null) {
            listener.onDragStart();
        }
        return ret;
    }

    private boolean onTouchMove(int x, int y) {
        if (activeHandle != null) {
            // The handle measures its offset from the press point that hitTest stored, so each
            // move reports the total displacement since the press.
            activeHandle.onMove(x, y);
            return true;
        }
        return false;
    }

    private boolean onTouchUp(int x, int y) {
        // Moves and ups with no active handle, for example after a down that missed, are left
        // unconsumed.
        if (activeHandle != null) {
            activeHandle.onTouchUp(x, y);
            activeHandle = null;
            if (listener != null) {
                listener.onDragEnd();
            }
            return true;
        }
        return false;
    }

    public boolean onTouchEvent(MotionEvent e) {
        if (host == null) return false;
        boolean ret = false;
        int x = (int) e.getX();
        int y = (int) e.getY();


        int action = e.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                ret = onTouchDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                ret = onTouchMove(x, y);
                break;
            case MotionEvent.ACTION_UP:
            // Cancel ends the drag the same way as a lift, so onDragEnd still fires.
            case MotionEvent.ACTION_CANCEL:
                ret = onTouchUp(x, y);
                break;
        }
        return ret;
    }
    //</editor-fold>

    /**
     * 当控制手柄引起缩放请求时
     */
    @Override
    public void onResize(int l, int t, int r, int b) {
        if (listener != null) {
            listener.onDrag(l, t, r, b);
        }
    }


    //<editor-fold desc="public method">


    public void setListener(HandleListener listener) {
        this.listener = listener;
    }

    /**
     * 设置宿主，宿主需要负责处理手柄的缩小和移动
     */
    public void setHost(HandleHost host) {
        this.host = host;
        if (host == null) return;
        createHandles(host.getHandleMask());
        updateHandleSizes(host.getWidth(), host.getHeight());
        updateHandlePositions(host.getLeft(), host.getTop());
    }
    //</editor-fold>

    //<editor-fold desc="create and update handles">

    /**
     * 第一次创建手柄
     */
    private void createHandles(int mask) {
        // Old handles are dropped so that a new host starts from its own mask. Left and right
        // handles swap width and height so that they stand upright along the side edges.
        handles.clear();
        if ((mask & 1) != 0) {
            // 左侧手柄垂直
            LeftHandle handle = new LeftHandle();
            handle.setListener(this);
            handle.setHandleSize(handleHeight, handleWidth);
            handle.setColor(handleColor);
            handles.add(handle);
        }
        if ((mask & 4) != 0) {
            // 右侧手柄垂直
            RightHandle handle = new RightHandle();
            handle.setListener(this);
            handle.setHandleSize(handleHeight, handleWidth);
            handle.setColor(handleColor);
            handles.add(handle);
        }
        if ((mask & 8) != 0) {
            // 上边的手柄水平放置
            TopHandle handle = new TopHandle();
            handle.setListener(this);
            handle.setHandleSize(handleWidth, handleHeight);
            handle.setColor(handleColor);
            handles.add(handle);
        }
        if ((mask & 0x10) != 0) {
            // 下边的手柄水平放置
            BottomHandle handle = new BottomHandle();
            handle.setListener(this);
            handle.setHandleSize(handleWidth, handleHeight);
            handle.setColor(handleColor);
            handles.add(handle);
        }
    }

    private void updateHandlePositions(int x, int y) {
        for (ResizeHandle r : handles) {
            r.setHostPosition(x, y);
        }
    }

    private void updateHandleSizes(int w, int h) {
        for (ResizeHandle r : handles) {
            r.setHostSize(w, h);
        }
    }
    //</editor-fold>
}
