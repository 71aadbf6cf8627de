package com.ca.jalvabex.model.order.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *天气信息
 */
@Parcelize
data class OrderWeatherInfoBean(val type:String?, val weatherPrompt:String?):Parcelable {

}
