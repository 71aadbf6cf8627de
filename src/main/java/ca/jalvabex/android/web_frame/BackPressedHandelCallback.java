package ca.jalvabex.android.web_frame;

/**
 * Lets a hybrid web activity consume a back press before the WebView history and the default back
 * handling see it.
 */
public interface BackPressedHandelCallback {
    /**
     * @return true when the back press was handled here
     */
    boolean interceptBackPressed();
}
