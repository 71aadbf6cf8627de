package ca.jalvabex.android.web_frame.plugins;

import ca.jalvabex.android.hybrid.core.HybridPlatformManager;
import ca.jalvabex.android.webview.AgentWebView;

/**
 * The default: pages add nothing; their plugins come from the registered HBPluginRegister
 * implementations (HBPluginManager).
 */
public class PluginFactoryImpl implements PluginFactory {
    @Override
    public void attachPlugins(HybridPlatformManager.Builder<AgentWebView> builder) {
    }
}
