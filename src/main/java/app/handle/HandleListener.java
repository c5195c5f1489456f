/*
 * Receives drag start, per-move edge offsets and drag end from a handle overlay.
 */
package app.handle;

/**
 * 用于通知手柄的一次拖动操作开始和结束
 */
public interface HandleListener {
    void onDragEnd();

    void onDragStart();

    void onDrag(int xl, int yt, int xr, int yb);
}
