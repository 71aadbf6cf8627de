/*
 * Routes restaurant review and evaluation links to RestaurantInformationActivity. A link matches
 * if it starts with either of two full links. The converter reads query parameters into a
 * RestaurantEvaluationModel and fills in defaults. The interceptor requires non-null params and a
 * restaurantId before the caller opens the activity.
 */
package com.ca.jalvabex.customer.base.routes.impls

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import com.ca.jalvabex.customer.app.evaluate.view.RestaurantInformationActivity
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptorChain
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExceptions
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

class MaintainedRestaurantEvaluationLinkRoute : MaintainedLinkRoute<RestaurantEvaluationModel>() {

    override fun match(link: String): Boolean {
        // This is a prefix test, so each of the two full links matches with any query string after
        // it.
        return link.startsWith(RouteEnums.RESTAURANT_REVIEWS.fullLink()) || link.startsWith(
            RouteEnums.RESTAURANT_EVALUATION.fullLink()
        )
    }

    override fun converter(): LinkDataConverter<RestaurantEvaluationModel> {
        return LinkDataConverter { link, bundle ->
            val queryItems = convertQueryParams(link)
            // isSelectedReviews becomes true only for the exact lowercase "true", so "TRUE" or "1"
            // give false. A shippingType that is missing or not a number gives 1.
            RestaurantEvaluationModel(
                queryItems["restaurantId"],
                queryItems["sn"],
                queryItems["rTraceId"],
                queryItems["isSelectedReviews"]?.toBooleanStrictOrNull() ?: false,
                queryItems["shippingType"]?.toIntOrNull() ?: 1,
                queryItems["cartId"]
            )
        }
    }

    override fun routeCaller(): LinkRouteCaller<RestaurantEvaluationModel> {
        return object : LinkRouteCaller<RestaurantEvaluationModel>() {
            override fun call(
                routeContext: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: RestaurantEvaluationModel?
            ) {
                // The fallbacks repeat the converter's defaults because params is nullable in this
                // signature. The last argument is always true for this route.
                RestaurantInformationActivity.startActivity(
                    routeContext.getContext(),
                    params?.restaurantId,
                    params?.sn,
                    params?.rTraceId,
                    params?.isSelectedReviews ?: false,
                    params?.shippingType ?: 1,
                    params?.cartId,
                    true
                )
            }
        }
    }

    override fun interceptors(): List<LinkRouteInterceptor<RestaurantEvaluationModel>> {
        return listOf(
            object : LinkRouteInterceptor<RestaurantEvaluationModel> {
                override fun intercept(
                    routeContext: RouteContext<*>,
                    link: String,
                    params: RestaurantEvaluationModel?,
                    bundle: RouteExternalBundle?,
                    interceptorChain: LinkRouteInterceptorChain<RestaurantEvaluationModel>
                ) {
                    // Conversion failure is reported as ParamsConvert, and a blank restaurantId as
                    // MissParams. Both stop the route before resumeNext.
                    if (params == null) {
                        throw RouteExceptions.ParamsConvert(link, "convert params error: $link")
                    }
                    if (params.restaurantId.isNullOrEmptyOrBlank()) {
                        throw RouteExceptions.MissParams(
                            link,
                            "miss params : restaurantId is null ." + link
                        )
                    }
                    interceptorChain.resumeNext(this)
                }
            }
        )
    }
}
