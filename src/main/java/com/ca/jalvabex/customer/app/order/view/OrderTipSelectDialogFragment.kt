package com.ca.jalvabex.customer.app.order.view

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import com.ca.jalvabex.android.orders.common.ktx.OrderWeatherType
import com.ca.jalvabex.android.orders.common.ktx.getWeatherType

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.model.order.create.TipItemEntity
import com.ca.jalvabex.model.order.create.WeatherInfoBean

/**
 * Branch order matters: arrived shows "--", an unselected custom tip shows the edit label, a
 * non-blank rate wins for preset tips, and otherwise currency is prefixed to tips, with a null
 * currency printing "null".
 */
internal fun TipItemEntity.getAmountInfoText(currency: String?): String? {
    return when {
        isArrivedCategory -> "--"
        isCustomCategory && !isSelected -> FTApplication.app.getString(R.string.note_edit)
        rate.isNotNullOrEmptyOrBlank() && !isCustomCategory -> rate
        else -> "$currency$tips"
    }
}

/**
 * A null type falls back to the NORMAL value before mapping.
 */
internal fun WeatherInfoBean.getOrderWeatherType(): OrderWeatherType {
    return (type ?: OrderWeatherType.NORMAL.value).getWeatherType()
}
