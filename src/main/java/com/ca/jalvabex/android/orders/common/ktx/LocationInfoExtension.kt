/*
 * Extensions that read a LocationInfoBean and work out what the order map shows for it. Role
 * checks compare roleType with OrderRules values, and skin checks and icon choices switch on
 * delivererIconType against OrderMapSkin values. The text and coordinate helpers fall back when
 * fields are blank or null. Every function only reads the bean, so nothing is shared and call
 * order does not matter.
 */
package com.ca.jalvabex.android.orders.common.ktx

import android.text.Spanned
import androidx.annotation.DrawableRes
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import com.ca.jalvabex.model.order.common.LocationInfoBean
import com.jalvabex.ca.map.model.LatLngCompat

/**
 * 是不是节日皮肤。
 */
fun LocationInfoBean.isFestivalsStyle(): Boolean {
    // A null delivererIconType gives false; otherwise the festival list in isFestivalsSkin
    // decides.
    return delivererIconType?.let { isFestivalsSkin(it) } ?: false
}

/**
 * 地图不好的天气
 * */
fun LocationInfoBean.isBadnessStyle(): Boolean {
    // A null type gives false. BADNESS_DAY is not among the constants isFestivalsSkin checks, so
    // it is tested on its own here.
    return delivererIconType?.let {
        delivererIconType == OrderMapSkin.BADNESS_DAY.value
    } ?: false
}

/**
 * 是商家地址
 * */
fun LocationInfoBean.isRestaurantLocation(): Boolean {
    return roleType == OrderRules.RULE_RESTAURANT.value
}

/**
 * 是快递地址
 * */
fun LocationInfoBean.isDelivererLocation(): Boolean {
    return roleType == OrderRules.RULE_DELIVERER.value
}

/**
 * 是用户地址
 * */
fun LocationInfoBean.isUserLocation(): Boolean {
    return roleType == OrderRules.RULE_USER.value
}

/**
 * 地址描述
 * */
fun LocationInfoBean.getLocationDesc(): Spanned {
    // desc is used only when it has non-blank text; otherwise title is taken even if it is empty
    // too, and the chosen string is turned into a Spanned by getFTHtmlFormatValue.
    return (if (desc.isNotNullOrEmptyOrBlank()) desc else title).getFTHtmlFormatValue()
}

/**
 * 地图坐标点
 * */
fun LocationInfoBean.getLocationPoint(): LatLngCompat {
    // Missing coordinates become 0.0, so a bean with no position still yields a point instead of
    // throwing.
    return LatLngCompat.fromLngLat(latitude ?: 0.0, longitude ?: 0.0)
}

/**
 * 快递员的Icon
 * @param defRes 默认图标
 * */
@DrawableRes
fun LocationInfoBean.getDeliveryMarkerIcon(defRes: Int? = null): Int {
    // A null direction defaults to EAST before the skin lookup, so a CHRISTMAS_DAY bean with no
    // direction gets the Christmas icon for EAST.
    val delivererDirection = delivererIconDirectionType ?: DelivererDirection.EAST.value
    val currentIconType = delivererIconType

    return when (currentIconType) {
        OrderMapSkin.CHRISTMAS_DAY.value -> {
            getChristmasDayIconByDirection(delivererDirection)
        }
        OrderMapSkin.HALLOWEEN.value -> {
            getHalloWeenIconByDirection(delivererDirection)
        }
        OrderMapSkin.THANKSGIVING_DAY.value -> {
            getThanksGivingIconByDirection(delivererDirection)
        }
        OrderMapSkin.NEW_YEAR.value -> {
            getNewYearIconByDirection(delivererDirection)
        }
        OrderMapSkin.SPRING_DAY.value -> {
            getSpringDayIconByDirection(delivererDirection)
        }
        else -> {
            // Any other type, including BADNESS_DAY and null, uses defRes when given, and
            // otherwise the normal icon for the direction.
            defRes ?: getNormalIconByDirection(delivererDirection)
        }
    }
}

/**
 * 快递员头像
 * */
@DrawableRes
fun LocationInfoBean.getDelivererPhotoIcon(): Int {
    val currentIconType = delivererIconType
    // Unlike the marker icon, BADNESS_DAY has its own avatar here, and there is no caller default;
    // unmatched or null types get the common default icon.
    return when (currentIconType) {
        OrderMapSkin.CHRISTMAS_DAY.value -> {
            R.drawable.order_ic_delivery_marker_window_avatar_3
        }
        OrderMapSkin.THANKSGIVING_DAY.value -> {
            R.drawable.order_ic_delivery_marker_window_avatar_2
        }
        OrderMapSkin.HALLOWEEN.value -> {
            R.drawable.order_ic_delivery_marker_window_avatar_1
        }
        OrderMapSkin.BADNESS_DAY.value -> {
            R.drawable.order_default_delivery_fighting_icon
        }
        OrderMapSkin.NEW_YEAR.value -> {
            R.drawable.order_default_delivery_new_year_icon
        }
        OrderMapSkin.SPRING_DAY.value -> {
            R.drawable.order_default_delivery_spring_day_icon
        }
        else -> {
            R.drawable.common_icon_default_delivery_icon
        }
    }
}
