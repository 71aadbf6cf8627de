/*
 * Shows messages of one type from the local database first, then requests that type from the
 * network. currentTimeStamp holds the timeStr of the first listed message and is sent as timeStr
 * in every network request. getMessageList and updateTimeStamp are the only places that change it.
 * The network calls do not pass their response data to the view. They only drive the loading
 * indicator and the end of a refresh. Network errors show the error view only when the local list
 * came back empty, so cached messages already on screen are not replaced.
 */
package com.ca.jalvabex.customer.app.message_v2.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.dao.message.SystemMessageEntity
import ca.jalvabex.common.ktx.ktxSilentExecute2

import com.ca.jalvabex.customer.app.message_v2.MessageListContactV2
import com.ca.jalvabex.datasource.message.repositorys.MessageServiceApiRepository
import com.ca.jalvabex.datasource.message.repositorys.MessageServiceApiRepositoryImpl
import com.ca.jalvabex.domain.message.MessageDataBaseUseCase
import com.ca.jalvabex.domain.message.MessageListRequest
import com.ca.jalvabex.domain.message.MessageListUseCase
import com.ca.jalvabex.domain.message.MyMessageRequest

/**
 * 获取列表接口
 */
class MessageListPresenterV2():BasePresenter<MessageListContactV2.View>(),
    MessageListContactV2.Presenter {

    /**
     * The database use case receives this repository instance.
     */
    private val mRepository: MessageServiceApiRepository = MessageServiceApiRepositoryImpl()
    private val messageListUseCase: MessageListUseCase by lazy { MessageListUseCase(lifecycleOwnerCompat) }
    private val messageDataBaseUseCase: MessageDataBaseUseCase by lazy { MessageDataBaseUseCase(lifecycleOwnerCompat,mRepository) }

    /**
     * For example, a first item with timeStr 1700 stores "1700". getMessageList stores null when
     * that value is 0 or negative.
     */
    private var currentTimeStamp: String? = null

    override fun getMessageList(messageType: String?) {
        messageDataBaseUseCase.ktxSilentExecute2 {
            request = MyMessageRequest(messageType)
            onSuccess = {
                if (it != null) {
                    val messageList = it.data
                    if (messageList != null) {
                        // An empty local list neither updates the view nor changes
                        // currentTimeStamp.
                        if (messageList.isNotEmpty()) {
                            //获取时间戳
                            currentTimeStamp = if (messageList[0].timeStr > 0L) messageList[0].timeStr.toString() else null
                            view?.updateMessageList(messageList)
                        }
                        // A network fetch happens only for a non-null type. The error flag is true
                        // only when no local messages were shown.
                        if (messageType != null) {
                            //继续从网络获取列表数据
                            getNetMessageList(messageType, messageList.isEmpty())
                        }
                    }
                }
            }
            supportLogin = false
        }
    }

    /**
     * 更新时间戳
     */
    fun updateTimeStamp(list: List<SystemMessageEntity>) {
        // Unlike getMessageList, this keeps the previous timestamp when the list is empty or its
        // first timeStr is not positive.
        if (list.isNotEmpty() && list[0].timeStr > 0L) {
            currentTimeStamp = list[0].timeStr.toString()
        }
    }

    override fun refreshNetMessageList(messageType: String) {
        messageListUseCase.ktxSilentExecute2 {
            request = MessageListRequest(
                messageType = messageType,
                timeStr = currentTimeStamp
            )
            // The response body is ignored, and only refreshEnd is signalled, both here and from
            // completer.
            onSuccess = { _ ->
                //刷新完成
                view?.refreshEnd()
            }
            completer = {
                view?.refreshEnd()
            }
            supportLogin = false
        }
    }


    private fun getNetMessageList(messageType: String, needShowError: Boolean) {
        // The loading indicator shown here is dismissed from onSuccess and also from completer.
        view?.showNetLoading()

        messageListUseCase.ktxSilentExecute2 {
            request = MessageListRequest(
                messageType = messageType,
                timeStr = currentTimeStamp
            )
            onSuccess = { _ ->
                view?.dismissNetLoading()
            }
            // Business and API errors are handled the same way, and both are suppressed when
            // needShowError is false.
            businessError = { _, _, _ ->
                if(needShowError){
                    view?.showErrorView()
                }
            }
            apiError = { _, _, _ ->
                if(needShowError){
                    view?.showErrorView()
                }
            }
            completer = {
                view?.dismissNetLoading()
            }
            supportLogin = false
        }
    }

}
