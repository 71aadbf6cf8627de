/*
 * A tag with a type and text; isFreeChargeTag compares type with FREE_CHARGE's string, so a null
 * type gives false.
 */
package com.ca.jalvabex.model.order.aftersale

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 售后商品标签
 */
@Parcelize
data class AfterSalesGoodTagsModel(val type: String?, val info: String?) : Parcelable {

    fun isFreeChargeTag(): Boolean {
        return type == AfterSalesGoodTagsType.FREE_CHARGE.type
    }
}
