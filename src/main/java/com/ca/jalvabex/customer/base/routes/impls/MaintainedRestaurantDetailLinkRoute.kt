/*
 * Routes restaurant-detail links to the restaurant detail page. A link matches when its host plus
 * path equals the RESTAURANT link. The converter flattens the JSON in the "query" parameter into a
 * string map and builds a RestaurantDetailPageLinkModel from it. The one interceptor rejects a
 * link without an id and reports an empty rTraceId. The caller then either opens the page directly
 * or, for a coupon good without attributes, first adds that good to the cart and opens the page
 * only when the add succeeds.
 */
package com.ca.jalvabex.customer.base.routes.impls

import android.net.Uri
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.common.ktx.toInt2
import com.ca.jalvabex.customer.app.p_restaurant.detail.RestaurantDetailReportRTraceIdEmptyEvent
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptorChain
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExceptions
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext
import com.ca.jalvabex.model.restaurant.detail.GoodsCouponInfoBean
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

class MaintainedRestaurantDetailLinkRoute : MaintainedLinkRoute<RestaurantDetailPageLinkModel>() {

    /**
     * Created on first use, so the use case exists only once a coupon good without attributes has
     * to be added to the cart.
     */
    private val doAddGoodsToShopCartUseCase by lazy { DoAddGoodsToShopCartUseCase(null) }

    override fun match(link: String): Boolean {
        // The scheme and query are left out of the comparison, so the same host and path with any
        // query string still match.
        return with(Uri.parse(link)) { (this?.host + this?.path) == RouteEnums.RESTAURANT.link }
    }

    @Throws(RouteExceptions.ParamsConvert::class)
    private fun convertRestaurantDetailQueryParams(link: String): Map<String, String?> {
        // Without a "query" parameter the map is empty, so every model field is null and autoAdd
        // is false.
        val queryStr = Uri.parse(link).getQueryParameter("query") ?: return emptyMap()
        try {
            val jsonData = cleanJsonEscapeString(queryStr)
            val jsonElement = JsonParser.parseString(jsonData)
            // JSON that is not an object goes to Gson's map parsing instead of the entry loop
            // below.
            if (!jsonElement.isJsonObject) {
                return Gson().fromJson(jsonData, object : TypeToken<Map<String, String>>() {}.type)
            }
            // Non-string values are kept as their JSON text
            return jsonElement.asJsonObject.entrySet().associate { (k, v) ->
                k to if (v.isJsonNull) null
                else if (v.isJsonPrimitive && v.asJsonPrimitive.isString) v.asString
                else if (v.isJsonPrimitive) v.asJsonPrimitive.toString()
                else v.toString()
            }
        } catch (e: Exception) {
            // Every failure in cleaning or parsing becomes ParamsConvert, which carries the link.
            throw RouteExceptions.ParamsConvert(link, "query参数转换失败")
        }
    }

    override fun converter(): LinkDataConverter<RestaurantDetailPageLinkModel> {
        return LinkDataConverter { link, _ ->
            val queryItems = convertRestaurantDetailQueryParams(link)
            // The coupon value reaches this line as JSON text, because object values were kept as
            // their JSON text in the map. For example,
            // query={"id":"12","goodsCouponInfo":{"goodId":"5"}} gives the text {"goodId":"5"},
            // which is parsed here into the bean.
            val goodsCouponInfo = JsonParseUtils.parseObjectJson(
                queryItems["goodsCouponInfo"],
                GoodsCouponInfoBean::class.java
            )
            // shippingtype is read in either spelling, and the lowercase key wins. autoAdd is true
            // only for the exact text "1", so "true" gives false.
            RestaurantDetailPageLinkModel(
                queryItems["id"],
                queryItems["sn"],
                if (goodsCouponInfo == null) {
                    // goodid is kept only for links without coupon info, so a coupon link's goodid
                    // is dropped.
                    queryItems["goodid"]
                } else {
                    null
                },
                queryItems["shippingtype"] ?: queryItems["shippingType"],
                queryItems["rTraceId"],
                queryItems["autoAdd"] == "1",
                queryItems["autoShowPoints"].toInt2(),
                goodsCouponInfo,
                queryItems["traceSource"],
            )
        }
    }

    override fun routeCaller(): LinkRouteCaller<RestaurantDetailPageLinkModel> {
        return object : LinkRouteCaller<RestaurantDetailPageLinkModel>() {
            /**
             * params may be null here; the safe calls then skip the cart step and open the page
             * directly.
             */
            override fun call(
                routeContext: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: RestaurantDetailPageLinkModel?
            ) {
                // Coupon goods without attributes are added to the cart before the page opens
                params?.goodsCouponInfo?.let { detail ->
                    if (detail.goodId.isNotNullOrEmptyOrBlank() && detail.isNotAttrGood()) detail
                    else null
                }?.let { detail ->
                    val request = DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder()
                        .setGoodsIdentityType(detail.goodsIdentityCode)
                        .setSkuId(detail.goodId)
                        .setSn(params.sn)
                        .setRestaurantId(params.id)
                        .setShippingType(params.shippingType.toInt2(1))
                        .setRTraceId(params.rTraceId)
                        .setCouponId(params.goodsCouponInfo?.goodsCouponId)
                        .build()

                    // The page is opened only in onSuccess. If the add fails with an API or
                    // business error, the failure is reported and this path does not open the
                    // page.
                    doAddGoodsToShopCartUseCase.ktxExecute2 {
                        this.request = request
                        onSuccess {
                            // The flag is set on the same bean that startRestaurantDetailActivity
                            // passes to the page builder, so the page receives it as true.
                            params.goodsCouponInfo?.isShowMiniShopDialog = true
                            startRestaurantDetailActivity(routeContext, params, link)
                        }

                        // Reports the restaurant id, coupon id and server error code and message
                        // for the failed pre-add.
                        apiError { errorCode, errorMsg, _ ->
                            RestaurantDetailManager.instance
                                .reportSentryForExchangePreProcessingFailedError(
                                    params.id,
                                    params.goodsCouponInfo?.goodsCouponId,
                                    errorCode,
                                    errorMsg
                                )
                        }

                        // Business errors are reported in the same way as API errors.
                        businessError { errorCode, errorMsg, _ ->
                            RestaurantDetailManager.instance
                                .reportSentryForExchangePreProcessingFailedError(
                                    params.id,
                                    params.goodsCouponInfo?.goodsCouponId,
                                    errorCode,
                                    errorMsg
                                )
                        }
                    }
                } ?: startRestaurantDetailActivity(routeContext, params, link)
            }
        }
    }

    override fun interceptors(): List<LinkRouteInterceptor<RestaurantDetailPageLinkModel>> {
        return listOf(
            object : LinkRouteInterceptor<RestaurantDetailPageLinkModel> {
                override fun intercept(
                    routeContext: RouteContext<*>,
                    link: String,
                    params: RestaurantDetailPageLinkModel?,
                    bundle: RouteExternalBundle?,
                    interceptorChain: LinkRouteInterceptorChain<RestaurantDetailPageLinkModel>
                ) {
                    // A null params also fails this check, because params?.id is then null, so the
                    // route stops with MissParams.
                    if (params?.id.isNullOrEmptyOrBlank()) {
                        throw RouteExceptions.MissParams(link, "miss params: id is null")
                    }
                    // A missing rTraceId is only reported, and routing still continues.
                    if (params?.rTraceId.isNullOrEmptyOrBlank()) {
                        RestaurantDetailReportRTraceIdEmptyEvent.instance
                            .reportLinkEvent(link)
                    }
                    // Passes control to the rest of the chain, which happens only after the id
                    // check passes.
                    interceptorChain.resumeNext(this)
                }
            }
        )
    }

    /**
     * Missing or non-numeric shippingType falls back to 1, so "abc" gives 1 and "2" gives 2.
     * fromAgainOrder is always false, and a null autoAdd counts as false.
     */
    private fun startRestaurantDetailActivity(
        routeContext: RouteContext<*>,
        params: RestaurantDetailPageLinkModel?,
        link: String
    ) {
        RestaurantDetailRoute.instance.startRestaurantDetailActivity(
            routeContext.getContext(),
            RestaurantDetailPageModel.Builder()
                .setRestaurantId(params?.id)
                .setGoodId(params?.goodId)
                .setShippingType(params?.shippingType?.toIntOrNull() ?: 1)
                .setFromAgainOrder(false)
                .setRTraceId(params?.rTraceId)
                .setAutomaticPurchaseGood(params?.autoAdd == true)
                .setSn(params?.sn)
                .setAutoShowPoints(params?.autoShowPoints)
                .setGoodsCouponInfo(params?.goodsCouponInfo)
                .setTraceSource(params?.traceSource)
                .build()
        )
    }

}
