/*
 * Base for customer hybrid web activities: it wires in the customer activity instrumentation and
 * takes the web URL config from the first FeatureMainProvider found through ServiceRegistry.
 */
package ca.jalvabex.common.hybrid

import ca.jalvabex.android.web_frame.FTHybridWebActivity
import ca.jalvabex.android.web_frame.IWebUrlConfig
import ca.jalvabex.android.web_frame.instrumentation.HybridCoreInstrumentation

import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.spi.ServiceRegistry

abstract class CustomerBaseHybridActivity : FTHybridWebActivity() {

    override fun initHybridCoreInstrumentation(): HybridCoreInstrumentation =
        CustomerActivityInstrumentation(this)

    override fun getWebUrlConfig(): IWebUrlConfig? {
        // Null when no provider is registered or the provider returns no config.
        return ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java).firstOrNull()?.getWebUrlConfig()
    }
}
