/*
 * Helpers for the market category screens that mark and find the selected category or
 * sub-category, and that copy parent data onto sub-categories. Many of them change `isSelected`,
 * `categoryId`, `goodsIdList` and `ext` on the list items themselves, so callers see those changes
 * on shared objects. The rest build display lists and goods-list requests from the categories,
 * check login and whether ordering is allowed before adding to cart, and format a countdown as
 * hours, minutes and seconds.
 */
package com.ca.jalvabex.customer.app.market.classify.ktx

import android.content.Context
import android.text.TextUtils
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.classify.module.MarketGoodsListPageModel
import com.ca.jalvabex.customer.app.market.classify.presenter.GoodsListLoadDataType
import com.ca.jalvabex.customer.app.market.classify.usecase.MarketGoodsListUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import com.ca.jalvabex.model.restaurant.detail.GoodsCategoryBean
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoryItem
import com.ca.jalvabex.model.restaurant.market.SubMarketRestCategoryItem
import java.util.Locale

/**
 * @Description 市场扩展函数
 */

/**
 * @description 获取默认选中的左侧分类
 */
fun List<MarketRestCategoryItem>?.getSelectedMarketRestCategoryItem(categoryId: String?): MarketRestCategoryItem? {
    // The item whose id matches `categoryId` is marked selected; if none matches, the first
    // non-null item is marked. Flags on the other items are left as they were. For example, ids
    // [a, b] with "x" selects a.
    return this?.filterNotNull()?.firstOrNull { it.id == categoryId }?.apply {
        this.isSelected = true
    } ?: this?.filterNotNull()?.firstOrNull()?.apply {
        this.isSelected = true
    }
}

fun List<MarketRestCategoryItem>?.getSelectedCategoryItem(): Int {
    // The index counts only non-null items, and the result is 0 when the list is null, empty, or
    // has nothing selected.
    return this?.filterNotNull()?.indexOfFirst { it.isSelected == true }?.takeIf { it != -1 } ?: 0
}

fun List<SubMarketRestCategoryItem>?.getSelectedSubCategoryPosition(): Int {
    return this?.filterNotNull()?.indexOfFirst { it.isSelected() }?.takeIf { it != -1 } ?: 0
}

fun List<SubMarketRestCategoryItem>?.getSelectedSubCategoryItem(categoryId: String?): SubMarketRestCategoryItem? {
    // This only finds an item and does not mark it selected; it returns null when the list is null
    // or holds no non-null items.
    return this?.filterNotNull()?.firstOrNull { it.categoryId == categoryId } ?: this?.filterNotNull()
        ?.firstOrNull()
}

fun List<MarketRestCategoryItem>.updateCategorySelectedItem(position: Int) {
    // Exactly the item at `position` ends up selected; a position outside the list clears every
    // flag.
    this.forEachIndexed { index, item ->
        item?.isSelected = index == position
    }
}

fun List<SubMarketRestCategoryItem>?.isLastCategoryId(categoryId: String?): Boolean {
    // This compares with the last item's `id`; on a null or empty list a null `categoryId` gives
    // true.
    return categoryId == this?.lastOrNull()?.id
}

fun List<SubMarketRestCategoryItem>?.isFirstCategoryId(categoryId: String?): Boolean {
    // Unlike `isLastCategoryId`, a null list always yields false here.
    return this?.let { categoryId == it.firstOrNull()?.id } ?: false
}

fun List<MarketRestCategoryItem>?.getAllCategoryList(selectedCategoryId: String?): List<MarketRestCategoryItem>? {
    // The list is changed in place and the same list is returned; a null `selectedCategoryId`
    // selects items whose id is null.
    this?.forEach { its ->
        its?.isSelected = its.id == selectedCategoryId
    }
    return this
}

fun ChRestaurantDetailBean?.checkCouldAddToCart(
    context: Context,
    shippingType: Int?,
    loginCallback: FTLoginResultObserver? = null
): Boolean {
    // When the user is not logged in, login is started and false is returned, so the caller has to
    // retry after login.
    if (!UserInfoHolder.getmInstance().isLogin) {
        FTLoginUnifyManager.getInstance().startLogin(context, loginCallback)
        return false
    }
    // A null bean allows ordering and has an empty toast, so the result is true with no message.
    val couldOrder = this?.couldCommitOrder(shippingType) ?: true
    val commitToast = this?.getCommitOrderToast(shippingType) ?: ""
    if (couldOrder.not()) {
        if (!TextUtils.isEmpty(commitToast)) {
            commitToast.showToast()
        }
    }
    return couldOrder
}


fun List<MarketRestCategoryItem>?.convertToCategoryList(): List<GoodsCategoryBean> {
    val categoryList = mutableListOf<GoodsCategoryBean>()
    this?.filterNotNull()?.forEach {
        val categoryData = GoodsCategoryBean()
        categoryData.id = it.id ?: ""
        categoryData.name = it.name
        // The count uses the raw `items` size, so null sub-items are counted too.
        categoryData.count = it.items?.size ?: 0
        categoryList.add(categoryData)
    }
    return categoryList
}

fun List<MarketRestCategoryItem>?.getMarketRestCategoryItem(categoryId: String?): MarketRestCategoryItem? {
    return this?.filterNotNull()?.find { it.id == categoryId }
}

fun MarketRestCategoryItem?.convertSubMarketRestCategoryList(): List<SubMarketRestCategoryItem> {
    val subCategoryList = mutableListOf<SubMarketRestCategoryItem>()
    // The sub-items are changed in place and the same objects are returned, each carrying its
    // parent's id, goods ids and `ext`.
    this?.items?.filterNotNull()?.forEach { item ->
        item.categoryId = this.id
        item.goodsIdList = this.goodsIdList?.filterNotNull()
        item.ext = this.ext
        subCategoryList.add(item)
    }
    return subCategoryList
}

fun List<MarketRestCategoryItem>.convertSubMarketRestCategoryList(): List<SubMarketRestCategoryItem> {
    val subCategoryList = mutableListOf<SubMarketRestCategoryItem>()
    this.forEach { category ->
        category.items?.filterNotNull()?.forEach { item ->
            item.categoryId = category.id
            item.goodsIdList = category.goodsIdList?.filterNotNull()
            item.ext = category.ext
            subCategoryList.add(item)
        }
    }
    return subCategoryList
}

fun List<MarketRestCategoryItem>?.getSubCategoryList(parentCategoryId: String?): List<SubMarketRestCategoryItem> {
    val subCategoryList = mutableListOf<SubMarketRestCategoryItem>()
    this?.find { it.id == parentCategoryId }?.let { parentItem ->
        parentItem.items?.filterNotNull()?.forEachIndexed { index, subItem ->
            subItem.categoryId = parentCategoryId
            // Only the first non-null sub-item is flagged selected; the originals are changed too,
            // while the returned list holds their `copy()` results.
            subItem.isSelect = index == 0
            subItem.goodsIdList = parentItem.goodsIdList?.filterNotNull()
            subItem.ext = parentItem.ext
            subCategoryList.add(subItem.copy())
        }
    }
    return subCategoryList
}

fun MarketRestCategoryItem?.getMarketGoodsListRequest(
    pageModel: MarketGoodsListPageModel?,
    type: GoodsListLoadDataType
): MarketGoodsListUseCase.MarketGoodsListRequest {
    // Null when items is null or has no non-null entry.
    val selectItem = this?.items?.filterNotNull()?.firstOrNull()
    return MarketGoodsListUseCase.MarketGoodsListRequest(
        id = pageModel?.restaurantInfo?.restaurantId,
        shippingType = pageModel?.shippingType,
        categoryId = this?.id,
        subCategoryId = selectItem?.id,
        subCategoryName = selectItem?.name,
        cartId = pageModel?.restaurantInfo?.cartId,
        subMarketRestCategoryList = pageModel?.marketRestCategoryList,
        type = type,
        rTraceId = pageModel?.restaurantInfo?.rTraceId,
        goodsIdList = this?.goodsIdList?.filterNotNull(),
        ext = this?.ext
    )
}

/**
 * @description 格式化"距离优惠还剩："
 */
fun marketFormatCountDownTime(context: Context, timeMillis: Long): String {
    // For example, 3,725,000 ms gives 3725 s, which is 1 h, 2 min and 5 s, shown as "01:02:05".
    // Hours do not wrap at 24, so 90,000 s shows "25:00:00".
    val totalSeconds = timeMillis / 1000
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    val resultStr = context.getString(R.string.ui_expiry_discount_time_left)
    // The localized label is put directly in front of the time text, with no separator added.
    return resultStr + String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
}
