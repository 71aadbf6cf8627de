/*
 * A parcelable filter group with a code, a name and a style. Its getters drop null entries and
 * turn a null list into an empty one, and each type check compares the style against a
 * RestaurantFilterStyle value.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RestaurantItemListBean(
    val code: String? = null,
    val name: String? = null,
    val style: String? = null,
    val subItems: List<RestaurantFilterItemBean?>? = null,
    val priceData: List<PerCapitaPriceBean?>? = null,
): Parcelable {

    val itemListBean: List<RestaurantFilterItemBean>
        get() = subItems?.filterNotNull()  ?: arrayListOf()
    val priceDataList: List<PerCapitaPriceBean>
        get() = priceData?.filterNotNull()  ?: arrayListOf()

    fun isCheckBoxType() = style == RestaurantFilterStyle.CHECK_BOX.style
    fun isRadio() = style == RestaurantFilterStyle.RADIO.style
    fun isPriceType() = style == RestaurantFilterStyle.PRICE_MEDIAN.style
}
