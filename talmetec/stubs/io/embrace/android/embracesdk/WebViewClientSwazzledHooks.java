// Stand-in for the Embrace SDK's web-view hook (io.embrace:embrace-android-sdk, not served here): Embrace records the
// pages a web view opens for its servers. No such server here, so nothing is recorded; the page loads as usual.
package io.embrace.android.embracesdk;

import android.graphics.Bitmap;
import android.webkit.WebView;

public final class WebViewClientSwazzledHooks {
    private WebViewClientSwazzledHooks() {
    }

    public static void _preOnPageStarted(WebView view, String url, Bitmap favicon) {
    }
}
