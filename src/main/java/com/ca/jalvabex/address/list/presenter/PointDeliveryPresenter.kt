/*
 * Fetches point delivery address info through a use case and maps each outcome onto one of the
 * view's three states. The use case is built in attachView from the presenter's lifecycle owner
 * and a new repository, so attachView must run before getAddressInfo or the lateinit field throws.
 * Results arrive in an anonymous observer whose hooks also decide toasting, login support and
 * server-error handling.
 */
package com.ca.jalvabex.address.list.presenter

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.address.list.PointDeliveryContact
import com.ca.jalvabex.datasource.address.repository.AddressApiRepository
import com.ca.jalvabex.datasource.address.repository.AddressApiRepositoryImpl
import com.ca.jalvabex.domain.adress.GetPointAddressInfoUseCase
import com.ca.jalvabex.model.address.PointDeliveryAddressBean
import com.ca.jalvabex.model.address.request.PointDeliveryAddressRequest

import jalvabex.common.android.prompt.toast.FTToast

class PointDeliveryPresenter : BasePresenter<PointDeliveryContact.View>(), PointDeliveryContact.Presenter {

    private lateinit var pointDeliveryAddressUseCase: GetPointAddressInfoUseCase

    override fun attachView(view: PointDeliveryContact.View?) {
        super.attachView(view)
        val lifecycleOwnerCompat = lifecycleOwnerCompat
        val apiRepository: AddressApiRepository = AddressApiRepositoryImpl()
        pointDeliveryAddressUseCase = GetPointAddressInfoUseCase (lifecycleOwnerCompat, apiRepository)
    }

    override fun getAddressInfo(request: PointDeliveryAddressRequest) {
        pointDeliveryAddressUseCase.execute(request, object : BizResultObserver<PointDeliveryAddressBean, ExtraData>() {
            override fun success(result: BaseResponse2<PointDeliveryAddressBean, ExtraData>?) {
                // A null response and a response with null data both lead to the empty view rather
                // than an error.
                val data = result?.data
                if (data != null) {
                    // Safe call: if the view has already detached, the result is dropped.
                    view?.showAddressList(data)
                } else {
                    view?.showEmptyView()
                }
            }

            override fun onBusinessError(code: Int, errMsg: String?, result: BaseResponse2<PointDeliveryAddressBean, ExtraData>?) {
                view?.showEmptyView()
            }

            // API errors show the server error view, while business errors above show the empty
            // view.
            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                view?.showServerErrorView()
            }

            override fun isBizCommonToast(code: Int): Boolean {
                return true
            }

            override fun isApiErrorAutoToast(): Boolean {
                return true
            }

            override fun isErrorToast(code: Int): Boolean {
                // Only codes equal to ERROR_TOAST count as toast errors.
                return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
            }

            override fun onErrorToast(msg: String?) {
                // A null message shows no toast.
                msg?.run {
                    FTToast.showToast(BaseApplication.getApplication(), this)
                }
            }

            override fun isSupportLogin(): Boolean {
                return true
            }

            // Any throwable is reported as a server error, whatever its type.
            override fun isServerError(throwable: Throwable?): Boolean {
                return true
            }

            override fun onComplete() {
                super.onComplete()
            }
        })
    }

}
