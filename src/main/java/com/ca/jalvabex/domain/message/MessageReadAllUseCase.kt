/*
 * Marks every message of a type as read on the server and then locally. The server response passes
 * through unchanged, and the local read status is updated only when its code equals the Java
 * success code, so a failed call leaves the local data as it was.
 */
package com.ca.jalvabex.domain.message

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.message.repositorys.MessageServiceApiRepository
import io.reactivex.Observable

class MessageReadAllUseCase(
    owner: LifecycleOwner,
    private val repository: MessageServiceApiRepository
) :
    LoadingNetUseCase<MessageReadAllRequest, Any, ExtraData>(owner) {

    override fun getObserver(request: MessageReadAllRequest?): Observable<BaseResponse2<Any, ExtraData>> {
        return repository.readAll(request?.messageType).map {
            if (it.getCode() == ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode()) {
                repository.updateMessageReadStatus(request?.messageType)
            }
            it
        }
    }
}
