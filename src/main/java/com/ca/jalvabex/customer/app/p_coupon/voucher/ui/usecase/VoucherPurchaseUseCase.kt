/*
 * Sends a VoucherPurchaseRequest to the repository and emits the VoucherPurchaseBean response as
 * it is, through the LoadingNetUseCase base bound to the given lifecycle owner.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository.VoucherApiRepository
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository.VoucherPurchaseRequest
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherPurchaseBean

import io.reactivex.Observable

class VoucherPurchaseUseCase(
        owner: LifecycleOwner,private val repository: VoucherApiRepository
) : LoadingNetUseCase<VoucherPurchaseRequest, VoucherPurchaseBean, ExtraData>(owner) {

    /**
     * The request must be non-null, and the repository's Observable is returned directly, so any
     * error reaches the subscriber unchanged.
     */
    override fun getObserver(request: VoucherPurchaseRequest): Observable<BaseResponse2<VoucherPurchaseBean, ExtraData>> {
        return repository.requestVoucherPurchase(request)
    }
}
