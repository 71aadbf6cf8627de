/*
 * Passes an AppRateGetMiliRequest straight to the repository's appRateGetMili call and returns its
 * stream unchanged. The same call is chained inside AppRateAndGetMiliUseCase; here it runs alone,
 * and a null request is passed through as is.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.evaluate.AppRateGetMiliBean
import com.ca.jalvabex.model.order.evaluate.AppRateGetMiliRequest

import io.reactivex.Observable

class AppRateGetMiliUseCase(
    owner: LifecycleOwner?,
    private val repository: IOrderApiRepository
) : LoadingNetUseCase<AppRateGetMiliRequest, AppRateGetMiliBean, ExtraData>(owner) {

    override fun getObserver(request: AppRateGetMiliRequest?): Observable<BaseResponse2<AppRateGetMiliBean, ExtraData>> {
        return repository.appRateGetMili(request)
    }
}
