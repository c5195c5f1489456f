package app.dialog;

/**
 * Returning true keeps the dialog open. Returning false lets CommonDialog dismiss it.
 */
public interface ButtonInterceptor {
    /**
     * 按钮点击监听事件
     * @return true 表示拦截处理 其他继续处理
     */
    boolean onButtonClick(int id);
}
