/*
 * Loads the data for a restaurant detail page by running four requests at the same time: detail,
 * goods categories, hot recommendations and discount. It then merges their results into one
 * response. zipData cancels any earlier run before it starts a new one. Each query method checks
 * connectivity first and builds its request from the page model. Each one also turns every failure
 * other than cancellation into an error response instead of throwing, so one failed request leaves
 * its siblings running. Category results pass through resolveCategoryData before they are merged.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import androidx.lifecycle.viewModelScope

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.mvvm.viewmodel.NetViewModel
import ca.jalvabex.common.base.mvvm.viewmodel.ignoreAllErrorConfig
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.NetUtils
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import ca.jalvabex.lib_net.base.toResponse
import ca.jalvabex.lib_net.exception.NonNetException

import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager
import com.ca.jalvabex.customer.app.restaurantdetail.api.RestaurantDetailApiService
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantGoodsCategoryBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRecommendGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsCategoryUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantDetailDiscountRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantDetailUseCase

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Loads restaurant detail, categories, hot recommendations and discount in parallel
 * and merges them into one response.
 */
class RestaurantDetailChViewModel : NetViewModel<RestaurantDetailChZipData>() {

    /**
     * Holds the merge job that is still running, so the next zipData call can cancel it; this is
     * null until the first call.
     */
    private var zipDataJob: Job? = null

    fun zipData(
        pageModel: RestaurantDetailPageModel?,
        shippingType: Int?,
        sessionId: String
    ) {
        // Cancelling first stops an older load from still producing a result after a newer one has
        // been requested.
        zipDataJob?.cancel()
        zipDataJob = viewModelScope.launch {
            requestLauncherInner(ignoreAllErrorConfig) {
                // coroutineScope makes the four async children part of this block, so cancelling
                // zipDataJob cancels all of them, and the block returns only when all four are
                // done.
                coroutineScope {
                    val details: Deferred<BaseResponse2<ChRestaurantDetailBean, ExtraData>> =
                        async { queryRestaurantDetail(pageModel, shippingType, sessionId) }
                    val categories: Deferred<BaseResponse2<RestaurantGoodsCategoryBean, ExtraData>> =
                        async { queryCategoryList(pageModel, shippingType, sessionId) }
                    val hotRecommendGoods: Deferred<BaseResponse2<RestaurantRecommendGoodsBean, ExtraData>> =
                        async { queryHotRecommendGoodsList(pageModel, shippingType, sessionId) }
                    val discount: Deferred<BaseResponse2<ChRestaurantDetailDiscountBean, ExtraData>> =
                        async { queryDiscount(pageModel, shippingType, sessionId) }
                    // The awaits run one after another, but the requests were already started
                    // above, so the total wait is roughly that of the slowest request.
                    val detailsRes: BaseResponse2<ChRestaurantDetailBean, ExtraData> = details.await()
                    val categoriesRes: BaseResponse2<RestaurantGoodsCategoryBean, ExtraData> = categories.await()
                    val hotRecommendGoodsRes: BaseResponse2<RestaurantRecommendGoodsBean, ExtraData> =
                        hotRecommendGoods.await()
                    val discountRes: BaseResponse2<ChRestaurantDetailDiscountBean, ExtraData> = discount.await()
                    // The merged code and message come only from the detail response. A failed
                    // category, recommendation or discount request changes only its own field, not
                    // the overall code.
                    BaseResponse2<RestaurantDetailChZipData, ExtraData>().apply {
                        code = detailsRes.code
                        message = detailsRes.message
                        data = RestaurantDetailChZipData(
                            data = detailsRes.data,
                            category = resolveCategoryData(categoriesRes, pageModel),
                            recommend = hotRecommendGoodsRes.data,
                            discount = discountRes.data
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns a no-network error response without contacting the server when the device is
     * offline, and otherwise sends the request and passes along the trace id from the page model.
     */
    internal suspend fun queryRestaurantDetail(
        pageModel: RestaurantDetailPageModel?,
        shippingType: Int?,
        sessionId: String?
    ): BaseResponse2<ChRestaurantDetailBean, ExtraData> {
        return try {
            if (!NetUtils.isConnected(BaseApplication.getApplication())) {
                NonNetException.of().toResponse()
            } else {
                FTRetrofitClientV3.serviceAdapterFactory
                    .create(FTRetrofitClientV3.retrofitClient, ChRestaurantApiService::class.java)
                    .suspendQueryRestaurantDetailCh(
                        getRestaurantDetailRequest(
                            pageModel,
                            shippingType,
                            sessionId
                        ), pageModel?.rTraceId
                    )
            }
        } catch (throwable: Throwable) {
            // Turning the failure into a response instead of throwing lets the merge in zipData
            // still finish with the other three results.
            throwable.toResponseOrThrowCancellation()
        }
    }

    /**
     * Uses the same offline check and error handling as queryRestaurantDetail, but sends a request
     * built by getCategoriesRequest.
     */
    internal suspend fun queryCategoryList(
        pageModel: RestaurantDetailPageModel?,
        shippingType: Int?,
        sessionId: String?
    ): BaseResponse2<RestaurantGoodsCategoryBean, ExtraData> {
        return try {
            if (!NetUtils.isConnected(BaseApplication.getApplication())) {
                NonNetException.of().toResponse()
            } else {
                FTRetrofitClientV3.serviceAdapterFactory
                    .create(FTRetrofitClientV3.retrofitClient, ChRestaurantApiService::class.java)
                    .suspendQueryGoodsCategories(
                        getCategoriesRequest(
                            pageModel,
                            shippingType,
                            sessionId
                        ), pageModel?.rTraceId
                    )
            }
        } catch (throwable: Throwable) {
            throwable.toResponseOrThrowCancellation()
        }
    }

    internal suspend fun queryHotRecommendGoodsList(
        pageModel: RestaurantDetailPageModel?,
        shippingType: Int?,
        sessionId: String?
    ): BaseResponse2<RestaurantRecommendGoodsBean, ExtraData> {
        return try {
            if (!NetUtils.isConnected(BaseApplication.getApplication())) {
                NonNetException.of().toResponse()
            } else {
                // Unlike the other three queries, this one sends named parameters to
                // RestaurantDetailApiService and passes cartId as an empty string. Here
                // shippingType falls back to the page model and then to 1, so with both unset it
                // sends 1.
                FTRetrofitClientV3.serviceAdapterFactory
                    .create(FTRetrofitClientV3.retrofitClient, RestaurantDetailApiService::class.java)
                    .suspendQueryHotRecommendGoodsList(
                        restaurantId = pageModel?.encryptedRestaurantId,
                        cartId = "",
                        shippingType = shippingType ?: pageModel?.shippingType ?: 1,
                        sn = pageModel?.sn,
                        rTraceId = pageModel?.rTraceId,
                        sessionId = sessionId
                    )
            }
        } catch (throwable: Throwable) {
            throwable.toResponseOrThrowCancellation()
        }
    }

    /**
     * Uses the same offline check and error handling as the other queries, but sends the discount
     * request built by getChRestaurantDetailDiscountRequest.
     */
    internal suspend fun queryDiscount(
        pageModel: RestaurantDetailPageModel?,
        shippingType: Int?,
        sessionId: String?
    ): BaseResponse2<ChRestaurantDetailDiscountBean, ExtraData> {
        return try {
            if (!NetUtils.isConnected(BaseApplication.getApplication())) {
                NonNetException.of().toResponse()
            } else {
                FTRetrofitClientV3.serviceAdapterFactory
                    .create(FTRetrofitClientV3.retrofitClient, ChRestaurantApiService::class.java)
                    .suspendQueryRestaurantDetailDiscount(
                        getChRestaurantDetailDiscountRequest(pageModel, shippingType, sessionId),
                        pageModel?.rTraceId
                    )
            }
        } catch (throwable: Throwable) {
            throwable.toResponseOrThrowCancellation()
        }
    }

    /**
     * A CancellationException must be rethrown so that coroutine cancellation still spreads. On
     * the JVM, the kotlinx.coroutines CancellationException is this same java.util.concurrent
     * type.
     */
    private fun <T> Throwable.toResponseOrThrowCancellation(): BaseResponse2<T, ExtraData> {
        if (this is CancellationException) {
            throw this
        }
        // Any other throwable becomes an error response whose data type matches the caller.
        @Suppress("UNCHECKED_CAST")
        return toResponse<T, ExtraData>()
    }

    /**
     * The request's shippingType is a string built from the explicit argument or, failing that,
     * the page model. For example, 2 becomes "2", and when both values are null, toString gives
     * "null".
     */
    private fun getRestaurantDetailRequest(
        pageModel: RestaurantDetailPageModel?,
        shippingType: Int?,
        sessionId: String?
    ): ChRestaurantDetailUseCase.RestaurantDetailRequest {
        return ChRestaurantDetailUseCase.RestaurantDetailRequest(
            id = pageModel?.encryptedRestaurantId,
            snId = pageModel?.sn,
            shippingType = (shippingType ?: pageModel?.shippingType).toString(),
            rTraceId = pageModel?.rTraceId,
            sessionId = sessionId,
            traceSource = pageModel?.traceSource
        )
    }

    /**
     * Sends the current goods id and gTraceId together with the restaurant, sn, shipping and
     * session values.
     */
    private fun getCategoriesRequest(
        pageModel: RestaurantDetailPageModel?,
        shippingType: Int?,
        sessionId: String?
    ): QueryGoodsCategoryUseCase.CategoriesRequest {
        // The list holds at most one id and stays empty when the page model has no goodId.
        val goodIds = mutableListOf<String>().apply {
            pageModel?.goodId?.let { add(it) }
        }
        return QueryGoodsCategoryUseCase.CategoriesRequest.Builder()
            .setRestaurantId(pageModel?.encryptedRestaurantId)
            .setSn(pageModel?.sn)
            .setShippingType((shippingType ?: pageModel?.shippingType).toString())
            .setRTraceId(pageModel?.rTraceId)
            .setGoodsIdList(goodIds)
            .setGTraceId(pageModel?.gTraceId)
            .setSessionId(sessionId)
            .build()
    }

    /**
     * Builds the same shipping string as getRestaurantDetailRequest, but carries no traceSource or
     * goods fields.
     */
    private fun getChRestaurantDetailDiscountRequest(
        pageModel: RestaurantDetailPageModel?,
        shippingType: Int?,
        sessionId: String?
    ): ChRestaurantDetailDiscountRequest {
        return ChRestaurantDetailDiscountRequest(
            id = pageModel?.encryptedRestaurantId,
            shippingType = (shippingType ?: pageModel?.shippingType).toString(),
            sn = pageModel?.sn,
            rTraceId = pageModel?.rTraceId,
            sessionId = sessionId
        )
    }

    /**
     * Returns the category data; a successful response without categories is reported to Sentry.
     */
    internal fun resolveCategoryData(
        categories: BaseResponse2<RestaurantGoodsCategoryBean, ExtraData>,
        pageModel: RestaurantDetailPageModel?
    ): RestaurantGoodsCategoryBean? {
        val categoryData = categories.data
        // When there is at least one category, the data is returned at once and nothing is
        // reported.
        if (categoryData?.categories?.isNotEmpty() == true) {
            return categoryData
        }
        // Only a response whose code equals the success code is reported, so failed requests and
        // no-network responses are never sent to Sentry.
        if (categories.code == ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode) {
            // Each value prefers the response data and falls back to the page model. For example,
            // with no data and a page model shippingType of null, the report uses shippingType 1.
            RestaurantDetailManager.instance.reportSentryForCategoriesEmpty(
                categoryData?.shopId ?: pageModel?.encryptedRestaurantId,
                categoryData?.shippingType ?: pageModel?.shippingType ?: 1,
                categoryData?.sn ?: pageModel?.sn
            )
        }
        // Empty or null category data is still returned, so the merged result can carry a category
        // bean that has no categories.
        return categoryData
    }
}
