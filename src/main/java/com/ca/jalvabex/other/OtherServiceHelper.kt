/*
 * Forwards navigation to the first implementation of a feature provider that ServiceRegistry
 * finds; when none is found, the call quietly does nothing.
 */
package com.ca.jalvabex.other

import android.content.Context
import com.ca.jalvabex.domain.providers.FeatureCouponProvider
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.spi.ServiceRegistry

object OtherServiceHelper {

    fun startDisplayCouponsActivity(context: Context) {
        ServiceRegistry.findServiceLoader(FeatureCouponProvider::class.java).toList().toList()
            .firstOrNull()?.startDisplayCouponsActivity(context)
    }

    /**
     * A null link is passed on as an empty string, so the provider never receives null.
     */
    fun startLinkSkip(context: Context, link: String?) {
        ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java).toList().toList()
            .firstOrNull()?.startLinkSkip(context, link.orEmpty())
    }
}
