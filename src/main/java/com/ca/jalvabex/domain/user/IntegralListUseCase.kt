/*
 * Loads one page of the points ledger. Each call builds a UserApiService from the shared Retrofit
 * client and sends the page number in a parameter map, without going through a repository.
 */
package com.ca.jalvabex.domain.user

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.user.UserApiService
import com.ca.jalvabex.model.user.IntegralBean
import io.reactivex.Observable

/**
 *  积分流水
 */
class IntegralListUseCase(owner: LifecycleOwner?) :
    LoadingNetUseCase<IntegralListUseCase.IntegralListRequest, IntegralBean, ExtraData>(owner) {
    override fun getObserver(request: IntegralListRequest?): Observable<BaseResponse2<IntegralBean, ExtraData>> {
        val service = FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient,
            UserApiService::class.java
        )
        // A null request sends the pageNo key with a null value and does not omit it.
        val param: MutableMap<String, Any?> = mutableMapOf(
            "pageNo" to request?.pageNo
        )
        return service.queryIntegralList(param)
    }

    data class IntegralListRequest(val pageNo: Int)
}
