/*
 * Parcelable page of group delivery records.
 */
package com.ca.jalvabex.customer.app.groupdelivery.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class GroupDeliveryOrderListBean(
    val records: List<GroupDeliveryInfoBean?>?,
    val hasNext: Int?,
) : Parcelable {
    /**
     * Only hasNext 1 means another page; null or other values mean none.
     */
    fun isHasNext() = hasNext == 1
}
