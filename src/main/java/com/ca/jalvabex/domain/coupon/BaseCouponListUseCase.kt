/*
 * Base for coupon list use cases. Subclasses supply the raw Observable through
 * getCouponObservable, and getObserver maps each successful response through parseItemType, which
 * builds view-type items from the coupons. A failed response is replaced by a new one carrying
 * only its code and message, so its data is dropped.
 */
package com.ca.jalvabex.domain.coupon

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.CouponListV2Entity
import com.ca.jalvabex.model.coupon.CouponViewTypeBean

import io.reactivex.Observable

/**
 * 优惠券列表
 */

abstract class BaseCouponListUseCase<T : Any>(owner: LifecycleOwner?) :
    LoadingNetUseCase<T, CouponListV2Entity, ExtraData>(owner) {

    override fun getObserver(request: T): Observable<BaseResponse2<CouponListV2Entity, ExtraData>> {

        return getCouponObservable(request).map {
            if (it.isSuccess) {
                parseItemType(request, it)
            } else {
                BaseResponse2<CouponListV2Entity, ExtraData>().also { response ->
                    response.code = it.code
                    response.message = it.message
                }
            }
        }
    }

    abstract fun getCouponObservable(request: T?): Observable<BaseResponse2<CouponListV2Entity, ExtraData>>

    protected open fun parseItemType(
        request: T?, couponData: BaseResponse2<CouponListV2Entity, ExtraData>
    ): BaseResponse2<CouponListV2Entity, ExtraData> {
        val data: CouponListV2Entity = couponData.data
        // When couponList is null, couponItemTypeList is left unchanged.
        data.couponList?.let { coupons: List<Coupon?> ->
            val list: MutableList<CouponViewTypeBean> = java.util.ArrayList()
            for (coupon in coupons) {
                // Null entries are skipped; for example, [a, null, b] yields two view items.
                if (coupon != null) {
                    list.add(CouponViewTypeBean.createCouponView(coupon))
                }
            }
            data.couponItemTypeList = list
        }


        return BaseResponse2<CouponListV2Entity, ExtraData>().also {
            it.data = data
            // The code is set to the success constant, not copied, and the same data object, now
            // holding the item list, is returned.
            it.code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
            it.message = couponData.message
        }
    }
}
