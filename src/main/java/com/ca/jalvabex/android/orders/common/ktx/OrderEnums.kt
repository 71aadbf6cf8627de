/*
 * Lookup helpers that map raw values onto the OrderRules, DelivererDirection, OrderWeatherType and
 * OrderMapSkin enums. The file also holds file-level gradient drawables, drawable IDs and color
 * IDs for weather styling. Each lookup scans values() linearly, and all but getRuleByValue return
 * a fixed default instead of null. Many weather constants are chained aliases, so several names
 * resolve to one object or ID, and changing the base changes all of them. Top-level properties are
 * initialised in declaration order, so an alias must stay below its target.
 */
package com.ca.jalvabex.android.orders.common.ktx

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import ca.jalvabex.android.order.R
import ca.jalvabex.common.ktx.shapeDrawable
/**
 * Returns null when no OrderRules value matches, so callers must handle an unknown role.
 */
fun getRuleByValue(value: String): OrderRules? {
    return OrderRules.values().firstOrNull {
        value == it.value
    }
}

/**
 * Unknown codes fall back to EAST, the same default getDeliveryMarkerIcon uses for a null
 * direction.
 */
fun getDirectionByValue(value: Int): DelivererDirection {
    return DelivererDirection.values().firstOrNull {
        value == it.value
    }.run { this ?: DelivererDirection.EAST }
}

/**
 * 获取天气类型的枚类类型
 * */
fun getWeatherType(value: String): OrderWeatherType {
    // Unknown values map to NORMAL.
    return OrderWeatherType.values().firstOrNull {
        it.value == value
    }.run { this ?: OrderWeatherType.NORMAL }
}

/**
 * 获取天气类型的枚类值。
 * */
fun getWeatherStyleValue(value: String?): String {
    // The inner return exits the whole function. Both a null input and a matched type whose
    // weatherType is null give an empty string.
    return value?.let {
        return getWeatherType(value).weatherType ?: ""
    } ?: ""
}

/**
 * 获取地图皮肤的枚类类型
 * */
fun getMapSkinByValue(value: Int): OrderMapSkin {
    // Unknown values fall back to HAPPY_EVERYDAY, which is not one of the constants
    // isFestivalsSkin lists.
    return OrderMapSkin.values().firstOrNull {
        it.value == value
    }.run { this ?: OrderMapSkin.HAPPY_EVERYDAY }
}

/**
 * 是不是节日皮肤。
 */
fun isFestivalsSkin(value: Int): Boolean {
    // Only these five constants count as festival skins; BADNESS_DAY, for example, is not listed.
    return when(value) {
        OrderMapSkin.HALLOWEEN.value,
        OrderMapSkin.THANKSGIVING_DAY.value,
        OrderMapSkin.CHRISTMAS_DAY.value,
        OrderMapSkin.NEW_YEAR.value,
        OrderMapSkin.SPRING_DAY.value -> true
        else -> false
    }
}
/**
 * 正常天气的背景。
 * */
private val NORMAL_WEATHER_BG: GradientDrawable = shapeDrawable {
    // A vertical linear gradient that fills a rectangle, with the first color at the top and the
    // second at the bottom.
    gradientType = GradientDrawable.LINEAR_GRADIENT
    colors = intArrayOf(
        Color.parseColor("#8f80838f"),
        Color.parseColor("#00eaeaea")
    )
    orientation = GradientDrawable.Orientation.TOP_BOTTOM
    shape = GradientDrawable.RECTANGLE
}

/**
 * These hold color resource IDs, not ARGB values, so they must be resolved through resources
 * before drawing.
 */
private val COLOR_WHITE = R.color.common_color_FFFFFF

private val COLOR_LIGH_GREY = R.color.common_color_222222

private val COLOR_GREY = R.color.common_color_666666
/**
 * 基础天气背景。
 * */
internal val SNOW_WEATHER_BG: GradientDrawable = NORMAL_WEATHER_BG

internal val FOG_WEATHER_BG: GradientDrawable = SNOW_WEATHER_BG

internal val RAIN_WEATHER_BG: GradientDrawable = FOG_WEATHER_BG

/**
 * 基础天气的图标。
 * */
internal val ORDER_NIGHT_WEATHER_RES: Int = R.drawable.order_ic_night

internal val ORDER_FOG_WEATHER_RES: Int = R.drawable.order_ic_fog

internal val ORDER_SNOWFALL_WEATHER_RES: Int = R.drawable.order_ic_snow

internal val ORDER_WIND_WEATHER_RES: Int = R.drawable.order_ic_wind

internal val ORDER_FREEZE_WEATHER_RES: Int = R.drawable.order_ic_freeze

internal val ORDER_RAIN_WEATHER_RES: Int = R.drawable.order_ic_rain

internal val ORDER_BLAZING_WEATHER_RES: Int = R.drawable.order_ic_hot

/**
 * 基础天气的字体颜色。
 * */
internal val ORDER_NIGHT_COLOR: Int = COLOR_WHITE

/**
 * Every ORDER_* color after night chains back to COLOR_LIGH_GREY, so they all share one resource
 * ID.
 */
internal val ORDER_FOG_COLOR: Int = COLOR_LIGH_GREY

internal val ORDER_SNOWFALL_COLOR: Int = ORDER_FOG_COLOR

internal val ORDER_WIND_COLOR: Int = ORDER_SNOWFALL_COLOR

internal val ORDER_FREEZE_COLOR: Int = ORDER_WIND_COLOR

internal val ORDER_RAIN_COLOR: Int = ORDER_FREEZE_COLOR

internal val ORDER_BLAZING_COLOR: Int = ORDER_RAIN_COLOR

internal val MAIN_NORMAL_RES: Int = R.drawable.order_normal_order_float

internal val MAIN_FOG_WEATHER_RES: Int = R.drawable.order_weather_fog

internal val MAIN_SNOWFALL_WEATHER_RES: Int = R.drawable.order_weather_snow

internal val MAIN_WIND_WEATHER_RES: Int = R.drawable.order_weather_wind

internal val MAIN_FREEZE_WEATHER_RES: Int = R.drawable.order_weather_cold

internal val MAIN_RAIN_WEATHER_RES: Int = R.drawable.order_weather_rain

internal val MAIN_BLAZING_WEATHER_RES: Int = R.drawable.order_ic_weather_hot

/**
 * Snowfall, freeze and rain resolve to COLOR_GREY through MAIN_FOG_COLOR, while wind and blazing
 * resolve to COLOR_WHITE through ORDER_NIGHT_COLOR.
 */
internal val MAIN_FOG_COLOR: Int = COLOR_GREY

internal val MAIN_SNOWFALL_COLOR: Int = MAIN_FOG_COLOR

internal val MAIN_WIND_COLOR: Int = ORDER_NIGHT_COLOR

internal val MAIN_FREEZE_COLOR: Int = MAIN_SNOWFALL_COLOR

internal val MAIN_RAIN_COLOR: Int = MAIN_FREEZE_COLOR

internal val MAIN_BLAZING_COLOR: Int = MAIN_WIND_COLOR

/**
 * Built the same way as NORMAL_WEATHER_BG but with its own colors, so it is a separate instance.
 */
internal val BLAZING_WEATHER_BG: GradientDrawable = shapeDrawable {
    gradientType = GradientDrawable.LINEAR_GRADIENT
    colors = intArrayOf(
        Color.parseColor("#80ffaa00"),
        Color.parseColor("#00eaeaea")
    )
    orientation = GradientDrawable.Orientation.TOP_BOTTOM
    shape = GradientDrawable.RECTANGLE
}

internal val FREEZE_WEATHER_BG: GradientDrawable = shapeDrawable {
    gradientType = GradientDrawable.LINEAR_GRADIENT
    colors = intArrayOf(
        Color.parseColor("#80617cbc"),
        Color.parseColor("#00eaeaea")
    )
    orientation = GradientDrawable.Orientation.TOP_BOTTOM
    shape = GradientDrawable.RECTANGLE
}

/**
 * Unlike the other gradients, this one runs left to right, with the first color at the left edge.
 */
internal val WIND_WEATHER_BG: GradientDrawable = shapeDrawable {
    gradientType = GradientDrawable.LINEAR_GRADIENT
    colors = intArrayOf(
        Color.parseColor("#1affffff"),
        Color.parseColor("#cfe0ddd7")
    )
    orientation = GradientDrawable.Orientation.LEFT_RIGHT
    shape = GradientDrawable.RECTANGLE
}
