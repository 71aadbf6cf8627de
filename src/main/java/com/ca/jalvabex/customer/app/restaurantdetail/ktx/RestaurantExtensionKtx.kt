/*
 * Keeps goods, coupon and recommended-goods rows in step with a mini shop cart snapshot. Each
 * helper sums the cart's lines by SKU (or by coupon, or by SKU plus delivery window) and writes
 * the totals into the items through updateGoodsCount; the list-returning variants mutate the items
 * in place and hand back the same receiver. Other helpers turn a goods detail's counted attribute
 * values into a nested add-to-cart attribute tree, build thumbnail URLs, compose a coloured AI
 * description line and derive a restaurant countdown from the cached server time.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.ktx

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import ca.jalvabex.android.widgets.image.thumbnail.ThumbnailSizeModelImpl
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getScreenWidthPx
import ca.jalvabex.common.ktx.isHaveValue

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.home.model.MarketRestStaggeredGoodsTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.model.good.GoodsDetailAttrEntity
import com.ca.jalvabex.model.good.ValuesBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusEntity

/**
 * 更新商品列表购物车数量
 */
fun List<GoodsListViewTypeBean>?.updateGoodsWithShopCart(shopCartBean: MiniShopCartBean?):List<GoodsListViewTypeBean>? {
    // A null or empty receiver is returned untouched; otherwise the items are updated in place and
    // the same list is returned.
    if(!this.isNullOrEmpty()){
        val shopCardItems = shopCartBean?.cardItems
        for (item in this) {
            val goodsData = item.goodsData ?: continue
            // A null cart turns off the estimated-price flag and, through the empty check below,
            // resets every count to 0.
            goodsData.isShowEstimated = shopCartBean?.isShowEstimated ?: false
            if (shopCardItems.isNullOrEmpty()) {
                goodsData.updateGoodsCount(0)
            } else {
                // Sums every matching cart line, so if one SKU appears on several lines,
                // all of their counts are added.
                goodsData.updateGoodsCount(shopCardItems.filterNotNull().filter { it.skuId == goodsData.goodsId }.sumOf { it.count })
            }
        }
    }
    return this
}

/**
 * Works like updateGoodsWithShopCart, but also refreshes product coupon rows and the recommended
 * goods attached to the row whose generalKey matches the wrapper.
 */
fun List<GoodsListViewTypeBean>?.updateGoodsAndRecommendGoodsWithShopCart(data: MiniShopCartBeanWrapper):List<GoodsListViewTypeBean>? {
    if(!this.isNullOrEmpty()){
        val miniShopCartBean = data.miniShopCartBean
        for (item in this) {
            // 8: product coupon item
            if(item.type == 8){
                val productCouponData = item.productCouponData
                // The coupon row's enabled state follows the cart's isCouponProductEnable flag on
                // every refresh.
                productCouponData?.changeEnable(miniShopCartBean.isCouponProductEnable)
                val cardItems = miniShopCartBean.cardItems
                if(cardItems.isNullOrEmpty()){
                    productCouponData?.skuCount = 0
                } else {
                    // Only lines added through a coupon and carrying this row's coupon id count;
                    // for example, two such lines with counts 1 and 2 give skuCount 3.
                    val totalSkuCount = miniShopCartBean.cardItems.filterNotNull().filter { it.isFromProductCoupon && productCouponData?.id==it.couponId }.sumOf { it.count  }
                    productCouponData?.skuCount = totalSkuCount
                }
            } else {
                val goodsData = item.goodsData ?: continue

                // Recommendations are attached only to the row whose generalKey equals the
                // wrapper's key, and only when isHaveValue holds for that key.
                if(data.generalKey.isHaveValue() && data.generalKey == goodsData.generalKey){
                    goodsData.setRecommendGoodsData(miniShopCartBean.recommend)
                }
                goodsData.isShowEstimated = miniShopCartBean.isShowEstimated

                val cardItems = miniShopCartBean.cardItems
                if(cardItems.isNullOrEmpty()){
                    goodsData.updateGoodsCount(0)
                    // An empty cart also clears any recommendation data, including data attached
                    // just above.
                    goodsData.setRecommendGoodsData(null)
                } else {
                    // hit is set inside the sumOf lambda, which runs once per matching line, so it
                    // ends true exactly when at least one cart line has this goods id.
                    var hit = false
                    val totalSkuCount = miniShopCartBean.cardItems.filterNotNull().filter { goodsData.goodsId == it.skuId }
                        .sumOf {
                            hit = true
                            it.count
                        }
                    goodsData.updateGoodsCount(totalSkuCount)

                    /**
                     * 更新商品包含的子商品列表的数量
                     */
                    if(hit){
                        // Each recommended child's count is summed over the whole cart, not only
                        // over lines linked to the parent.
                        goodsData.recommend?.goods?.filterNotNull()?.forEach { recommendGoods ->
                            recommendGoods.isShowEstimated = miniShopCartBean.isShowEstimated
                            val recommendSkuCount = miniShopCartBean.cardItems.filterNotNull().filter { recommendGoods.goodsId == it.skuId }
                                .sumOf {
                                    it.count
                                }
                            recommendGoods.updateGoodsCount(recommendSkuCount)
                        }
                    } else {
                        // A goods item with no cart lines loses its recommendation data even if it
                        // was set from the matching generalKey above.
                        goodsData.setRecommendGoodsData(null)
                    }
                }
            }
        }
    }
    return this
}

/**
 * Counts a cart line only when its SKU and both delivery times match the row, so one SKU booked
 * for different delivery windows is counted per window. For example, lines (window A, 2) and
 * (window B, 1) give 2 on the window A row.
 */
fun List<GoodsListViewTypeBean>?.updateSchoolMealsGoodsWithShopCart(data: MiniShopCartBeanWrapper):List<GoodsListViewTypeBean>? {
    if(!this.isNullOrEmpty()){
        val miniShopCartBean = data.miniShopCartBean
        for (item in this) {
            val goodsData = item.goodsData ?: continue
            val cardItems = miniShopCartBean.cardItems
            if(cardItems.isNullOrEmpty()){
                goodsData.updateGoodsCount(0)
                goodsData.setRecommendGoodsData(null)
            } else {
                val totalSkuCount = miniShopCartBean.cardItems.filterNotNull().filter { goodsData.goodsId == it.skuId && goodsData.deliveryStartTime == it.deliveryStartTime?.toLong()  && goodsData.deliveryEndTime == it.deliveryEndTime?.toLong() }
                .sumOf {
                    it.count
                }

                goodsData.updateGoodsCount(totalSkuCount)
            }
        }
    }
    return this
}

/**
 * 获取商品详情相关
 */
fun GoodsDetailsBean?.getSelectedAttributeList():MutableList<DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.AttributeItem>? {
    // Holds the value ids on the current recursion path and is shared by every nested call.
    val visiableSet = hashSetOf<String>()
    // A null receiver or null attrs yields null, not an empty list.
    val attrs = this?.attrs ?: return null
    return buildSelectedAttributeItems(attrs, visiableSet)
}

/**
 * Returns null rather than an empty list when attrs are null or empty, or when no value has a
 * positive count.
 */
private fun buildSelectedAttributeItems(
    attrs: List<GoodsDetailAttrEntity>?,
    visiableSet: MutableSet<String>,
): MutableList<DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.AttributeItem>? {
    if (attrs.isNullOrEmpty()) {
        return null
    }
    // Keeps attributes that have a checked count or any counted value. Only values with count > 0
    // are sent, so an attribute with a checked count but no counted values is dropped below.
    val uncheckedAttrs = attrs.filter { attr ->
        attr.checkedCount() > 0 || attr.values.any { it.count > 0 }
    }

    val attributeList = uncheckedAttrs.mapNotNull { attr ->
        val selectedValues = attr.values.filter { it.count > 0 }
            .mapNotNull { valueItem ->
                val nestedAttrs = buildAttrInfosSafely(valueItem, visiableSet)

                DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.AttributeValueItem(
                    valueItem.id,
                    valueItem.count,
                    nestedAttrs,
                )
            }.takeIf { it.isNotEmpty() }
            ?: return@mapNotNull null

        DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.AttributeItem(
            attr.id,
            selectedValues,
            attr.type,
        )
    }

    return attributeList.toMutableList().takeIf { it.isNotEmpty() }
}

/**
 * Guards the recursion: an empty value id, or an id already on the current path, stops descent
 * with null nested attrs, so a value that contains itself cannot loop forever.
 */
private fun buildAttrInfosSafely(valueItem: ValuesBean, visiableSet: MutableSet<String>): MutableList<DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.AttributeItem>? {
    val current = valueItem.id
    if(current.isEmpty()){
        return null
    }
    if(!visiableSet.add(current)){
        return null
    }
    try {
        return buildSelectedAttributeItems(valueItem.attrs, visiableSet)
    } finally {
        visiableSet.remove(current)
    }
}

fun GoodsDetailsBean?.getDetailSizePhotoThumbnail(
    context: Context = FTApplication.getApp(),
    quality: Int = -1,
): String {
    if (this == null) {
        return ""
    }
    // The quality argument is passed to ThumbnailSizeModelImpl unchanged, and -1 is the default.
    val impl = ThumbnailSizeModelImpl(photo, quality)

    // Width is the screen width in pixels; height is the goods_detail_banner_width dimension
    // converted to pixels and truncated to Int.
    val width = context.getScreenWidthPx
    val height = context.resources.getDimension(R.dimen.goods_detail_banner_width).toInt()
    return impl.formatThumbnailImageSizeUrl(width, height)
}

/**
 * The caller supplies the pixel size; a null receiver gives an empty URL.
 */
fun RestaurantShareEntity?.getDetailSizePhotoThumbnail(
    width:Int,
    height:Int,
    quality: Int = -1,
): String {
    if (this == null) {
        return ""
    }
    val impl = ThumbnailSizeModelImpl(sharePhoto, quality)
    return impl.formatThumbnailImageSizeUrl(width, height)
}

/**
 * The result reads as label, a space, then the text, each coloured with its own resource. A null
 * receiver returns an empty builder, never null.
 */
fun String?.getAiGoodsDescContent(
    context: Context,
    aiLabelColorResId: Int = com.ca.jalvabex.customer.R.color.common_color_5C6060,
    titleColorResId: Int = com.ca.jalvabex.customer.R.color.common_color_8F9494,
): Spannable? {
    val spanBuilder = SpannableStringBuilder()

    if (this == null) {
        return spanBuilder
    }

    val titleSpan = SpannableStringBuilder(this).apply {
        setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, titleColorResId)),
            0,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    val labelSpan = SpannableStringBuilder(
        ContextCompat.getString(context, R.string.goods_detail_ai_description_label),
    ).apply {
        setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, aiLabelColorResId)),
            0,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    spanBuilder.append(labelSpan)
        .append(" ")
        .append(titleSpan)

    return spanBuilder
}

/**
 * Unlike updateGoodsAndRecommendGoodsWithShopCart, this attaches recommendations only when the
 * cart's recommendGoods list is also non-empty. On an empty cart it zeroes the recommended
 * children instead of clearing them, and it returns nothing.
 */
fun List<GoodsListViewTypeBean>.updateGoodsListNumber(miniShopCartBean: MiniShopCartBean, generalKey: String? = null) {

    val normalGoodsList = this.map { it.goodsData }.filter { it!=null }
    for (goodsItem in normalGoodsList){
        if (generalKey.isHaveValue() && !miniShopCartBean.recommendGoods.isNullOrEmpty() && generalKey == goodsItem.generalKey) {
            goodsItem.setRecommendGoodsData(miniShopCartBean.recommend)
        }

        goodsItem.isShowEstimated = miniShopCartBean.isShowEstimated
        val cardItems = miniShopCartBean.cardItems
        // A cart whose lines are all null is treated as empty.
        if (cardItems.filterNotNull().isEmpty()) {
            goodsItem.updateGoodsCount(0)

            //update goods contains recommend goods count
            goodsItem.recommend?.goods?.filterNotNull()?.forEach {
                it.isShowEstimated =  miniShopCartBean.isShowEstimated
                it.updateGoodsCount(0)
            }

        } else {
            val count = cardItems.filterNotNull().filter { goodsItem.goodsId == it.skuId }.sumOf { it.count }
            goodsItem.updateGoodsCount(count)

            //update goods contains recommend goods count
            goodsItem.recommend?.goods?.filterNotNull()?.forEach { recommendGoods ->
                recommendGoods.isShowEstimated = miniShopCartBean.isShowEstimated
                val recommendCount = miniShopCartBean.cardItems.filterNotNull().filter { recommendGoods.goodsId == it.skuId }.sumOf { it.count }
                recommendGoods.updateGoodsCount(recommendCount)
            }
        }
    }
}

/**
 * Sums counts per SKU in one pass; lines (A,2), (A,1) and (B,4) give {A:3, B:4}.
 */
private fun MiniShopCartBean.buildCartCountMap(): Map<String, Int> {
    val groups = cardItems.filterNotNull().groupBy { it.skuId }
    return groups.mapValues { (_, items) -> items.sumOf { it.count } }
}

private fun GoodsDetailsBean.updateCartInfo(
    cartCountMap: Map<String, Int>,
    showEstimated: Boolean,
) {
    this.isShowEstimated = showEstimated
    // A goods id with no cart lines gets 0.
    val count  = cartCountMap[goodsId] ?: 0
    updateGoodsCount(count)
}

/**
 * Rows without goodsItemData are skipped.
 */
fun List<MarketRestStaggeredGoodsTypeBean>.updateMarketGoodsListNum(miniShopCartBean: MiniShopCartBean) {
    val cartCountMap = miniShopCartBean.buildCartCountMap()
    forEach { item ->
        item.goodsItemData?.updateCartInfo(cartCountMap, miniShopCartBean.isShowEstimated)
    }
}

fun List<GoodsDetailsBean>.updateGoodsListNum(miniShopCartBean: MiniShopCartBean) {
    val cartCountMap = miniShopCartBean.buildCartCountMap()
    forEach { item ->
        item.updateCartInfo(cartCountMap, miniShopCartBean.isShowEstimated)
    }
}

/**
 * Subtracts the cached server timestamp from differentialTime. A null serverTimeStamp in
 * ApplicationMemory throws NullPointerException through !!.
 */
fun RestaurantStatusEntity.getTimeInterval(): Long {
    val timeStamp = ApplicationMemory.getInstance().serverTimeStamp
    return this.differentialTime - timeStamp!!
}

fun RestaurantStatusEntity.isShowCountDown(): Boolean {
    // Only a strictly positive interval shows the countdown; zero or a negative value hides it.
    return this.getTimeInterval() > 0
}
