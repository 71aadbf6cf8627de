/*
 * Parcelable red-packet payload; its type field decides whether share data is needed.
 */
package com.ca.jalvabex.model.hybrid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RedPacketBean(
    val url: String?,
    var popup: String?,
    val type: String?
) : Parcelable {

    @JvmName("isNeedShareWxData")
    fun isNeedShareWxData(): Boolean {
        // A null type yields false.
        return type == SHARE_ORDER
    }
}
