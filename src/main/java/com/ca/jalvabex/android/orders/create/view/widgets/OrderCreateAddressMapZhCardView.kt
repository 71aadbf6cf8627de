package com.ca.jalvabex.android.orders.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import com.ca.jalvabex.model.order.create.PreOrderAddressEntity
import com.jalvabex.ca.map.model.LatLngCompat

/**
 * The take-out address map of the order page: the pin sits on the address coordinates and the
 * bubble reads the address title (businessAddressV2, or full_address when that is blank, as the
 * address card's title). Without both coordinates the map is hidden.
 */
class OrderCreateAddressMapZhCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OrderCreateAddressMapCardView<PreOrderAddressEntity>(context, attrs, defStyleAttr) {

    override fun getAddressName(data: PreOrderAddressEntity?): String? =
        data?.businessAddressV2?.takeIf { it.isNotNullOrEmptyOrBlank() } ?: data?.full_address

    override fun getAddressPoint(data: PreOrderAddressEntity?): LatLngCompat? {
        val lat = data?.lat ?: return null
        val lng = data.lng ?: return null
        return LatLngCompat(lat, lng)
    }

    override fun isDisplayAddressMpa(data: PreOrderAddressEntity?): Boolean = getAddressPoint(data) != null
}
