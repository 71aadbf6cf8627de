/*
 * Retrofit declarations for reading and updating the recommendation switch. Both return RxJava
 * Observables of the shared response wrapper, and the paths are constants so the annotations can
 * reference them.
 */
package com.ca.jalvabex.customer.app.setting.privacy.api

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.setting.privacy.model.PrivacyManagerData
import com.ca.jalvabex.customer.app.setting.privacy.usecase.UpdateRecommendSwitchUseCase
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PrivacyManagerApi {
    companion object {
        const val QUERY_RECOMMEND_SWITCH = "/api/usercenter/public/user/ext"

        const val UPDATE_RECOMMEND_SWITCH = "/api/usercenter/public/update/user/ext"
    }

    /**
     * The extKey query parameter picks which setting is read, and the payload is parsed as
     * PrivacyManagerData.
     */
    @GET(QUERY_RECOMMEND_SWITCH)
    fun queryRecommendSwitch(@Query("extKey") extKey: String): Observable<BaseResponse2<PrivacyManagerData, ExtraData?>>

    @POST(UPDATE_RECOMMEND_SWITCH)
    fun updateRecommendSwitch(@Body request: UpdateRecommendSwitchUseCase.UpdateRecommendSwitchRequest): Observable<BaseResponse2<Any?, ExtraData?>>
}
