package ca.jalvabex.android.web_frame.plugins;

import ca.jalvabex.android.hybrid.core.HybridPlatformManager;
import ca.jalvabex.android.webview.AgentWebView;

/**
 * Adds a hybrid page's own setup to its platform manager before it is built.
 */
public interface PluginFactory {
    void attachPlugins(HybridPlatformManager.Builder<AgentWebView> builder);
}
