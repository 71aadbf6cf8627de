/*
 * Sets up a toolbar from the web view, the launching intent and the page URL in a single init
 * call.
 */
package ca.jalvabex.android.web_frame;

import android.content.Intent;
import android.widget.Toolbar;

import ca.jalvabex.android.webview.AgentWebView;

/**
 * Title Bar delegate
 * */
public interface TitleBarDelegate {
    void init(Toolbar toolbar, AgentWebView webView, Intent intent, String webUrl);
}
