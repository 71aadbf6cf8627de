package com.ca.jalvabex.model.restaurant.list

/**
 * Restaurant List Item Photo Module
 *
 * @property photoUrl 门店图片
 * @property cornerTag 左上角标签 type - 类型 text - 文案
 * @property restaurantStatus 右上角状态 styleType 样式类型 subTitle 状态，可提示状态文案，显示时间以及其他提示语
 * @property promotionalIconUrl 右下角营销信息 icon
 * @property promotionalIconText 右下角营销信息 文本
 * @property promoteType 推广类型
 * @property statusErrorMessage - 门店状态错误信息
 *
 */
data class RestaurantItemPhotoModule(
    val photoUrl: String?,
    val promoteType: String?,
    val cornerTag: CornerTagModule?,
    val restaurantStatus: RestaurantStatusModule?,
    val promotionalIconUrl: String?,
    var userUnlikeReason: String?,
    //从餐厅详情传回的photo地址
    val detailPhoto: String?,
    val statusErrorMessage: String?,
    val promotionalIconText: String?
) {
    /**
     * Both fields are nullable, so a tag may arrive with no type or no text. The type is an Int
     * code and the text is shown as is.
     */
    data class CornerTagModule(val type: Int?, val text: String?)

    /**
     * subTitle is a var and may be replaced after construction. Since it takes part in equals and
     * hashCode, changing it alters equality of this object and of the enclosing data class.
     */
    data class RestaurantStatusModule(
        val styleType: String? = null,
        var subTitle: String? = null
    )
}
