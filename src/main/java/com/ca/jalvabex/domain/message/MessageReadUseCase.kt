/*
 * Marks one message as read on the server and then locally. The server response passes through
 * unchanged, and the local read status for that id is updated only when the code equals the Java
 * success code, so local state follows confirmed server changes.
 */
package com.ca.jalvabex.domain.message

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.message.repositorys.MessageServiceApiRepository
import io.reactivex.Observable

class MessageReadUseCase(
    owner: LifecycleOwner,
    private val repository: MessageServiceApiRepository
) :
    LoadingNetUseCase<MessageReadRequest, Any, ExtraData>(owner) {

    override fun getObserver(request: MessageReadRequest?): Observable<BaseResponse2<Any, ExtraData>> {
        return repository.updateMessageRead(request?.msgId).map {
            if (it.getCode() == ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode()) {
                repository.updateSingleMessageReadStatus(request?.msgId)
            }
            it
        }
    }
}
