/*
 * Holds the data of a chosen payment method, with an optional biz number and client metadata.
 */
package com.ca.jalvabex.customer.app.p_order.create.usecase

import com.ca.jalvabex.customer.app.payment.helper.bean.PayDataBean

data class SelectedPayMethodData(
    val bizNo:String? = null,
    val clientMetadata:String? = null,
    val data: PayDataBean?
)
