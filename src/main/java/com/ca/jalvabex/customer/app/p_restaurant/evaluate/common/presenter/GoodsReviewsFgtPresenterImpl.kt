/*
 * Loads paged goods reviews into a GoodsReviewsFragmentView through a lazily built use case and
 * keeps a page counter. queryGoodsReviewsList resets the counter to 1 and replaces the view's
 * list, while loadMoreGoodsReviews appends to it. Each success with a non-empty viewTypeList adds
 * one to the counter and passes hasNext to loadMoreEnd. The request is passed on unchanged, and
 * callers can read the counter through getPageNum. A missing or empty list shows the empty view on
 * a first load, but a load-more only ends loading.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.view.GoodsReviewsContact
import com.ca.jalvabex.datasource.restaurant.repository.RestaurantApiRepository
import com.ca.jalvabex.domain.orders.GoodsEvaluateListRequest
import com.ca.jalvabex.domain.orders.GoodsEvaluateListUseCase
import com.ca.jalvabex.model.restaurant.evaluate.GoodEvaluateBean

class GoodsReviewsFgtPresenterImpl : BasePresenter<GoodsReviewsContact.GoodsReviewsFragmentView>(),
    GoodsReviewsContact.GoodsReviewsFgtPresenter {

    private val repository: RestaurantApiRepository by lazy {
        RestaurantApiRepository()
    }

    /**
     * Created on first use, so getLifecycleOwnerCompat is only called when the first query or
     * load-more runs.
     */
    private val mQueryGoodsReviewsListCase: GoodsEvaluateListUseCase by lazy {
        GoodsEvaluateListUseCase(getLifecycleOwnerCompat(), repository)
    }

    /**
     * 当前页
     */
    private var pageNum = 1

    /**
     * 更新分页参数
     */
    private fun updatePageParams(pageNum: Int) {
        this.pageNum = pageNum
    }

    override fun queryGoodsReviewsList(evaluateRequest: GoodsEvaluateListRequest?) {
        // The reset comes before the call, so a fresh query counts from page 1 and its success
        // leaves the counter at 2.
        this.updatePageParams(1)
        mQueryGoodsReviewsListCase.ktxExecute2 {
            request = evaluateRequest
            onSuccess = {
                var rsp = it?.data
                rsp = if (rsp?.viewTypeList?.isNotEmpty() == true) rsp else null
                if (rsp != null) {
                    //更新分页
                    updatePageParams(pageNum + 1)
                    view?.updateGoodsReviews(rsp.viewTypeList)
                    view?.loadMoreEnd(rsp.hasNext == true)
                } else {
                    view?.showEmptyView()
                }
            }
            businessError = { code, msg, rsp ->
                view?.showServerErrorView()
            }
            apiError = { code, msg, throwable ->
                view?.showServerErrorView()
            }
        }
    }

    override fun loadMoreGoodsReviews(evaluateRequest: GoodsEvaluateListRequest?) {
        mQueryGoodsReviewsListCase.ktxExecute2 {
            request = evaluateRequest
            onSuccess = {
                var rsp = it?.data
                rsp = if (rsp?.viewTypeList?.isNotEmpty() == true) rsp else null
                if (rsp != null) {
                    //更新分页
                    updatePageParams(pageNum + 1)
                    view?.appendGoodsReviews(rsp.viewTypeList)
                    view?.loadMoreEnd(rsp.hasNext == true)
                } else {
                    view?.loadMoreEnd(false)
                }
            }
            // On a load-more, errors keep the list already shown and only stop loading, while a
            // first load shows the server error view.
            businessError = { code, msg, rsp ->
                view?.loadMoreEnd(false)
            }
            apiError = { code, msg, throwable ->
                view?.loadMoreEnd(false)
            }
        }
    }

    override fun getPageNum(): Int {
        return pageNum;
    }
}
