/*
 * Feeds the home screen's multi-type list: each ChHomeFlowListUIModuleBean is routed by its type
 * value to a registered provider, and the providers do the per-row binding. Removal requests come
 * back through three listeners. The similar-merchant listener drops a row at once and redraws the
 * whole list. The coupon-banner and order-task listeners go through removeView, which deletes the
 * row half a second later. Rows whose position passes the collection check report their bean
 * through reportGio when they attach to the window.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter

import android.view.View

import ca.jalvabex.android.utils.CollectionUtils

import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider.FlowCouponPackageProvider
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider.FlowDineInGroupProvider
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider.FlowDoubleBannerProvider
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider.FlowDoubleThreeBannerProvider
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider.FlowLocalLifePostProvider
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider.FlowMemberTaskProvider
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider.FlowMiddleBannerProvider
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider.FlowNormalRestaurantProviderV2
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider.FlowOrderTaskProvider
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider.FlowRecommendGoodsProvider
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider.FlowRecommendRestaurantsProvider
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider.FlowRestaurantGoodsAdProvider
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider.FlowRestaurantGoodsAdProviderV2
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider.FlowRestaurantGoodsProviderV2
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider.FlowTopBannerProvider
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider.OrderTaskStatusRemoveListener
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChHomeFlowListUIModuleBean
import com.ca.jalvabex.customer.app.p_main.home.common.ktl.reportGio
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.SimilarMerchantAdapterListener
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapterWrapper

/**
 * 首页瀑布流布局
 */
class ChHomeFlowListAdapter(data: List<ChHomeFlowListUIModuleBean>) :
    MultipleItemRvAdapterWrapper<ChHomeFlowListUIModuleBean>(data) {

    //绑定provider
    private val normalRestaurantProviderV2 = FlowNormalRestaurantProviderV2()
    private val couponPackageProvider = FlowCouponPackageProvider()
    private val dineInGroupProvider = FlowDineInGroupProvider()
    private val recommendRestaurantsProvider = FlowRecommendRestaurantsProvider()
    private val recommendGoodsProvider = FlowRecommendGoodsProvider()
    private val doubleBannerProvider = FlowDoubleBannerProvider()
    private val doubleThreeBannerProvider = FlowDoubleThreeBannerProvider()
    private val restaurantGoodsProviderV2 = FlowRestaurantGoodsProviderV2()
    private val restaurantGoodsAdProvider = FlowRestaurantGoodsAdProvider()
    private val restaurantGoodsAdProviderV2 = FlowRestaurantGoodsAdProviderV2()
    private val orderTaskProvider = FlowOrderTaskProvider()
    private val memberTaskProvider = FlowMemberTaskProvider()
    private val middleBannerProvider = FlowMiddleBannerProvider()
    private val topBannerProvider = FlowTopBannerProvider()
    private val localLifePostProvider = FlowLocalLifePostProvider()

    /**
     * The bean's type value is the view type key, so it selects which registered provider binds
     * that row.
     */
    override fun getViewType(typeBean: ChHomeFlowListUIModuleBean): Int {
        return typeBean.type
    }

    /**
     * Providers are the instances held in the fields above. normalRestaurantProviderV2 gets its
     * listener before it is registered, while orderTaskProvider's listener is set after all
     * registrations on the same instance.
     */
    override fun registerItemProvider() {
        normalRestaurantProviderV2.setSimilarMerchantAdapterListener2(ISimilarMerchantAdapterListener())
        mProviderDelegate.registerProvider(normalRestaurantProviderV2)
        mProviderDelegate.registerProvider(restaurantGoodsProviderV2)
        mProviderDelegate.registerProvider(restaurantGoodsAdProviderV2)

        //优惠券banner 监听
        couponPackageProvider.setOnCouponBannerRemoveListener(CouponBannerRemoveListener())

        mProviderDelegate.registerProvider(couponPackageProvider)
        mProviderDelegate.registerProvider(dineInGroupProvider)
        mProviderDelegate.registerProvider(recommendRestaurantsProvider)
        mProviderDelegate.registerProvider(recommendGoodsProvider)
        mProviderDelegate.registerProvider(doubleBannerProvider)
        mProviderDelegate.registerProvider(doubleThreeBannerProvider)
        mProviderDelegate.registerProvider(orderTaskProvider)
        mProviderDelegate.registerProvider(memberTaskProvider)
        mProviderDelegate.registerProvider(middleBannerProvider)
        mProviderDelegate.registerProvider(topBannerProvider)
        mProviderDelegate.registerProvider(localLifePostProvider)

        //订单任务状态监听
        orderTaskProvider.setOrderTaskStatusRemoveListener(OrderTaskStatusViewRemoveListener())
    }

    //移除item
    private fun removeView(view: View?, position: Int) {
        // The row object is captured now, and nothing is scheduled if the position is already
        // outside data. A null view also schedules nothing, since postDelayed is reached through a
        // safe call.
        val item = data.getOrNull(position) ?: return
        view?.postDelayed({
            // The item's index is looked up again, since other rows may change within the 500 ms.
            val index = data.indexOfFirst { it === item }
            // Matching is by identity, so a negative index means the item was already removed and
            // the delayed call does nothing. For example, an item captured at index 3 whose
            // earlier neighbour was removed is found at 2 and removed there.
            if (index >= 0) remove(index)
        }, 500)
    }


    /**
     * Handles callbacks from normalRestaurantProviderV2 for removing a restaurant row or undoing a
     * dislike on it.
     */
    private inner class ISimilarMerchantAdapterListener :
        SimilarMerchantAdapterListener<MiniRestaurantItemBean> {

        override fun removeRestaurantItem(view: View?, position: Int) {
            // Out-of-range positions are ignored. For a valid one the row is removed from data and
            // the whole list is redrawn, not just one item.
            if (position in 0 until data.size) {
                data.removeAt(position)
                notifyDataSetChanged()
            }
        }

        override fun cancelRestaurantDislike(data: MiniRestaurantItemBean?, position: Int) {
            // The unlike reason is reset only when both the bean and its showMarkInfo are
            // non-null.
            data?.showMarkInfo?.run {
                this.userUnlikeReason = ""
            }
            // The refresh runs even when the bean is null. headerLayoutCount is added because
            // notifyItemChanged takes an adapter position, so data position 2 with one header
            // refreshes adapter row 3.
            notifyItemChanged(position + headerLayoutCount)
        }
    }

    /**
     * 优惠券删除items
     */
    private inner class CouponBannerRemoveListener :
        FlowCouponPackageProvider.OnCouponBannerRemoveListener {
        /**
         * Deferred, identity-based removal of the coupon banner row.
         */
        override fun onRemoveCouponBanner(view: View, position: Int) {
            removeView(view, position)
        }
    }

    /**
     * 订单任务状态删除items
     */
    private inner class OrderTaskStatusViewRemoveListener : OrderTaskStatusRemoveListener {
        /**
         * Deferred, identity-based removal of the order task status row.
         */
        override fun onRemoveOrderTaskStatusView(view: View, position: Int) {
            removeView(view, position)
        }

    }
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // layoutPosition is used directly as the index into data. When CollectionUtils rejects
        // that position, nothing is reported.
        val position = holder.layoutPosition
        if (!CollectionUtils.checkPositionInCollection(data, position)) return
        val bean = data[position]
        bean.reportGio(position)
    }

}
