package com.ca.jalvabex.customer.app.market.home.presenter

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.coupon.view.fragment.PointExchangeCouponDialogUIModel
import com.ca.jalvabex.customer.app.market.home.view.MarketHomeIView
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.StoreOffersBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantDetailDiscountRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantDetailUseCase

/**
 * Contract the market store home presenter implements for its MarketHomeIView. It covers visit
 * reporting, queries for store attributes, share info, offers, brand recommendations and coupons,
 * a countdown timer, collecting and sharing the store, and coupon dialogs. Most methods return
 * Unit, so their results have to reach the screen through the attached view. Only the two suspend
 * requests and the cache getter hand data back directly. The attribute cache is keyed by shipping
 * type and is read, written and cleared through its own methods.
 */
interface MarketHomeIPresenter : IPresenter<MarketHomeIView> {

    fun reportRestaurantEnter()

    fun reportRestaurantBack()

    fun reportStorePointsGuideView()

    fun queryRestaurantDetailAttrInfo(attributeRequest: ChRestaurantDetailDiscountRequest)

    fun queryRestaurantShareInfo(
        restaurantId: String?,
        shippingType: String,
        sessionId: String?
    )

    fun queryRestaurantStoreOffersList(
        restaurantId: String?,
        sn: String?,
        shippingType: Int,
        rTraceId: String?,
        defaultSelectedVoucher: Boolean
    )

    /**
     * Takes the same arguments as queryRestaurantStoreOffersList, so callers can switch between
     * the two without changing what they pass.
     */
    fun refreshRestaurantStoreOffersList(
        restaurantId: String?, sn: String?,
        shippingType: Int,
        rTraceId: String?, defaultSelectedVoucher: Boolean
    )

    fun queryBrandRecommendInfo(restaurantId: String?, shippingType: Int)

    /**
     * Omitting the argument passes null. Overrides inherit this default and, by Kotlin rules,
     * cannot declare their own.
     */
    fun clearRestaurantDetailAttribute(shippingType: Int? = null)

    fun getRestCouponInfo(restId: String?, shippingType: Int?, sn: String?)

    fun startCountDownTimer(finalizeTime: Long)

    fun cancelCountDownTimer()

    fun collectRestaurant(
        context: Context,
        isCollected: Boolean,
        restId: String?,
        wechatId: String?,
        rTraceId: String?
    )

    fun shareRestaurant(
        fragmentManager: FragmentManager,
        restaurantId: String?,
        entity: RestaurantShareEntity?
    )

    /**
     * A null return lets a shipping type with no cached entry be told apart from one that has an
     * entry.
     */
    fun getDetailAttributeCacheBean(shippingType: Int): ChRestaurantDetailDiscountBean?

    fun setDetailAttributeCacheBean(shippingType: Int, bean: ChRestaurantDetailDiscountBean?)

    /**
     * Must be called from a coroutine. Callers must handle a null response as well as the
     * response's own contents.
     */
    suspend fun requestRestaurantDetailAttribute(
        attributeRequest: ChRestaurantDetailDiscountRequest?
    ): BaseResponse2<ChRestaurantDetailDiscountBean, ExtraData>?

    fun requestAttrInfoUpdateStorePoints(attributeRequest: ChRestaurantDetailDiscountRequest)

    /**
     * Like the attribute request, this suspends and may return null, so both need null handling at
     * the call site.
     */
    suspend fun requestRestaurantDetail(
        restaurantRequest: ChRestaurantDetailUseCase.RestaurantDetailRequest?
    ): BaseResponse2<ChRestaurantDetailBean, ExtraData>?

    fun displayPointExchangeCouponDialogFragment(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        cardId: String?,
        uiModel: PointExchangeCouponDialogUIModel?,
        restaurantId: String?
    )

    /**
     * The coupon is required, while the store detail and card id may be null.
     */
    fun doGetCouponRequest(
        activity: FragmentActivity,
        data: ChRestaurantDetailBean?,
        coupon: StoreOffersBean,
        cardId: String?, shippingType: Int
    )

    fun doGetVoucherRequest(activity: FragmentActivity, cardId: String?, shippingType: Int)
}
