/*
 * Paging source that loads the current user's wallet coupons from CouponService, one page of
 * restaurants at a time. It injects itself when constructed, so couponService is ready before the
 * first load. Each load checks the user and isCanLoadMore, fetches a page for the current locale,
 * and copies each restaurant's name and coupon count onto its data. It then posts the page number
 * to currentPageLiveData and returns the page with a next key only while results keep coming.
 */
package com.talmetec.talmetec.model.coupon

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingState
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.network.services.CouponService
import com.talmetec.talmetec.pagelist.coupon.CouponDataSourceHelper
import com.talmetec.talmetec.service.LocaleManager
import javax.inject.Inject
import unnamed.BasePagingSource

class CouponWalletDataSource : BasePagingSource<Int, WalletCouponOrigin>() {
    @set:Inject
    internal lateinit var couponService: CouponService

    val couponDataSourceHelper = CouponDataSourceHelper()
    val currentPageLiveData = MutableLiveData<CurrentPage>()

    init {
        setup()
    }

    private fun setup() {
        TalmetecApplication.getInstance().appComponent.inject(this@CouponWalletDataSource)
    }

    private suspend fun getCouponListFromNet(userId: String?, page: Int): ArrayList<WalletCouponOrigin>? {
        val locale = LocaleManager.getLocaleString()
        val response = couponService.couponWalletList(locale, userId, page)
        return response.get()
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WalletCouponOrigin> {
        // A null key, as on the first load, starts at page 1.
        return loadData(params, params.key ?: 1)
    }

    private suspend fun loadData(loadAfterParams: LoadParams<Int>? = null, page: Int): LoadResult<Int, WalletCouponOrigin> {

        val userId = TalmetecApplication.getInstance().serviceManager.userService.currentUser?.id
        val isLoadInitData = loadAfterParams is LoadParams.Refresh || page == 1

        if (userId.isNullOrEmpty()) {
            return LoadResult.Error(RuntimeException("userId is null"))
        }

        // After an empty page has cleared isCanLoadMore, later loads return an empty page with no
        // keys and make no request.
        if (!isCanLoadMore) {
            return LoadResult.Page(listOf(), null, null)
        }
        try {
            var couponListResult = getCouponListFromNet(userId, page)

            // A missing result is always an error; an empty one only on the first page
            if (couponListResult == null || (couponListResult.isEmpty() && isLoadInitData)) {
                throw RuntimeException("couponListResult is null")
            }

            couponListResult.forEach {
                with(it) {
                    // A restaurant with 3 coupons gets couponOriginSize 3; one with null coupons
                    // gets 0.
                    couponOriginSize = coupons?.size ?:0
                    coupons?.forEach {coupon ->
                        coupon.restaurantName = restaurantName
                    }
                }
            }

            // If page 2 returns 4 restaurants, nextKey is 3; if page 3 then returns none, nextKey
            // is null and paging stops.
            isCanLoadMore = couponListResult.isNotEmpty()

            currentPageLiveData.postValue(CurrentPage(page))

            return LoadResult.Page(
                data = couponListResult,
                prevKey = null,
                nextKey = if (isCanLoadMore) page + 1 else null
            )
        } catch (e: Exception) {
            // Both network failures and the errors thrown above reach the pager as
            // LoadResult.Error.
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, WalletCouponOrigin>): Int? {
        // prevKey is always null here, so the key comes from nextKey: an anchor page with nextKey
        // 4 refreshes at page 3, and a last page with no nextKey gives null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
            }
        }
    }
}
