package app.dialog;

/**
 * onShow and onDismiss fire after the Dialog's own show and dismiss. Returning true from
 * onBackPressed consumes the back release.
 */
public interface DialogListener {
    /**
     * 返回键按下监听事件
     * @return true 表示拦截处理 其他继续处理
     */
    boolean onBackPressed();
    /**
     * 显示监听事件
     */
    void onShow();
    /**
     * 隐藏显示事件
     */
    void onDismiss();
}
