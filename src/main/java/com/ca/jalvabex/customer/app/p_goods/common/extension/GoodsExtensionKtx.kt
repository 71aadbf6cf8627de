/*
 * Top-level helpers for the goods screens that format a countdown, pick a default event round, and
 * build drawables, price spans, filter requests, tag lists, parameter rows, time models and cart
 * and tracking modules from goods beans. They keep no state of their own. Most take plain input
 * and return new objects, but updateMiniShopCartData changes the cart bean it is given.
 * createFanDealsGoodsDetailMiniShopCartModule runs its cart data through updateMiniShopCartData,
 * and getGoodTimeModel hands the selling-time case to getGoodSellingTimeModel.
 * updateVisibleCountdown pushes one remaining time into the countdown views of the rows on screen.
 */
package com.ca.jalvabex.customer.app.p_goods.common.extension

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.detail.widgets.FanDealsGoodsDetailMiniShopCartModule
import com.ca.jalvabex.customer.app.p_goods.group.model.EventRoundsBean
import com.ca.jalvabex.customer.app.p_goods.group.model.FanDealsGoodsFilterBean
import com.ca.jalvabex.customer.app.p_goods.group.usecase.LandingFanDealsFilterItemRequest
import com.ca.jalvabex.customer.app.p_restaurant.detail.AddOrReduceGioModule
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributeUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.dialog.GoodShowTimeModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.GoodCutDownView
import com.ca.jalvabex.model.good.GoodParameterModel
import com.ca.jalvabex.model.good.GoodTypeTagsBean
import com.ca.jalvabex.model.good.GoodsPublicizeTag
import com.ca.jalvabex.model.restaurant.detail.GoodTagsStyle

/**
 * isAppointTimeGood() 商品是否为次日达商品
 * isShowGoodSellingTime() 是否为可售卖时间限制的商品
 */


/**
 * 获取剩余的秒杀倒计时时间,如果剩余时间小于0不显示
 * @return 倒计时显示文案 HH:mm:ss
 */
fun getCutDownTime(time: Long?): String {
    // Null or negative time gives an empty string. Otherwise the milliseconds are split into
    // hours, minutes and seconds. Hours are not wrapped at 24, so 100 hours prints as "100:00:00".
    return time?.takeIf { it >= 0 }?.let { time ->
        val h = (time / (60 * 60 * 1000)).toInt()
        // Minutes come from what is left after whole hours. For 3,725,000 ms, h = 1, leaving
        // 125,000 ms, so m = 2; the L suffix makes the subtraction run in Long.
        val m = ((time - (h * 60 * 60 * 1000L)) / (60 * 1000)).toInt()
        // Seconds come from what is left after hours and minutes: 5,000 ms gives s = 5, so the
        // result is "01:02:05".
        val s = ((time - (h * 60 * 60 * 1000L) - (m * 60 * 1000L)) / 1000).toInt()
        // Only single digits get a leading zero, which keeps each part at least two characters
        // wide.
        val strH = if (h < 10) "0$h" else h.toString()
        val strM = if (m < 10) "0$m" else m.toString()
        val strS = if (s < 10) "0$s" else s.toString()
        "$strH:$strM:$strS"
    } ?: ""
}

/**
 * 获取Event的场次列表中默认选中的元素
 */
fun List<EventRoundsBean>.getSelectedProductListBean(): EventRoundsBean? {
    if (this.isEmpty()) return null
    // An empty list gives null. Otherwise the first selected round is returned, or the first round
    // when none is marked selected.
    return this.firstOrNull { it.isSelected } ?: this[0]
}

/**
 * 底部背景，折叠时不带圆角
 */
fun drawableBottomBG(context: Context?, isCollapsed: Boolean): Drawable? {
    if (context == null) return null
    return shapeDrawable {
        shape = GradientDrawable.RECTANGLE
        setColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
        // GradientDrawable reads radii as x/y pairs for top-left, top-right, bottom-right and
        // bottom-left. Collapsed gives four square corners; expanded rounds only the two top
        // corners by 12dp.
        cornerRadii = if (isCollapsed) {
            floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        } else {
            floatArrayOf(dp2px(12f), dp2px(12f), dp2px(12f), dp2px(12f), 0f, 0f, 0f, 0f)
        }
    }
}


/**
 * GOODDEAL筛选具体数据
 */
fun List<FanDealsGoodsFilterBean>?.getFilterSelectedData(): List<LandingFanDealsFilterItemRequest> {
    // A null receiver yields an empty list. Entries with a null or blank type are skipped, which
    // is why the non-null assertion on type below follows the check. The selected item types are
    // passed through as they are.
    return mutableListOf<LandingFanDealsFilterItemRequest>().also { data ->
        this?.forEach { parent ->
            if (parent.type.isNotNullOrEmptyOrBlank()) {
                val newData = LandingFanDealsFilterItemRequest(
                    type = parent.type!!,
                    values = parent.selectedItemTypes
                )
                data.add(newData)
            }
        }
    }
}

/**
 * GOODDEAL商品详情迷你购物车模块
 */
fun GoodsDetailsBean.createFanDealsGoodsDetailMiniShopCartModule(
    rTraceId: String?,
    gTraceId: String?,
    miniShopCartBean: MiniShopCartBean,
): FanDealsGoodsDetailMiniShopCartModule {
    val builder = FanDealsGoodsDetailMiniShopCartModule.Builder()
    builder.setRTraceId(rTraceId)
    builder.setGTraceId(gTraceId)
    builder.setRestaurantId(restaurantId)
    builder.setShippingType(shippingType)
    builder.setCartId(cartId)
    builder.setDisableMessage(commitOrderMessage)
    // Whether the mini cart is displayed follows shouldCommitOrder on the goods details, not the
    // cart contents.
    builder.setHasDisplayMiniShopCart(this.shouldCommitOrder())
    // The cart bean may be changed in place before it is stored; see updateMiniShopCartData.
    builder.setMiniShopCartData(this.updateMiniShopCartData(miniShopCartBean))
    return builder.build()
}

/**
 * GOODDEAL商品详情迷你购物车模块
 * 购物车为空时用商品详情数据同步价格
 */
fun GoodsDetailsBean?.updateMiniShopCartData(miniShopCartBean: MiniShopCartBean): MiniShopCartBean {
    // Null details leave the cart bean untouched. The same instance is returned on every path,
    // changed or not.
    if (this == null) return miniShopCartBean
    // 有购物车商品就是正常逻辑不需要处理
    if (!miniShopCartBean.cardItems.isNullOrEmpty()) {
        // A cart that already holds items keeps its own prices.
        return miniShopCartBean
    }
    // 如果是双配送方式就需要同步pickupFee和deliveryFee价格
    if (isHaveDoubleShippingType) {
        // With two shipping types, both fees are copied from the goods. Every write goes through
        // priceFavorable?., so when priceFavorable is null nothing changes.
        miniShopCartBean.priceFavorable?.pickupFee = pickupFee
        miniShopCartBean.priceFavorable?.deliveryFee = deliveryFee
    } else {
        // 不是双配送的就需要清除pickupFee和deliveryFee价格
        miniShopCartBean.priceFavorable?.pickupFee = null
        miniShopCartBean.priceFavorable?.deliveryFee = null
        // 同步商品价格
        miniShopCartBean.priceFavorable?.finalPrice = "$currency$price"
        // 有原价就显示没有就设置为空
        if (dashPrice.isNotNullOrEmptyOrBlank()) {
            // The origin price is set only when dashPrice has text; otherwise it is cleared so
            // that no stale struck-out price stays.
            miniShopCartBean.priceFavorable?.originPrice = "$currency$dashPrice"
        } else {
            miniShopCartBean.priceFavorable?.originPrice = null
        }
    }

    return miniShopCartBean
}

/**
 * 获取商品增减GIO
 */
fun GoodsDetailsBean.getAddOrReduceGioModule(): AddOrReduceGioModule {
    // The first matching flag wins, so a goods item that is both just watched and recommended gets
    // "5". Moving these branches changes the reported component type.
    val compType = when {
        this.isJustWatched -> "5"
        this.isRecommendGoodSideSlip -> "3"
        this.isRecommendGoods -> "6"
        else -> "1"
    }
    val builder = AddOrReduceGioModule.Builder()
    builder.setCompType(compType)
    builder.isFanDealsGoods = this.isFanDealsGoods
    builder.setSourceType(this.sourceType)
    return builder.build()
}

/**
 * 商品详情头部商品属性数据
 */
fun GoodsDetailsBean.getGoodsAttributeUIModel(
    isCouldCommitOrder: Boolean?,
    commitOrderMessage: String?,
    location: IntArray?,
): GoodsAttributeUIModel {
    // Inside build, this is the builder, so goods fields are reached through the labelled
    // this@getGoodsAttributeUIModel.
    return GoodsAttributeUIModel.build {
        this.setGoodsPhotoUrl(this@getGoodsAttributeUIModel.photo)
        setGoodsName(this@getGoodsAttributeUIModel.name)
        setGoodsPrice(this@getGoodsAttributeUIModel.price)
        setGoodsPriceColor(this@getGoodsAttributeUIModel.priceColor)
        setGoodsVipPrice(this@getGoodsAttributeUIModel.vipPriceTagInfo)
        setGoodsDashPrice(this@getGoodsAttributeUIModel.dashPrice)
        // A non-null argument overrides the bean's own commit flag and message; null falls back to
        // shouldCommitOrder and commitOrderMessage.
        setCouldCommitOrder(isCouldCommitOrder ?: this@getGoodsAttributeUIModel.shouldCommitOrder())
        setDisplayCouldCommitOrderMessage(commitOrderMessage ?: this@getGoodsAttributeUIModel.commitOrderMessage)
        setLocation(location)
    }
}

/**
 * 获取价格文案的扩写前缀
 * 共用 【VIP、SEC、等文案】
 *
 * @param context 上下文
 * @param priceTitle 自定义价格title文案
 * @param isVip VIP显示、只能显示vip
 */
fun getPricePrefix(context: Context, priceTitle: String?, isVip: Boolean): SpannedString {
    return SpannableStringBuilder().let {
        if (isVip) {
            val width = dp2px(17)
            val height = dp2px(10)
            // An en space holds index 0 so that the 17x10dp VIP icon span has one character to
            // replace.
            it.append("\u2002")
            it.setSpan(
                CustomImageSpan(
                    context,
                    R.drawable.ui_vip_icon,
                    width,
                    height,
                    null,
                    dp2px(1)
                ), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (priceTitle.isNullOrEmptyOrBlank()) {
                // With no title, MinLineHeightSpan at 15dp is set over the icon character; with a
                // title, the title follows the icon.
                it.setSpan(MinLineHeightSpan(dp2px(15)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                it.append(priceTitle)
            }
        } else {
            // Without VIP, only the title is used, and a null title gives an empty result.
            it.append(priceTitle ?: "")
        }
        // The builder is copied into an immutable SpannedString before it is returned.
        SpannedString(it)
    }
}

/**
 * 获取价格文案的扩写前缀
 * 商品详情专用
 *
 * @param context 上下文
 * @param currency 货币符号
 * @param topPriceTitle 自定义画线价前缀title文案
 * @param topPrice 自定义画线价前缀金额
 * @param isVip VIP显示、只能显示vip
 */
fun getTopPriceBubble(
    context: Context,
    currency: String?,
    topPriceTitle: String?,
    topPrice: String?,
    isVip: Boolean,
): SpannedString {
    return SpannableStringBuilder().let { spanable ->
        val price = topPrice ?: ""
        val priceTitle = topPriceTitle ?: ""
        // A null currency or price becomes empty, so the price text may be just the currency or
        // nothing at all.
        val priceText = "${currency ?: ""}$price"
        // start and end mark the price text. They are set in both branches so that only that range
        // is made bold and 12dp below.
        val start: Int
        val end: Int
        if (isVip) {
            val width = dp2px(17)
            val height = dp2px(10)
            spanable.append("\u2002")
            spanable.setSpan(
                CustomImageSpan(
                    context,
                    R.drawable.ui_vip_icon,
                    width,
                    height,
                    null,
                    dp2px(2)
                ), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Unlike getPricePrefix, the title is appended even when empty. The no-break space
            // after it keeps the title and price from being split across lines.
            spanable.append(priceTitle)
            spanable.append("\u00a0")

            start = spanable.length
            spanable.append(priceText)
            end = spanable.length
        } else {
            spanable.append(priceTitle)
            spanable.append("\u00a0")

            start = spanable.length
            spanable.append(priceText)
            end = spanable.length
        }
        val sss1 = StyleSpan(Typeface.BOLD)
        // The true flag makes 12 a dip size, not a pixel size.
        val sss2 = AbsoluteSizeSpan(12, true)
        spanable.setSpan(sss1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanable.setSpan(sss2, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        SpannedString(spanable)
    }
}

/**
 * 显示的标签数据
 */
fun List<StyleTagsBean>.getColourTagsList() = filter {
    (it.tagType == GoodTagsStyle.FAN_DEALS.type
            || it.tagType == GoodTagsStyle.DISCOUNT_AND_ACTIVITY_STOCK.type
            || it.tagType == GoodTagsStyle.POINTS.type
            || it.tagType == GoodTagsStyle.DISCOUNT_VIP.type
            || it.tagType == GoodTagsStyle.VIP.type
            || it.tagType == GoodTagsStyle.FAN_DEALS_VIP.type)
}

/**
 * Keeps only recommend, rules, rules2, limited and group-deliver-time tags. A tag type in neither
 * this list nor the colour list is dropped from both.
 */
fun List<StyleTagsBean>.getNormalTagsList() = filter {
    (((it.tagType == GoodTagsStyle.RECOMMEND.type)
            || (it.tagType == GoodTagsStyle.RULES.type)
            || (it.tagType == GoodTagsStyle.RULES2.type)
            || (it.tagType == GoodTagsStyle.LIMITED.type)
            || (it.tagType == GoodTagsStyle.GROUP_DELIVER_TIME.type)
            ))
}

/**
 * 促销背景
 *
 * @param context 上下文
 * @param isMaxWidth 餐厅菜单内不需要有边距；仅在商品详情页需要有边距样式
 */
fun GoodsPublicizeTag.getPublicizeDrawable(context: Context?, isMaxWidth: Boolean): Drawable? {
    if (context == null) return null
    // A left-to-right gradient between two fixed colours on a rectangle.
    return shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_EB3326),
                ContextCompat.getColor(context, R.color.common_color_FF7834)
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            shape = GradientDrawable.RECTANGLE
            // With isMaxWidth, only the top two corners are rounded by 6dp. Otherwise the pairs
            // round the top-left and bottom-right corners and leave the other two square.
            cornerRadii = if (isMaxWidth) {
                floatArrayOf(dp2px(6f), dp2px(6f), dp2px(6f), dp2px(6f), 0f, 0f, 0f, 0f)
            } else {
                floatArrayOf(
                    dp2px(6f),
                    dp2px(6f),
                    0f,
                    0f,
                    dp2px(6f),
                    dp2px(6f),
                    0f,
                    0f
                )
            }
        }
}

/**
 * 获取商品再餐厅内的属性数据
 * 包含：规格 推荐搭配 口味 菜式
 */
fun GoodTypeTagsBean?.getGoodParameterList(context: Context): List<GoodParameterModel>? {
    // A null receiver gives null rather than an empty list, so callers can tell missing data from
    // data with no usable tags.
    if (this == null) {
        return null
    }
    // The list holds at most two rows and may be empty. The style row comes from the first tag
    // passing isStyleTag whose name is not blank.
    val dataList = mutableListOf<GoodParameterModel>()
    //商品规格
    this.gTags?.filterNotNull()?.firstOrNull { it.isStyleTag() }?.name?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
        GoodParameterModel(
            context.getString(R.string.goods_detail_good_style),
            it
        )
    }?.let {
        dataList.add(it)
    }

    //菜式口味
    this.gTags?.filterNotNull()
        ?.filter { tag -> tag.isUseTag() || tag.isSceneTag() }
        ?.joinToString(";") { it.name.toString() }?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
        // Use and scene tags are joined with ";", e.g. "Spicy;Lunch", into one row. The row is
        // skipped when the joined text is blank.
        GoodParameterModel(
            context.getString(R.string.goods_detail_good_user),
            it
        )
    }?.let {
        dataList.add(it)
    }
    return dataList
}

/**
 * 获取次日达和可售卖时间数据
 */
fun getGoodTimeModel(context: Context, goodData: GoodsDetailsBean): GoodShowTimeModel? {
    // Appointed-time goods take precedence. The selling-time model is tried only when
    // isAppointTimeGood is false, and null comes back when neither applies.
    return if (goodData.isAppointTimeGood()) {
        GoodShowTimeModel(
            context.getString(R.string.appoint_time_delivery),
            goodData.getGoodAppointTimeList()
        )
    } else if (goodData.isShowGoodSellingTime()) {
        getGoodSellingTimeModel(context, goodData)
    } else null
}

/**
 * 获取可售卖时间数据
 */
fun getGoodSellingTimeModel(context: Context, goodData: GoodsDetailsBean): GoodShowTimeModel? {
    // The check is repeated here so that direct callers also get null for goods without
    // selling-time limits.
    return if (goodData.isShowGoodSellingTime()) {
        GoodShowTimeModel(context.getString(R.string.appoint_time_sale_period), goodData.getGoodSellingTimeList())
    } else null
}

/**
 * Updates only the countdown views already bound on screen, without rebinding the adapter.
 * Positions in items must match adapter positions for the right rows to be found.
 */
fun updateVisibleCountdown(
    items: List<GoodsListViewTypeBean>,
    recyclerView: RecyclerView,
    remainTime: Long
) {
    // A layout manager that is not a LinearLayoutManager, or a missing one, makes this a no-op.
    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
    layoutManager?.let {
        // 获取可见范围
        val firstVisible = it.findFirstVisibleItemPosition()
        val lastVisible = it.findLastVisibleItemPosition()

        // 验证有效位置
        if (firstVisible == RecyclerView.NO_POSITION ||
            lastVisible == RecyclerView.NO_POSITION ||
            firstVisible > lastVisible
        ) return

        // 遍历可见区域
        for (i in firstVisible..lastVisible) {
            // 确保数据存在
            items.getOrNull(i)?.takeIf { data -> data.type == 3 }
                ?.goodsData
                ?.takeIf { goods -> goods.isSeckillGoods == true }
                ?.let {
                    // Only rows of view type 3 whose goods are seckill goods are updated. A
                    // position without a view holder yet is skipped, and every matching row gets
                    // the same remainTime.
                    recyclerView.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<GoodCutDownView>(R.id.v_good_cut_down)
                        ?.updateTimeInfo(remainTime)
                }
        }
    }

}
