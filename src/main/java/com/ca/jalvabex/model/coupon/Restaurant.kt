package com.ca.jalvabex.model.coupon

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 门店
 * restaurantId|门店id|string|Y||
 * restaurantName|门店名称|string|Y||
 * logo|门店图标|string|Y||
 * wechatId|微信id|string|Y||微信id
 * city|城市|string|Y||
 * longitude|经度|double|N||经度
 * latitude|纬度|double|N||纬度
 */
@Parcelize
data class Restaurant(
    val restaurantId:String?,
    val restaurantName:String?,
    val logo:String?,
    val wechatId:String?,
    val city:String?,
    val longitude:Double?,
    val latitude:Double?,) :Parcelable
