/*
 * Sends a VoucherPaySuccessRequest to the repository and emits the VoucherPaySuccessBean response
 * without any conversion, under the LoadingNetUseCase base tied to the given lifecycle owner.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository.VoucherApiRepository
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository.VoucherPaySuccessRequest
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherPaySuccessBean

import io.reactivex.Observable

class VoucherPaySuccessUseCase(
    owner: LifecycleOwner, private val repository: VoucherApiRepository
) : LoadingNetUseCase<VoucherPaySuccessRequest, VoucherPaySuccessBean, ExtraData>(owner) {

    /**
     * No error fallback is applied, so a failure surfaces as a stream error rather than as an
     * empty success response.
     */
    override fun getObserver(request: VoucherPaySuccessRequest): Observable<BaseResponse2<VoucherPaySuccessBean, ExtraData>> {
        return repository.requestVoucherPaySuccess(request)
    }
}
