/*
 * Sends links that start with the restaurant landing prefix to the restaurant landing page. It
 * uses the same eight query keys and the same LoadingPageRoute call as the goods landing route;
 * only the matched prefix and the model type differ. converter builds a RestaurantLandingLinkModel
 * from the link's query string, and routeCaller forwards its fields in constructor order.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.common.LoadingPageRoute
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

class MaintainedRestaurantLandingLinkRoute : MaintainedLinkRoute<RestaurantLandingLinkModel>() {
    /**
     * Matches by prefix, so query parameters and extra path text after the full link do not stop a
     * match.
     */
    override fun match(link: String): Boolean = link.startsWith(RouteEnums.RESTAURANT_LANDING.fullLink())

    override fun converter(): LinkDataConverter<RestaurantLandingLinkModel> {
        return LinkDataConverter { link, bundle ->
            val queryMap = convertQueryParams(link)
            RestaurantLandingLinkModel(
                shippingType = queryMap["shippingType"],
                link = queryMap["link"],
                title = queryMap["title"],
                subTitle = queryMap["subTitle"],
                bgUrl = queryMap["bgUrl"],
                statusBarColor = queryMap["statusBarColor"],
                style = queryMap["style"],
                business = queryMap["business"]
            )
        }
    }

    override fun routeCaller(): LinkRouteCaller<RestaurantLandingLinkModel> {
        return object : LinkRouteCaller<RestaurantLandingLinkModel>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: RestaurantLandingLinkModel?
            ) {
                // The argument order must match startRestaurantLandingPageActivity's parameters,
                // which are positional here; a null model sends null for every value.
                LoadingPageRoute.instance.startRestaurantLandingPageActivity(
                    context.getContext(),
                    params?.shippingType,
                    params?.link,
                    params?.title,
                    params?.subTitle,
                    params?.bgUrl,
                    params?.statusBarColor,
                    params?.style,
                    params?.business
                )
            }
        }
    }

}
