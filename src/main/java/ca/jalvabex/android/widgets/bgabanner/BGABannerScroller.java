/*
 * Forces every scroll started through this scroller to last the fixed duration given at
 * construction, ignoring any duration a caller passes.
 */
package ca.jalvabex.android.widgets.bgabanner;

import android.content.Context;
import android.widget.Scroller;

public class BGABannerScroller extends Scroller {

    private int mDuration;

    public BGABannerScroller(Context context, int dur) {
        super(context);
        mDuration = dur;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    /**
     * The caller's duration argument is discarded in favour of mDuration.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

}
