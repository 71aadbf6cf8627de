package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.view.View

import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantInStoreTagBean
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantInStoreTagTypeEnum

/**
 * Builds the view for one in-store tag, picked by tagCode; returns null for any code not listed so
 * callers can skip unknown tags.
 */
fun RestaurantInStoreTagBean.getRestaurantDineInTagView(
    context: Context
): View? {
    return when (this.tagCode) {
        // Red-book and Google tags share one view; tagCode is passed along so that view can tell
        // the two apart.
        RestaurantInStoreTagTypeEnum.TAG_RED_BOOK.tagCode,
        RestaurantInStoreTagTypeEnum.TAG_GOOGLE.tagCode -> {
            RestaurantInStoreRedBookTagView(context).apply {
                updateViewWithData(
                    RestaurantInStoreRedBookTagViewModel(
                        this@getRestaurantDineInTagView.tagCode,
                        this@getRestaurantDineInTagView.tagBaseValue
                    )
                )
            }
        }
        RestaurantInStoreTagTypeEnum.TAG_TOP_LIST.tagCode -> {
            RestaurantInStoreTopListTagView(context).apply {
                updateViewWithData(this@getRestaurantDineInTagView.tagBaseValue)
            }
        }
        // 推荐品
        RestaurantInStoreTagTypeEnum.TAG_RECOMMEND_GOOD.tagCode -> {
            RestaurantInStoreRecommendGoodsTagView(context).apply {
                // Null entries are dropped before binding, so the view only gets non-null goods; a
                // null detail list stays null.
                updateViewWithData(this@getRestaurantDineInTagView.recommendGoodsTagDetail?.filterNotNull())
            }
        }
        RestaurantInStoreTagTypeEnum.TAG_RECOMMEND_REASON.tagCode -> {
            RestaurantInStoreRecommendReasonTagView(context).apply {
                updateViewWithData(this@getRestaurantDineInTagView.tagBaseValue)
            }
        }
        // 团购
        RestaurantInStoreTagTypeEnum.TAG_GROUP_PRODUCT.tagCode -> {
            RestaurantInStoreGroupTagView(context).apply {
                updateViewWithData(this@getRestaurantDineInTagView.groupProductTagDetail)
            }
        }
        // 堂食
        RestaurantInStoreTagTypeEnum.TAG_IN_STORE.tagCode -> {
            RestaurantInStoreDiscountTagView(context).apply {
                // The detail is converted to the discount view model first; a null detail passes
                // null, which hides the view.
                updateViewWithData(this@getRestaurantDineInTagView.inStoreTagDetail?.convertToInStoreDiscountViewModel())
            }
        }
        // michelin star
        RestaurantInStoreTagTypeEnum.TAG_MICHELIN_MICHELIN.tagCode -> {
            RestaurantInStoreMichelinTagView(context).apply {
                updateViewWithData(this@getRestaurantDineInTagView.michelineTagDetail)
            }
        }
        // Hat store
        RestaurantInStoreTagTypeEnum.TAG_HAT_STORE.tagCode -> {
            RestaurantInStoreHatTagView(context).apply {
                updateViewWithData(this@getRestaurantDineInTagView.hatStoreTagDetail)
            }
        }
        else -> null
    }
}
