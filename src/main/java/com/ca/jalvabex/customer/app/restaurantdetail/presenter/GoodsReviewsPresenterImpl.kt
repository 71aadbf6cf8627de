/*
 * Loads the review filter list for a goods item and passes it to GoodsReviewsView with one entry
 * marked selected. Every failure path ends in showEmptyPage: a business error, an api error, or a
 * missing or empty list.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.evaluate.usecase.GoodsEvaluateFilterUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsReviewsView
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateFilterBean
import com.ca.jalvabex.model.restaurant.evaluate.request.GoodsEvaluateFilterRequest

import jalvabex.common.android.prompt.toast.FTToast

class GoodsReviewsPresenterImpl: BasePresenter<GoodsReviewsView>(), GoodsReviewsPresenter {

    /**
     * Created on the first query and bound to lifecycleOwnerCompat from BasePresenter, so later
     * queries reuse this use case.
     */
    private val mQueryFilterCase: GoodsEvaluateFilterUseCase by lazy {
        GoodsEvaluateFilterUseCase(lifecycleOwnerCompat)
    }

    override fun queryGoodsReviewsFilter(restaurantId: String?, goodsId: String?, filterId: String?) {
        // filterId is not part of the request; it is used only in success to pick the selected
        // entry.
        mQueryFilterCase.execute(
            GoodsEvaluateFilterRequest(restaurantId, goodsId),
            object : BizResultObserver<List<EvaluateFilterBean>, ExtraData>() {

                override fun isApiErrorAutoToast(): Boolean = true

                override fun isSupportLogin(): Boolean = true

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<List<EvaluateFilterBean>, ExtraData>?
                ) {
                    view?.showEmptyPage()
                }

                override fun isServerError(throwable: Throwable?): Boolean = true

                override fun success(result: BaseResponse2<List<EvaluateFilterBean>, ExtraData>?) {
                    // A null response or null data shows the empty page. filterNotNull drops null
                    // entries, so a list of only nulls becomes empty and shows the empty page in
                    // the check below.
                    val filterList = result?.data?.filterNotNull() ?: run {
                        view?.showEmptyPage()
                        return
                    }
                    if (filterList.isEmpty()) {
                        view?.showEmptyPage()
                        return
                    }
                    // Select the requested filter, falling back to the first one
                    val selectFilter = filterList.firstOrNull { it.id == filterId }
                    // For filters with ids 1, 2 and 3 and a filterId of 2, the second entry is
                    // selected; a filterId of 9 selects the first. A null filterId matches an
                    // entry whose id is null, if one exists. The other entries keep their current
                    // isSelected value.
                    if (selectFilter != null) {
                        selectFilter.isSelected = true
                    } else {
                        filterList[0].isSelected = true
                    }
                    view?.onUpdateReviewsFilter(filterList)
                }

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                    view?.showEmptyPage()
                }

                // Only the ERROR_TOAST status code goes to onErrorToast, which shows the message
                // with the application context and skips a null message.
                override fun isErrorToast(code: Int): Boolean =
                    code == ApiStatusCode.ERROR_TOAST.apiStatusCode

                override fun onErrorToast(msg: String?) {
                    msg?.let {
                        FTToast.showToast(BaseApplication.getApplication(), it)
                    }
                }

                override fun isBizCommonToast(code: Int): Boolean = true
            }
        )
    }
}
