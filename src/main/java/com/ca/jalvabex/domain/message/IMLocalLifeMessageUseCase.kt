/*
 * Builds the list of recent chat sessions whose last message is marked as local-life business.
 * getObserver takes the session list from getIMMessageListObservable, converts it with
 * parseIMMessage and wraps it in a successful BaseResponse2. Sessions are fetched through the IM
 * session manager. For each session, the last message is looked up in the NIM message service so
 * that its remote extension can be read. The work is subscribed on the IO scheduler, and results
 * are observed on the main thread.
 */
package com.ca.jalvabex.domain.message

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.im.api.FTIMSDKManager
import ca.jalvabex.android.im.api.model.IMBusinessType
import ca.jalvabex.android.im.api.recent.FTIMSession
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class IMLocalLifeMessageUseCase constructor(owner: LifecycleOwner) :
    LoadingNetUseCase<MyMessageRequest, List<IMMessageViewTypeBean>, ExtraData>(owner) {

    /**
     * The response code is always the success code, so an empty session list still reaches callers
     * as a success.
     */
    override fun getObserver(request: MyMessageRequest?): Observable<BaseResponse2<List<IMMessageViewTypeBean>, ExtraData>> {
        return getIMMessageListObservable().map {
            val response = BaseResponse2<List<IMMessageViewTypeBean>, ExtraData>()
            val apiSuccessCode = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
            response.setCode(apiSuccessCode)
            response.setData(it.parseIMMessage())
            return@map response
        }
    }

    companion object{
        const val LOCAL_LIFE = 2
    }

    private fun getIMMessageListObservable(): Observable<List<FTIMSession>> {
        return Observable.create<List<FTIMSession>> { emitter ->
            try {
                // Emission happens inside this callback, so the observable produces its single
                // list and completes only after the callback has run.
                FTIMSDKManager.getInstance().iRecentSessionManager.fetchAllIMMessageSession { recentContacts ->
                    val resultList = ArrayList<FTIMSession>()
                    //只显示同城的消息
                    recentContacts?.filterNotNull()?.forEach {
                        // Looks up the last stored message for the session's contact id and
                        // session type. A session without one yields null and is treated as not
                        // local-life.
                        val lastMessage =
                            NIMClient.getService(MsgService::class.java).queryLastMessage(
                                it.recentContact?.contactId,
                                (it.recentContact?.sessionType)
                            )
                        val remoteExtension = lastMessage?.remoteExtension
                        // Matches only when the businessType value is equal to the local-life type
                        // under Kotlin equality. A missing key, or a value boxed as a different
                        // type, does not match.
                        val isLocalLife =
                            remoteExtension != null && remoteExtension.get("businessType") == IMBusinessType.LOCAL_LIFE.type

                        if (isLocalLife) {
                            // Only matching sessions are tagged and kept; every other session is
                            // dropped without being tagged.
                            it.tag = IMBusinessType.LOCAL_LIFE.type.toLong()
                            resultList.add(it)
                        }
                    }
                    emitter.onNext(resultList)
                    emitter.onComplete()
                }
            } catch (e: Exception) {
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorReturn {
            // Any error signalled upstream is replaced by an empty list, which getObserver then
            // wraps as a successful empty response.
            ArrayList()
        }
    }

    override fun isShowLoading(): Boolean {
        return false
    }

}
