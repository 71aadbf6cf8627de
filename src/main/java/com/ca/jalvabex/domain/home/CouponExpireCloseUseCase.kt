/*
 * Reports a coupon expiry action, identified by a single string, to the home page repository; the
 * response body is untyped.
 */
package com.ca.jalvabex.domain.home

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.home.repository.HomePageApiRepository

import io.reactivex.Observable

class CouponExpireCloseUseCase (
    owner: LifecycleOwner?,
    private val repository: HomePageApiRepository
) : NetUseCase<String, Any, ExtraData>(owner) {

    /**
     * The parameter is declared non-null, so Kotlin's generated parameter check throws if the base
     * class ever passes null here.
     */
    override fun getObserver(request: String): Observable<BaseResponse2<Any, ExtraData>> {
        return repository.reportCouponExpireAction(request)
    }
}
