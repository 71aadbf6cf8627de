/*
 * Exposes one object to a WebView's JavaScript under a fixed name and turns each string the page
 * passes to call into a BridgeProtocol. It then hands the protocol's path and the protocol itself
 * to a new HybridBridgeDispatcher, together with the Activity that hosts the WebView.
 * attachToWebView is the only way to build an instance, because the constructor is private; it
 * registers the share component and keeps the WebView weakly. The Activity is found again on each
 * call by walking from the WebView's parent up through ContextWrapper base contexts.
 */
package com.ca.jalvabex.customer.business.bridge.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import ca.jalvabex.android.logger.FtLogger;

import com.ca.jalvabex.customer.business.bridge.FTBridgeManager;
import com.ca.jalvabex.customer.business.bridge.JavascriptInterfaceImpl;
import com.ca.jalvabex.customer.business.bridge.component.HybridShareComponent;
import com.ca.jalvabex.customer.business.bridge.dispatcher.HybridBridgeDispatcher;
import com.ca.jalvabex.customer.business.bridge.protocol.BridgeProtocol;

import java.lang.ref.WeakReference;

public class WebJavascriptInterfaceImpl implements JavascriptInterfaceImpl {

    private static final String TAG = "HybridJavascriptInterface";

    /**
     * Weak so this bridge object, which the WebView holds once it is added, does not keep the view
     * alive; after the view is collected, getWebActivity yields null and call drops requests.
     */
    protected WeakReference<WebView> mWRWebView;

    private WebJavascriptInterfaceImpl() {

    }

    /**
     * 把JavascriptInterface加到webView中
     *
     * @param webView
     */
    public static WebJavascriptInterfaceImpl attachToWebView(WebView webView) {
        // Runs before the null check, so the share component is registered even when no WebView is
        // given.
        FTBridgeManager.getInstance().registerBridgeComponent("share", HybridShareComponent.class);
        WebJavascriptInterfaceImpl javascriptInterface = new WebJavascriptInterfaceImpl();
        if (webView == null) {
            return javascriptInterface;
        }

        javascriptInterface.mWRWebView = new WeakReference<>(webView);
        String interfaceName = javascriptInterface.interfaceName();
        if (TextUtils.isEmpty(interfaceName)) {
            FtLogger.e(TAG, "interfaceName is null, please set");
            return javascriptInterface;
        }
        // Android only exposes methods marked @JavascriptInterface to the page, so call is the one
        // entry point the page reaches here.
        webView.addJavascriptInterface(javascriptInterface, interfaceName);
        return javascriptInterface;
    }

    @Override
    public final String interfaceName() {
        return "WebHybrid";
    }

    /**
     * Runs on the WebView's bridge thread, not the main thread. For example, for a string ending
     * in /share?query=..., path becomes share and is passed to the dispatcher as the route.
     */
    @JavascriptInterface
    public void call(String json) {
        if (TextUtils.isEmpty(json)) {
            FtLogger.d(TAG, "protocol is null");
            return;
        }

        BridgeProtocol bridgeProtocol = BridgeProtocol.create(json);
        if (bridgeProtocol == null) {
            FtLogger.d(TAG, "protocol 解析异常：" + json);
            return;
        }
        if (TextUtils.isEmpty(bridgeProtocol.path)) {
            FtLogger.d(TAG, "数据异常：path is null");
            return;
        }

        Activity activity = getWebActivity();
        // A finishing Activity is skipped, so nothing is dispatched into a screen that is closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        HybridBridgeDispatcher dispatcher = new HybridBridgeDispatcher();
        dispatcher.dispatch(activity, bridgeProtocol.path, bridgeProtocol);
    }


    public void asyncCall(String json) {

    }

    public String callWithResult(String json) {
        return "";
    }

    protected Activity getWebActivity() {
        if (mWRWebView != null && mWRWebView.get() != null) {
            ViewParent viewParent = mWRWebView.get().getParent();
            if (viewParent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) viewParent;
                return getActivity(viewGroup.getContext());
            }
        }
        return null;
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity appears. A chain that ends in a
     * context that is not a wrapper, such as the base of an Application, gives null.
     */
    private Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }
}
