package app.common;

/**
 * 对传输状态的处理类
 */
public interface TransferCallback {
    /**
     * 进度发生变化
     *
     * @param total 数量
     */
    void onProgress(long total);

    /**
     * 转移进度
     *
     * @param progress 进度
     * @param total    总量
     */
    void onRangeProgress(long progress, long total);

    /**
     * 转移成功
     *
     * @param dest 保存的路径
     */
    void onSuccess(String dest);

    /**
     * 转移失败
     *
     * @param code  错误码
     * @param error 错误的文本
     */
    void onFail(int code, String error);

    /**
     * 取消转移
     */
    void onCancel();
}
