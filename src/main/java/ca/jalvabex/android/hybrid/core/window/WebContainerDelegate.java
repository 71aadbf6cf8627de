/*
 * Container delegate over an Android WebView that forwards back navigation and reload to it.
 */
package ca.jalvabex.android.hybrid.core.window;

import android.webkit.WebView;

public class WebContainerDelegate extends AbsContainerDelegate<WebView> {

    public static AbsContainerDelegate<WebView> of(WebView webView) {
        return new WebContainerDelegate(webView);
    }

    protected WebContainerDelegate(WebView webView) {
        super(webView);
    }

    @Override
    public void goBack() {
        // Each operation checks for a null WebView first, so a delegate built without one does
        // nothing on back and reload and reports that it cannot go back.
        if (getContainer() == null) return;
        getContainer().goBack();
    }

    @Override
    public boolean canGoBack() {
        return getContainer() != null && getContainer().canGoBack();
    }

    @Override
    public void reload() {
        if (getContainer() == null) return;
        getContainer().reload();
    }
}
