/*
 * Starts the common web page through the first FeatureHybridProvider that ServiceRegistry finds,
 * and does nothing when none is found.
 */
package ca.jalvabex.android.login.utils

import android.content.Context
import com.ca.jalvabex.domain.providers.FeatureHybridProvider
import com.ca.jalvabex.spi.ServiceRegistry

object FeatureJavaHook {
    fun startCommonWebActivity(context: Context, url: String?, title: String?) {
        ServiceRegistry.findServiceLoader(FeatureHybridProvider::class.java).toList().toList()
            .firstOrNull()?.startCommonWebActivity(context, url, title)
    }
}
