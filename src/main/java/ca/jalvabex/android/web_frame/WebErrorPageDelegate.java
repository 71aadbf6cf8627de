package ca.jalvabex.android.web_frame;

import android.widget.FrameLayout;

/**
 * Description: web error page delegate, IoC
 */
public interface WebErrorPageDelegate {
    /**
     * The implementation adds its own error views to the given container; the caller owns the
     * container.
     */
    void initErrorPage(FrameLayout view);
}
