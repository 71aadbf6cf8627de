/*
 * Time-window filter that rejects a tap when it comes less than the interval after the last
 * accepted tap. The listener classes feed it their settings before each check.
 */
package ca.jalvabex.android.utils;

/**
 * @file NoDoubleClickUtils.java
 * @description 防快速点击事件处理
 **/
public class NoDoubleClickUtils {
    private boolean isEnable = true;
    private long lastClickTime = 0;
    private long interval = 500;

    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public boolean isFastDoubleClick() {
        return isFastDoubleClick(this.interval);
    }

    public boolean isFastDoubleClick(long interval) {
        long time = System.currentTimeMillis();

        // The window is measured from the last accepted tap, not the last tap. With an interval of
        // 500, a tap accepted at t=1000 blocks one at 1300, and one at 1600 passes. The first call
        // always passes because lastClickTime starts at 0.
        if (this.isEnable && (time - this.lastClickTime) < interval) {
            return true;

        } else {
            // This runs for every accepted tap, including when the filter is disabled. The time is
            // still recorded then, so re-enabling measures from the most recent tap.
            this.lastClickTime = time;
            return false;
        }
    }
}
