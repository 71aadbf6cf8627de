/*
 * Routes deep links that start with either the alliance landing prefix or the super-coupon landing
 * prefix to the super-coupon restaurant landing screen. The converter turns the link's query
 * parameters into a SuperCouponRestaurantLandingModel. The caller opens the landing activity with
 * the model's shippingType and link, and the route declares a login-check interceptor.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.app.p_restaurant.alliance.view.SuperCouponRestaurantLandingActivity
import com.ca.jalvabex.customer.base.routes.LoginCheckNoDialogInterceptor
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

class MaintainedSuperCouponRestaurantLandingLinkRoute :
    MaintainedLinkRoute<SuperCouponRestaurantLandingModel>() {
    override fun match(link: String): Boolean {
        // This is a prefix match, so any path or query after either full link still matches, and
        // both prefixes lead to the same screen.
        return link.startsWith(RouteEnums.ALLIANCE_LANDING.fullLink())
                || link.startsWith(RouteEnums.SUPER_COUPON_LANDING.fullLink())
    }

    override fun converter(): LinkDataConverter<SuperCouponRestaurantLandingModel> {
        return LinkDataConverter { link, _ ->
            val params = convertQueryParams(link)
            // Each field is the raw query string and is null when its key is absent; unlike the
            // take-out route, no parsing or defaults are applied here.
            SuperCouponRestaurantLandingModel(params["shippingType"], params["link"], params["source"])
        }
    }

    override fun routeCaller(): LinkRouteCaller<SuperCouponRestaurantLandingModel> {
        return object : LinkRouteCaller<SuperCouponRestaurantLandingModel>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: SuperCouponRestaurantLandingModel?
            ) {
                // When params is null, both shippingType and link reach startAct as null.
                SuperCouponRestaurantLandingActivity.startAct(context.getContext(), params?.shippingType, params?.link)
            }
        }
    }

    override fun interceptors(): List<LinkRouteInterceptor<SuperCouponRestaurantLandingModel>> {
        // This is the same dialog-free login check that the UDesk route uses.
        return listOf(LoginCheckNoDialogInterceptor())
    }
}
