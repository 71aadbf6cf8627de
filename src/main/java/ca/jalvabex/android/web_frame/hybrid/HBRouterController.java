/*
 * Static URL-loading hooks for WebViews hosted in an activity or in a fragment. Each reads the
 * request URL and returns false, so the WebView goes on to load every URL itself.
 */
package ca.jalvabex.android.web_frame.hybrid;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class HBRouterController {
    private static final String ROUTER_SCHEMA = "ft_link";

    public static boolean shouldOverrideUrlLoading(FragmentActivity activity, WebView webView, WebResourceRequest request) {
        String url = request.getUrl().toString();
        return false;
    }

    public static boolean shouldOverrideUrlLoading(Fragment fragment,  WebView webView, WebResourceRequest request) {
        String url = request.getUrl().toString();
        return false;
    }
}
