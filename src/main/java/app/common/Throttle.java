package app.common;

/**
 * 节流执行
 */
public abstract class Throttle {
    /**
     * 判断是否允许下一次执行
     *
     * @param now 当前时间
     * @return true-允许下一次执行
     */
    public abstract boolean allow(long now);
}
