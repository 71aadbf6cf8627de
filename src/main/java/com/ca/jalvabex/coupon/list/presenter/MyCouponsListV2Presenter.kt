/*
 * Loads the user's coupon list in pages of up to 100 through two use cases, one for the first page
 * or a refresh and one for loading more. Both paths ask the view to build the request from the
 * page size and the shared pageNum, which is reset by resetPageNum and advanced only through
 * addPageNum. attachView must run first, because it creates the refresh use case.
 * getGioCardTypeList turns the listed coupons' kinds into a JSON string and hands it to the view.
 */
package com.ca.jalvabex.coupon.list.presenter

import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.coupon.list.MyCouponsListV2Contact
import com.ca.jalvabex.domain.coupon.MyCouponsListLoadMoreUseCase
import com.ca.jalvabex.domain.coupon.MyCouponsListV2UseCase
import com.ca.jalvabex.model.coupon.CouponListV2Entity
import com.ca.jalvabex.model.coupon.CouponViewTypeBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.TreeSet

class MyCouponsListV2Presenter : BaseCouponsListPresenter<MyCouponsListV2Contact.View>(),
    MyCouponsListV2Contact.Presenter {

    companion object {
        /**
         * Each constant equals the couponItemType.kind value it is collected for, so kinds 0, 1
         * and 2 map to themselves.
         */
        private const val TYPE_MERCHANT = 0 // 商家券
        private const val TYPE_PLATFORM = 1 // 平台券
        private const val TYPE_CASH = 2 // 现金券
        private const val REQUEST_PAGE_NUM = 1
        /**
         * The same page size is used by both the refresh and the load-more requests.
         */
        private const val REQUEST_PAGE_SIZE = 100
    }

    /**
     * Starts at 1 and is read by both execute methods, so a load-more after addPageNum requests
     * the next page.
     */
    private var pageNum: Int = REQUEST_PAGE_NUM

    /**
     * Built lazily on the first load-more call.
     */
    private val mCouponListLoadMoreUseCase: MyCouponsListLoadMoreUseCase by lazy {
        MyCouponsListLoadMoreUseCase(
            lifecycleOwnerCompat
        )
    }

    /**
     * Assigned only in attachView, so getCouponsList before attachView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var couponsListUseCase: MyCouponsListV2UseCase

    override fun getCouponsList() {
        executeQueryCouponsList(getRefreshCouponsListObserver(), true)
    }

    override fun refreshCouponList() {
        // Resetting first makes a refresh request page 1 even after earlier load-more calls.
        resetPageNum()
        getCouponsList()
    }

    override fun resetPageNum() {
        pageNum = REQUEST_PAGE_NUM
    }

    override fun loadMoreCouponsList() {
        executeQueryCouponsListLoadMore(getLoadMoreCouponsListObserver())
    }

    override fun getGioCardTypeList(couponsBeanList: List<CouponViewTypeBean>?) {
        // A null or empty list reports an empty string at once, without starting background work.
        if (couponsBeanList.isNullOrEmpty()) {
            view?.uploadGioCardTypeList("")
            return
        }
        val observable: Observable<String> = Observable.just(couponsBeanList)
            .map { list ->
                val couponType = TreeSet<Int>()
                couponsBeanList.toList().forEach {
                    // Null data, a null kind or any kind other than 0, 1 and 2 adds nothing.
                    when (it.getData()?.couponItemType?.kind) {
                        1 -> {
                            couponType.add(TYPE_PLATFORM)
                        }
                        0 -> {
                            couponType.add(TYPE_MERCHANT)
                        }
                        2 -> {
                            couponType.add(TYPE_CASH)
                        }
                    }
                    couponType.size
                }
                // If no item had a recognised kind, an empty string is sent instead of an empty
                // JSON array.
                if (couponType.isEmpty()) "" else JsonParseUtils.parseObjectToJson(couponType)
            }
        // Mapping and serialization run on the io scheduler, and the view is called back on the
        // main thread.
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .let { o ->
                addSubscription(o.subscribe({ s ->
                    view?.uploadGioCardTypeList(s)
                }, {
                    // Any error in mapping or serialization is reported to the view as an empty
                    // string.
                    view?.uploadGioCardTypeList("")
                }))
            }
    }

    private fun executeQueryCouponsList(
        observer: BizResultObserver<CouponListV2Entity, ExtraData>,
        showLoading: Boolean = false
    ) {
        // view!! throws if no view is attached.
        val request = view!!.createCouponsListRequest(REQUEST_PAGE_SIZE, pageNum)
        // The flag is set on every call, so a value from an earlier request is never reused.
        couponsListUseCase.setShowLoading(showLoading)
        couponsListUseCase.execute(request, observer)
    }

    override fun addPageNum() {
        pageNum += 1
    }

    private fun executeQueryCouponsListLoadMore(observer: BizResultObserver<CouponListV2Entity, ExtraData>) {
        val request = view!!.createCouponsListRequest(REQUEST_PAGE_SIZE, pageNum)
        // Load-more always shows loading, unlike the refresh path's default of false.
        mCouponListLoadMoreUseCase.setShowLoading(true)
        mCouponListLoadMoreUseCase.execute(request, observer)
    }

    override fun attachView(view: MyCouponsListV2Contact.View) {
        super.attachView(view)
        // The use case is created after super.attachView, so it gets the lifecycleOwnerCompat
        // available once the view is attached.
        couponsListUseCase = MyCouponsListV2UseCase(lifecycleOwnerCompat)
    }
}
