/*
 * Matches five landing and feature link prefixes and hands each whole link to JustRouter, with
 * ActivityRouterInterceptor added for that navigation. The params type is Unit, so no data is
 * parsed from the link here. The only interceptor is the shared login check, which runs before the
 * router is called.
 */
package com.ca.jalvabex.customer.base.routes.impls

import ca.jalvabex.android.router.JustRouter

import com.ca.jalvabex.customer.app.ActivityRouterInterceptor
import com.ca.jalvabex.customer.base.routes.FTLinkLoginCheckInterceptor
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * 使用JustRouter的路由
 */
class MaintainedJustRouteLinkRoute : MaintainedLinkRoute<Unit>() {

    /**
     * Adding a new prefix here is enough for its links to go through JustRouter, as long as
     * JustRouter can resolve them.
     */
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.GOODS_LANDING.fullLink())
            || link.startsWith(RouteEnums.NEW_PEOPLE_LANDING.fullLink())
            || link.startsWith(RouteEnums.WALLET.fullLink())
            || link.startsWith(RouteEnums.RESTAURANT_FRESH.fullLink())
            || link.startsWith(RouteEnums.FAN_DEALS.fullLink())
    }

    override fun routeCaller(): LinkRouteCaller<Unit> {
        return object : LinkRouteCaller<Unit>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: Unit?
            ) {
                val activity = context.getContext()
                // The link is passed on unchanged. The bundle's request code is not read, so this
                // route has no for-result launch.
                JustRouter
                    .getInstance()
                    .withLinkUrl(link)
                    .addInterceptor(ActivityRouterInterceptor.INSTANCE)
                    .navigation(activity)
            }
        }

    }

    /**
     * Each call returns a new interceptor instance.
     */
    override fun interceptors(): List<LinkRouteInterceptor<Unit>> {
        return listOf(FTLinkLoginCheckInterceptor())
    }
}
