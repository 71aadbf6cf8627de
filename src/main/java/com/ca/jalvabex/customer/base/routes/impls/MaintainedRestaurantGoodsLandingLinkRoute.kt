/*
 * Sends links that start with the restaurant goods landing prefix to the restaurant landing page.
 * match picks links by prefix, converter reads eight query parameters into a
 * RestaurantGoodsLandingLinkModel, and routeCaller passes that model's fields, in the same order,
 * to LoadingPageRoute.startRestaurantLandingPageActivity.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.common.LoadingPageRoute
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

class MaintainedRestaurantGoodsLandingLinkRoute : MaintainedLinkRoute<RestaurantGoodsLandingLinkModel>() {
    /**
     * This is a prefix test, so anything after the full link still matches; for example, the full
     * link followed by "?title=Lunch" is accepted.
     */
    override fun match(link: String): Boolean = link.startsWith(RouteEnums.RESTAURANT_GOODS_LANDING.fullLink())

    override fun converter(): LinkDataConverter<RestaurantGoodsLandingLinkModel> {
        return LinkDataConverter { link, bundle ->
            val queryMap = convertQueryParams(link)
            RestaurantGoodsLandingLinkModel(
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

    override fun routeCaller(): LinkRouteCaller<RestaurantGoodsLandingLinkModel> {
        return object : LinkRouteCaller<RestaurantGoodsLandingLinkModel>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: RestaurantGoodsLandingLinkModel?
            ) {
                // Every argument uses params?., so a null model still opens the landing page, with
                // all eight values passed as null.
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
