/*
 * Syncs system messages from the server into the local store and answers local queries about them.
 * A sync first settles a time marker, taken from the caller's timeStr or else from the first entry
 * getLimitMessageList returns. It then fetches pages of 10 from page 1 for as long as the server
 * reports hasNext, inserts all collected rows in one batch and emits a single response. The shared
 * timeStamp feeds every page request, and loadingFlag makes getSystemMessageList and
 * deleteMessageCache return early while a sync is marked as running.
 */
package com.ca.jalvabex.domain.message

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.cache.IAppConfig
import ca.jalvabex.common.dao.message.SystemMessageEntity
import ca.jalvabex.common.dao.message.convertSystemMessageEntity
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.message.repositorys.MessageServiceApiRepositoryImpl
import com.ca.jalvabex.model.message.MessageListBean
import com.ca.jalvabex.model.message.MessageListItemBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object MessageNotifyHelper {

    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private const val DELETE_TIME_UNIT = 24 * 60 * 60 * 1000L

    // Set while a message sync is running
    private var loadingFlag = false

    private val repository = MessageServiceApiRepositoryImpl()

    private var timeStamp: String? = null

    /**
     * Returns without syncing when no user is logged in, when the user id is null or blank, or
     * when a sync is running.
     */
    fun getSystemMessageList(timeStr: String? = null, messageType: String? = null) {
        if (!UserInfoHolder.getmInstance().isLogin() ||
            !UserInfoHolder.getmInstance().getUserId().isNotNullOrEmptyOrBlank() || loadingFlag
        ) {
            return
        }
        // The handlers are empty, so results and errors are dropped and the only outcome is the
        // data written to the local store.
        getSystemMessageListObservable(timeStr, messageType).subscribe({}, {}, {})
    }

    fun getSystemMessageListObservable(
        timeStr: String? = null,
        messageType: String?
    ): Observable<BaseResponse2<Boolean, ExtraData>> {
        loadingFlag = true
        return getTimeObservable(timeStr).observeOn(Schedulers.io()).flatMap {
            if (it.isNotEmpty()) {
                // A non-empty list only comes from the repository path, so the first entry's
                // timeStr replaces the null that getTimeObservable set.
                timeStamp = it[0].timeStr.toString()
            }
            getAllMessageListObserver(1, messageType)
        }.doOnNext { loadingFlag = false }
    }

    /**
     * Clears timeStamp, then either keeps a non-blank caller timeStr and emits an empty list, or
     * emits repository entries from which the marker is taken.
     */
    private fun getTimeObservable(timeStr: String? = null): Observable<List<SystemMessageEntity>> {
        timeStamp = null
        if (timeStr.isNotNullOrEmptyOrBlank()) {
            timeStamp = timeStr
            return Observable.just(ArrayList())
        }
        return repository.getLimitMessageList().map { it }
    }

    fun deleteMessageCache() {
        if (loadingFlag) {
            return
        }
        // Cutoff is now minus the configured number of days times one day; for example, a setting
        // of 7 gives now minus 604,800,000 ms.
        val minLong =
            System.currentTimeMillis() - (ApplicationMemory.getInstance() as IAppConfig).getDeleteMessageTime() * DELETE_TIME_UNIT
        Observable.create<Boolean> { emitter ->
            repository.deleteOldMessage(minLong)
            emitter.onNext(true)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {}, {})
    }

    /**
     * Counts local unread entries for msgType, with the empty-string default passed on unchanged;
     * a null list gives 0.
     */
    fun getSystemMessageUnreadCount(msgType: String = ""): Int {
        val messageList = repository.getUnReadMessage(msgType)
        messageList?.let {
            return it.size
        }
        return 0
    }

    private fun getAllMessageListObserver(
        page: Int,
        messageType: String?
    ): Observable<BaseResponse2<Boolean, ExtraData>> {
        val baseResponse2 = BaseResponse2<Boolean, ExtraData>()
        baseResponse2.setCode(0)
        baseResponse2.setData(null)
        // collect folds every page into one list, so the insert waits until the last page has
        // arrived.
        return getSingleMessageListObservable(page, messageType).collect({
            ArrayList<MessageListItemBean>()
        }, { list: ArrayList<MessageListItemBean>, response: BaseResponse2<MessageListBean, ExtraData> ->
            val rows = response.getData()?.rows
            if (!rows.isNullOrEmpty()) {
                list.addAll(rows.filterNotNull())
            }
        })
            .map { dataList: ArrayList<MessageListItemBean> ->
                repository.insertMessageDataBase(dataList.map {
                    it.convertSystemMessageEntity()
                }.toList())
                baseResponse2
            }.toObservable()
    }

    // Emits this page and, while the server reports more, every following page in order
    private fun getSingleMessageListObservable(
        page: Int,
        messageType: String?
    ): Observable<BaseResponse2<MessageListBean, ExtraData>> {
        return fetchPage(page, messageType).concatMap { response: BaseResponse2<MessageListBean, ExtraData> ->
            val hasNext = response.getData()?.hasNext
            // Page n + 1 is requested only after page n is emitted; a null data or a null hasNext
            // stops the paging.
            if (hasNext == true) {
                Observable.just(response)
                    .concatWith(getSingleMessageListObservable(page + 1, messageType))
            } else {
                Observable.just(response)
            }

        }
    }

    private fun fetchPage(
        page: Int,
        messageType: String?
    ): Observable<BaseResponse2<MessageListBean, ExtraData>> {
        // The page size is fixed at 10, and a failed request becomes an empty success page with
        // hasNext false, which ends the paging without an error.
        return repository.getMessageList(10, page, messageType, timeStamp).onErrorReturn {
            BaseResponse2<MessageListBean, ExtraData>().also { baseResponse2 ->
                baseResponse2.setCode(ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode())
                baseResponse2.setData(
                    MessageListBean(
                        rows = ArrayList(),
                        hasNext = false
                    )
                )
            }
        }
    }
}
