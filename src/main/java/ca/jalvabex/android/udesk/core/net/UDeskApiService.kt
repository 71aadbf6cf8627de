/*
 * Retrofit declarations for two GET endpoints returning RxJava observables of wrapped response
 * models.
 */
package ca.jalvabex.android.udesk.core.net

import ca.jalvabex.android.udesk.model.UDeskConnectStateModel
import ca.jalvabex.android.udesk.model.UDeskUnReadCountModel
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import io.reactivex.Observable

import retrofit2.http.GET

interface UDeskApiService {

    @GET("/api/customer/public/udesk/im/message/unreadCustomerOffline")
    fun queryUnReadCount(): Observable<BaseResponse2<UDeskUnReadCountModel, ExtraData>>

    /**
     * Unlike the path above, this one has no leading slash, so Retrofit resolves it relative to
     * the base URL's path rather than the host root.
     */
    @GET("api/customer/public/udesk/im/customerStatus")
    fun queryUserConnectionStatus(): Observable<BaseResponse2<UDeskConnectStateModel, ExtraData>>
}
