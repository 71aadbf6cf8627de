/*
 * Turns restaurant list item data into ready-to-draw values: score text in two font sizes, one
 * flat tag list, and the drawable and color resources for corner and shipping labels. The
 * functions share no state, so callers may use them in any order. Unknown corner tag types yield
 * null, while unknown shipping kinds fall back to a plain style.
 */
package com.ca.jalvabex.android.restaurant.list.extension

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.common.ktx.isHaveValue
import com.ca.jalvabex.android.restaurant.list.enums.RestaurantCornerTagEnum
import com.ca.jalvabex.model.common.TagsBean
import com.ca.jalvabex.model.restaurant.list.ChMiniPhotoStyleTagsBean
import com.ca.jalvabex.model.restaurant.list.RestaurantItemShippingTypeLabelModule
import com.ca.jalvabex.model.restaurant.list.ShippingLabelOrEfficiencyType

/**
 * 餐厅item一些通用转换逻辑
 */
/**
 * 根据字体大小分离字符串
 * @param mark  原始字符串
 * @param startSize  第一段字体大小
 * @param endSize 第二段字体大小
 */
fun getMark(context : Context, mark:String,startSize : Int,endSize : Int) : SpannableStringBuilder{
    // The score template comes from resources, and the mark is formatted into it.
    val markStr = context.getString(R.string.restaurant_list_score)
    // When the template fails isHaveValue, the bare mark is returned with no size spans.
    val info = if (markStr.isHaveValue()){
        String.format(markStr,mark)
    }else{
        return SpannableStringBuilder(mark)
    }
    val spannableString = SpannableStringBuilder(info)
    // 原始字符串结束处的索引
    val  index = mark.length
    // If the formatted text is no longer than the mark, no spans are set.
    if (index < info.length){
        // 前半部分字体大小
        spannableString.setSpan(AbsoluteSizeSpan(dp2px(startSize)), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //后半部分字体大小
        spannableString.setSpan(AbsoluteSizeSpan(dp2px(endSize)), index, info.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannableString
}

/**
 * 将门店下所有小标集合起来
 */
fun List<ChMiniPhotoStyleTagsBean>.getAllStyleTagsList(): List<TagsBean>{
    // Tags are gathered in input order and duplicates are kept; an empty receiver gives an empty
    // list.
    val typeList = mutableListOf<TagsBean>()
    for (chMiniPhotoStyleTagsBean in this){
        if (chMiniPhotoStyleTagsBean.tagsList.isNotEmpty()){
            typeList.addAll(chMiniPhotoStyleTagsBean.tagsList)
        }
    }
    return typeList
}

/**
 * Maps a corner tag type to a pair of background drawable and text color; a null or unknown type
 * returns null.
 */
fun getLeftLabelBackground(type: Int?): Pair<Int, Int>? {
    return when (type) {
        RestaurantCornerTagEnum.NEW.type -> {
            //新餐厅
            R.drawable.restaurant_corner_new_store_small to R.color.common_color_FFFFFF
        }
        RestaurantCornerTagEnum.ONLY.type -> {
            //独家
            R.drawable.restaurant_corner_exclusive_store_small to R.color.common_color_222222
        }
        RestaurantCornerTagEnum.POINT_DELIVERY.type -> {
            //点对点配送
            R.drawable.restaurant_corner_point_delivery_small to R.color.common_color_FFFFFF
        }
        RestaurantCornerTagEnum.GROUP_DELIVERY.type -> {
            R.drawable.restaurant_corner_group_buying_small to R.color.common_color_FFFFFF
        }
        RestaurantCornerTagEnum.BRAND.type -> {
            R.drawable.restaurant_corner_brand_small to R.color.common_color_FEE5CC
        }
        else -> {
            null
        }
    }
}

/**
 * LABEL and EXPRESS_DELIVERY get shaped backgrounds with values 10f and 4f; any other value falls
 * back to resources_common_translate with 11f and 0f.
 */
fun ShippingLabelOrEfficiencyType.getRestaurantItemShippingTypeLabelModule(): RestaurantItemShippingTypeLabelModule{
    return when(this){
        ShippingLabelOrEfficiencyType.LABEL -> {
            RestaurantItemShippingTypeLabelModule(R.drawable.resources_common_f6f6f6_4_shape,10f,4f,R.color.common_color_666666)
        }
        ShippingLabelOrEfficiencyType.EXPRESS_DELIVERY -> {
            RestaurantItemShippingTypeLabelModule(R.drawable.resources_common_ecfdfd_4_shape,10f,4f,R.color.common_color_13C2C2)
        }
        else -> {
            RestaurantItemShippingTypeLabelModule(R.drawable.resources_common_translate,11f,0f,R.color.common_color_808080)
        }
    }
}
