/*
 * Builds the complete list of recent chat sessions and labels each one as local-life or take-out
 * based on its last message. Sessions come from the IM session manager, and each session's last
 * message is looked up in the NIM message service. getObserver wraps the result in a success
 * response after calling parseIMMessage(true). Every session is kept. For incoming messages, a
 * translation source type is copied from the message's remote extension into the session's own
 * extension map. Work runs on the IO scheduler, and results are observed on the main thread.
 */
package com.ca.jalvabex.domain.message

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.im.api.FTIMSDKManager
import ca.jalvabex.android.im.api.model.IMBusinessType
import ca.jalvabex.android.im.api.model.IMessageRemoteExtType
import ca.jalvabex.android.im.api.recent.FTIMSession
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class IMMessageUseCase constructor(owner: LifecycleOwner) :
    LoadingNetUseCase<MyMessageRequest, List<IMMessageViewTypeBean>, ExtraData>(owner) {

    override fun getObserver(request: MyMessageRequest?): Observable<BaseResponse2<List<IMMessageViewTypeBean>, ExtraData>> {
        return getIMMessageListObservable().map {
            val response = BaseResponse2<List<IMMessageViewTypeBean>, ExtraData>()
            val apiSuccessCode = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
            response.setCode(apiSuccessCode)
            // The code is always success; upstream failures arrive here as an empty list.
            response.setData(it.parseIMMessage(true))
            return@map response
        }
    }

    private fun getIMMessageListObservable(): Observable<List<FTIMSession>> {
        return Observable.create<List<FTIMSession>> { emitter ->
            val resultList = ArrayList<FTIMSession>()
            try {
                FTIMSDKManager.getInstance().iRecentSessionManager.fetchAllIMMessageSession { recentContacts ->
                    recentContacts?.filterNotNull()?.forEach {
                        val lastMessage =
                            NIMClient.getService(MsgService::class.java).queryLastMessage(
                                it.recentContact?.contactId,
                                (it.recentContact?.sessionType)
                            )
                        val remoteExtension = lastMessage?.remoteExtension
                        // A null last message or a missing extension leaves isLocalLife false.
                        val isLocalLife =
                            remoteExtension != null && remoteExtension.get("businessType") == IMBusinessType.LOCAL_LIFE.type
                        // Every session gets a tag: local-life when matched, otherwise take-out.
                        // This means a session with no last message is labelled take-out.
                        it.tag =
                            (if (isLocalLife) IMBusinessType.LOCAL_LIFE else IMBusinessType.TAKE_OUT).type.toLong()
                        // Only messages received by this side carry the translation type over;
                        // outgoing messages and a null last message skip this step.
                        if (lastMessage?.direct == MsgDirectionEnum.In) {
                            val translateType =
                                remoteExtension?.get(IMessageRemoteExtType.TRANSLATE_SOURCE_TYPE.type)
                            if (translateType != null) {
                                // Reuses the session's existing extension map when there is one,
                                // so its other keys are kept. Otherwise a new insertion-ordered
                                // map is created.
                                val map = it.extension ?: LinkedHashMap()
                                map[IMessageRemoteExtType.TRANSLATE_SOURCE_TYPE.type] = translateType
                                it.extension = map
                            }
                        }
                        resultList.add(it)
                    }
                    emitter.onNext(resultList)
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                // On an exception, the list built so far (possibly empty) is still emitted and the
                // stream completes normally.
                emitter.onNext(resultList)
                emitter.onComplete()
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorReturn {
            // Errors signalled upstream become an empty list instead of reaching the subscriber.
            ArrayList()
        }
    }

    override fun isShowLoading(): Boolean {
        return false
    }

}
