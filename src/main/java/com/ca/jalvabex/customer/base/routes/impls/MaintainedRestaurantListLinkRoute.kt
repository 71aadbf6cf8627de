/*
 * Routes restaurant list links either to the restaurant list or to the pickup map. converter turns
 * the query string into a MaintainedRestaurantListLinkModel and fills in defaults, and routeCaller
 * uses the parsed shipping type to choose which page to open.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.app.p_restaurant.listpage.common.RestaurantListRoute
import com.ca.jalvabex.customer.app.p_restaurant.pickup.common.PickupMapRoute
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

class MaintainedRestaurantListLinkRoute : MaintainedLinkRoute<MaintainedRestaurantListLinkModel>() {
    override fun match(link: String): Boolean = link.startsWith(RouteEnums.RESTAURANT_LIST.fullLink())

    override fun converter(): LinkDataConverter<MaintainedRestaurantListLinkModel> {
        return LinkDataConverter { link, bundle ->
            val queryMap = convertQueryParams(link)
            // A missing or non-integer value falls back to 1; for example, "abc" gives 1, while
            // "0" gives 0 and later leads to the pickup map.
            val shippingType = queryMap["shippingType"]?.toIntOrNull() ?: 1
            // Only the exact string "true" turns this on; "True", "1" or a missing key all give
            // false.
            val showGoods = queryMap["showGoods"] == "true"
            MaintainedRestaurantListLinkModel(
                shippingType = shippingType,
                link = queryMap["link"],
                isShowGoods = showGoods
            )
        }
    }

    override fun routeCaller(): LinkRouteCaller<MaintainedRestaurantListLinkModel> {
        return object : LinkRouteCaller<MaintainedRestaurantListLinkModel>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: MaintainedRestaurantListLinkModel?
            ) {
                // If the model is null, no page is opened.
                params?.let {
                    // shipping type 0 opens the pickup map instead of the list
                    if (it.shippingType == 0) {
                        PickupMapRoute.getInstance()
                            .startPickupMapPage(context.getContext(), "pickup", it.link)
                    } else {
                        // The list screen receives the shipping type as a string, for example 1
                        // becomes "1", along with an empty string as its fourth argument.
                        RestaurantListRoute.instance
                            .startRestaurantsListActivity(context.getContext(), it.shippingType.toString(), it.link, "", it.isShowGoods)
                    }
                }
            }
        }
    }

}
