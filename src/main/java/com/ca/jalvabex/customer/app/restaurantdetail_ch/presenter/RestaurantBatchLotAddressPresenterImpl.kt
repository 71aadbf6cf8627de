/*
 * Loads the addresses for a bulk delivery and hands them to the attached BatchLotAddressView.
 * requestLotAddressList builds a BulkAddressRequest from the bulk serial and the latitude and
 * longitude currently selected in the app config. It then runs the request through a use case tied
 * to the presenter's lifecycle owner. An anonymous BizResultObserver receives the outcome. On
 * success the non-null records and the description go to onLoadSuccess, while business and API
 * errors both call onLoadSuccess with two nulls.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.address.model.BulkAddressListBean
import com.ca.jalvabex.customer.app.address.usecase.BulkAddressRequest
import com.ca.jalvabex.customer.app.address.usecase.BulkAddressV3UseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.BatchLotAddressView
import com.ca.jalvabex.customer.base.FTApplication

import jalvabex.common.android.prompt.toast.FTToast

class RestaurantBatchLotAddressPresenterImpl :
    BasePresenter<BatchLotAddressView>(), RestaurantBatchLotAddressPresenter {
    /**
     * Built on the first request and reused for later ones, bound to the lifecycle owner that
     * BasePresenter supplies.
     */
    private val batchAddressCase by lazy {
        BulkAddressV3UseCase(lifecycleOwnerCompat)
    }

    override fun requestLotAddressList(restaurantId: String, bulkSn: String) {
        val request =
            BulkAddressRequest.Builder().run {
                setBulkDeliverySn(bulkSn)
                // The coordinates are read at call time, so each request uses whatever location is
                // selected at that moment.
                setLatitude(FTApplication.getConfig().selectedLatitude)
                setLongitude(FTApplication.getConfig().selectedLongitude)
                build()
            }
        batchAddressCase.execute(request, object : BizResultObserver<BulkAddressListBean, ExtraData>() {
            override fun onBusinessError(
                code: Int,
                errMsg: String?,
                result: BaseResponse2<BulkAddressListBean, ExtraData>?
            ) {
                view?.onLoadSuccess(null, null)
            }

            override fun isServerError(throwable: Throwable?): Boolean {
                return true
            }

            override fun isApiErrorAutoToast(): Boolean {
                return true
            }

            override fun isSupportLogin(): Boolean {
                return true
            }

            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                view?.onLoadSuccess(null, null)
            }

            override fun onComplete() {
                super.onComplete()
            }

            // Only the ERROR_TOAST status code is reported as a toast error.
            override fun isErrorToast(code: Int): Boolean {
                return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
            }

            override fun onErrorToast(msg: String?) {
                // A null message shows no toast.
                msg?.let {
                    FTToast.showToast(
                        BaseApplication.getApplication(),
                        it
                    )
                }
            }

            override fun success(result: BaseResponse2<BulkAddressListBean, ExtraData>?) {
                // Null records are dropped, so [a, null, b] becomes [a, b]. A missing data or
                // records field yields null rather than an empty list, the same value the view
                // gets on errors.
                val dataList = result?.data?.records?.filterNotNull()?.toMutableList()
                view?.onLoadSuccess(dataList, result?.data?.desc)
            }

            override fun isBizCommonToast(code: Int): Boolean {
                return true
            }
        })
    }
}
