/*
 * A WebViewClient that first gives each resource request to the request manager and each
 * navigation to the router, and falls back to the WebViewClient defaults otherwise. Either field
 * may be null, and a null field skips its step.
 */
package ca.jalvabex.android.web_frame.instrumentation;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import ca.jalvabex.android.web_frame.hybrid.HBRouterController;
import ca.jalvabex.android.web_frame.hybrid.HBWebRequestManager;

/**
 * Lets the request manager's interceptors answer a page's requests (cached resources, pictures)
 * and the router open the app's own links.
 */
public class HookRequestWebViewClient extends WebViewClient {

    private final FragmentActivity fragmentActivity;
    private final HBWebRequestManager webRequestManager;

    public HookRequestWebViewClient(FragmentActivity fragmentActivity, HBWebRequestManager webRequestManager) {
        this.fragmentActivity = fragmentActivity;
        this.webRequestManager = webRequestManager;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // When the manager is null or returns no response, the default returns null and the
        // WebView loads the resource itself.
        if (webRequestManager != null) {
            WebResourceResponse response = webRequestManager.shouldInterceptRequest(view, request);
            if (response != null) {
                return response;
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // True means the router handled the link and the WebView does not navigate. A null
        // activity skips routing.
        if (fragmentActivity != null && HBRouterController.shouldOverrideUrlLoading(fragmentActivity, view, request)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
