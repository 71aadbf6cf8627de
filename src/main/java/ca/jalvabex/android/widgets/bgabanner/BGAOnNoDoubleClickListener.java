/*
 * Click listener that drops clicks arriving too soon after the last accepted one. For example,
 * with the default 1000 ms, after a click accepted at T, a click at T+600 is ignored and one at
 * T+1001 passes; a click at exactly T+1000 is also ignored.
 */
package ca.jalvabex.android.widgets.bgabanner;

import android.view.View;

public abstract class BGAOnNoDoubleClickListener implements View.OnClickListener {
    private int mThrottleFirstTime = 1000;
    private long mLastClickTime = 0;

    public BGAOnNoDoubleClickListener() {

    }

    public BGAOnNoDoubleClickListener(int throttleFirstTime) {
        mThrottleFirstTime = throttleFirstTime;
    }

    @Override
    public void onClick(View v) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - mLastClickTime > mThrottleFirstTime) {
            mLastClickTime = nowTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);

}
