/*
 * Declares the hooks a hybrid web container drives around an AgentWebView. These cover building
 * its platform manager and web container, attaching plugins and JavaScript interfaces, and
 * forwarding activity results, new intents and permission results. They also cover create and
 * destroy notifications. It also supplies the window delegate and the request manager from which
 * the containers build their web clients.
 */
package ca.jalvabex.android.web_frame;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.jalvabex.android.hybrid.core.HybridPlatformManager;
import ca.jalvabex.android.hybrid.core.window.WindowDelegate;
import ca.jalvabex.android.web_frame.bridge.HybridCallBridgeInterface;
import ca.jalvabex.android.web_frame.hybrid.HBWebRequestManager;
import ca.jalvabex.android.web_frame.hybrid.HybridWebContainer;
import ca.jalvabex.android.web_frame.plugins.PluginFactory;
import ca.jalvabex.android.webview.AgentWebView;

/**
 * Both performOn lifecycle methods take the view as an argument, so each call names the
 * AgentWebView it applies to. The result and permission methods take the same parameters as the
 * Android callbacks.
 */
public interface Instrumentation {
    /**
     * hybrid  WindowDelegate
     * */
    WindowDelegate<?> getWindowDelegate();


    /**
     * hybrid PlatformManager
     * */
    HybridPlatformManager<AgentWebView> createHybridPlatformManager(@NonNull AgentWebView webView);
    HybridPlatformManager<AgentWebView>  getHybridPlatformManager();

    /**
     * hybrid  HybridWebContainer
     * */
    HybridWebContainer getHybridWebContainer(@NonNull AgentWebView webView);

    /**
     * hybrid  PluginFactory
     * */
    PluginFactory attachPlugins();

    /**
     * notify plugins on activityResult
     * */
    void notifyPluginOnActivityResult(int requestCode, int resultCode, @Nullable Intent intent);

    /**
     * notify plugins on new intent
     * */
    void notifyPluginOnNewIntent(Intent intent);

    /**
     * notify onRequestPermissionsResult
     * */
    void notifyOnRequestPermissionsResult(int requestCode, @NonNull String[] strings, @NonNull int[] ints);

    /**
     * add JavaScriptInterface
     * */
    void addJavaScriptInterfaces(@NonNull AgentWebView agentWebView);

    /**
     * notify  onActivityResult
     * */
    void performOnActivityResult(int requestCode, int resultCode, @Nullable Intent data);


    /**
     * notify  onCreate
     * */
    void performOnCreate(AgentWebView agentWebView);

    /**
     * notify  onDestroy
     * */
    void performOnDestroy(AgentWebView agentWebView);


    /**
     * hybrid ProxyWebRequestManager
     * */
    HBWebRequestManager getHBWebRequestManager();


    /**
     * createHybridHybridBridge
     * */
    HybridCallBridgeInterface createHybridBridgeImpl();
}
