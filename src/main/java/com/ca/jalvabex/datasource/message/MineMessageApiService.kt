/*
 * Retrofit interface for the message-center endpoints. It covers paged lists, marking one or all
 * messages read, local-life session unread info, and a customer-service button click record. Paths
 * come from constants in the companion object. Every method except recordUDeskButtonClick carries
 * Domain with the key "default".
 */
package com.ca.jalvabex.datasource.message

import ca.jalvabex.android.net.extension.annotations.Domain
import ca.jalvabex.common.anotation.TokenAutoRefresh
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.model.message.LocalLIfeUnReadInfo
import com.ca.jalvabex.model.message.MessageListBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 客户消息流,及系统消息流，都在此Api中处理
 */
interface MineMessageApiService {


    /**
     * These paths start with a slash, and Retrofit resolves such paths against the host root,
     * dropping any path segments in the base URL.
     */
    companion object {
        private const val GET_MESSAGE_LIST = "/api/messagecenter/public/msg/user/listV2"

        private const val SET_MESSAGE_READ = "/api/messagecenter/public/msg/user/read"
        private const val READ_ALL_MESSAGE = "/api/messagecenter/public/msg/user/readAll"
        private const val SESSION_QUERY_LOCAL_LIFE="/api/im/public/session/query/order/info"
        private const val URL_UDESK_BUTTON_CLICK = "/api/customer/public/udesk/im/recordButtonClick"
    }

    /**
     * The only method here with TokenAutoRefresh disabled; Retrofit leaves any null Query argument
     * out of the URL, so all four filters are optional.
     */
    @TokenAutoRefresh(enable = false)
    @Domain(domainKey = "default")
    @GET(GET_MESSAGE_LIST)
    fun getMessageList(
        @Query("pageSize") pageSize: Int?,
        @Query("pageNum") pageNum: Int?,
        @Query("messageType") messageType: String?,
        @Query("timeStr") timeStr: String?
    ): Observable<BaseResponse2<MessageListBean, ExtraData>>


    @Domain(domainKey = "default")
    @GET(READ_ALL_MESSAGE)
    fun readAll(@Query("messageType") messageType: String?): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * 更新消息为已读
     */
    @Domain(domainKey = "default")
    @POST(SET_MESSAGE_READ)
    fun setMessageRead(@Body body: MutableMap<String, String?>): Observable<BaseResponse2<Any, ExtraData>>


    /**
     * JvmSuppressWildcards keeps the map's value type as plain Object in the Java signature, so
     * Retrofit can look up a converter for the body.
     */
    @Domain(domainKey = "default")
    @POST(SESSION_QUERY_LOCAL_LIFE)
    fun queryLocalLifeUnRead(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<LocalLIfeUnReadInfo, ExtraData>>

    @POST(URL_UDESK_BUTTON_CLICK)
    fun recordUDeskButtonClick(@Body params: MutableMap<String, String?>): Observable<BaseResponse2<Any, ExtraData>>


}
