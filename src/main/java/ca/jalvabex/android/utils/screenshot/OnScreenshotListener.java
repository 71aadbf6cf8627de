package ca.jalvabex.android.utils.screenshot;

/**
 * Told of each new screenshot found by MediaImageObserver, and of failures to look for one.
 */
public interface OnScreenshotListener {

    void onScreenshotListener(String imgPath);

    void onSentryUpload(String methodName, String eventType, String thr);
}
