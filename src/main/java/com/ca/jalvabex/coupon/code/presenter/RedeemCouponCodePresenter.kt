/*
 * Sends a code and pageFrom value through the redeem use case, then reports either the returned
 * data or an error message to the attached view.
 */
package com.ca.jalvabex.coupon.code.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.lib_net.base.BaseResponse2
import com.ca.jalvabex.coupon.code.view.RedeemCouponCodeIView
import com.ca.jalvabex.domain.coupon.RedeemCouponCodeUseCase
import com.ca.jalvabex.model.coupon.RedeemCouponCodeData
import com.ca.jalvabex.model.coupon.RedeemCouponCodeRequest

class RedeemCouponCodePresenter : BasePresenter<RedeemCouponCodeIView>(),
    RedeemCouponCodeIPresenter {

    /**
     * Built on the first redemption with the presenter's lifecycleOwnerCompat, then reused for
     * every later call.
     */
    private val redeemCouponCodeUseCase by lazy {
        RedeemCouponCodeUseCase(lifecycleOwnerCompat)
    }

    override fun redeemCouponsByCode(code: String, pageFrom: Int) {
        redeemCouponCodeUseCase.ktxExecute2 {
                request = RedeemCouponCodeRequest(code, pageFrom)
                // A null response or null data does nothing; otherwise the data is cast to
                // RedeemCouponCodeData, and the view call is skipped when no view is attached.
                onSuccess = { baseRes ->
                    baseRes?.data?.let {
                        view?.redeemCouponCodeSuccess(it as RedeemCouponCodeData)
                    }
                }
                // Only a non-null error message is shown, as a toast on the attached view.
                onErrorToast = {
                    it?.let {
                        view?.showErrorToast(it)
                    }
                }
            }
    }
}
