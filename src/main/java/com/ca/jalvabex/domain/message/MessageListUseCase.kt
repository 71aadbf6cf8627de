/*
 * Runs a message sync as a lifecycle-bound network use case: the request's time marker goes to
 * MessageNotifyHelper, whose observable fetches every page, stores the rows locally and emits one
 * response with code 0 and null data.
 */
package com.ca.jalvabex.domain.message

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import io.reactivex.Observable

class MessageListUseCase(owner: LifecycleOwner) :
    NetUseCase<MessageListRequest, Boolean, ExtraData>(owner) {

    private var request: MessageListRequest? = null

    override fun getObserver(request: MessageListRequest): Observable<BaseResponse2<Boolean, ExtraData>> {
        this.request = request
        return MessageNotifyHelper.getSystemMessageListObservable(request.timeStr, null)
    }
}
