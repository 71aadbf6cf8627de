/*
 * Drives an after-sales application screen. Photos are uploaded one at a time, and the application
 * is then submitted with a refund number, a reason and the photo URLs. Each upload runs through a
 * use case with its own observer, which reports success or failure to the view under the photo's
 * local path. This lets the view match each result to the photo it sent. Submission goes through
 * the order repository and reports only success.
 */
package com.ca.jalvabex.customer.app.p_order.services.presenter

import android.content.Context
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.aftersales.model.UpLoadPhotoBean
import com.ca.jalvabex.customer.app.p_order.services.OrderCustomerServiceApplyContact
import com.ca.jalvabex.customer.app.p_order.services.usecase.AfterSalesUploadPhotoUseCase
import com.ca.jalvabex.customer.app.p_order.services.usecase.SubmitCustomerServiceApplyUseCase
import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.model.order.service.requests.SubmitAfterSalesApplyRequest

/**
 * 售后申请的Presenter
 */
class OrderCustomerServiceApplyPresenter : BasePresenter<OrderCustomerServiceApplyContact.View>(), OrderCustomerServiceApplyContact.Presenter {

    private val mRepository: IOrderApiRepository = OrderApiRepository()

    private val afterSalesUploadPhotoUseCase by lazy {
        AfterSalesUploadPhotoUseCase(lifecycleOwnerCompat)
    }

    private val submitCustomerServiceApplyUseCase by lazy {
        SubmitCustomerServiceApplyUseCase(lifecycleOwnerCompat, mRepository)
    }


    override fun uploadingPhoto(context: Context, photoPath: String?) {
        // A null, empty or blank path starts no upload and gives the view no callback; the !!
        // below relies on this check.
        if (photoPath.isNotNullOrEmptyOrBlank()) {
            afterSalesUploadPhotoUseCase.execute(photoPath!!, UpLoadFileObserver(photoPath))
        }
    }

    override fun submitApplyInfo(refundNo: String?, photoUrls: List<String>?, reason: String?) {
        // Only success reaches the view from here, because no business error handler is set for
        // this request.
        submitCustomerServiceApplyUseCase.ktxExecute2 {
            request = SubmitAfterSalesApplyRequest(refundNo, reason, photoUrls)
            onSuccess = {
                view?.submitSuccess()
            }
        }
    }


    /**
     * Keeps the local path so that every outcome, success or failure, is reported against the
     * photo that started it.
     */
    private inner class UpLoadFileObserver(private val path: String) : BizResultObserver<UpLoadPhotoBean, ExtraData>() {
        override fun success(result: BaseResponse2<UpLoadPhotoBean, ExtraData>) {
            // A success without data leaves the view uncalled, so that photo gets neither a URL
            // nor a failure.
            result.data?.let {
                view?.uploadFileSuccess(it.url, path)
            }
        }

        /**
         * Network-level errors and business errors end the same way for the view: the photo is
         * reported as failed.
         */
        override fun onApiError(code: Int, errMsg: String, throwable: Throwable) {
            view?.uploadFailed(path)
        }

        override fun onBusinessError(code: Int, errMsg: String, result: BaseResponse2<UpLoadPhotoBean, ExtraData>) {
            view?.uploadFailed(path)
        }
    }


}
