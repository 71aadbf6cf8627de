/*
 * Sends a swell request through a use case that is built on first use, then turns each outcome
 * into a view callback. Success passes the response data to onCouponSwellFinish. Business code
 * 4000 calls onCouponAlreadySwelled. Every other business error or API error reports null to
 * onCouponSwellFinish.
 */
package com.ca.jalvabex.customer.app.p_coupon.super_coupon.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.repository.SuperCouponSwellApiRepository
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.repository.SwellSuperCouponRequest
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.usecase.SuperCouponSwellUseCase
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.view.SuperCouponSwellIView
import com.ca.jalvabex.model.coupon.SuperCouponSwelledData

class SuperCouponSwellPresenter :
    BasePresenter<SuperCouponSwellIView>(),
    SuperCouponSwellIPresenter {
    // Business error code returned when the coupon has already been swelled
    private val superCouponSwelledErrorCode = 4000

    private val repository by lazy {
        SuperCouponSwellApiRepository()
    }

    /**
     * Built on first use, so lifecycleOwnerCompat is read when the first request is sent, not when
     * the presenter is constructed.
     */
    private val superCouponSwellUseCase by lazy {
        SuperCouponSwellUseCase(
            lifecycleOwnerCompat,
            repository
        )
    }

    override fun superCouponSwell(swellCouponRequest: SwellSuperCouponRequest) {
        superCouponSwellUseCase.ktxExecute2Inner(UseCaseExecuteOption<SwellSuperCouponRequest, SuperCouponSwelledData, ExtraData>().apply {
            request = swellCouponRequest
            onSuccess = {
                view?.onCouponSwellFinish(it?.data)
            }
            // Only code 4000 reaches onCouponAlreadySwelled, while 4001, for example, falls
            // through to onCouponSwellFinish(null). Both calls are skipped when view is null.
            businessError = { errorCode, errorMsg, extraData ->
                if (errorCode == superCouponSwelledErrorCode) view?.onCouponAlreadySwelled() else view?.onCouponSwellFinish(null)
            }
            // API-level failures reach the view as a null result, the same as unrecognised
            // business errors.
            apiError = { errorCode, errorMsg, throwable ->
                view?.onCouponSwellFinish(null)
            }
        })
    }
}
