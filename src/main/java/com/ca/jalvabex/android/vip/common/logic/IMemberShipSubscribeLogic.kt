/*
 * Declares the membership subscription contract: load a default payment method by client secret,
 * and start pre-pay or post-pay orders with optional start and complete callbacks.
 */
package com.ca.jalvabex.android.vip.common.logic

import ca.jalvabex.android.payment.api.bean.PaymentMethodResult

import com.ca.jalvabex.model.vip.VipInfoRequest

interface IMemberShipSubscribeLogic {

    fun loadDefaultPayMethod(clientSecret: String,success: (PaymentMethodResult) -> Unit )

    fun startPrePayOrder(request: VipInfoRequest, onStart : ()->Unit = {},onComplete: () -> Unit = {},success: () -> Unit)

    fun startPostPayOrder(request: VipInfoRequest, onStart : ()->Unit = {},onComplete: () -> Unit = {},success: () -> Unit)

}
