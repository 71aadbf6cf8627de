package ca.jalvabex.android.im.common.base;

import android.view.View;

/**
 * an view click proxy.
 * You can set the interval within which repeated clicks are intercepted
 */
public class ClickProxy implements View.OnClickListener {
    private View.OnClickListener origin;
    private long lastClick = 0;
    private long times = 1000;
    private IAgain mIAgain;

    public ClickProxy(View.OnClickListener origin) {
        this.origin = origin;
    }

    /**
     * Constructor
     * @param times intercept time
     */
    public ClickProxy(View.OnClickListener origin, long times, IAgain mIAgain) {
        this.origin = origin;
        this.times = times;
        this.mIAgain = mIAgain;
    }

    @Override
    public void onClick(View v) {
        // A click closer than times milliseconds to the last accepted one is dropped. lastClick
        // starts at 0, so the first click always passes.
        if (System.currentTimeMillis() - lastClick >= times) {
            origin.onClick(v);
            // The stamp is taken after origin runs, so the window counts from the end of the
            // handler. Dropped clicks never move it.
            lastClick = System.currentTimeMillis();
        } else {
            if(mIAgain != null){
                mIAgain.onAgain();
            }
        }
    }

    public interface IAgain{
        public void onAgain();
    }
}
