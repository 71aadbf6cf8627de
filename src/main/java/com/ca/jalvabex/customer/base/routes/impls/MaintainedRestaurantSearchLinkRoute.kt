/*
 * Opens the restaurant search screen for links that start with the restaurant search prefix.
 * converter reads four query parameters into a RestaurantSearchLinkModel, and routeCaller reads
 * them back from the model as pageSource, themeCode, trackSource and scene, then passes them to
 * RestaurantsSearchActivity by name.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view.RestaurantsSearchActivity
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

class MaintainedRestaurantSearchLinkRoute : MaintainedLinkRoute<RestaurantSearchLinkModel>() {
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.RESTAURANT_SEARCH.fullLink())
    }

    override fun converter(): LinkDataConverter<RestaurantSearchLinkModel> {
        return LinkDataConverter { link, bundle ->
            val queryMap = convertQueryParams(link)
            // The arguments are positional, so their order has to match the model's constructor
            // parameters; reordering these four keys would silently move values into different
            // fields.
            RestaurantSearchLinkModel(
                queryMap["source"],
                queryMap["page_source"],
                queryMap["theme_code"],
                queryMap["scene"]
            )
        }
    }

    override fun routeCaller(): LinkRouteCaller<RestaurantSearchLinkModel> {
        return object : LinkRouteCaller<RestaurantSearchLinkModel>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: RestaurantSearchLinkModel?
            ) {
                // A null model makes all four values null, and the search screen still starts.
                val pageSourceModel = params?.pageSource
                val themeCode = params?.themeCode
                val trackSource = params?.trackSource
                val scene = params?.scene
                // The second argument is fixed to null; the four link values are passed as named
                // arguments, so their order here does not matter.
                RestaurantsSearchActivity.startRestaurantsSearchActivity(
                    context.getContext(),
                    null,
                    source = pageSourceModel,
                    trackSource = trackSource,
                    themeCode = themeCode,
                    scene = scene)
            }

        }
    }

}
