/*
 * Matches evaluation list links and converts their type query parameter to an Int.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.RouteEnums

/**
 * des: my evaluate
 *
 */
internal class MaintainedMyEvaluateLinkRoute : MaintainedLinkRoute<Int>() {
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.EVALUATION_LIST.fullLink())
    }

    override fun converter(): LinkDataConverter<Int> {
        return LinkDataConverter { link, bundle ->
            convertQueryParams(link)["type"]?.toIntOrNull() ?: 0
        }
    }
}
