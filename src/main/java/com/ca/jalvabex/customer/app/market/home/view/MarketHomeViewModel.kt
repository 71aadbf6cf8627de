/*
 * Fetches a restaurant's detail and its discount data in parallel and merges them into one
 * response. zipData starts both queries inside requestLauncher. Each query checks connectivity,
 * calls the service, and turns any failure other than cancellation into a response rather than
 * throwing, so one failed call does not abort the other. The merged response takes its status from
 * the detail call only.
 */
package com.ca.jalvabex.customer.app.market.home.view

import android.content.Context
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.mvvm.viewmodel.NetViewModel
import ca.jalvabex.common.base.mvvm.viewmodel.ignoreAllErrorConfig
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.NetUtils
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import ca.jalvabex.lib_net.base.toResponse
import ca.jalvabex.lib_net.exception.NonNetException
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantDetailDiscountRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantDetailUseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class MarketHomeViewModel: NetViewModel<MarketHomeZipData>() {

    fun zipData(
        restaurantId: String?,
        shippingType: Int?,
        sn: String?,
        rTraceId: String?,
        sessionId: String,
        traceSource: String?,
    ) {
        requestLauncher(ignoreAllErrorConfig) {
            // coroutineScope waits for both children and cancels the remaining one if a child is
            // cancelled or throws.
            coroutineScope {
                val job1 = async { queryRestaurantDetail(restaurantId, shippingType, sn, rTraceId, sessionId, traceSource) }
                val job2 = async { queryRestaurantDetailAttribute(restaurantId, shippingType, sn, rTraceId, sessionId) }
                // Both async blocks have started before either await, so awaiting in order still
                // lets the two calls run concurrently.
                val result1 = job1.await()
                val result2 = job2.await()
                BaseResponse2<MarketHomeZipData, ExtraData>().apply {
                    // The code and message come from result1 alone, so a failed detail call marks
                    // the whole response as failed. result2's code and message are dropped, and
                    // its data is used whatever its status.
                    code = result1.code
                    message = result1.message
                    data = MarketHomeZipData(result1.data, result2.data)
                }
            }
        }
    }

    /**
     * 获取商户详情
     */
    private suspend fun queryRestaurantDetail(
        restaurantId: String?,
        shippingType: Int?,
        sn: String?,
        rTraceId: String?,
        sessionId: String,
        traceSource: String?,
    ) = runCatching {
        // With no connection, no request is sent. A response built from NonNetException is
        // returned instead, so the caller always receives a BaseResponse2.
        if (NetUtils.isConnected(BaseApplication.getApplication())) {
            // A null shippingType becomes 1 and is sent as a string, for example null gives "1"
            // and 2 gives "2". rTraceId goes both into the request object and as a separate
            // argument.
            FTRetrofitClientV3.getService<ChRestaurantApiService>().suspendQueryRestaurantDetailCh(
                getRestaurantDetailRequest(restaurantId, shippingType, sn, rTraceId, sessionId, traceSource),
                rTraceId
            )
        } else {
            NonNetException.of().toResponse<ChRestaurantDetailBean, ExtraData>()
        }
    }.getOrElse {
        // runCatching also catches CancellationException, so the helper rethrows it here to keep
        // cancellation working.
        it.toResponseOrThrowCancellation()
    }

    /**
     * 获取商户标签信息
     */
    private suspend fun queryRestaurantDetailAttribute(
        restaurantId: String?,
        shippingType: Int?,
        sn: String?,
        rTraceId: String?,
        sessionId: String,
    ) = runCatching {
        if (NetUtils.isConnected(BaseApplication.getApplication())) {
            FTRetrofitClientV3.getService<ChRestaurantApiService>().suspendQueryRestaurantDetailDiscount(
                getRestaurantDetailDiscountRequest(restaurantId, shippingType, sn, rTraceId, sessionId), rTraceId
            )
        } else {
            NonNetException.of().toResponse<ChRestaurantDetailDiscountBean, ExtraData>()
        }
    }.getOrElse {
        it.toResponseOrThrowCancellation()
    }

    /**
     * 构建restaurant detail请求参数
     */
    private fun getRestaurantDetailRequest(
        restaurantId: String?,
        shippingType: Int?,
        sn: String?,
        rTraceId: String?,
        sessionId: String,
        traceSource: String?,
    ) = ChRestaurantDetailUseCase.RestaurantDetailRequest(
        restaurantId, sn, (shippingType ?: 1).toString(),
        rTraceId, sessionId, traceSource
    )

    /**
     * 构建detail discount 请求参数
     */
    private fun getRestaurantDetailDiscountRequest(
        restaurantId: String?,
        shippingType: Int?,
        sn: String?,
        rTraceId: String?,
        sessionId: String
    ) =
        ChRestaurantDetailDiscountRequest(
            restaurantId,
            (shippingType ?: 1).toString(),
            sn,
            rTraceId,
            sessionId
        )

    /**
     * 取消异常继续抛出，其余异常转换为响应
     */
    private fun <T> Throwable.toResponseOrThrowCancellation(): BaseResponse2<T, ExtraData> {
        // If cancellation became a response, a cancelled call would look like an ordinary failed
        // request and the scope would not stop.
        if (this is CancellationException) {
            throw this
        }
        // Any other throwable becomes a response whose type parameter is inferred from the calling
        // query.
        return toResponse()
    }
}
