/*
 * Serves the message list from local storage rather than the network. Each value emitted by
 * getMyLocalMessageList is mapped through convertData into a success response. Its data holds the
 * sectioned rows built by convertSystemMessage. The request argument is not read.
 */
package com.ca.jalvabex.domain.message

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.dao.message.SystemMessageEntity
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.message.repositorys.MessageServiceApiRepository

class MyMessageListUseCase(owner: LifecycleOwner, private val repository: MessageServiceApiRepository) :
        NetUseCase<MyMessageRequest, MyMessageListBean, ExtraData>(owner) {

    override fun getObserver(request: MyMessageRequest?) =
            repository.getMyLocalMessageList().map {
                convertData(it)
            }

    /**
     * The code is always the success code, so an empty list still produces a successful response
     * with four placeholder rows.
     */
    private fun convertData(messages: List<SystemMessageEntity>): BaseResponse2<MyMessageListBean, ExtraData> {
        return BaseResponse2<MyMessageListBean, ExtraData>().apply {
            this.code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
            this.data = MyMessageListBean(
                messages.convertSystemMessage()
            )
        }
    }
}
