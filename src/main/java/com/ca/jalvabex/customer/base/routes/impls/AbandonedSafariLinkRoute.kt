/*
 * Recognizes plain http and https links and hands the link on unchanged as the route's data.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.base.routes.AbandonedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter

internal class AbandonedSafariLinkRoute : AbandonedLinkRoute<String>() {
    override fun match(link: String): Boolean {
        return link.startsWith("https://") || link.startsWith("http://")
    }

    override fun converter(): LinkDataConverter<String> {
        return LinkDataConverter { link, _ -> link }
    }
}
