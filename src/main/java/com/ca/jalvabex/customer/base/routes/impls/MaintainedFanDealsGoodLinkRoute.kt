/*
 * Opens the FanDeals goods detail page for links that begin with the FAN_DEALS_GOOD prefix. The
 * converter copies the link's query parameters into a GoodsDetailRequestModel wrapped in a
 * FanDealsGoodsDetailPageModel. The first interceptor requires a restaurant id and a goods id and
 * reports links that lack an rTraceId; LoginCheckNoDialogInterceptor is the second entry in the
 * list. The caller passes the built page model to FanDealsGoodsDetailActivity only when it is not
 * null.
 */
package com.ca.jalvabex.customer.base.routes.impls

import ca.jalvabex.common.ktx.toInt2
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import com.ca.jalvabex.customer.app.p_goods.detail.view.FanDealsGoodsDetailActivity
import com.ca.jalvabex.customer.app.p_restaurant.detail.RestaurantDetailReportRTraceIdEmptyEvent
import com.ca.jalvabex.customer.app.restaurantdetail.module.FanDealsGoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailRequestModel
import com.ca.jalvabex.customer.base.routes.LoginCheckNoDialogInterceptor
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptorChain
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExceptions
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

class MaintainedFanDealsGoodLinkRoute : MaintainedLinkRoute<FanDealsGoodsDetailPageModel>() {
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.FAN_DEALS_GOOD.fullLink())
    }

    override fun converter(): LinkDataConverter<FanDealsGoodsDetailPageModel> {
        return LinkDataConverter { link, bundle ->
            val convertQueryParams = convertQueryParams(link)
            val convertRestaurantId = convertQueryParams["restaurantId"]
            val shippingType = convertQueryParams["shippingType"]
            val rTraceId = convertQueryParams["rTraceId"]
            val gTraceId = convertQueryParams["gTraceId"]
            val goodsId = convertQueryParams["goodsId"]
            // The query key isNeedAdd feeds the page model's auto-buy flag, not the request model.
            val autoBuy = convertQueryParams["isNeedAdd"]
            val goodsIdentityCode = convertQueryParams["goodsIdentityCode"]
            val fulfillmentType = convertQueryParams["fulfillmentType"]
            FanDealsGoodsDetailPageModel.Builder()
                .setRequestModel(
                    GoodsDetailRequestModel.Builder().apply {
                        setShippingType(shippingType.toInt2(1))
                        setRTraceId(rTraceId)
                        setGTraceId(gTraceId)
                        setRestaurantId(convertRestaurantId)
                        setGoodsIdentity(goodsIdentityCode)
                        setGoodsId(goodsId)
                        // Because this is built with a string template, a missing part becomes the
                        // text "null". For example, goodsId "12" with no goodsIdentityCode gives
                        // "12_null".
                        setGeneralKey("${goodsId}_${goodsIdentityCode}")
                        setFulfillmentType(fulfillmentType)
                    }.build()
                )
                .apply { isAutoBuy = !autoBuy.isNullOrEmptyOrBlank() && autoBuy == "true" }
                .build()
        }
    }

    override fun interceptors(): List<LinkRouteInterceptor<FanDealsGoodsDetailPageModel>> {
        return listOf(
            object : LinkRouteInterceptor<FanDealsGoodsDetailPageModel> {
                override fun intercept(
                    context: RouteContext<*>,
                    link: String,
                    params: FanDealsGoodsDetailPageModel?,
                    bundle: RouteExternalBundle?,
                    chain: LinkRouteInterceptorChain<FanDealsGoodsDetailPageModel>
                ) {
                    // The restaurant id is checked before the goods id, so a link missing both
                    // reports only the restaurant id.
                    if (params?.requestModel?.restaurantId.isNullOrEmptyOrBlank()) {
                        throw RouteExceptions.MissParams(link,"miss params: restaurantId is null")
                    }
                    if (params?.requestModel?.goodsId.isNullOrEmptyOrBlank()){
                        throw RouteExceptions.MissParams(link,"miss params: goodsId is null")
                    }else{
                        // A missing rTraceId does not stop the route. It is only reported, with
                        // the full link, through RestaurantDetailReportRTraceIdEmptyEvent, and the
                        // chain still resumes.
                        if(params?.requestModel?.rTraceId.isNullOrEmptyOrBlank()){
                            RestaurantDetailReportRTraceIdEmptyEvent.instance.reportLinkEvent(link)
                        }
                    }
                    chain.resumeNext(this)
                }
            },
            LoginCheckNoDialogInterceptor()
        )
    }

    override fun routeCaller(): LinkRouteCaller<FanDealsGoodsDetailPageModel> {
        return object : LinkRouteCaller<FanDealsGoodsDetailPageModel>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: FanDealsGoodsDetailPageModel?
            ) {
                // A null model launches nothing.
                params?.let {
                    FanDealsGoodsDetailActivity.startFanDealsGoodsDetailActivity(context.getContext(), it)
                }
            }
        }
    }
}
