/*
 * Matches links with the SAFARI prefix and turns each into its "url" query parameter, or an empty
 * string when the parameter is absent. The caller and interceptors are not overridden here, so
 * they come from MaintainedLinkRoute.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.RouteEnums

/**
 * 浏览器跳转
 */
class MaintainedSafariLinkRoute : MaintainedLinkRoute<String>() {
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.SAFARI.fullLink())
    }

    override fun converter(): LinkDataConverter<String> =
        LinkDataConverter { link, _ ->
            convertQueryParams(link)["url"] as String? ?: ""
        }
}
