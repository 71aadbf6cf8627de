/*
 * Presenter that fetches the user's message lists through lazily created use cases and pushes the
 * results to its view. getMyMessageList, getIMMessageList and convertMessageDataBaseList do
 * nothing while the audit switch hides the message list; refreshMessageList, readAll and
 * updateMessageStatus do not check it. currentTimeStamp is the shared state: getMyMessageList or
 * convertMessageDataBaseList sets it from the newest system message, and refreshMessageList and
 * getSystemMessageList send it as timeStr. If neither setter has run yet, those requests go out
 * with a null timeStr.
 */
package com.ca.jalvabex.customer.app.message_v2.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.dao.message.SystemMessageEntity
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.common.ktx.ktxSilentExecute2
import com.ca.jalvabex.customer.app.message_v2.MyMessageListContactV2
import com.ca.jalvabex.datasource.message.repositorys.MessageServiceApiRepository
import com.ca.jalvabex.datasource.message.repositorys.MessageServiceApiRepositoryImpl
import com.ca.jalvabex.datastore.AuditSwitchManager
import com.ca.jalvabex.domain.message.IMMessageUseCase
import com.ca.jalvabex.domain.message.MessageListRequest
import com.ca.jalvabex.domain.message.MessageListUseCase
import com.ca.jalvabex.domain.message.MessageReadAllRequest
import com.ca.jalvabex.domain.message.MessageReadAllUseCase
import com.ca.jalvabex.domain.message.MessageReadRequest
import com.ca.jalvabex.domain.message.MessageReadUseCase
import com.ca.jalvabex.domain.message.MyMessageListUseCase
import com.ca.jalvabex.domain.message.MyMessageRequest
import com.ca.jalvabex.domain.message.SystemMessageViewTypeBean
import com.ca.jalvabex.domain.message.convertSystemMessage

class MyMessageListPresenterV2 : BasePresenter<MyMessageListContactV2.View>(),
    MyMessageListContactV2.Presenter {

    /**
     * Newest system-message time as a decimal string; it stays null until one of the two setters
     * runs.
     */
    private var currentTimeStamp: String? = null
    /**
     * One repository instance is shared by the my-message, read-all and read use cases; the list
     * and IM use cases are built without it.
     */
    private val mRepository: MessageServiceApiRepository = MessageServiceApiRepositoryImpl()

    private val messageListUseCase: MessageListUseCase by lazy {
        MessageListUseCase(lifecycleOwnerCompat)
    }

    private val messageUseCase: MyMessageListUseCase by lazy {
        MyMessageListUseCase(lifecycleOwnerCompat, mRepository)
    }
    private val imMessageUseCase: IMMessageUseCase by lazy {
        IMMessageUseCase(lifecycleOwnerCompat)
    }


    private val messageReadAllUseCase: MessageReadAllUseCase by lazy {
        MessageReadAllUseCase(
            lifecycleOwnerCompat,
            mRepository
        )
    }

    private val messageReadUseCase: MessageReadUseCase by lazy {
        MessageReadUseCase(lifecycleOwnerCompat, mRepository)
    }


    override fun getMyMessageList() {
        if (AuditSwitchManager.instance.isHideMessageList()) return
        messageUseCase.ktxExecute2 {
            request = MyMessageRequest()
            onSuccess = {
                it?.data?.let { beans ->
                    view?.updateMyMessageList(beans)
                    // This is assigned before getSystemMessageList runs, so that request carries
                    // the new value. Unlike convertMessageDataBaseList, this stores "0" when
                    // systemMesList has no timed entries.
                    currentTimeStamp = getTimeStamp(beans.systemMesList).toString()
                    getSystemMessageList()
                }

            }
        }
    }

    override fun getIMMessageList() {
        if (AuditSwitchManager.instance.isHideMessageList()) return
        imMessageUseCase.ktxSilentExecute2 {
            request = MyMessageRequest()
            onSuccess = {
                it?.data?.let { beans ->
                    view?.updateIMMessageList(beans)
                }

            }
        }
    }

    override fun convertMessageDataBaseList(list: List<SystemMessageEntity>) {
        if (AuditSwitchManager.instance.isHideMessageList()) return
        val systemMessageViewTypeBeans = list.convertSystemMessage()
        (getTimeStamp(systemMessageViewTypeBeans)).run {
            // A result of zero means the converted list had no timed entries, so the previous
            // timestamp is kept rather than reset.
            if (this > 0L) {
                currentTimeStamp = this.toString()
            }
        }
        view?.updateSystemMessageList(systemMessageViewTypeBeans)
    }

    override fun refreshMessageList() {

        messageListUseCase.ktxSilentExecute2 {
            // This uses whatever timestamp the last load or conversion left, possibly null.
            request = MessageListRequest(timeStr = currentTimeStamp)
            onSuccess = {
                view?.endRefresh()
            }
            completer = {
                view?.endRefresh()
            }
        }
    }

    override fun readAll(messageType: String?) {
        messageReadAllUseCase.ktxSilentExecute2 {
            request = MessageReadAllRequest(messageType = messageType)
            onSuccess = {
            }
        }
    }

    /**
     * Only messageId is sent; link is passed back to the view once the read request succeeds.
     */
    override fun updateMessageStatus(link: String, messageId: String) {
        messageReadUseCase.ktxSilentExecute2 {
            request = MessageReadRequest(messageId)
            onSuccess = {
                view?.updateMessageStatusSuccess(link)
            }
        }
    }

    private fun getSystemMessageList() {
        // The loading indicator is shown before the request and dismissed from both onSuccess and
        // completer.
        view?.showNetLoading()
        messageListUseCase.ktxSilentExecute2 {
            request = MessageListRequest(timeStr = currentTimeStamp)
            onSuccess = {
                view?.dismissNetLoading()
            }
            completer = {
                view?.dismissNetLoading()
            }
        }
    }

    // Latest message time in the list, 0 if none
    private fun getTimeStamp(msgList: List<SystemMessageViewTypeBean>): Long {
        var maxTimeStamp = 0L
        msgList.forEach { messageViewBean ->
            messageViewBean.systemMessageBean?.run {
                // Entries whose systemMessageBean is null are skipped. For example, timeStr values
                // 5 and 12 give 12, and an empty list gives 0.
                if (this.timeStr > maxTimeStamp) {
                    maxTimeStamp = this.timeStr
                }
            }
        }
        return maxTimeStamp
    }

}
