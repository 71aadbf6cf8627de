/*
 * Contract for a customer-service application. The presenter uploads one photo path at a time and
 * submits the refund number, uploaded URLs and reason. The view tracks each path's upload start,
 * success or failure, then submission.
 */
package com.ca.jalvabex.customer.app.p_order.services

import android.content.Context

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

interface OrderCustomerServiceApplyContact {

    interface View : IView {
        fun startUpload(path: String)
        /**
         * The URL comes back paired with its local path, so the view can match each result to the
         * file it started.
         */
        fun uploadFileSuccess(url: String, path: String)
        fun uploadFailed(path: String)
        fun submitSuccess()
    }

    interface Presenter : IPresenter<View> {
        fun uploadingPhoto(context: Context, photoPath: String?)
        fun submitApplyInfo(refundNo: String?, photoUrls: List<String>?, reason: String?)
    }
}
