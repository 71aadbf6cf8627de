/*
 * Fetches restaurant modules for the link that the attached view supplies, then shows them as a
 * list or as an empty state. requestRankingRestaurantsList checks the view's link, shows loading,
 * builds the request through getRankingRestaurantsRequest and runs the lazily built use case. The
 * success, business-error and API-error callbacks each dismiss loading. Only a success with
 * modules fills the list. A link without a value, a null payload, empty modules or any business or
 * API error shows the empty view instead.
 */
package com.ca.jalvabex.customer.app.rankinglist.presenter

import android.content.Context

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.rankinglist.RankingRestaurantsContact
import com.ca.jalvabex.customer.app.rankinglist.model.RankingRestaurantsListBean
import com.ca.jalvabex.customer.app.rankinglist.usecase.RankingRestaurantsUseCase

import jalvabex.common.android.prompt.toast.FTToast

class RankingRestaurantsPresenter : BasePresenter<RankingRestaurantsContact.View>(), RankingRestaurantsContact.Presenter<RankingRestaurantsContact.View> {

    private val rankingRestaurantsUseCase by lazy { RankingRestaurantsUseCase(lifecycleOwnerCompat) }

    override fun attachView(view: RankingRestaurantsContact.View) {
        super.attachView(view)
    }

    override fun requestRankingRestaurantsList() {
        // Nothing happens at all when no view is attached. Inside run, getLink() is called on the
        // view.
        view?.run { if (getLink().isHaveValue()) {
            view?.showLoading()
            rankingRestaurantsUseCase.execute(getRankingRestaurantsRequest(), object : BizResultObserver<RankingRestaurantsListBean, ExtraData>() {
                override fun isApiErrorAutoToast(): Boolean = true

                override fun isSupportLogin(): Boolean = true

                override fun onComplete() {
                    super.onComplete()
                }

                override fun isServerError(throwable: Throwable?) = true

                override fun onBusinessError(code: Int, errMsg: String?, result: BaseResponse2<RankingRestaurantsListBean, ExtraData>?) {
                    view?.showEmptyView()
                    view?.dismissLoading()
                }

                override fun success(result: BaseResponse2<RankingRestaurantsListBean, ExtraData>?) {
                    val data = result?.data
                    // A null payload falls through to the elvis branch, while a payload with null
                    // or empty modules shows the empty view inside run.
                    data?.run {
                        if (modules.isNullOrEmpty()) view?.showEmptyView()
                        else view?.initRestaurantsList(modules)
                    } ?: view?.showEmptyView()
                    // Runs for both the filled and the empty outcome.
                    view?.dismissLoading()
                }

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                    view?.showEmptyView()
                    view?.dismissLoading()
                }

                override fun isErrorToast(code: Int): Boolean = code == ApiStatusCode.ERROR_TOAST.getApiStatusCode()

                override fun onErrorToast(msg: String?) {
                    msg?.run { FTToast.showToast(BaseApplication.getApplication() as Context, msg) }
                }

                override fun isBizCommonToast(code: Int): Boolean = true
            })
        } else {
            // A link without a value skips the network call and goes straight to the empty state.
            view?.showEmptyView()
            view?.dismissLoading()
        }
        }
    }

    /**
     * Reads the link from the view again at call time, so the request carries the link current at
     * that moment.
     */
    private fun getRankingRestaurantsRequest() = RankingRestaurantsUseCase.Request(view?.getLink())

}
