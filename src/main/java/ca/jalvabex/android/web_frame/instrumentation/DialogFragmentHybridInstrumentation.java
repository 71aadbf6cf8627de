/*
 * Dialog-fragment form of the hybrid setup: the DialogFragment passed to the constructor hosts the
 * web container built for each AgentWebView, and a DialogFragmentWindowDelegate wraps it for the
 * platform manager's window access.
 */
package ca.jalvabex.android.web_frame.instrumentation;

import androidx.fragment.app.DialogFragment;

import ca.jalvabex.android.hybrid.core.window.DialogFragmentWindowDelegate;
import ca.jalvabex.android.hybrid.core.window.WindowDelegate;
import ca.jalvabex.android.web_frame.hybrid.HybridWebContainer;
import ca.jalvabex.android.webview.AgentWebView;

/**
 * dialogFragment类混合模式
 */
public class DialogFragmentHybridInstrumentation extends HybridCoreInstrumentation {

    private DialogFragment fragment;

    public DialogFragmentHybridInstrumentation(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public HybridWebContainer getHybridWebContainer(AgentWebView webView) {
        return new HybridWebContainer(fragment, webView);
    }

    @Override
    public WindowDelegate<?> getWindowDelegate() {
        // Window lookups go through the dialog fragment rather than through an activity.
        return DialogFragmentWindowDelegate.of(fragment);
    }
}
