/*
 * Fetches the recommendation-switch state. For NetUseCase, which is bound to the given
 * LifecycleOwner, getObserver turns the request key into an Observable from
 * PrivacyManagerApi.queryRecommendSwitch, obtained through FTRetrofitClientV3, that yields
 * PrivacyManagerData with ExtraData.
 */
package com.ca.jalvabex.customer.app.setting.privacy.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.setting.privacy.api.PrivacyManagerApi
import com.ca.jalvabex.customer.app.setting.privacy.model.PrivacyManagerData

import io.reactivex.Observable

class QueryRecommendSwitchUseCase(owner: LifecycleOwner) : NetUseCase<String, PrivacyManagerData, ExtraData?>(owner) {
    override fun getObserver(request: String): Observable<BaseResponse2<PrivacyManagerData, ExtraData?>> {
        return FTRetrofitClientV3.getService(PrivacyManagerApi::class.java).queryRecommendSwitch(request)
    }
}
