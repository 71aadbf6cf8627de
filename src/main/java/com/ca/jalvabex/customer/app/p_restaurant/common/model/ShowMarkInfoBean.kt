/*
 * Parcelable set of optional shop display marks, null by default; only userUnlikeReason is
 * reassignable.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowMarkInfoBean (
    val showPrime: Int? = null,
    val cornerTag: CornerTagBean? = null,
    var userUnlikeReason: String? = null,
    val vipType: String? = null,
    val shopStatusDesc: String? = null
):Parcelable{

    /**
     * Itself Parcelable so the parent can write its cornerTag field.
     */
    @Parcelize
    data class CornerTagBean(
        val type: Int? = null,
        val text: String? = null
    ) : Parcelable

}
