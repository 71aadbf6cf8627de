/*
 * Pre-order address data, parceled by Parcelize from its constructor properties. The user
 * coordinates in the body are marked IgnoredOnParcel and Transient, so Parcelize and serializers
 * that honor transient fields both skip them. They come back null after either kind of copy and
 * must be filled in again.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 预下单地址信息（外卖收货地址或自提地址）
 */
@Parcelize
data class PreOrderAddressEntity(
    val id: String?,
    val full_address: String?,
    val detail_address: String?,
    val business_address: String?,
    val businessAddressV2: String?,
    val lat: Double?,
    val lng: Double?,
    val name: String?,
    val mobile: String?,
    val mobile_country_name: String?,
    /**
     * 自提距离，为空时按自提点展示
     */
    val byself_distance: String?,
    val map_label: String?,
    val addressPageTitle: String?,
    val suggestAddress: SuggestAddressEntity?,
    val isShowPickUpContact: Boolean?,
    val pickupContactName: String?,
    /**
     * 送达时是否电话联系
     */
    val isArriveCallUp: Boolean?,
    val addressNotes: String?,
    val addressPhotos: List<String>?
) : Parcelable {
    // 用户当前位置，由请求参数回填，防止序列化
    @IgnoredOnParcel
    @Transient
    var user_lat: Double? = null

    /**
     * Skipped like user_lat, so a parceled copy returns null here.
     */
    @IgnoredOnParcel
    @Transient
    var user_lng: Double? = null
}
