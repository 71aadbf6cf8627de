// Stand-in for Embrace's monitoring SDK (io.embrace:embrace-android-sdk), which no registry here serves and whose
// servers can't be reached here: the web-view page-start hook; it records nothing.
package io.embrace.android.embracesdk;

import android.graphics.Bitmap;
import android.webkit.WebView;

public final class WebViewClientSwazzledHooks {
    public static void _preOnPageStarted(WebView view, String url, Bitmap favicon) {
    }
}
