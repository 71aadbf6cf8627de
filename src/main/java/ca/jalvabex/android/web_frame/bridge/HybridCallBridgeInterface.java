/*
 * Bridge object the web page calls into, handing each call to the hybrid platform manager as an
 * asynchronous message. A text-only call goes call, then onJsCallNative, which logs it, then
 * dealJsCallNative; the image overload skips the log and forwards the method with its byte array.
 * With a null manager every call is dropped silently.
 */
package ca.jalvabex.android.web_frame.bridge;

import android.webkit.JavascriptInterface;

import ca.jalvabex.android.hybrid.core.HybridPlatformManager;
import ca.jalvabex.android.web_frame.HybridWebManager;
import ca.jalvabex.android.webview.AgentWebView;

/**
 * description： js call native interface
 */
public class HybridCallBridgeInterface {
    private HybridPlatformManager<AgentWebView> mPlatformManager;

    public HybridCallBridgeInterface(HybridPlatformManager<AgentWebView> platformManager) {
        mPlatformManager = platformManager;
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void call(String method) {
        this.onJsCallNative(method);
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void call(String method, byte[] imageData) {
        if (mPlatformManager != null) {
            mPlatformManager.asyncInvokeMessage(method, imageData);
        }
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void onJsCallNative(String method) {
        HybridWebManager.INSTANCE.printLog(method);
        dealJsCallNative(method);
    }

    void dealJsCallNative(String method) {
        if (mPlatformManager != null) {
            mPlatformManager.asyncInvokeMessage(method);
        }
    }
}
