/*
 * Queries coupon package purchase data through ICouponApiRepository, which defaults to
 * CouponApiRepository.instance(). The request's package id, quantity and restaurant id are passed
 * in that order, and the repository's Observable is returned unchanged.
 */
package com.ca.jalvabex.domain.coupon

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.coupon.repository.CouponApiRepository
import com.ca.jalvabex.datasource.coupon.repository.ICouponApiRepository
import com.ca.jalvabex.domain.coupon.request.CouponPurchaseRequest
import com.ca.jalvabex.model.coupon.CouponPurchaseModel

import io.reactivex.Observable

class CouponPurchaseUsecase(
    lifecycleOwner: LifecycleOwner,
    private val repository: ICouponApiRepository = CouponApiRepository.instance()
) : LoadingNetUseCase<CouponPurchaseRequest, CouponPurchaseModel, ExtraData>(lifecycleOwner) {

    override fun getObserver(request: CouponPurchaseRequest): Observable<BaseResponse2<CouponPurchaseModel, ExtraData>> {
        // quantity is sent in its string form; for example, 3 becomes "3".
        return repository.queryCouponPurchase(
            request.couponPackageId, request.quantity.toString(), request.restaurantId
        )
    }
}
