/*
 * Hybrid engine container for AgentWebView that delivers native-to-page messages by running
 * JavaScript. The observer it supplies moves each send onto the main thread, where
 * evaluateJavascript must run, and builds a call to the page's nativeToJs function with the method
 * name and, when present, URL-encoded data. An empty method name sends nothing.
 */
package ca.jalvabex.android.web_frame.hybrid;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ca.jalvabex.android.hybrid.core.bridge.OnNativeToHybridObserver;
import ca.jalvabex.android.hybrid.core.container.HBEngineContainer;
import ca.jalvabex.android.webview.AgentWebView;

public class HybridWebContainer extends HBEngineContainer<AgentWebView> {

    public HybridWebContainer(FragmentActivity activity, AgentWebView engine) {
        super(activity, engine);
    }

    public HybridWebContainer(Fragment activity, AgentWebView engine) {
        super(activity, engine);
    }

    @Override
    protected OnNativeToHybridObserver<AgentWebView> getNativeToHybridObserver() {
        return new OnNativeToHybridObserver<AgentWebView>() {

            @Override
            public void sendMessageToHybrid(AgentWebView engine, String method, String jsData) {
                runOnMainThread(() -> callJs(engine, method, jsData));
            }

            private void callJs(WebView engine, String method, String jsData) {
                if (TextUtils.isEmpty(method)) {
                    return;
                }
                // Passing null as the callback discards whatever the script returns.
                engine.evaluateJavascript(createInvokeJsCommand(method, jsData), null);
            }

            // For method ready with no data this gives javaScript:nativeToJs('ready'); with data
            // {"a":1} encoding yields %7B%22a%22%3A1%7D, so the quotes in the data cannot end the
            // single-quoted argument early.
            private String createInvokeJsCommand(String method, String jsData) {
                if (TextUtils.isEmpty(jsData)) {
                    return "javaScript:nativeToJs('" + method + "')";
                } else {
                    return "javaScript:nativeToJs('" + method + "','" + Uri.encode(jsData, "UTF-8") + "')";
                }
            }
        };
    }

}
