/*
 * Builds and sends a wallet-recharge create-order call by getting a WalletRechargeApi service from
 * FTRetrofitClientV3 and returning its Observable unchanged for the caller to subscribe to.
 */
package com.ca.jalvabex.customer.app.payment.wallet.api

import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.payment.wallet.request.WalletRechargeCreateOrderRequest
import com.ca.jalvabex.model.user.WalletRechargeOrderBean

import io.reactivex.Observable

class WalletRechargeApiRepository {
    /** 跑腿创建钱包充值订单 */
    fun createWalletRechargeOrder(request: WalletRechargeCreateOrderRequest?): Observable<BaseResponse2<WalletRechargeOrderBean, ExtraData>> {
        // The request's own rTraceId is also sent as a query value, and a null request gives null
        // for both the body and the trace id.
        return FTRetrofitClientV3.getService(WalletRechargeApi::class.java)
            .walletRechargeCreateOrder(request, request?.rTraceId)
    }
}
