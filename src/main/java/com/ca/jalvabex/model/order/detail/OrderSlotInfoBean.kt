package com.ca.jalvabex.model.order.detail

import android.os.Parcelable
import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Self-pickup slot info of an order.
 * photos: self-pickup pictures
 * address_display_info: display text of the pickup store's name and address
 */
@Parcelize
data class OrderSlotInfoBean(val pickupCode: String?, val slotNum: String?,
                             val slotId: String?, val address: String?,
                             @SerializedName("photos")private val _photos: List<String?>?,
                             val openGuideImageUrl: String?,
                             val slotStatusDesc: String?,
                             val addressDisplayInfo: String?) : Parcelable {
    //slot_id不为空时候展示自提提示
    val isDisplaySlotPrompt: Boolean
        get() = slotId.isNotNullOrEmptyOrBlank()
    /**
     * Null-safe view of the raw photos list. A missing list gives an empty list, and null entries
     * are dropped, so callers can iterate without null checks.
     */
    val photos: List<String>
        get() {
            // For example, ["a", null, "b"] becomes ["a", "b"], and a null list becomes an empty
            // list.
            return _photos?.filterNotNull() ?: emptyList()
        }

}
