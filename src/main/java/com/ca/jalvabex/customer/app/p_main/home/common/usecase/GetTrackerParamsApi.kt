/*
 * Declares a Retrofit endpoint that POSTs with no body to the identity path and emits the
 * tracker-parameter response as an RxJava Observable.
 */
package com.ca.jalvabex.customer.app.p_main.home.common.usecase

import ca.jalvabex.common.entity.TrackerParamData
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import io.reactivex.Observable
import retrofit2.http.POST

interface GetTrackerParamsApi {
    companion object {
        private const val QUERY_TRACKER_PARAMS = "/api/search/public/user/identity"
    }

    @POST(QUERY_TRACKER_PARAMS)
    fun queryTrackerParams(): Observable<BaseResponse2<TrackerParamData, ExtraData>>
}
