/*
 * Contract for message data that mixes remote calls, which return Observables, with local work on
 * cached SystemMessageEntity rows. The insert, update and delete methods and getUnReadMessage
 * return plain values or nothing, so they do their work before returning instead of through a
 * stream.
 */
package com.ca.jalvabex.datasource.message.repositorys

import ca.jalvabex.common.dao.message.SystemMessageEntity
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.model.message.LocalLIfeUnReadInfo
import com.ca.jalvabex.model.message.MessageListBean
import io.reactivex.Observable

/**
 * 与消息相关的接口调用
 */
interface MessageServiceApiRepository {
    /**
     * The defaults of 10 per page and page 1 apply only when the arguments are omitted in a call
     * through this interface; an explicit null is passed through as null.
     */
    fun getMessageList(
        pageSize: Int? = 10,
        pageNumber: Int? = 1,
        messageType: String?,
        timeStr: String?
    ): Observable<BaseResponse2<MessageListBean, ExtraData>>

    fun getMyLocalMessageList(): Observable<MutableList<SystemMessageEntity>>

    fun getLimitMessageList(): Observable<MutableList<SystemMessageEntity>>


    fun getLocalMessageListByType(messageType: String?): Observable<MutableList<SystemMessageEntity>>

    fun readAll(messageType: String?): Observable<BaseResponse2<Any, ExtraData>>

    fun insertMessageDataBase(msgList: List<SystemMessageEntity>)

    fun updateMessageReadStatus(messageType: String?)

    fun updateSingleMessageReadStatus(messageId: String?)

    fun updateMessageRead(msgId: String?): Observable<BaseResponse2<Any, ExtraData>>
    fun deleteOldMessage(time: Long)
    fun getUnReadMessage(msgType: String? = null): List<SystemMessageEntity>?
    fun queryLocalLifeUnRead(request: Map<String, Any?>): Observable<BaseResponse2<LocalLIfeUnReadInfo, ExtraData>>

    /**
     * Both arguments are non-null here, unlike most parameters in this contract.
     */
    fun recordUDeskButtonClick(orderSn: String,buttonType: String): Observable<BaseResponse2<Any, ExtraData>>
}
