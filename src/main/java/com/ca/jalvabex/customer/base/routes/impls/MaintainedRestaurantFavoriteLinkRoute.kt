/*
 * Opens the restaurant favorites page for links that start with the RESTAURANT_FAVORITE full link.
 * The route takes no parameters (Unit), and its only interceptor is LoginCheckNoDialogInterceptor.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.app.p_restaurant.favorite.RestaurantFavoriteRoute
import com.ca.jalvabex.customer.base.routes.LoginCheckNoDialogInterceptor
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

class MaintainedRestaurantFavoriteLinkRoute: MaintainedLinkRoute<Unit>() {

    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.RESTAURANT_FAVORITE.fullLink())
    }

    override fun routeCaller(): LinkRouteCaller<Unit> {
        return object: LinkRouteCaller<Unit>(){
            /**
             * The link, bundle and params are not used; only the route context supplies the
             * Context for starting the page.
             */
            override fun call(routeContext: RouteContext<*>, link: String, bundle: RouteExternalBundle?, params: Unit?) {
                RestaurantFavoriteRoute.instance.startRestaurantFavoriteActivity(routeContext.getContext())
            }
         }
    }

    override fun interceptors(): List<LinkRouteInterceptor<Unit>> {
        return listOf(
            LoginCheckNoDialogInterceptor()
        )
    }
}
