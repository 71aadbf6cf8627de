/*
 * Default error-page hook: initErrorPage leaves the given FrameLayout untouched, adding no view.
 */
package ca.jalvabex.android.web_frame.delegate;

import android.widget.FrameLayout;

import ca.jalvabex.android.web_frame.WebErrorPageDelegate;

public class DefaultWebErrorPageDelegate implements WebErrorPageDelegate {

    @Override
    public void initErrorPage(FrameLayout view) {

    }
}
