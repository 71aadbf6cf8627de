/*
 * A stateless object that lets callers outside Kotlin extension syntax query a LocationInfoBean.
 * Each function passes its bean to the same-named extension in the ktx package and returns that
 * result unchanged, so behaviour and defaults live in LocationInfoExtension.kt. No state is kept,
 * and calls can come in any order.
 */
package com.ca.jalvabex.android.orders.common

import android.text.Spanned
import com.ca.jalvabex.android.orders.common.ktx.getDelivererPhotoIcon
import com.ca.jalvabex.android.orders.common.ktx.getDeliveryMarkerIcon
import com.ca.jalvabex.android.orders.common.ktx.getLocationDesc
import com.ca.jalvabex.android.orders.common.ktx.getLocationPoint
import com.ca.jalvabex.android.orders.common.ktx.isBadnessStyle
import com.ca.jalvabex.android.orders.common.ktx.isDelivererLocation
import com.ca.jalvabex.android.orders.common.ktx.isFestivalsStyle
import com.ca.jalvabex.android.orders.common.ktx.isRestaurantLocation
import com.ca.jalvabex.android.orders.common.ktx.isUserLocation
import com.ca.jalvabex.model.order.common.LocationInfoBean
import com.jalvabex.ca.map.model.LatLngCompat

object OrderLocationUtil {
    /**
     * 节日
     * */
    fun isFestivalsStyle(bean: LocationInfoBean) = bean.isFestivalsStyle()

    /**
     * 地图不好的天气
     * */
    fun isBadnessStyle(bean: LocationInfoBean) = bean.isBadnessStyle()

    /**
     * 是否是商家地址
     */
    fun isRestaurantLocation(bean: LocationInfoBean) = bean.isRestaurantLocation()

    /**
     * 是否是快递地址
     */
    fun isDelivererLocation(bean: LocationInfoBean) = bean.isDelivererLocation()

    /**
     * 是否是用户地址
     */
    fun isUserLocation(bean: LocationInfoBean) = bean.isUserLocation()
    /**
     * 地址描述
     * */
    fun getLocationDesc(bean: LocationInfoBean): Spanned = bean.getLocationDesc()

    /**
     * 地图坐标点
     * */
    fun getLocationPoint(bean: LocationInfoBean): LatLngCompat = bean.getLocationPoint()

    /**
     * 快递员的Icon
     * @param defRes 默认图标
     * */
    fun getDeliveryMarkerIcon(defRes: Int? = null, bean: LocationInfoBean): Int {
        // Because defRes comes first and has a default, Kotlin callers must pass bean by name to
        // omit it. The extension uses defRes only when the skin type matches none of its festival
        // branches.
        return bean.getDeliveryMarkerIcon(defRes)
    }

    /**
     * 快递员头像
     * */
    fun getDelivererPhotoIcon(bean: LocationInfoBean): Int {
        return bean.getDelivererPhotoIcon()
    }
}
