package ca.jalvabex.android.web_frame.pool;

import android.app.Application;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;

import java.util.ArrayDeque;

import ca.jalvabex.android.web_frame.config.DefaultHybridWebSetting;
import ca.jalvabex.android.webview.AgentWebView;

/**
 * Keeps one WebView made ahead of time (when the main thread is idle) so that a hybrid page gets
 * one without waiting; obtain() hands it over, rebound to the page's context, or makes a new one.
 */
public class WebViewPoolManager {

    private static final String TAG = "WebViewPoolManager";
    private static final int CORE_POOL_SIZE = 1;
    private static volatile WebViewPoolManager instance;

    private final ArrayDeque<AgentWebView> pool = new ArrayDeque<>();
    private Application application;
    private boolean debugMode;

    public static WebViewPoolManager getInstance() {
        if (instance == null) {
            synchronized (WebViewPoolManager.class) {
                if (instance == null) {
                    instance = new WebViewPoolManager();
                }
            }
        }
        return instance;
    }

    /** Refills the pool whenever the main thread is idle. */
    public void initIdleHandler(Application application) {
        this.application = application;
        Looper.getMainLooper().getQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                prepare(WebViewPoolManager.this.application);
                return true;
            }
        });
    }

    /** Fills the pool up to its size. */
    public void prepare(Context context) {
        if (context == null) {
            return;
        }
        while (pool.size() < CORE_POOL_SIZE) {
            pool.add(create(new MutableContextWrapper(context.getApplicationContext())));
            log("prepared a WebView");
        }
    }

    /** A WebView for a page in the given context: one from the pool, or a new one. */
    public AgentWebView obtain(Context context) {
        AgentWebView webView = pool.poll();
        if (webView != null && webView.getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
            log("obtained a pooled WebView");
            return webView;
        }
        log("created a WebView");
        return create(new MutableContextWrapper(context));
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    private AgentWebView create(Context context) {
        AgentWebView webView = new AgentWebView(context);
        DefaultHybridWebSetting.apply(webView);
        return webView;
    }

    private void log(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }
}
