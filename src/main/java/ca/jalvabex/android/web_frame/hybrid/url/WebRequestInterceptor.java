/*
 * One link of the request chain: a returned response is served, while null passes the request to
 * the next interceptor.
 */
package ca.jalvabex.android.web_frame.hybrid.url;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface WebRequestInterceptor {

    /**
     * 拦截web的网络请求
     *
     * @return 返回拦截数据
     */
    WebResourceResponse intercept(WebView webView, WebResourceRequest request);

}
