/*
 * Pages the signed-in user's coupons, filtered by available, for the Paging library. Each load
 * reads the current user id and returns early when no more pages remain. Otherwise it fetches one
 * page through the overridable fetchCoupons, converts it with CouponDataSourceHelper, and updates
 * the hasMore flag from the server's total pages. Refresh loads also publish the page metadata
 * through localPage. Retrofit is field-injected from the application component in init, before any
 * load runs.
 */
package com.talmetec.talmetec.pagelist.coupon

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingState
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.model.coupon.Coupon
import com.talmetec.talmetec.model.coupon.LocalPageWithRemotePage
import com.talmetec.talmetec.network.services.CouponService
import com.talmetec.talmetec.service.LocaleManager
import com.github.jasminb.jsonapi.JSONAPIDocument
import javax.inject.Inject
import retrofit2.Retrofit
import unnamed.LoadMorePagingSource

open class CouponDataSource(private val available: Boolean = true) : LoadMorePagingSource<Int, Coupon>() {
    @set:Inject
    lateinit var retrofit: Retrofit


    /**
     * Set only on refresh loads that return a non-null list. postValue lets the background load
     * thread update observers.
     */
    val localPage: MutableLiveData<LocalPageWithRemotePage> =
        MutableLiveData<LocalPageWithRemotePage>()

    private val helper = CouponDataSourceHelper()

    init {
        injectDependencies()
    }

    private fun injectDependencies() {
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    /**
     * Pages are built with a null prevKey, so the nextKey branch decides the result. For example,
     * an anchor page whose nextKey is 4 restarts the refresh at page 3. A last page, with null
     * nextKey, yields null, so load falls back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Coupon>): Int? {
        return state.anchorPosition?.let { anchorKey ->
            state.closestPageToPosition(anchorKey)?.let { anchorPage ->
                anchorPage.prevKey?.let { prevKey ->
                    prevKey + 1
                } ?: anchorPage.nextKey?.let { nextKey ->
                    nextKey - 1
                }
            }
        }
    }

    /**
     * Open so a subclass can replace the source. A service proxy is created from the injected
     * Retrofit on every call.
     */
    open suspend fun fetchCoupons(userId: String, page: Int): JSONAPIDocument<ArrayList<Coupon>>? {
        val service = retrofit.create(CouponService::class.java)
        val locale = LocaleManager.getLocaleString()
        return service.couponList(locale, userId, available, page)
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Coupon> {
        // The first load has no key, so it requests page 1.
        val page = params.key ?: 1
        return loadData(params, page)
    }

    private suspend fun loadData(params: LoadParams<Int>, page: Int): LoadResult<Int, Coupon> {
        val userId = TalmetecApplication.getInstance().serviceManager.userProfileService.currentUser?.id
        val isRefreshParams = params is LoadParams.Refresh
        // A missing user fails the load before the hasMore check or any network call.
        if (userId.isNullOrEmpty()) {
            return LoadResult.Error(RuntimeException("userId is null"))
        }
        // Once an earlier load has cleared hasMore, later loads return an empty page with no keys
        // and make no request.
        if (!hasMore()) {
            return LoadResult.Page(emptyList(), null, null)
        }
        return try {
            val couponListResult: JSONAPIDocument<ArrayList<Coupon>>? = fetchCoupons(userId, page)
            if (couponListResult == null) {
                LoadResult.Error(RuntimeException("couponListResult is null"))
            } else {
                val couponList = helper.processData(couponListResult)
                val items = couponList.list
                val meta = couponList.meta
                // Missing meta gives 0 total pages, which ends paging. Page 2 of 3 with items
                // keeps hasMore and yields nextKey 3. Page 3 clears it and yields a null nextKey.
                val totalPages = meta?.pages?.totalPages ?: 0
                setHasMore(totalPages > page && !items.isNullOrEmpty())
                if (isRefreshParams && items != null) {
                    localPage.postValue(LocalPageWithRemotePage(couponList.meta?.pages, page))
                }
                // prevKey is always null, so paging only moves forward.
                LoadResult.Page(
                    items?.toList() ?: emptyList(),
                    null,
                    if (hasMore()) page + 1 else null
                )
            }
        } catch (e: Exception) {
            // Any exception from the fetch or the processing becomes an error result instead of
            // propagating.
            LoadResult.Error(e)
        }
    }

}
