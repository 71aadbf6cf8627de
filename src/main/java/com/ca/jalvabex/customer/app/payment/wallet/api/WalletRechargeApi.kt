package com.ca.jalvabex.customer.app.payment.wallet.api

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.payment.wallet.request.WalletRechargeCreateOrderRequest
import com.ca.jalvabex.model.user.WalletRechargeOrderBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 钱包充值
 */
interface WalletRechargeApi {
    /** 跑腿创建钱包充值订单 */
    @POST("/api/orderservice/public/orders/walletRecharge")
    fun walletRechargeCreateOrder(
        @Body request: WalletRechargeCreateOrderRequest?,
        @Query("rTraceId") rTraceId: String?
    ): Observable<BaseResponse2<WalletRechargeOrderBean, ExtraData>>
}
