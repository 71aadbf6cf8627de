/*
 * Routes links that start with the MISS_LINK prefix, but its caller never opens a screen. It
 * always throws RouteExceptions.RouteNoFound carrying the link, so whatever invokes call must be
 * ready for that exception.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExceptions
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * des: miss route
 *
 */
class MaintainedMissLinkRoute : MaintainedLinkRoute<Unit>() {
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.MISS_LINK.fullLink())
    }

    override fun routeCaller(): LinkRouteCaller<Unit> {
        return object : LinkRouteCaller<Unit>() {
            override fun call(context: RouteContext<*>, link: String, bundle: RouteExternalBundle?, params: Unit?) {
                // No converter is declared, and params is not read here.
                throw RouteExceptions.RouteNoFound(link, "Route no Found")
            }
        }
    }
}
