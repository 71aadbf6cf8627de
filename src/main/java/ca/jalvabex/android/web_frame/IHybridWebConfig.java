package ca.jalvabex.android.web_frame;

import android.webkit.WebView;

/**
 * config web, like ua or ..etc
 * */
public interface IHybridWebConfig {
    /**
     * Applied once, before the clients are attached and before the first load.
     */
    void setConfig(WebView webView);
}
