/*
 * Loads the ranking list info for a link and grid id and pushes the result into the attached view.
 * requestRankingListInfo shows a loading dialog and runs the lazily built use case, and the
 * observer's callbacks then drive the view. On success it fills the top info, the tab indicator
 * and the pager, and the indicator and pager both start at the index from getSelectedItem.
 * Business and API errors show the empty view and close the dialog. A view must be attached before
 * the call.
 */
package com.ca.jalvabex.customer.app.rankinglist.presenter

import android.content.Context

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.rankinglist.RankingListContact
import com.ca.jalvabex.customer.app.rankinglist.model.CategoryListBean
import com.ca.jalvabex.customer.app.rankinglist.model.RankingListInfoBean
import com.ca.jalvabex.customer.app.rankinglist.usecase.RankingListInfoUseCase

import jalvabex.common.android.prompt.toast.FTToast

class RankingListPresenter : BasePresenter<RankingListContact.View>(), RankingListContact.Presenter<RankingListContact.View> {

    /**
     * Created on first use and handed the presenter's lifecycle owner.
     */
    private val rankingListInfoUseCase by lazy { RankingListInfoUseCase(lifecycleOwnerCompat) }

    override fun attachView(view: RankingListContact.View) {
        super.attachView(view)
    }

    override fun requestRankingListInfo(link: String?, gridId: String?) {

        // Without a view nothing could show the result, so no request is sent and no loading
        // dialog appears.
        if (view == null) return

        view?.showLoadingDialog()

        rankingListInfoUseCase.execute(RankingListInfoUseCase.Request(link, gridId), object : BizResultObserver<RankingListInfoBean, ExtraData>() {
            override fun isApiErrorAutoToast(): Boolean = true

            override fun isSupportLogin(): Boolean = true

            override fun onComplete() {
                super.onComplete()
            }

            override fun isServerError(throwable: Throwable?) = true

            override fun onBusinessError(code: Int, errMsg: String?, result: BaseResponse2<RankingListInfoBean, ExtraData>?) {
                view?.showEmptyView()
                view?.dismissLoadingDialog()
            }

            override fun success(result: BaseResponse2<RankingListInfoBean, ExtraData>?) {
                val data = result?.data
                view?.initTopInfoView(data)
                // The indicator and the pager get the same starting index, so the highlighted tab
                // matches the page shown first.
                view?.initMagicIndicatorView(data, getSelectedItem(data?.categories))
                view?.initViewPager(data?.categories, getSelectedItem(data?.categories))

                // When categories exist, this callback leaves the dialog open; only a null or
                // empty category list closes it here.
                if (data?.categories.isNullOrEmpty()) {
                    view?.dismissLoadingDialog()
                }

                // A null payload has already passed null to the three init calls above, and here
                // it also switches to the empty view.
                if (data == null) {
                    view?.showEmptyView()
                    view?.dismissLoadingDialog()
                }
            }

            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                view?.dismissLoadingDialog()
                view?.showEmptyView()
            }

            // Returns true only for the ERROR_TOAST status code.
            override fun isErrorToast(code: Int): Boolean {
                return code == ApiStatusCode.ERROR_TOAST.getApiStatusCode()
            }

            // Uses the application context, so the toast does not depend on the view; a null
            // message shows nothing.
            override fun onErrorToast(msg: String?) {
                msg?.run {
                    FTToast.showToast(BaseApplication.getApplication() as Context, msg)
                }
            }

            override fun isBizCommonToast(code: Int): Boolean {
                return true
            }

        })
    }

    /**
     * Returns the index of the first category whose isSelected() is true, skipping null items, and
     * falls back to 0. For example [unselected, null, selected] gives 2, while a null, empty or
     * all-unselected list gives 0.
     */
    internal fun getSelectedItem(list: List<CategoryListBean?>?): Int {
        // forEach is inline, so this return leaves getSelectedItem itself and not just the lambda.
        list?.withIndex()?.forEach { (index, item) ->
            if (item?.isSelected() == true) return index
        }
        return 0
    }

}
