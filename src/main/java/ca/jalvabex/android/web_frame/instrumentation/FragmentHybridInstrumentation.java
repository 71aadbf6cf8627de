/*
 * Fragment form of the hybrid setup: the Fragment passed to the constructor hosts the web
 * container built for each AgentWebView, and a FragmentWindowDelegate wraps it for the base class
 * to pass to the platform manager builder.
 */
package ca.jalvabex.android.web_frame.instrumentation;

import androidx.fragment.app.Fragment;

import ca.jalvabex.android.hybrid.core.window.FragmentWindowDelegate;
import ca.jalvabex.android.hybrid.core.window.WindowDelegate;
import ca.jalvabex.android.web_frame.hybrid.HybridWebContainer;
import ca.jalvabex.android.webview.AgentWebView;

/**
 * fragment类混合模式
 */
public class FragmentHybridInstrumentation extends HybridCoreInstrumentation {

    private Fragment fragment;

    public FragmentHybridInstrumentation(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public HybridWebContainer getHybridWebContainer(AgentWebView webView) {
        return new HybridWebContainer(fragment, webView);
    }

    @Override
    public WindowDelegate<?> getWindowDelegate() {
        return FragmentWindowDelegate.of(fragment);
    }
}
