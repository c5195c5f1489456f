/*
 * Callbacks for an adjustment item that changed or was added.
 */
package adjust;

/**
 * 事件监听接口
 *
 */
public interface AdjustListener {
    void onItemChanged(AdjustItem item);

    void onItemAdded(AdjustItem item);
}
