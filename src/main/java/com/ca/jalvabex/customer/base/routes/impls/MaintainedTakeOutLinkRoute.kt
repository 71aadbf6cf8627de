/*
 * Routes take-out deep links either to the pickup map or to the restaurant list. The converter
 * parses shippingType, request and showGoods from the query into a MaintainedTakeOutLinkModel with
 * defaults already applied. The caller then picks the screen from shippingType alone.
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

class MaintainedTakeOutLinkRoute : MaintainedLinkRoute<MaintainedTakeOutLinkModel>() {
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.TAKE_OUT.fullLink())
    }

    override fun converter(): LinkDataConverter<MaintainedTakeOutLinkModel> {
        return LinkDataConverter { link, _ ->
            val params = convertQueryParams(link)
            // A missing or non-numeric value falls back to 1, so ?shippingType=abc goes to the
            // restaurant list with media code "1".
            val shippingType = params["shippingType"]?.toIntOrNull() ?: 1
            // The query key is request, but its value is stored in the model's link field.
            val request = params["request"]
            // Only the exact lowercase string "true" sets the flag; "True" or "1" give false.
            val showGoods = params["showGoods"] == "true"
            MaintainedTakeOutLinkModel(shippingType, request, showGoods)
        }
    }

    override fun routeCaller(): LinkRouteCaller<MaintainedTakeOutLinkModel> {
        return object : LinkRouteCaller<MaintainedTakeOutLinkModel>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: MaintainedTakeOutLinkModel?
            ) {
                // Nothing opens when no model was produced.
                if (params == null) return
                // Zero selects pickup; any other value, including negatives, goes to the
                // restaurant list.
                if (params.shippingType == 0) {
                    PickupMapRoute.getInstance().startPickupMapPage(context.getContext(), "pickup", params.link)
                } else {
                    // The shipping type doubles as the media code string, so 2 becomes "2".
                    val mediaCode = params.shippingType.toString()
                    RestaurantListRoute.instance.startRestaurantsListActivity(context.getContext(), mediaCode, params.link, "", params.isShowGoods)
                }
            }
        }
    }
}
