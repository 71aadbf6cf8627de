/*
 * Holds the voucher screen's state and cancels the voucher when a payment does not succeed. The
 * activity fills deal, originalVoucher and voucherPresent from its intent.
 * cancelVoucherAndShowErrorMessageIfNeeded asks the deal service to cancel by order number, then
 * hides the alert dialog and emits the given message on errorMessage for the activity to show.
 */
package com.talmetec.talmetec.fragment.voucher

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.model.voucher.Deal
import com.talmetec.talmetec.model.voucher.Voucher
import com.talmetec.talmetec.service.AlertService
import com.talmetec.talmetec.service.DealService
import com.talmetec.talmetec.util.SingleLiveEvent
import com.talmetec.talmetec.viewmodel.BaseViewModel2
import com.stripe.android.Stripe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VoucherActivityViewModel(application: Application) : BaseViewModel2(application) {
    var deal: Deal? = null
    var originalVoucher: Voucher? = null
    var voucherPresent = false
    var stripe: Stripe? = null
    var voucher: Voucher? = null
    val finishSignal = SingleLiveEvent<Void>()
    private val dialogService: AlertService = talmetecApplication.serviceManager.alertService
    private val paymentService: DealService = talmetecApplication.serviceManager.dealService
    override val errorMessage = SingleLiveEvent<Any?>()

    fun cancelVoucherAndShowErrorMessageIfNeeded(errorMessage: String?) {
        // With no voucher or no order number there is nothing to cancel, so the dialog is closed
        // and no message is emitted.
        if (voucher == null || voucher!!.orderNumber == null) {
            dialogService.hideDialog()
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            paymentService.cancelVoucher(voucher!!.orderNumber!!)
                .then(ThrowableCallback<Any?, Any?> {
                    dialogService.hideDialog()
                    this@VoucherActivityViewModel.errorMessage.value = errorMessage
                    Unit
                })
                .fail(ThrowableCallback<Any?, Any?> {
                    dialogService.hideDialog()
                    this@VoucherActivityViewModel.errorMessage.value = errorMessage
                    null
                })
        }
    }

}
