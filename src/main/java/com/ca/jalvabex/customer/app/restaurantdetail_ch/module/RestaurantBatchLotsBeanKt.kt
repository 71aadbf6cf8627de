/*
 * Gives RestaurantBatchLotsBean read-only accessors under other names and classifies its address
 * type against the two string constants at the end of the file. A null groupAddressType makes both
 * isPointBatch and isPolygonBatch false.
 */
@file:JvmName("RestaurantBatchLotsBeanKt")

package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

fun RestaurantBatchLotsBean.getLotsName(): String? {
    return name
}

fun RestaurantBatchLotsBean.getDeliveryTime(): String? {
    return deliveryTime
}

fun RestaurantBatchLotsBean.getDeliveryPrice(): String? {
    return shippingFee
}

fun RestaurantBatchLotsBean.getDeliveryDashPrice(): String? {
    return originShippingFee
}

fun RestaurantBatchLotsBean.getTipPrice():String?{
    return tips
}

/**
 * Drops null entries, so [a, null, b] gives [a, b]; a null list stays null.
 */
fun RestaurantBatchLotsBean.getLabelList(): List<GroupAddressTagBean>? {
    return groupAddressTagList?.filterNotNull()
}

fun RestaurantBatchLotsBean.getId(): String? {
    return groupConfigSn
}

fun RestaurantBatchLotsBean.isPointBatch(): Boolean {
    return groupAddressType == BATCH_ADDRESS_POINT
}

fun RestaurantBatchLotsBean.isPolygonBatch(): Boolean {
    return groupAddressType == BATCH_ADDRESS_POLYGON
}

const val BATCH_ADDRESS_POINT = "point"
const val BATCH_ADDRESS_POLYGON = "polygon"
