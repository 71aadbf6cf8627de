/*
 * Gives Java callers a single call that returns the web URL config from the first registered
 * FeatureMainProvider, or null.
 */
package ca.jalvabex.common.hybrid

import ca.jalvabex.android.web_frame.IWebUrlConfig

import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.spi.ServiceRegistry

object ServiceRegistryJavaExtension {
    fun getWebUrlConfig(): IWebUrlConfig? {
        return ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
            .firstOrNull()?.getWebUrlConfig()
    }
}
