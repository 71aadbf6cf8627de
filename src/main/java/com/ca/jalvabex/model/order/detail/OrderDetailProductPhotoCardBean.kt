/*
 * Product photo card in an order detail, parceled by Parcelize. convert keeps only the non-null
 * photo URLs and returns an empty list when photos is null.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 订单详情商品照片卡片：标题、说明、照片总数与照片列表
 */
@Parcelize
data class OrderDetailProductPhotoCardBean(
    val title: String?,
    val des: String?,
    val photoCount: Int?,
    val photos: List<PhotoItem?>?
) : Parcelable {

    @Parcelize
    data class PhotoItem(val url: String?) : Parcelable

    /**
     * 大图浏览用的图片地址列表
     */
    fun convert(): List<Any> = photos?.mapNotNull { it?.url } ?: emptyList()
}
