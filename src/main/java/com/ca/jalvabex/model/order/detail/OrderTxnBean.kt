/*
 * Parcelable order transaction IDs; a non-empty orderPatchSn marks a patch.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcelable
import android.text.TextUtils
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderTxnBean(val paymentOrderId:String?,val orderPatchSn:String?,val orderSn:String?):Parcelable {
    /**
     * Null or "" is not a patch, but whitespace-only text is.
     */
    val isPatch:Boolean get() = !TextUtils.isEmpty(orderPatchSn)

}
