/*
 * Helpers for the restaurant detail page. They compute window positions for a 12dp marker, build
 * category titles with a leading icon, and check shipping types and whether to show the brand
 * recommendation. They also find the first-page category index, make random ids and report
 * behavior metrics to SentryMetrics.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.metrics.SentryMetrics
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.utils.Utils
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.AppConstants
import com.ca.jalvabex.model.restaurant.detail.GoodsCategoryBean
import com.ca.jalvabex.model.restaurant.detail.ShippingTypeDocsBean
import java.util.HashMap
import java.util.UUID

/**
 * Returns the window coordinates of a 12dp square centred in the view, and [0, 0] for a null view.
 * Example: a width of 100px with 12dp at 36px gives x + 32.
 */
fun View?.getStartLocation(context: Context): IntArray {
    val location = IntArray(2)
    if (this != null) {
        getLocationInWindow(location)
        location[0] += (width - Utils.dip2px(context, 12f)) / 2
        location[1] += (height - Utils.dip2px(context, 12f)) / 2
    }
    return location
}

/**
 * Centres the 12dp square on the point marginStart, marginTop from the view's top-left; the dip2px
 * result is halved before it is subtracted.
 */
fun View?.getViewStartLocation(context: Context, marginStart: Int = 0, marginTop: Int = 0): IntArray {
    val location = IntArray(2)
    if (this != null) {
        getLocationInWindow(location)
        location[0] += (marginStart - Utils.dip2px(context, 12f) / 2)
        location[1] += (marginTop - Utils.dip2px(context, 12f) / 2)
    }
    return location
}

fun getCategoryNameCompat(
    context: Context?,
    iconType: String?,
    name: String
): CharSequence {
    // 检测icon类型和上下文
    if (iconType.isHaveValue() && context != null) {
        // The leading em space is a placeholder that the 14dp image span covers at index 0 to 1.
        val spannableString = SpannableString("\u2003$name")
        val imageSpan = CustomImageSpan(
            context,
            getCategoryIcon(iconType),
            14.dp2px(),
            14.dp2px(),
            marginRight = 4.dp2px()
        )
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    } else {
        return name
    }
}


/**
 * A null shipping type never counts as a share delivery type.
 */
fun isShareDeliveryShippingType(shippingTypes: Int?): Boolean {
    return shippingTypes == 12 ||
            shippingTypes == 13
}

/**
 * Any tag not listed, including null, falls back to ic_category_other.
 */
private fun getCategoryIcon(iconType: String?): Int {
    return when(iconType) {
        CategoryIconType.RECOMMEND.tag -> R.mipmap.ic_category_recommend
        CategoryIconType.LOOK.tag -> R.mipmap.ic_category_look
        CategoryIconType.HAVE_PURCHASED.tag -> R.mipmap.ic_category_have_purchased
        CategoryIconType.SALES_WITH_PRESENT.tag -> R.mipmap.ic_category_sales_with_present
        CategoryIconType.PREFERENCE.tag -> R.mipmap.ic_category_preference
        CategoryIconType.BUY_AND_OFF.tag -> R.mipmap.ic_category_buy_and_off
        CategoryIconType.POINTS_PRODUCT.tag -> R.mipmap.restaurant_category_integral
        else -> R.mipmap.ic_category_other

    }
}

fun getUid(): String {
    val uid = UUID.randomUUID()
    return uid.toString()
}

/**
 * Pairs are copied into a map, so a repeated key keeps only its last value.
 */
fun sendSentryMetrics(msg: String, vararg metrics: Pair<String, Any?>) {
    val metricMap: MutableMap<String, Any?> = HashMap()
    metrics.forEach {
        metricMap[it.first] = it.second
    }
    SentryMetrics.addStepMetricsInfo(
        msg,
        "behavior",
        metricMap,
        "RestaurantDetail"
    )
}

/**
 * 获取分类第一页的分类index值（累计数量达到6）
 */
fun getFirstPageCategoryListIndex(categoryBeanList: List<GoodsCategoryBean?>) : Int {
    // Keeps a running total of item counts, with a null item counting as 0; for counts 2, 3, 1, 5
    // the sum reaches 6 at index 2, which is returned.
    var sum = 0
    categoryBeanList.forEachIndexed { index, item ->
        sum += item?.count ?: 0
        if (sum >= 6) {
            return index
        }
    }
    return if (categoryBeanList.isNotEmpty()) {
        categoryBeanList.lastIndex //找不到时返回最后一项位置，列表为空时返回0
    } else 0
}

/**
 * True only when all of these hold: the brand popup was not shown yet, brandId is non-blank, the
 * shipping type is 0 or 1, and the page is not from an again-order. The matching shipping type
 * must also not count as supporting the popup: its popUpInfo.show is false, or, with isNeedOpen,
 * it may be true while the status is not OPEN.
 */
fun isShowBrandRecommend(
    isBrandRecommendShowed: Boolean?,
    brandId: String?,
    currentShippingType: Int?,
    isFromAgainOrder: Boolean?,
    supportShippingTypes: List<ShippingTypeDocsBean>?,
    isNeedOpen: Boolean = false,
): Boolean {
    val isValidCurrentShippingType =
        currentShippingType == 1 ||
                currentShippingType == 0
    // No matching shipping type, or a null list, leaves show false, so the support check passes.
    val currentShipingTypeEntity =
        supportShippingTypes?.firstOrNull { it.shippingType == currentShippingType }
    val isCurrentRestaurantShowBrandRecommend: Boolean =
        currentShipingTypeEntity?.popUpInfo?.show ?: false
    val isCurrentRestaurantOpen =
        currentShipingTypeEntity?.statusEntity?.status == AppConstants.RestaurantStatus.OPEN.value
    val isCurrentRestaurantSupport =
        if (isNeedOpen) isCurrentRestaurantOpen && isCurrentRestaurantShowBrandRecommend else isCurrentRestaurantShowBrandRecommend
    return !(isBrandRecommendShowed == true) &&
            brandId.isNotNullOrEmptyOrBlank() &&
            isValidCurrentShippingType &&
            isFromAgainOrder != true && !isCurrentRestaurantSupport
}
