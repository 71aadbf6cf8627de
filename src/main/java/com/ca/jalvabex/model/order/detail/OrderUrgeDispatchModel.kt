package com.ca.jalvabex.model.order.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Fields: status_title, status_desc, content, btn_text, added_tip, additional_type
 */
@Parcelize
data class OrderUrgeDispatchModel(val statusTitle: String?, val statusDesc: String?,
                                  val content: String?, val btnText: String?,
                                  val addedTip: Boolean?, val additionalType: String?) : Parcelable {
    //默认false
    val isAddedTipCompat: Boolean get() = this.addedTip == true

}
