/*
 * Loads local-life WeCom guide tip data through the hybrid repository as a loading network use
 * case, forwarding the possibly null request as is.
 */
package com.ca.jalvabex.domain.hybrid

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.hybrid.repository.IHybridApiRepository
import com.ca.jalvabex.model.hybrid.request.LocalLifeGuideInfoRequest
import com.ca.jalvabex.model.notification.LocalLifeWeComGuideModel

import io.reactivex.Observable

/**
 * Unlike the other use cases here, the owner parameter is non-null.
 */
class GetLocalLifeGuideTipsUseCase(
    owner: LifecycleOwner,
    private val repository: IHybridApiRepository
) : LoadingNetUseCase<LocalLifeGuideInfoRequest, LocalLifeWeComGuideModel, ExtraData>(owner) {
    override fun getObserver(request: LocalLifeGuideInfoRequest?): Observable<BaseResponse2<LocalLifeWeComGuideModel, ExtraData>> {
        return repository.getLocalLifeWechatGuideInfo(request)
    }
}
