/*
 * Shared base for the activity, fragment and dialog-fragment forms. It builds a
 * HybridPlatformManager from a web container and window delegate supplied by the subclass, plus
 * default plugins. It exposes a bridge object to page JavaScript as jsCallNative and registers the
 * default request interceptors. performOnCreate must run first, because it fills
 * mHybridPlatformManager and mBridgeImpl, which addJavaScriptInterfaces, the result handlers and
 * performOnDestroy read. Host events such as activity results, permission results and new intents
 * are then passed on to the manager or its plugin manager.
 */
package ca.jalvabex.android.web_frame.instrumentation;

import android.content.Intent;
import android.os.Bundle;

import ca.jalvabex.android.hybrid.core.HybridPlatformManager;
import ca.jalvabex.android.hybrid.core.window.WebContainerDelegate;
import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.android.web_frame.Instrumentation;
import ca.jalvabex.android.web_frame.bridge.HybridCallBridgeInterface;
import ca.jalvabex.android.web_frame.hybrid.HBWebRequestData;
import ca.jalvabex.android.web_frame.hybrid.HBWebRequestManager;
import ca.jalvabex.android.web_frame.hybrid.HybridWebMsgParserFactory;
import ca.jalvabex.android.web_frame.hybrid.resources.ResourceCacheInterceptor;
import ca.jalvabex.android.web_frame.hybrid.url.WebPicRequestInterceptor;
import ca.jalvabex.android.web_frame.plugins.PluginFactory;
import ca.jalvabex.android.web_frame.plugins.PluginFactoryImpl;
import ca.jalvabex.android.webview.AgentWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 核心活动插桩抽象类
 */
public abstract class HybridCoreInstrumentation implements Instrumentation {

    /**
     * Stays null until performOnCreate runs, and the plugin notify methods return early while it
     * is null.
     */
    protected HybridPlatformManager<AgentWebView> mHybridPlatformManager;

    protected HybridCallBridgeInterface mBridgeImpl;

    /**
     * Created once for each instance, so the interceptors added in performOnCreate collect on this
     * one manager.
     */
    protected HBWebRequestManager mWebRequestManager;

    public HybridCoreInstrumentation() {
        mWebRequestManager = new HBWebRequestManager();
    }

    /**
     * 创建混合平台管理类
     *
     * @return HybridPlatformManager
     */
    @Override
    public HybridPlatformManager<AgentWebView> createHybridPlatformManager(AgentWebView webView) {

        HybridPlatformManager.Builder<AgentWebView> builder = new HybridPlatformManager.Builder<>();
        // Each subclass supplies getHybridWebContainer and getWindowDelegate, which ties the
        // manager to its own host.
        builder.setEngineContainer(getHybridWebContainer(webView))
                .setWindowDelegate(getWindowDelegate())
                .setMessageParser(HybridWebMsgParserFactory.INSTANCE)
                .setContainerDelegate(WebContainerDelegate.of(webView));
        // default plugins
        PluginFactory pf = attachPlugins();
        // A subclass can override attachPlugins to return null, and then no default plugins are
        // attached.
        if (pf != null) {
            pf.attachPlugins(builder);
        }
        return builder.build();
    }

    @Override
    public final HybridPlatformManager<AgentWebView> getHybridPlatformManager() {
        return mHybridPlatformManager;
    }

    @Override
    public HBWebRequestManager getHBWebRequestManager() {
        return mWebRequestManager;
    }

    @Override
    public HybridCallBridgeInterface createHybridBridgeImpl() {
        // Captures the manager as it is now, so it has to be called after mHybridPlatformManager
        // is set. Called earlier, it would receive null.
        return new HybridCallBridgeInterface(mHybridPlatformManager);
    }

    @Override
    public PluginFactory attachPlugins() {
        return new PluginFactoryImpl();
    }

    @Override
    public void performOnCreate(AgentWebView webView) {
        this.mHybridPlatformManager = createHybridPlatformManager(webView);
        this.mBridgeImpl = createHybridBridgeImpl();
        // default web request handler for webview
        mWebRequestManager.addWebRequestInterceptor(new WebPicRequestInterceptor());
        mWebRequestManager.addWebRequestInterceptor(new ResourceCacheInterceptor());
    }

    @Override
    public void performOnDestroy(AgentWebView webView) {
        if (mHybridPlatformManager != null) {
            mHybridPlatformManager.onDestroy();
        }
        if (mBridgeImpl != null) {
            // Uses the same name as addJavaScriptInterfaces, so the bridge registered there is the
            // one removed.
            webView.removeJavascriptInterface("jsCallNative");
        }
    }

    @Override
    public void performOnActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no Intent is not passed on, even when its request code is in range.
        if (data == null) {
            return;
        }
        // Only three-digit request codes reach the page. For example, requestCode 123 with
        // resultCode -1 gives the params requestCode "123" and resultCode "-1", while requestCode
        // 50 or 1000 is ignored.
        if (requestCode >= 100 && requestCode <= 999) {
            Map<String, Object> params = new HashMap<>();
            params.put("requestCode", String.valueOf(requestCode));
            params.put("resultCode", String.valueOf(resultCode));
            // The Intent extras are flattened into a map and serialized, so the page gets them as
            // one JSON string.
            params.put("intentData", JsonParseUtils.parseMapToJson(convertMap(data)));
            HBWebRequestData webRequestData = new HBWebRequestData.Builder()
                    .setMethod("notifyOnActivityResult").setParams(params)
                    .build();
            // The manager is used here directly, so performOnCreate must already have set it.
            getHybridPlatformManager().notifyOnActivityResultListener(webRequestData);
        }
    }

    /**
     * Copies each extra key with its raw value, and an Intent without extras gives an empty map.
     */
    private Map<String, Object> convertMap(Intent intent) {
        Map<String, Object> map = new HashMap<>();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String index : extras.keySet()) {
                map.put(index, extras.get(index));
            }
        }
        return map;
    }

    @Override
    public void addJavaScriptInterfaces(AgentWebView agentWebView) {
        // 将JavaScriptInterface添加到 JsCore容器
        agentWebView.addJavascriptInterface(mBridgeImpl, "jsCallNative");
    }

    @Override
    public void notifyOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Events that arrive before performOnCreate are dropped, not queued.
        if (getHybridPlatformManager() == null) {
            return;
        }
        getHybridPlatformManager().getPluginManager()
                .dispatchPluginOnPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void notifyPluginOnActivityResult(int requestCode, int resultCode, Intent result) {
        if (getHybridPlatformManager() == null) {
            return;
        }
        getHybridPlatformManager().getPluginManager()
                .dispatchPluginOnActivityResult(requestCode, resultCode, result);
    }

    @Override
    public void notifyPluginOnNewIntent(Intent intent) {
        if (getHybridPlatformManager() == null) {
            return;
        }
        getHybridPlatformManager().getPluginManager()
                .dispatchPluginOnNewIntent(intent);
    }

}
