/*
 * Passes a VoucherDetailRequest to the repository's detail call and emits its response as it is,
 * through the LoadingNetUseCase base bound to the given lifecycle owner.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository.VoucherApiRepository
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository.VoucherDetailRequest
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherDetailBean

import io.reactivex.Observable

class VoucherDetailUseCase(
    owner: LifecycleOwner, private val repository: VoucherApiRepository
) : LoadingNetUseCase<VoucherDetailRequest, VoucherDetailBean, ExtraData>(owner) {
    /**
     * The request is non-null here, and no error is caught, so a failed call reaches the
     * subscriber as a stream error.
     */
    override fun getObserver(request: VoucherDetailRequest): Observable<BaseResponse2<VoucherDetailBean, ExtraData>> {
        return repository.requestVoucherDetail(request)
    }
}
