/*
 * Requests the user voucher list from VoucherApiRepository through LoadingNetUseCase and emits the
 * CouponListV2Entity response unchanged.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository.VoucherApiRepository
import com.ca.jalvabex.domain.coupon.MyCouponsListV2UseCase
import com.ca.jalvabex.model.coupon.CouponListV2Entity

import io.reactivex.Observable

class UserVoucherListUseCase(
    owner: LifecycleOwner,
    private val repository: VoucherApiRepository
) : LoadingNetUseCase<MyCouponsListV2UseCase.Request, CouponListV2Entity, ExtraData>(owner) {

    /**
     * There is no mapping or onErrorReturn here, unlike the order voucher list, so a stream error
     * propagates to the subscriber as it is.
     */
    override fun getObserver(request: MyCouponsListV2UseCase.Request): Observable<BaseResponse2<CouponListV2Entity, ExtraData>> {
        return repository.requestUserVoucherList(request)
    }
}
