package com.ca.jalvabex.model.order.create

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 预下单地址：外卖为用户收货地址，自取为餐厅自取点（byself_distance 有值时）
 */
@Parcelize
data class PreOrderAddressEntity(
    val id: String?,
    val name: String?,
    val mobile: String?,
    val full_address: String?,
    val detail_address: String?,
    val business_address: String?,
    val businessAddressV2: String?,
    val lat: Double?,
    val lng: Double?,
    /**
     * 用户当前定位，预下单后由请求里的定位补上
     */
    var user_lat: Double?,
    var user_lng: Double?,
    val map_label: String?,
    /**
     * 自取距离，为空时按外卖地址画图
     */
    val byself_distance: String?,
    /**
     * 送达时电话通知
     */
    val isArriveCallUp: Boolean?,
    val addressNotes: String?,
    val addressPhotos: List<String>?,
    val addressPageTitle: String?,
    val suggestAddress: SuggestAddressEntity?
) : Parcelable
