/*
 * Activity-hosted form of the hybrid setup: the FragmentActivity passed to the constructor hosts
 * the web container built around each AgentWebView, and it backs the window delegate that the base
 * class gives to the platform manager.
 */
package ca.jalvabex.android.web_frame.instrumentation;

import androidx.fragment.app.FragmentActivity;

import ca.jalvabex.android.hybrid.core.window.ActivityWindowDelegate;
import ca.jalvabex.android.hybrid.core.window.WindowDelegate;
import ca.jalvabex.android.web_frame.hybrid.HybridWebContainer;
import ca.jalvabex.android.webview.AgentWebView;

/**
 * activity类混合模式
 */
public class ActivityHybridInstrumentation extends HybridCoreInstrumentation {

    private FragmentActivity activity;

    public ActivityHybridInstrumentation(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public HybridWebContainer getHybridWebContainer(AgentWebView webView) {
        // Each call builds a new container, and nothing is cached here.
        return new HybridWebContainer(activity, webView);
    }

    @Override
    public WindowDelegate<?> getWindowDelegate() {
        return ActivityWindowDelegate.of(activity);
    }
}
