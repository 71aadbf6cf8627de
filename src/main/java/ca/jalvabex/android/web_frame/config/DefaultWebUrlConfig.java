/*
 * Default URL formatting: every URL comes back exactly as given.
 */
package ca.jalvabex.android.web_frame.config;

import ca.jalvabex.android.web_frame.IWebUrlConfig;

public class DefaultWebUrlConfig implements IWebUrlConfig {
    @Override
    public String format(String url) {
        return url;
    }
}
