/*
 * Turns paged wallet entries, each a restaurant with its coupons, into one flat list of restaurant
 * headers, coupon rows, show-more rows and dividers. Each page is first flattened into coupon
 * rows, keeping only the first two per restaurant unless expandedStates marks it expanded. The
 * rows then pass through three separator passes in applyEvent. onViewEvent records a restaurant's
 * expanded flag and flips toggleTrigger, which makes the combined flow run applyEvent again on the
 * latest paging data. Data comes from CouponWalletDataSource, with paging settings assigned in
 * init.
 */
package com.talmetec.talmetec.viewmodel.coupon

import androidx.paging.PagingData
import androidx.paging.flatMap
import androidx.paging.insertSeparators

import com.talmetec.talmetec.model.coupon.CouponByRestaurant
import com.talmetec.talmetec.model.coupon.CouponWalletDataSource
import com.talmetec.talmetec.model.coupon.WalletCouponOrigin
import com.talmetec.talmetec.util.ktExt.dpToPx
import com.talmetec.talmetec.viewmodel.BasePageListViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

import unnamed.BasePageSource

/**
 * ViewModel for the Coupon Wallet, built on Paging 3.
 */
class CouponWalletViewModel : BasePageListViewModel<Int, WalletCouponOrigin>() {

    /**
     * Expanded flag per restaurant id. A missing id counts as collapsed, so every restaurant
     * starts out showing at most two coupons.
     */
    private val expandedStates = HashMap<String, Boolean>()
    /**
     * The Boolean value itself carries no meaning; only its change matters, because each flip
     * makes combine emit again.
     */
    private val toggleTrigger = MutableStateFlow(false)

    init {
        // These are set through the class name, so they belong to BasePageListViewModel itself
        // rather than to this instance.
        BasePageListViewModel.prefetchDistance = 2
        BasePageListViewModel.pageSize = 20
    }

    override fun createDataSource(): BasePageSource<Int, WalletCouponOrigin> {
        return CouponWalletDataSource()
    }

    /**
     * Transforms the raw paged flow of [WalletCouponOrigin] into a flow of paged [CouponByRestaurant],
     * or returns null when there is no paged flow.
     */
    fun itemAsCouponByRestaurant(): Flow<PagingData<CouponByRestaurant>>? = pages
        ?.map { pagingData ->
            pagingData.flatMap { origin ->
                mutableListOf<CouponByRestaurant.CouponUserModel>().apply {
                    val coupons = origin.coupons
                    if (coupons != null) {
                        // Example: five coupons on a collapsed restaurant give rows for indices 0
                        // and 1 only; once the restaurant is expanded, all five are added.
                        for (i in 0 until coupons.size) {
                            // Only the first two coupons are shown unless the restaurant is expanded
                            if (i < 2 || expandedStates[origin.id] == true) {
                                add(CouponByRestaurant.CouponUserModel(coupons[i], origin.couponOriginSize))
                            }
                        }
                    }
                }
            }
        }
        ?.combine(toggleTrigger) { pagingData, _ ->
            applyEvent(pagingData)
        }

    /**
     * Inserts restaurant headers, "show more" rows and dividers between the coupons.
     */
    private fun applyEvent(
        pagingData: PagingData<CouponByRestaurant.CouponUserModel>
    ): PagingData<CouponByRestaurant> {
        // The order of the passes matters. The show-more pass looks for headers that the first
        // pass inserted, and the divider pass looks for both headers and show-more rows.
        return pagingData
            .insertSeparators<CouponByRestaurant.CouponUserModel, CouponByRestaurant> { before, after ->
                if (shouldAddHeader(before, after)) {
                    CouponByRestaurant.CouponHeader(
                        (after as? CouponByRestaurant.CouponUserModel)?.coupon?.restaurantName
                            ?: "Dinewell"
                    ).apply {
                        this.id = (after as? CouponByRestaurant.CouponUserModel)?.coupon?.restaurantId
                    }
                } else {
                    null
                }
            }
            .insertSeparators { before, after ->
                if (shouldAddShowMore(before, after)) {
                    val restaurantId = (before as? CouponByRestaurant.CouponUserModel)?.coupon?.restaurantId
                    // A restaurant with no stored flag is shown as collapsed.
                    val isExpanded = expandedStates[restaurantId] ?: false
                    CouponByRestaurant.CouponShowMore(restaurantId, isExpanded).apply {
                        this.id = restaurantId
                    }
                } else {
                    null
                }
            }
            .insertSeparators { before, after ->
                if (before != null && after !is CouponByRestaurant.CouponHeader && after != null) {
                    null
                } else {
                    // Reached at the list start, at the list end, or just before a header.
                    // Example: a show-more row followed by a header gets 10dp, a plain coupon
                    // followed by a header gets 18dp, and the top of the list gets 2dp.
                    val height = when {
                        before is CouponByRestaurant.CouponShowMore -> 10f.dpToPx()
                        before == null -> 2f.dpToPx()
                        else -> 18f.dpToPx()
                    }
                    CouponByRestaurant.CouponDivider(height)
                }
            }
    }

    private fun shouldAddHeader(
        before: CouponByRestaurant.CouponUserModel?,
        after: CouponByRestaurant?
    ): Boolean {
        // The first row of the list always gets a header.
        if (before == null) return true
        if (after is CouponByRestaurant.CouponUserModel) {
            return before.coupon?.restaurantId != after.coupon?.restaurantId
        }
        return false
    }

    private fun shouldAddShowMore(
        before: CouponByRestaurant?,
        after: CouponByRestaurant?
    ): Boolean {
        // The show-more row closes a restaurant, either before the next header or at the list end.
        return before is CouponByRestaurant.CouponUserModel &&
                (after is CouponByRestaurant.CouponHeader || after == null) &&
                before.couponInRestaurantSize > 2
    }

    fun onViewEvent(sampleViewEvents: CouponViewEvent) {
        if (sampleViewEvents is CouponViewEvent.ShowMoreToggled) {
            val restaurant = sampleViewEvents.restaurant
            if (restaurant is CouponByRestaurant.CouponShowMore) {
                val restaurantId = restaurant.restaurantId
                // A null restaurant id is stored under the empty key.
                expandedStates[restaurantId ?: ""] = sampleViewEvents.isExpanded
            }
        }
        // Flipped for every event, including ones that are not ShowMoreToggled, so any event
        // re-runs applyEvent.
        toggleTrigger.value = !toggleTrigger.value
    }

    fun refresh() {
        invalidate()
    }

    companion object
}
