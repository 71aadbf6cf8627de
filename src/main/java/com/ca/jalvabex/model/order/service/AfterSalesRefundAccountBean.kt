/*
 * Parcelable holder for refund account data: a key name, its value description, the title shown
 * for choosing it, and a nullable list of account options.
 */
package com.ca.jalvabex.model.order.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AfterSalesRefundAccountBean(
    //键值
    val refundAccountkeyName: String?,
    // 值描述
    val refundAccountValueDesc: String?,
    // 选择该状态的描述
    val selectRefundAccountTitle: String?,
    //type选择列表项
    val accountOptions: MutableList<RefundAccountItemBean>?
) : Parcelable
