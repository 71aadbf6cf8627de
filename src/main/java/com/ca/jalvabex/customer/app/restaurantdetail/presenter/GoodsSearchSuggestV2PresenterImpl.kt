/*
 * Fetches goods search suggestions for a restaurant and passes the returned list to the attached
 * view. queryGoodsSuggest builds a request and runs it through a use-case wrapper bound to the
 * presenter's lifecycle owner. An anonymous observer routes the outcome. Success hands the data,
 * possibly null, to updateSuggestList, while business and API errors leave the view untouched.
 * Messages for the ERROR_TOAST status code are toasted with the application context.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantdetail.module.SearchSuggestGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QuerySuggestGoodsUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.view.fragment.GoodsSearchSuggestV2FragmentView

import jalvabex.common.android.prompt.toast.FTToast

class GoodsSearchSuggestV2PresenterImpl : BasePresenter<GoodsSearchSuggestV2FragmentView>(),
    GoodsSearchSuggestV2Presenter {

    /**
     * Created on first use rather than at construction, so lifecycleOwnerCompat is read only when
     * queryGoodsSuggest first runs; later queries reuse the same wrapper.
     */
    private val mSuggestCase by lazy {
        QuerySuggestGoodsUseCaseWrapper(lifecycleOwnerCompat)
    }

    override fun queryGoodsSuggest(
        restaurantId: String?,
        keyword: String?,
        shippingType: Int?,
        restaurantSn: String?
    ) {
        // A null shippingType defaults to 1, so the request always carries a shipping type string:
        // null becomes "1" and 2 becomes "2". Keyword, restaurant id and sn pass through as given,
        // nulls included.
        val request = QuerySuggestGoodsUseCase.SuggestGoodsRequest.Builder()
            .setKeyword(keyword)
            .setRestaurantId(restaurantId)
            .setSn(restaurantSn)
            .setShippingType((shippingType ?: 1).toString())
            .build()
        mSuggestCase.execute(request, object : BizResultObserver<List<SearchSuggestGoodsBean>, ExtraData>() {
            override fun isApiErrorAutoToast(): Boolean {
                return true
            }

            override fun isSupportLogin(): Boolean {
                return true
            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun onBusinessError(
                code: Int,
                errMsg: String?,
                result: BaseResponse2<List<SearchSuggestGoodsBean>, ExtraData>?
            ) {
            }

            override fun isServerError(throwable: Throwable?): Boolean {
                return true
            }

            // If result or its data is null, the view still gets the call, with null.
            override fun success(result: BaseResponse2<List<SearchSuggestGoodsBean>, ExtraData>?) {
                view?.updateSuggestList(result?.data)
            }

            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
            }

            // Only the ERROR_TOAST status code is flagged here; onErrorToast then shows the
            // message unless it is null.
            override fun isErrorToast(code: Int): Boolean {
                return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
            }

            override fun onErrorToast(msg: String?) {
                msg?.run {
                    FTToast.showToast(BaseApplication.getApplication(), this)
                }
            }

            override fun isBizCommonToast(code: Int): Boolean {
                return true
            }
        })
    }
}
