/*
 * Loads folded reviews page by page through a lazily built use case and pushes each result to the
 * view. Both calls build their request from the shared pageNum, so a first load resets it to 1,
 * and every non-empty success advances it by one before the next load-more reads it. An empty
 * result shows the empty view on a first load but only ends load-more on later pages; errors
 * likewise show the server error view or end load-more.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2

import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.view.ChFoldedEvaluateView
import com.ca.jalvabex.datasource.restaurant.repository.RestaurantApiRepository
import com.ca.jalvabex.domain.orders.ChGoodFoldedEvaluateListUseCase
import com.ca.jalvabex.domain.orders.ChGoodFoldedEvaluateRequest
import com.ca.jalvabex.model.restaurant.evaluate.ChFoldedEvaluateModule

class ChFoldedEvaluatePresenter : BasePresenter<ChFoldedEvaluateView>(), ChFoldedEvaluateIPresenter {

    private val repository by lazy { RestaurantApiRepository() }
    /**
     * Next page to request; starts at 1 and moves on only after a page arrives with entries.
     */
    private var pageNum = 1
    private val mQueryGoodsReviewsListCase by lazy {
        ChGoodFoldedEvaluateListUseCase(lifecycleOwnerCompat, repository)
    }

    private fun updatePageParams(pageNum: Int) {
        this.pageNum = pageNum
    }


    override fun queryGoodsReviewsList(pageModule: ChFoldedEvaluateModule?) {
        // Resetting before the request is built makes a refresh fetch page 1 even after several
        // load-more calls.
        updatePageParams(1)
        mQueryGoodsReviewsListCase.ktxExecute2 {
            request = getEvaluateRequest(pageModule)
            onSuccess = {
                val list = it?.data?.takeIf { it.viewTypeList.isNotEmpty() }
                if (list != null) {
                    updatePageParams(pageNum + 1)
                    view?.updateGoodsReviews(list.viewTypeList)
                    // A null hasNext counts as no further pages.
                    view?.loadMoreEnd(list.hasNext == true)
                } else {
                    view?.showEmptyView()
                }

            }
            businessError = { _, _, _ ->
                view?.showServerErrorView()
            }
            apiError = { _, _, _ ->
                view?.showServerErrorView()
            }
        }
    }

    /**
     * Keeps pageNum as earlier successes left it, so after one loaded page this requests page 2.
     */
    override fun loadMoreGoodsReviews(pageModule: ChFoldedEvaluateModule?) {
        mQueryGoodsReviewsListCase.ktxExecute2 {
            request = getEvaluateRequest(pageModule)
            onSuccess = {
                val list = it?.data?.takeIf { it.viewTypeList.isNotEmpty() }
                if (list != null) {
                    updatePageParams(pageNum + 1)
                    view?.appendGoodsReviews(list.viewTypeList)
                    view?.loadMoreEnd(list.hasNext == true)
                } else {
                    view?.loadMoreEnd(false)
                }
            }
            businessError = { _, _, _ ->
                view?.loadMoreEnd(false)
            }
            apiError = { _, _, _ ->
                view?.loadMoreEnd(false)
            }
        }
    }

    /**
     * Builds a new mutable copy of evaluatesIdList; a null module yields a null restaurant id and
     * a null id list.
     */
    private fun getEvaluateRequest(pageModule: ChFoldedEvaluateModule?): ChGoodFoldedEvaluateRequest {
        return ChGoodFoldedEvaluateRequest(pageNum,
            pageModule?.restaurantId,
            pageModule?.evaluatesIdList?.toMutableList())
    }
}
