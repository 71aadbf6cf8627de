/*
 * Wraps the JPush SDK in one process-wide object. initPush stores the application context and
 * passes setup to a lazily created JPushLoader. Most later calls first check that the context was
 * stored; without it they do nothing or return a default: an empty string, -1 or false. Incoming
 * notifications go through parseMessage. JPushMessageConvert turns the SDK message into a
 * JPushNotifyMessage, which goes first to the single deprecated listener and then to every
 * observer registered under that message's messageType.
 */
package ca.jalvabex.android.push

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle

import ca.jalvabex.android.cache.sp.CacheUtils
import ca.jalvabex.android.push.adapter.BasicPushLoaderAdapter
import ca.jalvabex.android.push.adapter.JPushLoader
import ca.jalvabex.android.push.bean.BasicPushMessageConvertImpl
import ca.jalvabex.android.push.bean.JPushMessageConvert
import ca.jalvabex.android.push.bean.JPushNotifyMessage
import ca.jalvabex.android.push.callback.JPushConnectStatusListener
import ca.jalvabex.android.push.callback.JPushMessageReceivedListener
import ca.jalvabex.android.push.callback.PushReportListener
import ca.jalvabex.android.push.observer.MessageObserver

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage

/**
 * 推送管理
 */
class PushManager {

    /**
     * The TYPE values are what callers pass as the type argument of parseMessage to pick arrival
     * or open dispatch.
     */
    companion object {

        /**
         * Alias 默认逻辑通道
         */
        const val DEFAULT_ALIAS_SEQUENCE = 1
        /**
         * 推送消息已经到达， 对应 JPushMessageReceivedListener
         */
        const val TYPE_MESSAGE_ARRIVED = 0
        /**
         * 推送消息已经被打开， 对应 JPushMessageReceivedListener
         */
        const val TYPE_MESSAGE_OPEN = 1


        /**
         * These keys address the CacheUtils store, and only the deprecated local registration ID
         * methods use them.
         */
        private const val JPUSH_LOCAL_DATA = "JPUSH_LOCAL_DATA"
        private const val REGISTRATION_ID = "REGISTRATION_ID"

        /**
         * The synchronized lazy delegate builds one instance on first access, and concurrent first
         * callers all receive that same instance.
         */
        val instance: PushManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PushManager()
        }
    }

    /**
     * Reading this lateinit property before initPush would throw, so each method that uses it
     * first asks checkContext.
     */
    private lateinit var application: Context

    private val jPushLoader: BasicPushLoaderAdapter by lazy {
        JPushLoader()
    }

    private val pushMessageConvert: BasicPushMessageConvertImpl by lazy {
        JPushMessageConvert()
    }

    /**
     * Maps a message type to its observers. A list is created for the first observer of a type and
     * stays in the map even after delMessageObserver empties it.
     */
    private val messageObserverList: MutableMap<String, MutableList<MessageObserver>> by lazy {
        mutableMapOf<String, MutableList<MessageObserver>>()
    }

    /**
     * 推送连接状态回调监听
     */
    private var jPushConnectStatusListener: JPushConnectStatusListener? = null

    /**
     * This single listener is notified before the per-type observers in parseMessage.
     */
    private var jPushMessageReceivedListener: JPushMessageReceivedListener? = null

    /**
     * 推送埋点回调监听
     */
    internal var pushReportListener: PushReportListener? = null

    /**
     * 初始化推送
     * @param application Application
     * @param isDebug Boolean
     */
    fun initPush(application: Application, isDebug: Boolean = false) {
        // The context is stored before the loader starts, so checkContext passes for every call
        // made after initPush.
        this.application = application
        jPushLoader.initPush(application, isDebug)
    }

    /**
     * 设置别名
     * @param alias String
     * @param sequence Int
     */
    fun setAlias(alias: String?, sequence: Int = DEFAULT_ALIAS_SEQUENCE) {
        // Before initPush this returns without setting anything.
        if (!checkContext()) return
        jPushLoader.setAlias(application, sequence, alias)
    }

    /**
     * 删除别名
     * @param sequence Int
     */
    fun delAlias(sequence: Int = DEFAULT_ALIAS_SEQUENCE) {
        if (!checkContext()) return
        jPushLoader.delAlias(application, sequence)
    }

    /**
     * 解析意图数据
     * @param intent Intent
     * @return JPushNotifyMessage?
     */
    fun parseIntentData(intent: Intent?): JPushNotifyMessage? {
        return pushMessageConvert.convertIntentData(intent)
    }

    /**
     * 设置推送消息观察者
     * @param messageType 消息类型
     * @param observer MessageObserver
     * @return Unit
     */
    fun addMessageObserver(messageType: String, observer: MessageObserver) {
        // When a list already exists, the observer is appended and the method returns early.
        // Duplicates are not checked, so adding the same observer twice makes it fire twice per
        // message.
        messageObserverList[messageType]?.apply {
            add(observer)
            return
        }
        // The first observer for a type starts a new list.
        val list = arrayListOf<MessageObserver>().apply {
            add(observer)
        }
        messageObserverList[messageType] = list
    }

    /**
     * 移去推送消息观察者
     * @param messageType String
     * @param observer MessageObserver
     */
    fun delMessageObserver(messageType: String, observer: MessageObserver) {
        // Removes one matching entry. An unknown type does nothing.
        messageObserverList[messageType]?.remove(observer)
    }

    fun delAllMessageObserver() = messageObserverList.clear()

    /**
     * 解析消息
     * @param context Context
     * @param notificationMessage NotificationMessage
     * @param type Int 0 代表消息到达， 1 代表消息被打开
     */
    fun parseMessage(context: Context?, notificationMessage: NotificationMessage?, type: Int) {
        // If the notification is null or converts to null, nobody is notified. A type other than 0
        // or 1 also reaches nobody, because neither when has an else branch.
        pushMessageConvert.convertPushNotifyMessage(notificationMessage)?.let { message ->
            jPushMessageReceivedListener?.apply {
                when (type) {
                    TYPE_MESSAGE_ARRIVED -> onJPushNotifyMessageArrived(message)
                    TYPE_MESSAGE_OPEN -> onJPushNotifyMessageOpened(context, message)
                }
            }
            // Only the list keyed by the exact messageType is notified. For example, a message
            // typed "order" reaches observers added under "order" and no others.
            messageObserverList[message.messageType]?.apply {
                if (isNotEmpty()) {
                    forEach {
                        when (type) {
                            TYPE_MESSAGE_ARRIVED -> it.onMessageJPushMessageArrived(message)
                            TYPE_MESSAGE_OPEN -> it.onMessageJPushMessageOpened(
                                context,
                                message
                            )
                        }
                    }
                }
            }
        }
    }

    fun getJPushRegistrationId(): String {
        // Returns an empty string before initPush instead of asking the SDK.
        if (!checkContext()) return ""
        return jPushLoader.getRegistrationID(application)
    }

    /**
     * 上报通知打开
     */
    fun reportNotificationOpened(msgId: String?) {
        // A missing context and a null msgId both skip the report.
        if (!checkContext() || msgId == null) return
        jPushLoader.reportNotificationOpened(application, msgId)
    }


    fun isNotificationEnabled(): Int {
        // -1 means initPush has not run. Any other value comes straight from the loader.
        if (!checkContext()) return -1
        return jPushLoader.isNotificationEnabled(application)
    }


    /**
     * 跳转到App消息推送的设置页面
     */
    fun goToAppNotificationSettings() {
        if (!checkContext()) return
        jPushLoader.goToAppNotificationSettings(application)
    }

    /**
     * 推送是否连接
     */
    fun isConnected(): Boolean {
        if (!checkContext()) return false
        return jPushLoader.isConnected(application)
    }

    /**
     * 关闭某一条推送通知
     */
    fun dismissJPushNotification(notificationId: Int) {
        if (!checkContext()) return
        // The as? cast yields null if the service is not a NotificationManager, and the call chain
        // then cancels nothing.
        val notificationManager =
            application.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.cancel(notificationId)
    }

    /**
     * 关闭所有推送通知
     */
    fun dismissAllJPushNotification() {
        if (!checkContext()) return
        val notificationManager =
            application.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.cancelAll()
    }

    /**
     * JPush连接状态变化
     */
    fun jPushConnectedChange(isConnected: Boolean) {
        jPushConnectStatusListener?.jPushConnected(isConnected)
    }

    fun handlerJPushOpenOnBackground(jPushNotifyMessage: JPushNotifyMessage?): Bundle? {
        return pushMessageConvert.convertPushOpenMessage(jPushNotifyMessage)
    }

    fun setBadgeNumber(context: Context, number: Int) {
        // Uses the caller's context rather than the stored one, so it makes no checkContext test.
        JPushInterface.setBadgeNumber(context, number)
    }

    fun setJPushConnectStatusListener(jPushConnectStatusListener: JPushConnectStatusListener?) {
        this.jPushConnectStatusListener = jPushConnectStatusListener
    }

    fun getjPushConnectStatusListener(): JPushConnectStatusListener? {
        return jPushConnectStatusListener
    }

    /**
     * Despite the name, this replaces any earlier listener, so only one is kept.
     */
    fun addPushReportListener(pushReportListener: PushReportListener?) {
        this.pushReportListener = pushReportListener
    }

    fun getPushReportListener(): PushReportListener? {
        return pushReportListener
    }

    @Deprecated(
        message = "废弃，建议使用 addMessageObserver()"
    )
    fun setjPushMessageReceivedListener(jPushMessageReceivedListener: JPushMessageReceivedListener?) {
        this.jPushMessageReceivedListener = jPushMessageReceivedListener
    }

    @Deprecated(
        message = "废弃"
    )
    fun getjPushMessageReceivedListener(): JPushMessageReceivedListener? {
        return jPushMessageReceivedListener
    }

    @Deprecated(
        message = "废弃， 建议使用getJPushRegistrationId()"
    )
    fun getLocalRegistrationId(): String {
        // Reads the value last saved by setLocalRegistrationId in the JPUSH_LOCAL_DATA store. It
        // is separate from the SDK value that getJPushRegistrationId returns.
        return CacheUtils.getCache(JPUSH_LOCAL_DATA).getString(REGISTRATION_ID)
    }

    @Deprecated(
        message = "废弃"
    )
    fun setLocalRegistrationId(rId: String?) {
        CacheUtils.getCache(JPUSH_LOCAL_DATA).put(REGISTRATION_ID, rId)
    }

    private fun checkContext(): Boolean {
        // isInitialized on the property reference reports whether initPush has assigned the
        // lateinit context.
        return ::application.isInitialized
    }

}
