/*
 * Maps legacy "#/" links that contain "reviews/my-comment" to a flag: 1 when "undone" appears
 * anywhere in the link, otherwise 0. For example, "#/reviews/my-comment/undone" gives 1.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.base.routes.AbandonedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter

/**
 * desc   : 已废弃
 */
internal class AbandonedMyEvaluateLinkRoute : AbandonedLinkRoute<Int>() {
    override fun match(link: String) = link.startsWith("#/") && link.contains("reviews/my-comment")

    override fun converter() = LinkDataConverter<Int> { link, _ ->
        if (link.contains("undone")) {
            1
        } else {
            0
        }

    }

}
