/*
 * Fetches the marketing banner data for a request string by passing the repository call through
 * unchanged. It extends LoadingNetUseCase rather than NetUseCase, makes getObserver public, and
 * falls back to a new CommonApiRepository when no repository is given.
 */
package com.ca.jalvabex.domain.common

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.common.repository.CommonApiRepository
import com.ca.jalvabex.model.common.MarketingAdsBannerDataModel

import io.reactivex.Observable

/**
 * 活动位-首页banner
 */
class MarketingAdsBannerUseCase(lifecycleOwner: LifecycleOwner, private val repository: CommonApiRepository = CommonApiRepository()) : LoadingNetUseCase<String, MarketingAdsBannerDataModel, ExtraData>(lifecycleOwner) {
    public override fun getObserver(request: String): Observable<BaseResponse2<MarketingAdsBannerDataModel, ExtraData>> {

        return repository.queryMartingAdsBanner(request)
    }

}
