/*
 * Runs WebView resource requests through an ordered chain of interceptors and returns the first
 * non-null response. Interceptors are asked in the order they were added; a null result means none
 * claimed the request, and the WebView then loads it normally.
 */
package ca.jalvabex.android.web_frame.hybrid;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.web_frame.hybrid.url.WebRequestInterceptor;

import java.util.ArrayList;
import java.util.List;

public class HBWebRequestManager {
    private List<WebRequestInterceptor> interceptors = new ArrayList<>();


    /**
     * Null interceptors are ignored; adding the same instance twice makes it be asked twice.
     */
    public void addWebRequestInterceptor(WebRequestInterceptor interceptor) {
        if (interceptor == null) {
            return;
        }
        interceptors.add(interceptor);
    }


    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        return doInterceptRequest(webView, request);
    }

    /**
     * Protected so subclasses can change how the chain runs; an empty list, or every interceptor
     * answering null, ends in null.
     */
    protected WebResourceResponse doInterceptRequest(WebView webView, WebResourceRequest request) {
        if (CollectionUtils.checkCollectionEmpty(interceptors)) {
            return null;
        }
        for (WebRequestInterceptor interceptor : interceptors) {
            if (interceptor == null) {
                continue;
            }
            WebResourceResponse response = interceptor.intercept(webView, request);
            if (response != null) {
                return response;
            }
        }
        return null;
    }
}
