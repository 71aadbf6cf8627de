/*
 * Opens the FanDeals goods search page for links that begin with the FAN_DEALS_SEARCH prefix. The
 * route carries no parameters, so its type argument is Unit and it overrides no converter. Its
 * only interceptor is LoginCheckNoDialogInterceptor, and the caller starts
 * FanDealsGoodsSearchActivity with just the platform context.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.app.p_goods.search.view.FanDealsGoodsSearchActivity
import com.ca.jalvabex.customer.base.routes.LoginCheckNoDialogInterceptor
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

class MaintainedFanDealsSearchLinkRoute : MaintainedLinkRoute<Unit>() {
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.FAN_DEALS_SEARCH.fullLink())
    }

    override fun interceptors(): List<LinkRouteInterceptor<Unit>> {
        return listOf(
            LoginCheckNoDialogInterceptor()
        )
    }

    /**
     * The link, bundle and params are all ignored, so every matching link opens the same search
     * page.
     */
    override fun routeCaller(): LinkRouteCaller<Unit> {
        return object : LinkRouteCaller<Unit>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: Unit?
            ) {
                FanDealsGoodsSearchActivity.startFanDealsGoodsSearchActivity(context.getContext())
            }
        }
    }
}
