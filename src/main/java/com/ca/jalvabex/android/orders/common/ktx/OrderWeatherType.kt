/*
 * Lists weather kinds, each bundling a key matched against a received value, an animation file
 * name, nullable resources for the weather background, order header, main section and their text
 * colors, and a non-null small delivery icon. A null slot means that kind supplies nothing there,
 * so readers must handle null.
 */
package com.ca.jalvabex.android.orders.common.ktx

import android.graphics.drawable.Drawable

import ca.jalvabex.android.order.R

/**
 * @param value 对应天气英文名称，用来与传输值作对应
 * @param weatherType 用来指定天气图片名称
 * @param bgDrawable 天气背景图片
 * @param orderBgDrawable 订单上半部分背景图片
 * @param orderTextColor 订单部分文字颜色
 * @param mainBgDrawable Main部分背景颜色
 * @param mainTextColor Main部分文字颜色
 * @param smallIcon 小图标
 */
enum class OrderWeatherType(val value:String,
                            val weatherType: String,
                            val bgDrawable: Drawable?,
                            val orderBgDrawable: Int?,
                            val orderTextColor: Int?,
                            val mainBgDrawable: Int?,
                            val mainTextColor: Int?,
                            val smallIcon: Int
                            ) {
    /**
     * NORMAL sets only the main background and the icon; its weatherType is empty, so it names no
     * animation file.
     */
    NORMAL("normal","",null,
        null,null,MAIN_NORMAL_RES,
        null,R.drawable.common_icon_default_delivery_icon),

    /**
     * NIGHT styles only the order header background and text color, leaving the main section slots
     * null.
     */
    NIGHT("night",
        "",null,ORDER_NIGHT_WEATHER_RES,
        ORDER_NIGHT_COLOR,null,null,R.drawable.common_icon_default_delivery_icon),

    /**
     * From FOG on, each kind fills every slot and names its file as value plus .json, e.g. fog
     * gives fog.json.
     */
    FOG("fog",
        "fog.json",FOG_WEATHER_BG ,ORDER_FOG_WEATHER_RES,
        ORDER_FOG_COLOR,MAIN_FOG_WEATHER_RES,MAIN_FOG_COLOR,
        R.drawable.order_default_delivery_fog_icon),

    SNOWFALL("snowfall",
        "snowfall.json",SNOW_WEATHER_BG,ORDER_SNOWFALL_WEATHER_RES,
        ORDER_SNOWFALL_COLOR,MAIN_SNOWFALL_WEATHER_RES,MAIN_SNOWFALL_COLOR,
        R.drawable.order_default_delivery_snowfall_icon),

    WIND("wind",
        "wind.json",WIND_WEATHER_BG,ORDER_WIND_WEATHER_RES,
        ORDER_WIND_COLOR,MAIN_WIND_WEATHER_RES,MAIN_WIND_COLOR,
        R.drawable.order_default_delivery_wind_icon),

    FREEZE("freeze",
        "freeze.json",FREEZE_WEATHER_BG,ORDER_FREEZE_WEATHER_RES,
        ORDER_FREEZE_COLOR,MAIN_FREEZE_WEATHER_RES,MAIN_FREEZE_COLOR,
        R.drawable.order_default_delivery_freeze_icon),

    RAIN("rain",
        "rain.json",RAIN_WEATHER_BG,ORDER_RAIN_WEATHER_RES,
        ORDER_RAIN_COLOR,MAIN_RAIN_WEATHER_RES,MAIN_RAIN_COLOR,
        R.drawable.order_default_delivery_rain_icon),

    /**
     * Constructor arguments are positional, so a new kind must give all eight in exactly this
     * order.
     */
    BLAZING("blazing",
        "blazing.json",BLAZING_WEATHER_BG,ORDER_BLAZING_WEATHER_RES,
        ORDER_BLAZING_COLOR,MAIN_BLAZING_WEATHER_RES,MAIN_BLAZING_COLOR,
        R.drawable.order_default_delivery_blazing_icon),
}
