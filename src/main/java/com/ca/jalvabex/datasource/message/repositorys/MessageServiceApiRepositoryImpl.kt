/*
 * Implements the message repository by sending remote calls to MineMessageApiService and local
 * work to the app database's systemMessageDao. Every local query and update is scoped to the
 * current user id from UserInfoHolder and the nation from ApplicationMemory. The three list
 * readers run the DAO inside Observable.create on the io scheduler and deliver on the Android main
 * thread, with any error turned into an empty list. The other local methods call the DAO directly
 * on the caller's thread, and the remote methods only forward to the service.
 */
package com.ca.jalvabex.datasource.message.repositorys

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.dao.AppDatabase
import ca.jalvabex.common.dao.message.SystemMessageEntity
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.message.MineMessageApiService
import com.ca.jalvabex.model.message.LocalLIfeUnReadInfo
import com.ca.jalvabex.model.message.MessageListBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MessageServiceApiRepositoryImpl : MessageServiceApiRepository {


    /**
     * Created once on first access through synchronized lazy and shared by every remote method.
     */
    private val apiService: MineMessageApiService by lazy {
        FTRetrofitClientV3.serviceAdapterFactory.create<MineMessageApiService>(
            FTRetrofitClientV3.retrofitClient,
            MineMessageApiService::class.java
        )
    }

    /**
     * 拉取某个类型的MessageList消息
     */
    override fun getMessageList(
        pageSize: Int?,
        pageNumber: Int?,
        messageType: String?,
        timeStr: String?
    ): Observable<BaseResponse2<MessageListBean, ExtraData>> {
        return apiService.getMessageList(pageSize, pageNumber, messageType, timeStr)
    }

    /**
     * 获取所有的数据库缓存消息
     */
    override fun getMyLocalMessageList(): Observable<MutableList<SystemMessageEntity>> {
        // The DAO is fetched when the method is called, but the user id and nation are read inside
        // create, so they reflect the values at subscription time.
        val systemMessageDao =
            AppDatabase.getInstance(BaseApplication.getApplication()).systemMessageDao()
        return Observable.create<MutableList<SystemMessageEntity>> { emitter ->
            val observableList: MutableList<SystemMessageEntity> = ArrayList()
            val queryAllMessage = systemMessageDao.queryAllMessage(
                UserInfoHolder.getmInstance().userId, ApplicationMemory.getInstance()
                    .getNation()
            )
            // A null query result becomes an empty list and null rows are dropped, so subscribers
            // always receive a non-null list.
            observableList.addAll(queryAllMessage?.filterNotNull() ?: arrayListOf())
            emitter.onNext(observableList)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { throwable -> ArrayList() }
    }

    override fun getLimitMessageList(): Observable<MutableList<SystemMessageEntity>> {
        val systemMessageDao =
            AppDatabase.getInstance(BaseApplication.getApplication()).systemMessageDao()
        return Observable.create<MutableList<SystemMessageEntity>> { emitter ->
            val observableList: MutableList<SystemMessageEntity> = ArrayList()
            // Differs from getMyLocalMessageList only in calling getLimitMessageListData, with the
            // value 5 between the user id and the nation.
            val queryAllMessage = systemMessageDao.getLimitMessageListData(
                UserInfoHolder.getmInstance().userId, 5, ApplicationMemory.getInstance()
                    .getNation()
            )
            observableList.addAll(queryAllMessage?.filterNotNull() ?: arrayListOf())
            emitter.onNext(observableList)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { throwable -> arrayListOf() }
    }

    /**
     * 根据不同类型，拉取本地不同类型的消息
     */
    override fun getLocalMessageListByType(messageType: String?): Observable<MutableList<SystemMessageEntity>> {
        val observableList: MutableList<SystemMessageEntity> = ArrayList()
        // A null, empty or blank type skips the database and emits one empty list straight away on
        // the subscriber's thread, without the io and main-thread scheduling of the other branch.
        if (messageType.isNotNullOrEmptyOrBlank()) {
            val systemMessageDao =
                AppDatabase.getInstance(BaseApplication.getApplication()).systemMessageDao()
            return Observable.create<MutableList<SystemMessageEntity>> { emitter ->
                val queryAllMessage = systemMessageDao.queryMessage(
                    UserInfoHolder.getmInstance().userId,
                    messageType,
                    ApplicationMemory.getInstance().getNation()
                )
                observableList.addAll(queryAllMessage?.filterNotNull() ?: arrayListOf())
                emitter.onNext(observableList)
                emitter.onComplete()
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { throwable -> arrayListOf() }
        } else {
            return Observable.just(observableList)
        }
    }

    override fun readAll(messageType: String?): Observable<BaseResponse2<Any, ExtraData>> {

        return apiService.readAll(messageType)

    }

    /**
     * Unlike the other local methods, no user id or nation is passed here, so the entities are
     * stored exactly as given.
     */
    override fun insertMessageDataBase(msgList: List<SystemMessageEntity>) {
        AppDatabase.getInstance(BaseApplication.getApplication()).systemMessageDao()
            .insertAll(msgList)
    }

    override fun updateMessageReadStatus(messageType: String?) {
        val systemMessageDao =
            AppDatabase.getInstance(BaseApplication.getApplication()).systemMessageDao()
        // Null marks every message of the current user and nation as read; any non-null type, even
        // an empty one, marks only messages of that type.
        if (messageType == null) {
            systemMessageDao.updateMessageAllRead(
                UserInfoHolder.getmInstance().userId,
                ApplicationMemory.getInstance().getNation()
            )
        } else {
            systemMessageDao.updateMessageReadByType(
                UserInfoHolder.getmInstance().userId, messageType,
                ApplicationMemory.getInstance().getNation()
            )
        }
    }

    /**
     * The id is passed as given, null included, and the update is still limited to the current
     * user and nation.
     */
    override fun updateSingleMessageReadStatus(messageId: String?) {
        AppDatabase.getInstance(BaseApplication.getApplication()).systemMessageDao()
            .updateSingleMessageReadByType(
                UserInfoHolder.getmInstance().userId,
                messageId,
                ApplicationMemory.getInstance().getNation()
            )

    }

    override fun updateMessageRead(msgId: String?): Observable<BaseResponse2<Any, ExtraData>> {
        // The server receives the id under the key "id"; a null msgId is put into the map as a
        // null value.
        val param: MutableMap<String, String?> = mutableMapOf()
        param["id"] = msgId
        return apiService.setMessageRead(param)
    }

    /**
     * Deletes on the caller's thread; time is passed unchanged to deleteMessageOlderThan along
     * with the current user and nation.
     */
    override fun deleteOldMessage(time: Long) {
        val messageDao =
            AppDatabase.getInstance(BaseApplication.getApplication()).systemMessageDao()
        messageDao.deleteMessageOlderThan(
            time,
            UserInfoHolder.getmInstance().userId,
            ApplicationMemory.getInstance().getNation()
        )
    }

    override fun getUnReadMessage(msgType: String?): List<SystemMessageEntity>? {
        val messageDao =
            AppDatabase.getInstance(BaseApplication.getApplication()).systemMessageDao()
        // The current time in epoch milliseconds is passed to the query along with the type. A
        // null query result stays null; otherwise null rows are removed.
        return messageDao.queryUnReadMessage(
            UserInfoHolder.getmInstance().userId,
            ApplicationMemory.getInstance().getNation(),
            msgType,
            System.currentTimeMillis()
        )?.filterNotNull()
    }

    override fun queryLocalLifeUnRead(request: Map<String, Any?>): Observable<BaseResponse2<LocalLIfeUnReadInfo, ExtraData>> {
        return apiService.queryLocalLifeUnRead(request)
    }

    override fun recordUDeskButtonClick(
        orderSn: String,
        buttonType: String
    ): Observable<BaseResponse2<Any, ExtraData>> {
        // The button type goes out under the key "btnType", not "buttonType".
        return apiService.recordUDeskButtonClick(
            mutableMapOf(
            "orderSn" to orderSn, "btnType" to buttonType)
        )
    }
}
