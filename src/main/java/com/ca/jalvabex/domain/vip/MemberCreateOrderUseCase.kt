/*
 * Creates a member order by handing the request straight to the repository, through the loading
 * variant of the net use case base.
 */
package com.ca.jalvabex.domain.vip

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.vip.repository.VipApiRepository
import com.ca.jalvabex.model.vip.MemberCreateOrderResultBean
import com.ca.jalvabex.model.vip.request.MemberCreateOrderRequest

import io.reactivex.Observable

class MemberCreateOrderUseCase(
    owner: LifecycleOwner,
    val repository: VipApiRepository
) : LoadingNetUseCase<MemberCreateOrderRequest, MemberCreateOrderResultBean, ExtraData>(owner) {
    /**
     * The nullable request is passed through as is; no check or mapping happens here.
     */
    override fun getObserver(request: MemberCreateOrderRequest?): Observable<BaseResponse2<MemberCreateOrderResultBean, ExtraData>> {
        return repository.memberCreateOrder(request)
    }

}
