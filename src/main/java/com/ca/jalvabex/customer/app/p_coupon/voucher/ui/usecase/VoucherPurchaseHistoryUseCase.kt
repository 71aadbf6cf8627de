/*
 * Forwards a VoucherPurchaseHistoryRequest to the repository's createVoucherPurchaseHistory call
 * and emits the VoucherPurchaseHistoryBean response unchanged, through the LoadingNetUseCase base
 * bound to the lifecycle owner.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository.VoucherApiRepository
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository.VoucherPurchaseHistoryRequest
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherPurchaseHistoryBean

import io.reactivex.Observable

class VoucherPurchaseHistoryUseCase(
    owner: LifecycleOwner, private val repository: VoucherApiRepository
) : LoadingNetUseCase<VoucherPurchaseHistoryRequest, VoucherPurchaseHistoryBean, ExtraData>(owner) {
    /**
     * This one calls a create method rather than a request method, and it passes the response
     * through with no mapping or error handling.
     */
    override fun getObserver(request: VoucherPurchaseHistoryRequest): Observable<BaseResponse2<VoucherPurchaseHistoryBean, ExtraData>> {
        return repository.createVoucherPurchaseHistory(request)
    }
}
