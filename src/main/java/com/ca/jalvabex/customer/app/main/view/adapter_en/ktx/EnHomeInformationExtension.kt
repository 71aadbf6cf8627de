/*
 * Converts the server beans behind the English home page's information modules into the view
 * models its adapter renders, and opens the right screen for a tapped restaurant. Each convert
 * function reads a single bean and returns a fresh model, dropping null list entries and joining
 * currency with price text. The list helpers gather tracking fields or restaurant ids, skipping
 * null and blank values. Navigation checks supermarket first, then an app link, then falls back to
 * the restaurant detail page.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.ktx

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ui.widgets.ordertask.OrderTaskGetTaskType
import ca.jalvabex.common.ui.widgets.ordertask.OrderTaskStatusModule

import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnAdsBannerModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnCategoryBean
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnCategoryModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDineInStoreProductGoodModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDineInStoreProductModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDineInStoreProductPageModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDoubleBannerModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDoubleThreeBannerModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnRecommendGoodsData
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnRecommendGoodsModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnRecommendRestaurantData
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnRecommendRestaurantsModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnRestaurantNormalModel
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.market.home.view.MarketHomeActivity
import com.ca.jalvabex.customer.app.market.home.view.MarketHomePageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.common.BannerItemBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantBean
import com.ca.jalvabex.model.vip.HomeMemberTaskInfoBean
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * 首页information模块数据转换
 */

/**
 * 商家信息转换
 */
fun RestaurantListItemBean.convertToEnRestaurantNormalModel(): EnRestaurantNormalModel {
    // Fields are copied into the builder one by one before build(); isTagsUnfold is always set to
    // false whatever the bean holds.
    return EnRestaurantNormalModel.Builder().let { b ->
        b.restaurantId = restaurantId
        b.restaurantName = restaurantName
        b.shippingType = shippingType
        b.restaurantPhoto = restaurantPhoto
        // promptMaskInfo and iconType (below) both come from restaurantStatusEntity, so a null
        // entity leaves both null.
        b.promptMaskInfo = restaurantStatusEntity?.title
        b.rightCornerTag = rightCornerTag
        b.feedBackUnlikeReason = userUnlikeReason
        b.promoteType = promoteType
        b.isPrimeRestaurant = isPrimeRestaurant
        // Read from the app-wide ApplicationMemory singleton, not from the bean, so every item
        // converted at the same moment gets the same value.
        b.isOpenFeedback = ApplicationMemory.getInstance().isOpenFeedback()
        b.isShowFeedbackCloseIcon = isShowFeedbackCloseIcon
        b.starRating = restaurantRate
        b.labelInfo = restaurantStateLabel
        b.tagList = tagList
        b.isTagsUnfold = false
        b.restaurantVideoUrl = restaurantVideoUrl
        b.vipType = vipLabelType
        b.goodsList = goodsList
        // Only the label's name is kept, and it is null when leftLabel is null.
        b.specialOffersInfo = leftLabel?.getName()
        b.iconType = restaurantStatusEntity?.iconType
        b.build()
    }
}

/**
 * 推荐商家转换
 */
fun InformationModuleBean.convertToEnRecommendRestaurantsModel(): EnRecommendRestaurantsModel {
    val list: MutableList<EnRecommendRestaurantData> = mutableListOf()
    // A null restaurantList gives the model an empty list, not null, and null entries are skipped.
    restaurantList?.filterNotNull()?.forEach {
        list.add(
            EnRecommendRestaurantData(
                it.restaurantName,
                it.restaurantPhoto,
                it.leftLabel?.getName(),
                it.isPrimeRestaurant,
                it.firstLineLabel,
                it.restaurantRate,
                it.secondLineLabel
            )
        )
    }
    // The title and moreLink of the module are passed through unchanged.
    return EnRecommendRestaurantsModel(title, moreLink, list)
}

/**
 * 推荐商品转换
 */
fun InformationModuleBean.convertToEnRecommendGoodsModel(): EnRecommendGoodsModel {
    val list: MutableList<EnRecommendGoodsData> = mutableListOf()
    // Price text is currency followed by price, so "$" and "5.99" give "$5.99". The dash price is
    // built the same way only when it is not null or blank; otherwise it is null.
    goodsSideslipList?.filterNotNull()?.forEach {
        list.add(
            EnRecommendGoodsData(
                it.name,
                it.photo,
                it.currency + it.price,
                if (it.dashPrice.isNotNullOrEmptyOrBlank()) it.currency + it.dashPrice else null,
                it.restaurantName,
                it.link
            )
        )
    }
    return EnRecommendGoodsModel(title, moreLink, list)
}

/**
 * 推荐商品转换(用于堂食)
 */
fun InformationModuleBean.convertToEnDineInProductModel(): EnRecommendGoodsModel {
    // This mapping matches convertToEnRecommendGoodsModel and returns the same model type, but it
    // is separate code, so a change to one does not reach the other.
    val list: MutableList<EnRecommendGoodsData> = mutableListOf()
    goodsSideslipList?.filterNotNull()?.forEach {
        list.add(
            EnRecommendGoodsData(
                it.name,
                it.photo,
                it.currency + it.price,
                if (it.dashPrice.isNotNullOrEmptyOrBlank()) it.currency + it.dashPrice else null,
                it.restaurantName,
                it.link
            )
        )
    }
    return EnRecommendGoodsModel(title, moreLink, list)
}

/**
 * 分类转换
 */
fun InformationModuleBean.convertToEnCategoryModel(): EnCategoryModel {
    val list: MutableList<EnCategoryBean> = mutableListOf()
    categoryList?.filterNotNull()?.forEach {
        // Only the photo and link of each category are kept.
        list.add(EnCategoryBean(it.photo, it.link))
    }
    return EnCategoryModel(title, list)
}

/**
 * 双Banner转换
 */
fun InformationModuleBean.convertToEnDoubleBannerModel(): EnDoubleBannerModel {
    // A null bannerList becomes an empty list, and null banners are dropped.
    return EnDoubleBannerModel(bannerList?.filterNotNull() ?: mutableListOf())
}

/**
 * 三排双Banner转换
 */
fun InformationModuleBean.convertToEnDoubleThreeBannerModel(): EnDoubleThreeBannerModel {
    // Same null handling as the double banner, wrapped in the three-row model instead.
    return EnDoubleThreeBannerModel(bannerList?.filterNotNull() ?: mutableListOf())
}

/**
 * 堂食商家商品转换
 */
fun InformationModuleBean.convertToEnDineInStoreProductModel(): EnDineInStoreProductModel {
    val restaurantModelList: MutableList<EnDineInStoreProductPageModel> = mutableListOf()
    // The lists are built at two levels: each non-null restaurant becomes a page model, and its
    // own goods list is built from its non-null goods.
    restaurantList?.filterNotNull()?.forEach {
        val goodsModelList = mutableListOf<EnDineInStoreProductGoodModel>()
        it.goodsList?.filterNotNull()?.forEach { good ->
            goodsModelList.add(
                EnDineInStoreProductGoodModel(
                    good.goodsId,
                    good.photo,
                    good.name,
                    good.currency + good.price,
                    if (good.dashPrice.isNotNullOrEmptyOrBlank()) good.currency + good.dashPrice else null
                )
            )
        }
        // goodsList is passed by name. The status title is null when restaurantStatusEntity is
        // null.
        restaurantModelList.add(
            EnDineInStoreProductPageModel(
                it.restaurantPhoto,
                it.restaurantName,
                it.restaurantRate,
                it.restaurantStateLabel,
                it.restaurantStatusEntity?.title,
                it.tagList,
                goodsList = goodsModelList
            )
        )
    }
    // backgroundUrl belongs to the module as a whole, not to any one restaurant.
    return EnDineInStoreProductModel(backgroundUrl, restaurantModelList)
}

/**
 * 订单任务模块转换
 */
fun InformationModuleBean.convertToEnCollectOrderTaskModel(): OrderTaskStatusModule {
    // Wraps the module's order task status with the MAIN task type.
    return OrderTaskStatusModule(orderTaskStatusBean, OrderTaskGetTaskType.MAIN)
}

/**
 * 转换会员订单
 */
fun InformationModuleBean.convertToEnMemberShipOrderModel(): HomeMemberTaskInfoBean {
    // Returns the bean itself, with no copy or conversion.
    return memberShipOrderTaskBean
}

/**
 * 转换广告位数据
 */
fun InformationModuleBean.convertToEnAdsBannerModel(): EnAdsBannerModel {
    return EnAdsBannerModel(marketingAdsBanner)
}

/**
 * 跳转的商家详情页面
 * */
fun RestaurantBean.skipToRestaurantActivity(context: Context, goodId: String? = null) {
    // The branches are checked in order. A supermarket opens the market home even when appLink is
    // set, and the app link is used only when it is not blank.
    when {
        isSuperMarket -> {
            val model = MarketHomePageModel.Builder().apply {
                restId = restaurantId
                this.goodId = goodId
                currentShippingType = shippingType.toString()
                // The label is needed because inside apply an unqualified rTraceId would resolve
                // to the builder's property.
                this.rTraceId = this@skipToRestaurantActivity.rTraceId
                // Both this branch and the detail branch mark the visit as not a repeat order.
                isOrderAgain = false
                sn = restaurantSn
            }.build()
            MarketHomeActivity.startMarketHome(context, model)
        }
        appLink.isNotNullOrEmptyOrBlank() -> {
            // shippingType is passed as a string, as it is for the market model.
            LinkSkipActivityManager.skipActivity(
                context,
                appLink,
                shippingType.toString()
            )
        }
        else -> {
            val builder = RestaurantDetailPageModel.Builder().apply {
                setRestaurantId(restaurantId)
                setShippingType(shippingType)
                setFromAgainOrder(false)
                setSn(restaurantSn)
                setRTraceId(rTraceId)
                setGoodId(goodId)
            }
            RestaurantDetailRoute.instance
                .startRestaurantDetailActivity(context, builder.build())
        }
    }
}

/**获取optionKey集合*/
fun getOptionKeyList(bannerList: List<BannerItemBean?>?): String {
    // Only non-null, non-blank option keys are kept, in banner order, and returned as a JSON
    // string. Keys "a", null and "b" give the JSON array of "a" and "b". Because blanks are
    // dropped, this list need not line up index by index with the value or title lists.
    val optionKeyList = mutableListOf<String>()
    bannerList?.filterNotNull()?.forEach {
        if (it.itemTracking?.optionKey.isNotNullOrEmptyOrBlank()) {
            it.itemTracking?.optionKey?.let { optionKey -> optionKeyList.add(optionKey) }
        }
    }
    return JsonParseUtils.parseObjectToJson(optionKeyList)
}

/**获取optionValue集合*/
fun getOptionValueList(bannerList: List<BannerItemBean?>?): String {
    // Filters like getOptionKeyList, but reads optionValue.
    val optionValueList = mutableListOf<String>()
    bannerList?.filterNotNull()?.forEach {
        if (it.itemTracking?.optionValue.isNotNullOrEmptyOrBlank()) {
            it.itemTracking?.optionValue?.let { optionValue -> optionValueList.add(optionValue) }
        }
    }
    return JsonParseUtils.parseObjectToJson(optionValueList)
}

/**获取title集合*/
fun getTitleList(bannerList: List<BannerItemBean?>?): String {
    // Filters like getOptionKeyList, but reads optionTitle.
    val titleList = mutableListOf<String>()
    bannerList?.filterNotNull()?.forEach {
        if (it.itemTracking?.optionTitle.isNotNullOrEmptyOrBlank()) {
            it.itemTracking?.optionTitle?.let { title -> titleList.add(title) }
        }
    }
    return JsonParseUtils.parseObjectToJson(titleList)
}
/**
 * 获取商家id集合
 * */
fun getRestaurantIdList(restaurantsList: List<RestaurantListItemBean?>?): MutableList<String> {
    // Unlike the tracking helpers, this returns the mutable list itself, not JSON. Null items and
    // null or blank ids are left out.
    val idsList = mutableListOf<String>()
    restaurantsList?.filterNotNull()?.forEach {
        if (it.restaurantId.isNotNullOrEmptyOrBlank()) {
            it.restaurantId?.let { id -> idsList.add(id) }
        }
    }
    return idsList
}

/**
 * The module of the row this holder is bound to now, read from its adapter; null when the holder
 * is no longer bound (NO_POSITION).
 */
@Suppress("UNCHECKED_CAST")
fun RecyclerView.ViewHolder.boundInformationModule(): InformationModuleBean? =
    (bindingAdapter as? BaseMultiItemAdapter<EnHomeInformationModuleBean>)?.getItem(bindingAdapterPosition)?.originalData
