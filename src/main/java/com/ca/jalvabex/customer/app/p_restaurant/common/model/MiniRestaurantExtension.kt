/*
 * Extension functions that turn MiniRestaurantItemBean data into item view models for the home
 * list, search results, recommendations and ad cards, and that open the right screen when an item
 * is tapped. Each builder puts together photo, name, status, information and label sub-models from
 * the bean. Home builders then pass the status and information sub-models, plus the same style-tag
 * list, to resolveScorePosition to choose where the score is drawn. The list converters map each
 * bean's itemStyle to a view type. The text helpers pick the first non-blank of several
 * showSimpleData fields in a fixed priority order.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.model

import android.content.Context

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank

import com.ca.jalvabex.android.restaurant.search.views.SearchRestaurantGoodsItemModule
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.home.view.MarketHomeActivity
import com.ca.jalvabex.customer.app.market.home.view.MarketHomePageModel
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantGoodsItemModule
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantItemModule
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ScorePosition
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.widgets.RestaurantListItemAdRestaurantGoodsInformationModule
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.widgets.card.RestaurantListItemAdRestaurantGoodsModule
import com.ca.jalvabex.customer.app.p_restaurant.pickup.ch.model.ChRestaurantPickUpUIModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter.RestaurantsSearchResultViewTag
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.common.RestaurantItemStatusModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemInformationModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemLabelsModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemNameModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemPhotoModule
import com.ca.jalvabex.model.restaurant.list.ShippingLabelOrEfficiencyType
import com.ca.jalvabex.model.restaurant.search.RecommendMerchantModule

//拓展方法，最终实现mini数据转化为首页门店item的View Model
//普通门店‘s item click
fun MiniRestaurantItemBean.clickRestaurantItem(
    context: Context,
    goodId: String? = null,
    gTraceId: String? = null,
    traceSource: String? = null
) {
    // Passes the bean's own routing fields through; isFromAgainOrder keeps its default of false,
    // so a tap from a list is never treated as an order-again entry.
    skipToRestaurantActivity(
        context = context,
        isSuperMarket = isSuperMarket(),
        restaurantId = restaurantId,
        goodId = goodId,
        shippingType = currentShippingType,
        rTraceId = rTraceId,
        gTraceId = gTraceId,
        appLink = appLink,
        groupConfigSn = groupConfigSn,
        traceSource = traceSource
    )
}

/**
 * The branch order decides the target: a supermarket always opens market home, even when appLink
 * is set; appLink is used only for non-supermarket items; everything else opens the restaurant
 * detail page.
 */
fun skipToRestaurantActivity(
    context: Context,
    isSuperMarket: Boolean,
    restaurantId: String?,
    goodId: String?,
    shippingType: Int?,
    rTraceId: String?,
    gTraceId: String?,
    appLink: String?,
    groupConfigSn: String?,
    isFromAgainOrder: Boolean? = false,
    traceSource: String? = null
) {
    when {
        isSuperMarket -> {
            MarketHomeActivity.startMarketHome(context, MarketHomePageModel.Builder().apply {
                restId = restaurantId
                this.goodId = goodId
                // Kotlin's toString() on a null Int? gives the text "null", so a missing shipping
                // type reaches market home as that string rather than as null.
                currentShippingType = shippingType.toString()
                this.rTraceId = rTraceId
                // isFromAgainOrder is nullable, so comparing with true maps both null and false to
                // false.
                isOrderAgain = isFromAgainOrder == true
                sn = groupConfigSn
                this.traceSource = traceSource
            }.build())
        }
        // Only the context, the link and the shipping type are handed to the link manager;
        // restaurantId, goodId and the trace ids are not passed on this path.
        appLink.isHaveValue() -> LinkSkipActivityManager.skipActivity(context, appLink, shippingType.toString())
        else -> {
            //普通门店
            val model = RestaurantDetailPageModel.Builder().apply {
                setRestaurantId(restaurantId)
                // Only this branch falls back to shipping type 1 when none is given; the other two
                // branches pass the value through toString().
                setShippingType(shippingType ?: 1)
                setFromAgainOrder(isFromAgainOrder)
                setSn(groupConfigSn)
                setRTraceId(rTraceId)
                setGoodId(goodId)
                setGTraceId(gTraceId)
                setTraceSource(traceSource)
            }.build()
            RestaurantDetailRoute.instance.startRestaurantDetailActivity(context, model)
        }
    }

}

//带菜品的门店item view数据
fun MiniRestaurantItemBean.getRestaurantGoodsItemModule(
    isTagFlowSelected: Boolean?,
    isShowTwoLines: Boolean? = null
): RestaurantGoodsItemModule {
    // This builder uses getRankAndPropagateTagsList, while the other builders use
    // getRankAndPublicizeTagsCh. The one list is reused for the information module, the item
    // itself and the score position, so all three see the same tags.
    val styleTags = this.getRankAndPropagateTagsList()
    val promoteTypeModule = getRestaurantItemStatusModule()
    // true selects the prefixed form of the charge or pickup text in
    // getChargeOrEfficiencyWithPrefix.
    val informationModule = getRestaurantItemInformationModule(true, styleTags)
    return RestaurantGoodsItemModule(
        photoModule = getRestaurantItemPhotoModule(),
        nameModule = getRestaurantItemNameModule(),
        statusModule = promoteTypeModule,
        informationModule = informationModule,
        styleTagsList = styleTags,
        labelsModule = getRestaurantGoodsItemLabelsModule(
            isTagFlowSelected,
            isShowTwoLines
        ),
        goodsList = this.getGoodsList1().toMutableList(),
        showScorePlace = resolveScorePosition(
            informationModule = informationModule,
            statusModule = promoteTypeModule,
            styleTagsList = styleTags,
            isShowLeftPanel = true
        )
    )
}

//评分展示位置
fun resolveScorePosition(
    informationModule: RestaurantItemInformationModule,
    statusModule: RestaurantItemStatusModule,
    styleTagsList: List<StyleTagsBean>,
    isShowLeftPanel: Boolean
): ScorePosition {
    // The information row counts as present if any one of month sales, per-capita price or intro
    // is non-blank.
    val hasInformation = informationModule.monthSale.isNotNullOrEmptyOrBlank() ||
            informationModule.perCapitaNum.isNotNullOrEmptyOrBlank() ||
            informationModule.intro.isNotNullOrEmptyOrBlank()
    // Status counts as present if either side text from restaurantStatus (subTitle or subDesc) is
    // non-blank.
    val hasStatus = statusModule.leftInfo.isNotNullOrEmptyOrBlank() ||
            statusModule.rightInfo.isNotNullOrEmptyOrBlank()
    // Cases are tried in order. For example, with monthSale "1k", rate 4.5 and isShowLiftLabel
    // true, a goods item (left panel allowed) gets LEFT_PANEL. A plain item with the same data but
    // status leftInfo set gets STATUS_OR_RANK; with no status and no tags it gets INFORMATION;
    // with rate 0 it gets NONE.
    return when {
        // If the information row is empty, the score goes into it whatever the rate is, even 0, so
        // this case wins before any rate check.
        !hasInformation -> ScorePosition.INFORMATION
        isShowLeftPanel && informationModule.isShowLiftLabel() &&
                informationModule.restaurantRate > 4F -> ScorePosition.LEFT_PANEL
        informationModule.restaurantRate > 0F &&
                (hasStatus || styleTagsList.isNotEmpty()) -> ScorePosition.STATUS_OR_RANK
        informationModule.restaurantRate > 0F -> ScorePosition.INFORMATION
        else -> ScorePosition.NONE
    }
}

/**
 * Search cards get no score position. They use the unprefixed charge text, force single-line
 * labels, and also carry the sidebar coupon and ranking data.
 */
fun MiniRestaurantItemBean.getSearchResultRestaurantItemModule(
    isTagFlowSelected: Boolean?
): SearchRestaurantGoodsItemModule {
    val styleTags = getRankAndPublicizeTagsCh()
    return SearchRestaurantGoodsItemModule(
        photoModule = getRestaurantItemPhotoModule(),
        nameModule = getRestaurantItemNameModule(),
        statusModule = getRestaurantItemStatusModule(),
        informationModule = getRestaurantItemInformationModule(false, styleTags),
        styleTagsList = styleTags,
        labelsModule = getSearchRestaurantItemLabelsModule(isTagFlowSelected),
        goodsList = getGoodsList1(),
        couponData = sidebarDiscTags,
        rankingData = sidebarRanking
    )
}

/**
 * The name module is built inline here, not through getRestaurantItemNameModule. It never shows
 * the close icon and does not read the global feedback switch.
 */
fun MiniRestaurantItemBean.getRecommendRestaurantItemModule(): RecommendMerchantModule {
    val styleTags = getRankAndPublicizeTagsCh()
    return RecommendMerchantModule(
        photoUrl = restaurantMiniPhoto,
        promoteType = promoteType,
        nameModule = RestaurantItemNameModule(
            name = restaurantName,
            isVipRestaurant = isShowPrime(),
            defaultShowCloseIcon = false,
            vipLabelType = getVipLabelType()
        ),
        informationModule = getRecommendItemInformationModule(styleTags),
        styleTagsList = styleTags,
        labelsModule = getSearchRestaurantItemLabelsModule(null)
    )
}

//门店Item View Module
fun MiniRestaurantItemBean.getRestaurantItemModule(isTagFlowSelected: Boolean?): RestaurantItemModule {
    // isShowLeftPanel is false for plain items, so resolveScorePosition can never return
    // LEFT_PANEL for them.
    val styleTags = getRankAndPublicizeTagsCh()
    val promoteTypeModule = getRestaurantItemStatusModule()
    val informationModule = getRestaurantItemInformationModule(true, styleTags)
    return RestaurantItemModule(
        photoModule = getRestaurantItemPhotoModule(),
        nameModule = getRestaurantItemNameModule(),
        statusModule = promoteTypeModule,
        informationModule = informationModule,
        styleTagsList = styleTags,
        labelsModule = getRestaurantItemLabelsModule(isTagFlowSelected),
        showScorePlace = resolveScorePosition(
            informationModule = informationModule,
            statusModule = promoteTypeModule,
            styleTagsList = styleTags,
            isShowLeftPanel = false
        )
    )
}

//带广告菜品的门店item view数据
fun MiniRestaurantItemBean.getRestaurantListAdRestaurantGoodsItemModule(isTagFlowSelected: Boolean?): RestaurantListItemAdRestaurantGoodsModule {
    // The ad card takes only the photo URL. It forces single-line labels by passing false
    // explicitly, and uses the raw goodsList with null entries removed; a null goodsList stays
    // null.
    return RestaurantListItemAdRestaurantGoodsModule(
        photo = restaurantMiniPhoto,
        nameModule = getRestaurantItemNameModule(),
        labelsModule = getRestaurantItemLabelsModule(
            isTagFlowSelected,
            false
        ),
        goodsList = goodsList?.filterNotNull(),
        informationModule = getRestaurantListAdRestaurantGoodsItemInformationModule(
            true
        )
    )
}

/**
 * A reduced information model: rate, sales, price, the shipping or ETA pair, and the charge text
 * chosen by isHavePrefix.
 */
fun MiniRestaurantItemBean.getRestaurantListAdRestaurantGoodsItemInformationModule(isHavePrefix: Boolean?): RestaurantListItemAdRestaurantGoodsInformationModule {
    return RestaurantListItemAdRestaurantGoodsInformationModule(
        restaurantRate = getRestaurantRate(),
        monthSale = showSimpleData?.monthSale,
        perCapitaNum = showSimpleData?.perCapitaNum,
        shippingLabelOrEtaTimeStr = getShippingLabelOrEtaTimeStr(),
        chargeOrEfficiencyWithPrefix = getChargeOrEfficiencyWithPrefix(
            isHavePrefix
        )
    )
}

/**
 * The corner-tag and status sub-objects are always created, even when showMarkInfo or
 * restaurantStatus is null; in that case their fields are null. detailPhoto is the first non-null
 * entry of detailPhotos.
 */
fun MiniRestaurantItemBean.getRestaurantItemPhotoModule(): RestaurantItemPhotoModule {
    return RestaurantItemPhotoModule(
        photoUrl = restaurantMiniPhoto,
        promoteType = promoteType,
        cornerTag = RestaurantItemPhotoModule.CornerTagModule(
            type = showMarkInfo?.cornerTag?.type,
            text = showMarkInfo?.cornerTag?.text
        ),
        //状态枚举，属于多个倒计时
        restaurantStatus = RestaurantItemPhotoModule.RestaurantStatusModule(
            styleType = restaurantStatus?.styleType,
            subTitle = restaurantStatus?.subTitle
        ),
        promotionalIconUrl = promotionalIcon,
        userUnlikeReason = showMarkInfo?.userUnlikeReason,
        detailPhoto = detailPhotos?.filterNotNull()?.firstOrNull(),
        statusErrorMessage = getStatusErrorMessage(),
        promotionalIconText = promotionalIconText
    )
}

/**
 * The feedback switch is read from ApplicationMemory when the model is built, so a later change to
 * it only affects models built afterwards.
 */
fun MiniRestaurantItemBean.getRestaurantItemNameModule(): RestaurantItemNameModule {
    return RestaurantItemNameModule(
        name = restaurantName,
        isVipRestaurant = isShowPrime(),
        showFeedbackFunction = ApplicationMemory.getInstance().isOpenFeedback(),
        defaultShowCloseIcon = isShowFeedbackCloseIcon(),
        vipLabelType = getVipLabelType()
    )
}

/**
 * leftInfo and rightInfo come from subTitle and subDesc. resolveScorePosition reads these two to
 * decide whether a status line exists.
 */
fun MiniRestaurantItemBean.getRestaurantItemStatusModule(): RestaurantItemStatusModule {
    return RestaurantItemStatusModule(
        leftInfo = restaurantStatus?.subTitle,
        rightInfo = restaurantStatus?.subDesc,
        styleType = restaurantStatus?.styleType
    )
}

fun MiniRestaurantItemBean.getRestaurantItemInformationModule(
    isHavePrefix: Boolean?,
    styleTagsList: List<StyleTagsBean>?
): RestaurantItemInformationModule {
    // isShowScore is true only when no restaurant status is shown and the tag list is non-null and
    // empty; a null tag list gives false.
    return RestaurantItemInformationModule(
        shippingFeeNum = showSimpleData?.shippingFeeNum,
        isShowLiftLabel = isShowLiftLabel(),
        restaurantRate = getRestaurantRate(),
        monthSale = showSimpleData?.monthSale,
        perCapitaNum = showSimpleData?.perCapitaNum,
        shippingLabelOrEtaTimeStr = getShippingLabelOrEtaTimeStr(),
        chargeOrEfficiencyWithPrefix = getChargeOrEfficiencyWithPrefix(
            isHavePrefix
        ),
        intro = getIntro(),
        etaTimeStrOrDistance = getEtaTimeStrOrDistance(),
        landingCharges = getLandingCharges(),
        publicizeInfo = getPublicizeInfo(),
        etaTime = showSimpleData?.etaTimeStr,
        isVipRestaurant = isShowPrime(),
        vipLabelType = getVipLabelType(),
        isShowScore = !isShowRestaurantStatus() && styleTagsList?.isEmpty() == true
    )
}

fun MiniRestaurantItemBean.getRecommendItemInformationModule(
    styleTagsList: List<StyleTagsBean>?
): RestaurantItemInformationModule {
    // For recommendations, the fee slot carries rebaseShippingFee, the derived text fields stay
    // null, and shippingDesc is filled in instead.
    return RestaurantItemInformationModule(
        shippingFeeNum = showSimpleData?.rebaseShippingFee,
        restaurantRate = getRestaurantRate(),
        monthSale = showSimpleData?.monthSale,
        perCapitaNum = showSimpleData?.perCapitaNum,
        shippingLabelOrEtaTimeStr = null,
        chargeOrEfficiencyWithPrefix = null,
        intro = null,
        etaTimeStrOrDistance = null,
        landingCharges = null,
        publicizeInfo = null,
        shippingDesc = showSimpleData?.shippingDesc,
        etaTime = showSimpleData?.etaTimeStr,
        isVipRestaurant = isShowPrime(),
        vipLabelType = getVipLabelType(),
        isShowScore = !isShowRestaurantStatus() && styleTagsList?.isEmpty() == true
    )
}

fun MiniRestaurantItemBean.getRestaurantItemLabelsModule(
    isTagFlowSelected: Boolean?,
    isShowTwoLines: Boolean? = null
): RestaurantItemLabelsModule {
    // An explicit isShowTwoLines overrides the bean's own choice; null defers to
    // isShowTwoLinesDiscountLabels().
    return RestaurantItemLabelsModule(
        tagList = getMiniPhotoStyleTags1(),
        isTagFlowSelected = isTagFlowSelected,
        isShowTwoLines = isShowTwoLines ?: isShowTwoLinesDiscountLabels()
    )
}

fun MiniRestaurantItemBean.getRestaurantGoodsItemLabelsModule(
    isTagFlowSelected: Boolean?,
    isShowTwoLines: Boolean? = null
): RestaurantItemLabelsModule {
    // Same as the plain labels module, except that the fallback is the goods-specific two-line
    // rule.
    return RestaurantItemLabelsModule(
        tagList = getMiniPhotoStyleTags1(),
        isTagFlowSelected = isTagFlowSelected,
        isShowTwoLines = isShowTwoLines ?: isShowTwoLinesDiscountLabelsForRestaurantGoods()
    )
}

fun MiniRestaurantItemBean.getSearchRestaurantItemLabelsModule(isTagFlowSelected: Boolean?): RestaurantItemLabelsModule {
    // Search and recommend labels are always a single line.
    return RestaurantItemLabelsModule(
        tagList = getMiniPhotoStyleTags1(),
        isTagFlowSelected = isTagFlowSelected,
        isShowTwoLines = false
    )
}

//搜索结果门店列表转换为UI数据
fun List<MiniRestaurantItemBean>?.convertSearchResultUIModule(subPageType: String): List<ChRestaurantPickUpUIModuleBean> {
    // A null list gives an empty result. Each bean yields exactly one entry: a CPD ad itemStyle
    // maps to the CPC-ads view code, and any other style maps to the goods code.
    val list = ArrayList<ChRestaurantPickUpUIModuleBean>()
    this?.forEach { bean ->
        val viewType = if (bean.itemStyle == ChRestaurantListViewTag.CPD_AD_RESTAURANT_GOODS.tag) {
            RestaurantsSearchResultViewTag.RESTAURANT_GOODS_CPC_ADS.code
        } else {
            RestaurantsSearchResultViewTag.RESTAURANT_GOODS.code
        }
        list.add(ChRestaurantPickUpUIModuleBean(viewType, bean, subPageType))
    }
    return list
}

//门店列表转换为UI数据
fun MiniRestaurantListBean?.convertToUiModel(): ZhRestaurantListData {
    // A null bean or null restaurantList gives an empty list with null sessionId and hasNext. An
    // unknown itemStyle falls back to NORMAL_RESTAURANT.
    val list = ArrayList<ZhRestaurantListUiModel>()
    this?.restaurantList?.forEach { bean ->
        val type = when (bean.itemStyle) {
            ZhRestaurantListViewType.CPD_AD_RESTAURANT_GOODS.tag -> ZhRestaurantListViewType.CPD_AD_RESTAURANT_GOODS
            ZhRestaurantListViewType.RESTAURANT_GOODS.tag -> ZhRestaurantListViewType.RESTAURANT_GOODS
            else -> ZhRestaurantListViewType.NORMAL_RESTAURANT
        }
        list.add(ZhRestaurantListUiModel(type, bean))
    }
    return ZhRestaurantListData(this?.sessionId, this?.hasNext, list)
}

//得到外卖或者自取或者预计送达时间
fun MiniRestaurantItemBean.getShippingLabelOrEtaTimeStr(): Pair<ShippingLabelOrEfficiencyType, String>? {
    // Priority: a non-blank shipping type label wins and is tagged EXPRESS_DELIVERY or LABEL
    // according to isExpressDelivery; after that a non-blank ETA is used; otherwise the result is
    // null. The `?: ""` only satisfies the non-null pair type, because the label is read again.
    return when {
        getShippingTypeLabel().isNotNullOrEmptyOrBlank() -> {
            when {
                isExpressDelivery -> ShippingLabelOrEfficiencyType.EXPRESS_DELIVERY to (getShippingTypeLabel()
                    ?: "")
                else -> ShippingLabelOrEfficiencyType.LABEL to (getShippingTypeLabel() ?: "")
            }
        }
        showSimpleData?.etaTimeStr.isNotNullOrEmptyOrBlank() -> {
            // The !! depends on the non-blank check in this branch's condition.
            ShippingLabelOrEfficiencyType.ETA_TIME to showSimpleData?.etaTimeStr!!
        }
        else -> null
    }
}

//Eta时间、或者门店距离
private fun MiniRestaurantItemBean.getEtaTimeStrOrDistance(): String? {
    // This picks the second slot so it does not repeat the first. Example: with no label, ETA "30
    // min" and distance "1.2km", the first slot is ETA and this returns "1.2km". With label
    // "Pickup" and ETA "30 min", this returns "30 min".
    val shippingLabelOrEtaTimeStr = getShippingLabelOrEtaTimeStr()
    return if (shippingLabelOrEtaTimeStr?.first == ShippingLabelOrEfficiencyType.ETA_TIME) {
        if (showSimpleData?.distance.isNotNullOrEmptyOrBlank()) showSimpleData?.distance else null
    } else {
        when {
            showSimpleData?.etaTimeStr.isNotNullOrEmptyOrBlank() -> showSimpleData?.etaTimeStr
            showSimpleData?.distance.isNotNullOrEmptyOrBlank() -> showSimpleData?.distance
            else -> null
        }
    }
}

//派送费或者自取效率信息
private fun MiniRestaurantItemBean.getChargeOrEfficiencyWithPrefix(isHavePrefix: Boolean? = true): String {
    // Only an explicit true uses the prefixed form; null or false takes the plain branch, even
    // though the default value is true. Example: with shippingFeeNum "5" and no rebaseShippingFee,
    // the result is the approximate-charge string followed by "5"; a non-blank rebaseShippingFee
    // replaces that whole text.
    return if (isHavePrefix == true) {
        when {
            showSimpleData?.shippingFeeNum.isNotNullOrEmptyOrBlank() -> {
                if (showSimpleData?.rebaseShippingFee.isNotNullOrEmptyOrBlank()) {
                    showSimpleData?.rebaseShippingFee!!
                } else {
                    BaseApplication.getApplication()
                        .getString(R.string.home_delivery_charge_approximate) + (showSimpleData?.shippingFeeNum)
                }
            }
            // Pickup efficiency is used only when there is no fee. It is followed by the pickup
            // string, and the result is empty when neither field is present.
            showSimpleData?.byOneselfEfficiency.isNotNullOrEmptyOrBlank() -> showSimpleData?.byOneselfEfficiency +
                    BaseApplication.getApplication().getString(R.string.home_pickup)
            else -> ""
        }
    } else {
        // Without a prefix, the raw fee or pickup efficiency is returned as is, with no rebase or
        // resource text.
        when {
            showSimpleData?.shippingFeeNum.isNotNullOrEmptyOrBlank() -> {
                showSimpleData?.shippingFeeNum.toString()
            }
            showSimpleData?.byOneselfEfficiency.isNotNullOrEmptyOrBlank() -> showSimpleData?.byOneselfEfficiency.toString()
            else -> ""
        }
    }
}

/**
 * Fields are tried in the order ETA, approximate fee, pickup efficiency, then distance; an empty
 * string comes back when none is set. Resource strings come from the given context rather than the
 * application.
 */
fun MiniRestaurantItemBean.getRecommendRestaurantsTagInfo(context: Context): String? {
    return when {
        showSimpleData?.etaTimeStr.isNotNullOrEmptyOrBlank() -> showSimpleData?.etaTimeStr
        showSimpleData?.shippingFeeNum.isNotNullOrEmptyOrBlank() -> {
            context.getString(
                R.string.home_delivery_charge_approximate
            ) + (showSimpleData?.shippingFeeNum)
        }
        showSimpleData?.byOneselfEfficiency.isNotNullOrEmptyOrBlank() -> {
            showSimpleData?.byOneselfEfficiency + context.getString(
                R.string.home_pickup
            )
        }
        showSimpleData?.distance.isNotNullOrEmptyOrBlank() -> showSimpleData?.distance
        else -> ""
    }
}
