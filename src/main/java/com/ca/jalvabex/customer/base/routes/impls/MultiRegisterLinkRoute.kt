/*
 * Handles register links, matched by the "#/register" prefix or the full link of
 * RouteEnums.REGISTER. It calls startLogin on the FTLoginUnifyManager instance with the route's
 * context. It defines no converter or interceptors of its own, so it adds no parameter parsing and
 * no login check.
 */
package com.ca.jalvabex.customer.base.routes.impls

import ca.jalvabex.android.login.FTLoginUnifyManager
import com.ca.jalvabex.domain.logic.route.AbsLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * 注册页
 */
class MultiRegisterLinkRoute : AbsLinkRoute<Unit>() {
    override fun match(link: String): Boolean {
        return link.startsWith("#/register") || link.startsWith(RouteEnums.REGISTER.fullLink())
    }

    override fun routeCaller(): LinkRouteCaller<Unit> {
        return object : LinkRouteCaller<Unit>() {

            override fun call(context: RouteContext<*>, link: String, bundle: RouteExternalBundle?, params: Unit?) {
                FTLoginUnifyManager.getInstance().startLogin(context.getContext())
            }
        }
    }
}
