/*
 * Rewrites a URL; containers apply it before every loadUrl call.
 */
package ca.jalvabex.android.web_frame;

public interface IWebUrlConfig {
    String format(String url);
}
