/*
 * Fetches a restaurant's batch lot groups and passes them to the attached BatchLotsView.
 * requestBatchLots wraps the restaurant id in a QueryBatchLotsRequest and runs it through a lazily
 * created use case, giving it a new QueryBatchLotsObserver on each call. The observer forwards the
 * non-null group configs on success and null on business or API errors.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantBatchResultBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.QueryBatchLotsRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.QueryRestaurantBatchLotsUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.BatchLotsView

class RestaurantBatchLotsPresenterImpl :
    BasePresenter<BatchLotsView>(), RestaurantBatchLotsPresenter {
    private val queryBatchLotsCase by lazy {
        QueryRestaurantBatchLotsUseCase(lifecycleOwnerCompat)
    }


    override fun requestBatchLots(restaurantId: String) {
        queryBatchLotsCase.execute(
            QueryBatchLotsRequest(restaurantId),
            QueryBatchLotsObserver()
        )
    }


    /**
     * It is an inner class so it can reach the presenter's view. The view may be absent, which is
     * why every call on it is null-safe.
     */
    private inner class QueryBatchLotsObserver : BizResultObserver<RestaurantBatchResultBean, ExtraData>() {

        override fun onBusinessError(
            code: Int,
            errMsg: String?,
            result: BaseResponse2<RestaurantBatchResultBean, ExtraData>?
        ) {
            view?.onLoadSuccess(null)
        }

        override fun success(result: BaseResponse2<RestaurantBatchResultBean, ExtraData>?) {
            // A groupConfigDtoList of [x, null] becomes [x]. A null data or list gives null,
            // matching what the view receives on errors.
            val dataList = result?.data?.groupConfigDtoList?.filterNotNull()?.toMutableList()
            view?.onLoadSuccess(dataList)
        }

        override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
            view?.onLoadSuccess(null)
        }


    }
}
