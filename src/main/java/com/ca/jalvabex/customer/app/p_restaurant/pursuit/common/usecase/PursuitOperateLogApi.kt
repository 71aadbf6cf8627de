/*
 * Declares the Retrofit GET call that appends an operation log entry for an order, sending orderSn
 * and operateType as query parameters.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.usecase

import ca.jalvabex.android.net.extension.annotations.Domain
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface PursuitOperateLogApi {
    /**
     * The gateway domain key picks the host this call goes to.
     */
    @Domain(domainKey = "gateway")
    @GET("/api/dispatchercenter/public/user/append/operatelog")
    fun operateLog(
        @Query("orderSn") orderSn: String?,
        @Query("operateType") operateType: String?
    ): Observable<BaseResponse2<Any, ExtraData>>
}
