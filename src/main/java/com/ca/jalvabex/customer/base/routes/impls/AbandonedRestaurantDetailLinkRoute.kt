/*
 * Converts three shapes of legacy "#/" link into a RestaurantDetailPageModel and opens the
 * restaurant detail page: store tab links, shared restaurant links and restaurant goods links.
 * match accepts any of the three. The converter builds a model only when a non-blank restaurant id
 * can be read. The interceptor throws MissParams when the model is null and otherwise resumes the
 * chain. The caller starts the page and then reports that an old link was used.
 */
package com.ca.jalvabex.customer.base.routes.impls

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import com.ca.jalvabex.customer.app.p_restaurant.detail.RestaurantDetailReportRTraceIdEmptyEvent
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.customer.base.routes.AbandonedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptorChain
import com.ca.jalvabex.domain.logic.route.RouteExceptions
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * desc   : 废弃
 */
class AbandonedRestaurantDetailLinkRoute : AbandonedLinkRoute<RestaurantDetailPageModel>() {

    override fun match(link: String): Boolean {
        return isRestaurantDetailLink(link) || isSharedRestaurantDetailLink(link)
                || isGoodsDetailLink(link)
    }

    /**
     * A link counts as a store tab link when it contains both "tab" and "stores" anywhere, for
     * example "#/home/tab/stores/42". getRestaurantId checks this case first.
     */
    private fun isRestaurantDetailLink(link: String): Boolean {
        return link.startsWith("#/") && link.contains("tab") && link.contains("stores")
    }

    /**
     * The "goods" test divides shopping restaurant links between this check and isGoodsDetailLink,
     * so the two never match the same link.
     */
    private fun isSharedRestaurantDetailLink(link: String): Boolean {
        return link.startsWith("#/") && link.contains("shopping") && link.contains("restaurants")
                && !link.contains("goods")
    }

    private fun isGoodsDetailLink(link: String): Boolean {
        return link.startsWith("#/") && link.contains("shopping") && link.contains("restaurants")
                && link.contains("goods")
    }


    override fun routeCaller() =
        object : LinkRouteCaller<RestaurantDetailPageModel>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: RestaurantDetailPageModel?
            ) {
                val context = context.getContext()
                // With null params nothing is opened and nothing is reported. The old-link report
                // runs only after the start call returns.
                params?.let {
                    RestaurantDetailRoute.instance.startRestaurantDetailActivity(context, it)
                    RestaurantDetailReportRTraceIdEmptyEvent.instance
                        .reportOldLinkEvent(link)
                }

            }
        }


    override fun converter() =
        LinkDataConverter<RestaurantDetailPageModel> { link, bundle ->
            getRestaurantId(link).takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
                RestaurantDetailPageModel.Builder().apply {
                    setRestaurantId(it)
                    // Without a bundle the shipping type defaults to 1. The sn, goods id and trace
                    // source are passed exactly as getParameters returns them, even when their
                    // segment is absent from the link.
                    setShippingType(bundle?.shippingType ?: 1)
                    setSn(getRestaurantSn(link))
                    setGoodId(getGoodsId(link))
                    setFromAgainOrder(false)
                    setTraceSource(getTraceSource(link))
                }.build()
            }
        }

    /**
     * Store tab links read the id after "stores/", while shared and goods links read it after
     * "restaurants/". A link that has "tab" and "stores" uses the stores key even if it also
     * contains "restaurants".
     */
    private fun getRestaurantId(link: String): String {
        return if (isRestaurantDetailLink(link)) {
            getParameters(link, "stores/")
        } else {
            getParameters(link, "restaurants/")
        }
    }

    private fun getRestaurantSn(link: String): String {
        return getParameters(link, "sn/")
    }

    private fun getGoodsId(link: String): String {
        return getParameters(link, "goods/")
    }

    private fun getTraceSource(link: String): String {
        return getParameters(link, "traceSource/")
    }

    override fun interceptors(): MutableList<LinkRouteInterceptor<RestaurantDetailPageModel>> {
        return mutableListOf(object : LinkRouteInterceptor<RestaurantDetailPageModel> {
            override fun intercept(
                context: RouteContext<*>,
                link: String,
                params: RestaurantDetailPageModel?,
                bundle: RouteExternalBundle?,
                chain: LinkRouteInterceptorChain<RestaurantDetailPageModel>
            ) {
                // In this class the converter returns null only when no usable restaurant id is
                // found, which is why the message names restaurantId.
                params ?: throw RouteExceptions.MissParams(
                    link,
                    "miss params: restaurantId is null"
                )
                chain.resumeNext(this)
            }

        })
    }


}
