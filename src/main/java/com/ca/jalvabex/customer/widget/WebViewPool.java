/*
 * Hands out configured DWebView instances from one shared object and tears them down again. Each
 * getDWebView call builds a new view and turns on remote debugging in debug builds. It also
 * restricts file access, appends the app id and version to the user agent, and installs the shared
 * webViewClient. That client logs page start and finish, and answers requests carrying an image
 * marker with a JPEG response read from the app's cache directory. removeWebView detaches a view
 * from its parent and clears its page, cache and history.
 */
package com.ca.jalvabex.customer.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ca.jalvabex.android.logger.FtLogger;

import com.ca.jalvabex.customer.base.BuildConfigCompat;
import com.ca.jalvabex.datastore.BuildConfigDelegate;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import wendu.dsbridge.DWebView;

public class WebViewPool {
    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile WebViewPool instance;

    public static WebViewPool getInstance() {
        if (instance == null) {
            synchronized (WebViewPool.class) {
                if (instance == null) {
                    instance = new WebViewPool();
                }
            }
        }
        return instance;
    }

    private static int maxSize = 1;// WebView池的容量
    private static final byte[] lock = new byte[0];
    private int currentSize = 0;//当前webview的数量

    public DWebView getDWebView(Activity context) {

        DWebView dWebView = new DWebView(context);
        if (BuildConfigCompat.isWebViewDebug()) {
            // This is a static setting that applies to every WebView in the process, not only this
            // one.
            DWebView.setWebContentsDebuggingEnabled(true);
        }
        WebSettings webSettings = dWebView.getSettings();
        if (webSettings != null) {
            // Files may be opened directly, but pages loaded from file URLs cannot read other
            // files or cross-origin content.
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowFileAccessFromFileURLs(false);
        }
        setUserAgent(dWebView);
        dWebView.setWebViewClient(webViewClient);

        return dWebView;
    }

    private void setUserAgent(DWebView mWebView) {

        if (mWebView != null && mWebView.getSettings() != null) {
            String userAgent = mWebView.getSettings().getUserAgentString();
            // The result is the default agent string, a space, then applicationId/versionName.
            // Each new view gets the suffix appended once.
            userAgent = userAgent+" " +BuildConfigDelegate.INSTANCE.getAPPLICATION_ID() + "/" +
                    BuildConfigDelegate.INSTANCE.getVERSION_NAME();
            mWebView.getSettings().setUserAgentString(userAgent);
        }
    }

    public void removeWebView(ViewGroup vp, DWebView mDWebView) {
        // Removed from its parent first so the view is no longer shown while it is being cleared.
        vp.removeView(mDWebView);
        mDWebView.loadUrl("");
        mDWebView.stopLoading();
        // With true, disk files are removed as well. The WebView cache is per application, so this
        // clears it for every WebView in the app.
        mDWebView.clearCache(true);
        mDWebView.clearHistory();

    }


    public void setMaxPoolSize(int maxSize) {
        synchronized (lock) {
            // The field is static, so the value is shared by every caller of the singleton.
            WebViewPool.maxSize = maxSize;
        }
    }

    /**
     * 拦截网页链接全部进入此方法处理
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            FtLogger.e("红包", "onPageStarted");
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            FtLogger.e("红包", "onPageFinished");
            super.onPageFinished(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            String urlString = uri.toString();
            // Any URL containing the marker is treated as a local path. The marker with its colon,
            // or without it, is stripped, so "<marker>:/x/y.jpg" becomes "/x/y.jpg".
            if (urlString.contains("fantuanimage")) {
                String dirString;
                if (urlString.contains("fantuanimage:")) {
                    dirString = urlString.replace("fantuanimage:", "");
                } else {
                    dirString = urlString.replace("fantuanimage", "");
                }
                FileInputStream fis;
                try {
                    // Only photos the app's picker leaves in its cache folder are served.
                    File file = new File(dirString.trim());
                    // Canonical paths resolve ".." and symbolic links. The trailing separator
                    // stops a sibling folder whose name merely starts with the cache folder's name
                    // from matching. Anything outside falls back to default loading.
                    if (!file.getCanonicalPath().startsWith(view.getContext().getCacheDir().getCanonicalPath() + File.separator)) {
                        return super.shouldInterceptRequest(view, request);
                    }
                    fis = new FileInputStream(file);
                    // The response is typed image/jpg whatever format the file actually holds.
                    WebResourceResponse response = new WebResourceResponse("image/jpg", "UTF-8", fis);
                    //解决图片跨平台问题
                    Map<String, String> headers = new HashMap<>();
                    // The wildcard origin lets pages from any origin read the image, for example
                    // when drawing it onto a canvas.
                    headers.put("Access-Control-Allow-Origin", "*");
                    response.setResponseHeaders(headers);
                    return response;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return super.shouldInterceptRequest(view, request);
        }
    };


}
