package ca.jalvabex.android.udesk.listener;

import android.webkit.WebSettings;

import ca.jalvabex.android.udesk.core.IBridgePlugin;
import ca.jalvabex.android.udesk.model.UDeskCommonParams;

import java.util.Map;

/**
 * Supplied by the host app to configure the conversation WebView: user agent, URL, login
 * parameters and bridge plugins.
 */
public interface IDataProvider {
    /**
     *  webView createUserAgent
     */
    String createUserAgent(WebSettings webSettings);

    /**
     * whether back press is enabled.
     */
    Boolean backPressedEnable();

    /**
     * get UDesk url.
     */
    String getUDeskWebUrl();

    /**
     * the udesk need some parameters in url to login and initializing.
     */
    UDeskCommonParams getUrlQueryParams();

    /**
     * using this method supported Plugin with Bridge.
     */
    Map<String, IBridgePlugin> supportPlugins();
}
