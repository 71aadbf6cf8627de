/*
 * Loads locally stored system messages of one type through the message repository and wraps them
 * as a successful response. getObserver passes the request's message type to
 * getLocalMessageListByType. Each list it emits is mapped into a BaseResponse2 carrying the
 * success code.
 */
package com.ca.jalvabex.domain.message

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.dao.message.SystemMessageEntity
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.message.repositorys.MessageServiceApiRepository

import io.reactivex.Observable

class MessageDataBaseUseCase(
    owner: LifecycleOwner, private val repository: MessageServiceApiRepository
) : NetUseCase<MyMessageRequest, List<SystemMessageEntity>, ExtraData>(owner) {

    override fun getObserver(request: MyMessageRequest?): Observable<BaseResponse2<List<SystemMessageEntity>, ExtraData>> {
        // A null request passes a null message type to the repository, and the repository decides
        // what that selects.
        return repository.getLocalMessageListByType(request?.messageType).map {
            val response = BaseResponse2<List<SystemMessageEntity>, ExtraData>()
            val apiSuccessCode = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
            response.setCode(apiSuccessCode)
            // The list is passed through unchanged. Errors from the repository are not caught here
            // and reach the subscriber.
            response.setData(it)
            return@map response
        }
    }
}
