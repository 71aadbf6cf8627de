/*
 * Base presenter for a paged coupon list, whose fetch methods here do nothing and whose two result
 * observers feed the attached view. A refresh result replaces the list or shows the empty view. A
 * load-more result appends to the list. Both observers call addPageNum only when a page with
 * coupons arrives, so page tracking advances only on data. Any failure turns further loading off.
 */
package com.ca.jalvabex.coupon.list.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.coupon.list.CouponsListV2Contact
import com.ca.jalvabex.model.coupon.CouponListV2Entity

open class BaseCouponsListPresenter<V : CouponsListV2Contact.View> :
    BasePresenter<V>(),
    CouponsListV2Contact.Presenter<V> {

    /**
     * Does nothing here, so a list request is made only where a subclass overrides this.
     */
    override fun getCouponsList() { }

    override fun loadMoreCouponsList() { }

    /**
     * Both observers call this after a non-empty page and before updating the view. It is a no-op
     * here.
     */
    protected open fun addPageNum() { }

    /**
     * Open so a subclass can return its own observer in place of the default one.
     */
    open fun getRefreshCouponsListObserver(): BizResultObserver<CouponListV2Entity, ExtraData> {
        return RefreshCouponsListObserver()
    }

    open fun getLoadMoreCouponsListObserver(): BizResultObserver<CouponListV2Entity, ExtraData> {
        return LoadMoreCouponsListObserver()
    }

    /**
     * 刷新优惠券列表的网络请求订阅者
     */
    inner class RefreshCouponsListObserver :
        BizResultObserver<CouponListV2Entity, ExtraData>() {
        override fun success(result: BaseResponse2<CouponListV2Entity, ExtraData>) {
            view?.run {
                val data = result.data
                // Emptiness is judged by couponList, while the view receives couponItemTypeList.
                // An empty couponList shows the empty view even if couponItemTypeList has entries.
                if (data?.couponList.isNullOrEmpty()) {
                    showEmptyView()
                } else {
                    addPageNum()
                    showContentView()
                    showCouponsListData(data?.couponItemTypeList)
                    // When hasNext is null, isCanShowMore is not called, so the view keeps its
                    // previous load-more state.
                    data?.hasNext?.let {
                        isCanShowMore(it)
                    }
                }
            }
        }

        override fun onBusinessError(
            code: Int,
            errMsg: String?,
            result: BaseResponse2<CouponListV2Entity?, ExtraData?>?
        ) {
            // Any refresh failure clears to the empty view and disables load more.
            view?.showEmptyView()
            view?.isCanShowMore(false)
        }

        override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
            view?.showEmptyView()
            view?.isCanShowMore(false)
        }
    }

    /**
     * 加载更多优惠券列表的网络请求订阅者
     */
    inner class LoadMoreCouponsListObserver :
        BizResultObserver<CouponListV2Entity, ExtraData>() {
        override fun success(result: BaseResponse2<CouponListV2Entity, ExtraData>) {
            view?.run {
                val data = result.data
                // An empty page during load more keeps the items already shown and only stops
                // further loading.
                if (data?.couponList.isNullOrEmpty()) {
                    isCanShowMore(false)
                } else {
                    addPageNum()
                    addCouponsLoadMoreData(data?.couponItemTypeList)
                    data?.hasNext?.let {
                        isCanShowMore(it)
                    }
                }
            }
        }

        override fun onBusinessError(
            code: Int,
            errMsg: String?,
            result: BaseResponse2<CouponListV2Entity?, ExtraData?>?
        ) {
            // Failures only disable load more, and the items already shown remain.
            view?.isCanShowMore(false)
        }

        override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
            view?.isCanShowMore(false)
        }
    }
}
