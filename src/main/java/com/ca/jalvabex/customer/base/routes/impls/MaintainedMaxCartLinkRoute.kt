/*
 * Opens the max shopping cart screen for links that start with the MAX_CART prefix. The route
 * carries no data, so its type parameter is Unit and no converter is supplied. The call method
 * ignores link, bundle and params and starts MaxShoppingCartActivity from the route's context. One
 * LoginCheckNoDialogInterceptor is declared.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.android.restaurant.maxshoppingcart.view.MaxShoppingCartActivity
import com.ca.jalvabex.customer.base.routes.LoginCheckNoDialogInterceptor
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * des: shopping cart
 *
 */
class MaintainedMaxCartLinkRoute : MaintainedLinkRoute<Unit>() {
    override fun match(link: String): Boolean {
        // Any link that begins with the full MAX_CART link matches, whatever follows it.
        return link.startsWith(RouteEnums.MAX_CART.fullLink())
    }

    override fun routeCaller(): LinkRouteCaller<Unit> {
        return object : LinkRouteCaller<Unit>() {
            override fun call(route: RouteContext<*>, link: String, bundle: RouteExternalBundle?, params: Unit?) {
                val context = route.getContext()
                MaxShoppingCartActivity.startMaxShoppingCartActivity(context)
            }

        }
    }

    override fun interceptors(): List<LinkRouteInterceptor<Unit>> {
        return listOf(LoginCheckNoDialogInterceptor())
    }
}
