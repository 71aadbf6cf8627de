package ca.jalvabex.android.webview;

import android.view.KeyEvent;
import android.view.ViewGroup;

/**
 * Back navigation and teardown of a hybrid page's WebView.
 */
public class WebViewController {

    /** Goes back in the page history when it can; true when it did. */
    public static boolean back(AgentWebView webView) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** A back key press goes back in the page history when it can; true when handled. */
    public static boolean handleKeyEvent(AgentWebView webView, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.getAction() == KeyEvent.ACTION_UP) {
            return back(webView);
        }
        return false;
    }

    /** Detaches the WebView from its parent and destroys it. */
    public static void onDestroy(AgentWebView webView) {
        if (webView == null) {
            return;
        }
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }
}
