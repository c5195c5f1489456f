/*
 * Gives empty onProgress and onCancel bodies, so subclasses implement only the remaining
 * callbacks.
 */
package app.common;

/**
 * 对 {@link TransferCallback} 中的部分接口进行空实现
 */
public abstract class EmptyCallback implements TransferCallback {
    @Override
    public void onProgress(long total) {
    }

    @Override
    public void onCancel() {
    }
}
