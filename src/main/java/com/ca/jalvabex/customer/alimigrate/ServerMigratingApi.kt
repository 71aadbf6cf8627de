/*
 * A Retrofit endpoint fetches the server-switch config from a URL supplied per call, wrapped in
 * BaseResponse2 with ExtraData.
 */
package com.ca.jalvabex.customer.alimigrate

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

interface ServerMigratingApi {
    /**
     * 查询时间倒计时和上方的slogan展示文案
     */
    @GET
    fun queryServerMigratingConfig(@Url url: String): Observable<BaseResponse2<ServerMigratingConfigModel, ExtraData>>
}
