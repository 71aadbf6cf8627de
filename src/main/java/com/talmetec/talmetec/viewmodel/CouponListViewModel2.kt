package com.talmetec.talmetec.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.paging.PagingData
import com.talmetec.talmetec.model.coupon.Coupon
import com.talmetec.talmetec.model.coupon.LocalPageWithRemotePage
import com.talmetec.talmetec.pagelist.coupon.CouponDataSource
import kotlinx.coroutines.flow.Flow
import unnamed.NetworkPagingSource

/**
 * The user's coupons as a paged list (the coupon screens' view model): available ones unless a subclass gives
 * another [CouponDataSource].
 */
open class CouponListViewModel2 : BasePageListViewModel<Int, Coupon>() {

    /** The page info the current source publishes on each refresh (the remote pages and the page loaded). */
    val pages: LiveData<LocalPageWithRemotePage> = listing.switchMap { (it.source as CouponDataSource).localPage }

    open fun createDataSource(): CouponDataSource = CouponDataSource()

    override fun getDataListing(): NetworkPagingSource<Int, Coupon> = createDataSource()

    fun load() = initialize()

    fun pagingData(): Flow<PagingData<Coupon>>? = pagingData
}
