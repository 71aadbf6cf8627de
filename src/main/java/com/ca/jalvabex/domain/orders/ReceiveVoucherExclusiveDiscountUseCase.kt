/*
 * Wraps the repository's exclusive-discount voucher call in the loading network use case base,
 * with a bare string as its request and a VoucherReceiveSuccessBean as its result.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.coupon.VoucherReceiveSuccessBean

import io.reactivex.Observable

/**
 * 领取独家优惠
 */
class ReceiveVoucherExclusiveDiscountUseCase constructor(
    owner: LifecycleOwner, private val repository :IOrderApiRepository
) : LoadingNetUseCase<String, VoucherReceiveSuccessBean, ExtraData>(owner) {

    /**
     * The card id may be null and is forwarded unchanged; nothing here checks or formats it.
     */
    override fun getObserver(cardId: String?): Observable<BaseResponse2<VoucherReceiveSuccessBean, ExtraData>> {
        return repository.receiveVoucherExclusiveDiscount(cardId)
    }
}
