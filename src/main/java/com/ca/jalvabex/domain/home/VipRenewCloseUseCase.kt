/*
 * Wraps the home repository's VIP renew close call as a network use case, passing its observable
 * through unchanged; the Unit request is ignored and the response data is typed Any.
 */
package com.ca.jalvabex.domain.home

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.home.repository.HomePageApiRepository

import io.reactivex.Observable

class VipRenewCloseUseCase(owner: LifecycleOwner?, private val repository: HomePageApiRepository):NetUseCase<Unit,Any,ExtraData>(owner) {
    override fun getObserver(request: Unit?): Observable<BaseResponse2<Any, ExtraData>> {
        return repository.vipRenewClose()
    }
}
