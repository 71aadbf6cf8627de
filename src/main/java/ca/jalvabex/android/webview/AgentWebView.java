/*
 * Both constructors end in the two-argument one, so every AgentWebView, whether pooled or
 * inflated, has JavaScript, DOM storage and file access turned on before it loads any page.
 */
package ca.jalvabex.android.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The WebView of the hybrid pages: JavaScript, DOM storage and file access on.
 */
public class AgentWebView extends WebView {

    public AgentWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public AgentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
    }
}
