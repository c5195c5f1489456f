/*
 * Lets a call through only when more than interval milliseconds of uptime separate it from the
 * last allowed call.
 */
package app.common;

import android.os.SystemClock;

/**
 * 定时节流
 */
public class IntervalThrottle extends Throttle {
    public final int interval;
    public long lastTime;

    public IntervalThrottle(int interval) {
        this.interval = interval;
    }

    @Override
    public boolean allow(long now) {
        // The argument is ignored, and the time always comes from uptimeMillis.
        now = SystemClock.uptimeMillis();
        long diff = Math.abs(now - lastTime);
        if (diff > interval) {
            lastTime = now;
            return true;
        }
        return false;
    }
}
