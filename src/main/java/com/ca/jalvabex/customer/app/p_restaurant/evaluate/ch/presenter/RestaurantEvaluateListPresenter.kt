/*
 * Loads restaurant evaluation lists through a lazily built use case and turns each result into
 * view calls. getEvaluateList handles the first load: a response with at least one non-null
 * view-type entry is shown, and its hasNext flag decides whether more can load. An empty response
 * or any API or business error shows the empty view. loadMoreEvaluateList follows the same path
 * for later pages but hands results to the append callback, and on empty or failed responses it
 * only switches load-more off.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.presenter

import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.evaluate.presenter.RestaurantEvaluatePresenter
import com.ca.jalvabex.datasource.restaurant.repository.RestaurantApiRepository
import com.ca.jalvabex.domain.restaurant.evaluate.RestaurantEvaluateListUseCase
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean
import com.ca.jalvabex.model.restaurant.evaluate.request.RestaurantEvaluateLisRequest

/**
 *@description
 * 中国评价
 */
class RestaurantEvaluateListPresenter : RestaurantEvaluatePresenter() {

    private val repository by lazy {
        RestaurantApiRepository()
    }

    private val evaluateListUseCase by lazy {
        // Built on the first request rather than at construction, from the presenter's
        // lifecycleOwnerCompat and the shared repository.
        RestaurantEvaluateListUseCase(lifecycleOwnerCompat,repository)
    }

    override fun getEvaluateList(evalateRequest: RestaurantEvaluateLisRequest) {
        evaluateListUseCase.ktxExecute2 {
            request = evalateRequest
            onSuccess = {
                if (it != null) {
                    val result = it.data
                    // The list counts only after nulls are dropped, so a list of two nulls or a
                    // null list both lead to the empty view, since a null compared with true is
                    // false.
                    if (result != null&&result.viewTypeList?.filterNotNull()?.isNotEmpty()==true){
                        view?.getEvaluateListSuccess(result)
                        // A null hasNext is treated as false, so load-more stays on only when the
                        // server sends true.
                        view?.isCanLoadMore(result.hasNext == true)
                    } else {
                        view?.showEmptyView()
                    }
                } else {
                    view?.showEmptyView()
                }
            }
            apiError = { code: Int?, msg: String?, t: Throwable? ->
                view?.showEmptyView()
            }
            businessError = { responseCode: Int?, msg: String?, dataBean: BaseResponse2<RestaurantEvaluateBean, ExtraData>? ->
                view?.showEmptyView()
            }
        }
    }

    override fun loadMoreEvaluateList(evalateRequest: RestaurantEvaluateLisRequest) {
        evaluateListUseCase.ktxExecute2 {
            request = evalateRequest
            onSuccess = {
                if (it != null) {
                    val result = it.data
                    if (result != null&&result.viewTypeList?.filterNotNull()?.isNotEmpty()==true){
                        view?.loadMoreEvaluateListSuccess(result)
                        view?.isCanLoadMore(result.hasNext == true)
                    } else {
                        // An empty later page ends paging instead of showing the empty view, so
                        // pages already on screen stay visible.
                        view?.isCanLoadMore(false)
                    }
                } else {
                    view?.isCanLoadMore(false)
                }
            }
            apiError = { code: Int?, msg: String?, t: Throwable? ->
                view?.isCanLoadMore(false)
            }
            businessError = { responseCode: Int?, msg: String?, data: BaseResponse2<RestaurantEvaluateBean, ExtraData>? ->
                view?.isCanLoadMore(false)
            }
        }
    }
}
