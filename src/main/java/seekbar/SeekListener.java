package seekbar;

/**
 * 进度条数据回调接口
 *
 */
public interface SeekListener {
    /**
     * @param state 进度条数据
     */
    void onValueChanged(SeekState state);
}
