/*
 * Home-page helpers that pick the address text to show, map recommendation tags to colors and
 * icons, send flow-list exposure analytics, and check the address-bubble and location-permission
 * conditions. Reporting starts at reportGio. It creates a fresh
 * InformationFlowViewAnalyticsListener and dispatches on the bean's type code to one of two
 * private helpers. Each helper reports only when its module data is present. It adds a "more"
 * browse event when that data has a more link. Missing tracking fields are sent as empty strings.
 */
package com.ca.jalvabex.customer.app.p_main.home.common.ktl

import android.Manifest
import android.content.Context
import androidx.core.content.ContextCompat
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.isHaveValue
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChHomeFlowListUIModuleBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.HomeFlowViewTag
import com.ca.jalvabex.customer.app.p_main.home.ch.model.RecommendViewTag
import com.ca.jalvabex.customer.app.restaurants.view.InformationFlowViewAnalyticsListener
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.manager.PermissionManager

/**
 * 获取需要展示的地址
 * @param context Context
 * @return String
 */
fun getCurrentAddress(context: Context): String {
    // Checked in priority order: businessAddress if it passes isHaveValue, then realFullAddress,
    // then the localized unknown-city string. A null address bean falls straight through to that
    // string.
    FTApplication.config.shippingAddressBean?.businessAddress?.takeIf { it.isHaveValue() }?.let {
        return it
    }
    FTApplication.config.shippingAddressBean?.realFullAddress?.takeIf { it.isHaveValue() }?.let {
        return it
    }
    return context.getString(R.string.address_detail_search_view_city_unknown)
}

/**
 * 推荐商品标签字体颜色
 * @receiver RecommendViewTag
 * @param context Context
 * @return Int?
 */
fun RecommendViewTag.getTextColor(context: Context): Int? {
    // Only RED, YELLOW and BROWN map to colors, and any other tag gives null.
    return when (this) {
        RecommendViewTag.RED -> {
            ContextCompat.getColor(context, R.color.common_color_F2751B)
        }
        RecommendViewTag.YELLOW -> {
            ContextCompat.getColor(context, R.color.common_color_E09500)
        }
        RecommendViewTag.BROWN -> {
            ContextCompat.getColor(context, R.color.common_color_671919)
        }
        else -> {
            null
        }
    }
}

/**
 * 推荐商品标签图标
 * @receiver RecommendViewTag
 * @return Int?
 */
fun RecommendViewTag.getIcon(): Int? {
    // BROWN has a text color but no icon, so it returns null here just like unrecognized tags.
    return when (this) {
        RecommendViewTag.RED -> {
            R.mipmap.ic_recommend_goods_icon_red
        }
        RecommendViewTag.YELLOW -> {
            R.mipmap.ic_recommend_goods_icon_yellow
        }
        RecommendViewTag.BROWN -> {
            null
        }
        else -> {
            null
        }
    }
}

/**
 * 上报埋点
 * @param position Int
 */
fun ChHomeFlowListUIModuleBean.reportGio(position: Int) {
    // A new listener is made on each call, with "0" as its constructor argument.
    val analyticsListener =
        InformationFlowViewAnalyticsListener<Any>("0")
    // Type codes other than the four listed ones send nothing.
    when (type) {
        HomeFlowViewTag.RECOMMEND_RESTAURANTS.code -> {
            reportRecommendRestaurantsGio(
                this,
                position,
                analyticsListener
            )
        }
        // Dine-in group and local-life post modules share the goods path, so they report only when
        // recommendGoodsModuleData is set.
        HomeFlowViewTag.RECOMMEND_GOODS.code,
        HomeFlowViewTag.DINE_IN_GROUP.code,
        HomeFlowViewTag.RECOMMEND_LOCAL_LIFE_POST.code -> {
            reportRecommendGoodsGio(
                this,
                position,
                analyticsListener
            )
        }
        else -> {

        }
    }
}

/**
 * 推荐餐厅埋点
 * @param moduleBean ChHomeFlowListUIModuleBean
 * @param position Int
 * @param analyticsListener InformationFlowViewAnalyticsListener<Any>
 */
private fun reportRecommendRestaurantsGio(
    moduleBean: ChHomeFlowListUIModuleBean,
    position: Int,
    analyticsListener: InformationFlowViewAnalyticsListener<Any>
) {
    moduleBean.recommendRestaurantModuleData?.let { recommendRestaurantModuleData ->
        val dealsType = moduleBean.dataTrackingBean?.dealsType ?: ""
        val timesLot = moduleBean.dataTrackingBean?.timesLot ?: ""
        val speedAreaId = moduleBean.dataTrackingBean?.speedAreaId ?: ""
        val business = moduleBean.dataTrackingBean?.business ?: ""
        // The position is sent as its decimal string, so position 3 becomes "3".
        analyticsListener.onRestsCompoViewBrowse(
            business,
            dealsType,
            timesLot,
            speedAreaId,
            recommendRestaurantModuleData.getRestIdList(),
            position.toString(),
            "0"
        )
        // The more event fires whenever link is non-null, even if it is an empty string.
        recommendRestaurantModuleData.more?.link?.let {
            analyticsListener.onMoreCompoViewBrowse(business)
        }
    }
}

/**
 * 推荐商品上报
 * @param moduleBean ChHomeFlowListUIModuleBean
 * @param position Int
 * @param analyticsListener InformationFlowViewAnalyticsListener<Any>
 */
private fun reportRecommendGoodsGio(
    moduleBean: ChHomeFlowListUIModuleBean,
    position: Int,
    analyticsListener: InformationFlowViewAnalyticsListener<Any>
) {
    // Unlike the restaurant path, only business is read from the tracking bean, and no item ids
    // are sent.
    moduleBean.recommendGoodsModuleData?.let { recommendGoodsModuleData ->
        val business = moduleBean.dataTrackingBean?.business ?: ""
        analyticsListener.onGoodsCompoViewBrowse(
            business,
            position.toString(),
            "0"
        )
        recommendGoodsModuleData.more?.link?.let {
            analyticsListener.onMoreCompoViewBrowse(business)
        }
    }
}

fun isShowConfirmAddressBubble(): Boolean {
    // A missing search config or a null isCityEnter counts as false, so no bubble is shown.
    return ApplicationMemory.getInstance().getSearchConfigData()?.isCityEnter ?: false
}


/**
 * Both coarse and fine location must be granted, so coarse alone returns false.
 */
fun isHasLocationPermission(): Boolean = PermissionManager.isHavePermissions(
    Manifest.permission.ACCESS_COARSE_LOCATION
) && PermissionManager.isHavePermissions(Manifest.permission.ACCESS_FINE_LOCATION)
