/*
 * Decides whether the notification bar should appear and which prompt it shows, through one shared
 * instance. needShowNotification tries the system/push check, then crop WeChat, community
 * activity, plain WeChat and email, stops at the first that passes, and records that type for
 * getNotificationType. Every check compares the current time with the last close time against a
 * per-type interval in days. All but the V2 checks are also blocked for 24 hours after the stored
 * open time. Times are loaded lazily from NOTIFICATION_CACHE_FILE and written through on set, and
 * updateNotificationCache clears the shown type's needShow flag so that type is not picked again.
 */
package ca.jalvabex.common.ui.widgets.notification

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import ca.jalvabex.android.cache.sp.CacheUtils
import ca.jalvabex.android.utils.AppUtil
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.customer.app.AppConstants
import com.ca.jalvabex.model.notification.SystemNotificationBizViewType

/**
 * The constructor is private, so the single object is obtained through instance.
 */
class NotificationShowManager private constructor() : NotificationShowService {

    /**
     * 系统通知用户操作监听器
     */
    private var systemNotificationViewEventListener: SystemNotificationOpenStatusListener? = null

    companion object {
        /**
         * Passed to requestPermissions so the permission result callback can match this request.
         */
        const val REQUEST_CODE_PERMISSION_NOTIFICATION = 4357

        /** 通知提示间隔单位，天 */
        const val CHECK_INTERVAL_TIME_UNIT = 24 * 60 * 60 * 1000L
        const val NOTIFICATION_SHOW_INTERVAL_TODAY = 1L

        /**
         * The synchronized lazy holder makes concurrent first calls to instance get the same
         * object.
         */
        private val INSTANCE_LAZY: NotificationShowManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NotificationShowManager() }
        val instance: NotificationShowManager get() = INSTANCE_LAZY

        // 显示通知栏的各种类型
        const val NOTIFICATION_TYPE_SYSTEM = "systemNotification"
        const val NOTIFICATION_TYPE_PUSH_APP = "appPushNotification"
        const val NOTIFICATION_TYPE_WECHAT = "wechatNotification"
        const val NOTIFICATION_TYPE_EMAIL = "emailNotification"
        const val NOTIFICATION_TYPE_CROP_WECHAT = "cropWechatNotification"
        const val NOTIFICATION_TYPE_COMMUNITY_ACTIVITY = "communityActivityNotification"

        // 缓存记录值
        const val DEFAULT_CACHE_TIME = -1L
        private const val CACHE_CHECK_HOME_PAGE_NOTIFICATION_TIME = "CACHE_CHECK_HOME_PAGE_NOTIFICATION_TIME" // 通知栏首页检查间隔时间
        private const val CACHE_NOTIFICATION_HANDLE_CLOSE_TIME = "CACHE_NOTIFICATION_HANDLE_CLOSE_TIME" // 通知栏检查提示间隔时间 点击关闭和系统通知栏为被允许，点击前往打开授权
        private const val CACHE_NOTIFICATION_HANDLE_OPEN_TIME = "CACHE_NOTIFICATION_HANDLE_OPEN_TIME" // 通知栏检查提示记录现实时间，系统通知栏未被允许，点击前往打开授权截止时间

        const val NOTIFICATION_CACHE_FILE = "NOTIFICATION_CACHE_FILE"
        const val DEFAULT_HOME_SHOW_NOTIFICATION_TIME = 14 // 14天
        const val DEFAULT_SHOW_NOTIFICATION_TIME = 7 // 7天
    }

    /**
     * Set only by a check that passes and not reset when every check fails, so it can keep the
     * previously chosen type.
     */
    private var currentNotificationType: String = NOTIFICATION_TYPE_SYSTEM
    /**
     * -1 (DEFAULT_CACHE_TIME) marks a value not yet loaded; the matching getter loads it on first
     * use, so a stored -1 would be reloaded on every call.
     */
    private var cacheHomePageCheckNotificationTime: Long = DEFAULT_CACHE_TIME // 首页检查间隔时间
    private var cacheHandleCloseNotificationTime: Long = DEFAULT_CACHE_TIME // 检查提示间隔时间
    private var cacheHandleOpenNotificationTime: Long = DEFAULT_CACHE_TIME // 检查提示记录现实时间

    /**
     * 是否需要显示通知栏
     */
    override fun needShowNotification(context: Context): Boolean {
        // Logged-out users never get a bar, and no type is recorded for them.
        if (!isUserLogin()) return false
        // One timestamp serves all checks. The || chain sets the priority: the first check that
        // returns true wins, and later checks do not run, so they cannot overwrite
        // currentNotificationType.
        val nowTime = System.currentTimeMillis()
        // 是否需要显示系统通知
        return needShowSystemNotification(
            nowTime,
            context
        ) ||
                // 是否需要显示裂变微信好友通知
                isNeedShowCropWechatNotification(nowTime) ||
                // 是否需要显示社区活动微信好友通知
                isNeedShowCommunityActivityNotification(nowTime) ||
                // 是否需要显示普通模式微信好友通知
                needShowWechatNotification(nowTime) ||
                // 是否更需要显示邮箱通知
                needShowEmailNotification(nowTime)
    }

    private fun isUserLogin(): Boolean {
        return UserInfoHolder.getmInstance().isLogin()
    }

    /**
     * 是否显示系统通知
     */
    private fun needShowSystemNotification(nowTime: Long, context: Context): Boolean {
        // Blocked for 24 hours after the stored open time; see hasNotificationViewShowToday.
        if (hasNotificationViewShowToday(nowTime)) {
            return false
        }
        // The interval is in days, and a null and a zero value both end up as 7.
        var intervalTime =
            ApplicationMemory.getInstance().getSystemIntervalTime() ?: DEFAULT_SHOW_NOTIFICATION_TIME
        if (intervalTime == 0) { //0 表示没返回或不更新
            intervalTime = DEFAULT_SHOW_NOTIFICATION_TIME
        }
        val noSystemNotification = !systemNotificationEnable(context)
        val pushNotificationEnable =
            UserInfoHolder.getmInstance().getUserInfoIsEnableAppPush()
        // Applies only once the interval has passed since the last close. Disabled system
        // notifications take precedence over disabled app push, and with both enabled nothing is
        // shown.
        if (isShowNotification(nowTime, getHandleCloseNotificationTime(), intervalTime.toLong())) {
            if (noSystemNotification) {
                currentNotificationType = NOTIFICATION_TYPE_SYSTEM
                return true
            } else if (!pushNotificationEnable) {
                currentNotificationType = NOTIFICATION_TYPE_PUSH_APP
                return true
            }
        }
        return false
    }

    /**
     * 是否显示系统通知，新版本
     */
    fun needShowSystemNotificationV2(context: Context): Boolean {
        // Unlike needShowSystemNotification, this skips the login, 24-hour and app-push checks and
        // leaves currentNotificationType unchanged.
        val noSystemNotification = !systemNotificationEnable(context)
        var intervalTime =
            ApplicationMemory.getInstance().getSystemIntervalTime() ?: DEFAULT_SHOW_NOTIFICATION_TIME
        if (intervalTime == 0) { //0 表示没返回或不更新
            intervalTime = DEFAULT_SHOW_NOTIFICATION_TIME
        }
        return noSystemNotification && isShowNotification(
            System.currentTimeMillis(),
            getHandleCloseNotificationTime(),
            intervalTime.toLong()
        )
    }

    /**
     * 是否显示裂变微信好友通知
     */
    fun needShowWechatCropNotificationV2(defaultIntervalTime: Int): Boolean {
        // The caller supplies the fallback interval, used when the config is missing or its
        // interval is 0 or less. needShow and the 24-hour block are not checked, and no type is
        // recorded.
        if (!isWechatInstalled()) return false
        val notificationSetting = ApplicationMemory.getInstance().getCropWechatNotificationConfig()
        var intervalTime =
            notificationSetting?.bizIntervalTime?.takeIf { it > 0 } ?: defaultIntervalTime
        return isShowNotification(
            System.currentTimeMillis(),
            getHandleCloseNotificationTime(),
            intervalTime.toLong()
        )
    }

    /**
     * 是否显示社区活动微信好友通知
     */
    fun isNeedShowCommunityActivityNotification(nowTime: Long): Boolean {
        if (!isWechatInstalled()) return false
        if (hasNotificationViewShowToday(nowTime)) {
            return false
        }
        val notificationSetting = ApplicationMemory.getInstance().getCommunityActivityNotificationConfig()
        val intervalTime =
            notificationSetting?.bizIntervalTime?.takeIf { it > 0 } ?: DEFAULT_SHOW_NOTIFICATION_TIME
        // Each takeIf yields null when its condition fails, so needShow is non-null only when the
        // config exists, its needShow is exactly true and the interval since the last close has
        // passed.
        val needShow: Boolean? = notificationSetting?.needShow?.takeIf { it == true }?.takeIf {
            isShowNotification(nowTime, getHandleCloseNotificationTime(), intervalTime.toLong())
        }
        if (needShow != null) {
            currentNotificationType = NOTIFICATION_TYPE_COMMUNITY_ACTIVITY
            return true
        }
        return false
    }

    /**
     * 是否显示裂变微信好友通知
     */
    private fun isNeedShowCropWechatNotification(nowTime: Long): Boolean {
        if (!isWechatInstalled()) return false
        if (hasNotificationViewShowToday(nowTime)) {
            return false
        }
        val notificationSetting = ApplicationMemory.getInstance().getCropWechatNotificationConfig()
        val intervalTime =
            notificationSetting?.bizIntervalTime?.takeIf { it > 0 } ?: DEFAULT_SHOW_NOTIFICATION_TIME
        // Same chain as the community activity check, but over the crop WeChat config; an interval
        // of 0 or less falls back to 7 days.
        val needShow: Boolean? = notificationSetting?.needShow?.takeIf { it == true }?.takeIf {
            isShowNotification(nowTime, getHandleCloseNotificationTime(), intervalTime.toLong())
        }
        if (needShow != null) {
            currentNotificationType = NOTIFICATION_TYPE_CROP_WECHAT
            return true
        }
        return false
    }

    /**
     * 系统通知栏是否允许后台向用户展示
     */
    fun systemNotificationEnable(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * 是否显示普通微信通知
     */
    private fun needShowWechatNotification(nowTime: Long): Boolean {
        if (!isWechatInstalled()) return false
        if (hasNotificationViewShowToday(nowTime)) {
            return false
        }
        val intervalTime =
            ApplicationMemory.getInstance().getWechatIntervalTime() ?: 0
        // Null and 0 both map to 7 days.
        val finalIntervalTime = if (intervalTime == 0) DEFAULT_SHOW_NOTIFICATION_TIME else intervalTime
        // let returns the interval result, so needShow is null when there is no config or its
        // needShow is not true; hence the comparison with true below.
        val needShow = ApplicationMemory.getInstance().getWechatNotificationConfig()
            ?.takeIf { it.needShow == true }?.let {
                return@let isShowNotification(nowTime, getHandleCloseNotificationTime(), finalIntervalTime.toLong())
            }
        if (needShow == true) {
            currentNotificationType = NOTIFICATION_TYPE_WECHAT
            return true
        }
        return false
    }


    /**
     * 是否显示邮箱通知
     */
    private fun needShowEmailNotification(nowTime: Long): Boolean {
        // Unlike the WeChat checks, email does not depend on WeChat being installed.
        if (hasNotificationViewShowToday(nowTime)) {
            return false
        }
        val intervalTime =
            ApplicationMemory.getInstance().getEmailIntervalTime() ?: 0
        val finalIntervalTime = if (intervalTime == 0) DEFAULT_SHOW_NOTIFICATION_TIME else intervalTime
        val needShow = ApplicationMemory.getInstance().getEmailNotificationConfig()
            ?.takeIf { it.needShow == true }
            ?.takeIf {
                isShowNotification(
                    nowTime,
                    getHandleCloseNotificationTime(),
                    finalIntervalTime.toLong()
                )
            }
        if (needShow != null) {
            currentNotificationType = NOTIFICATION_TYPE_EMAIL
            return true
        }
        return false
    }

    /**
     * 返回当前需要显示的通知类型
     */
    override fun getNotificationType(): String {
        return currentNotificationType
    }

    /**
     * 用户点击关闭通知栏
     */
    override fun closeNotificationBar() {
        // 记录关闭系统通知栏时间
        setHandleCloseNotificationTime(System.currentTimeMillis())
    }

    /**
     * 用户现实的系统通知栏，更新缓存的状态
     */
    override fun updateNotificationCache() {
        // Clears needShow on the in-memory config of the type chosen last, so that check fails
        // afterwards while the same config object is held. System and app-push types have no flag
        // and stay limited only by the close time and the 24-hour block.
        when (currentNotificationType) {
            NOTIFICATION_TYPE_WECHAT -> { // 显示普通模式微信好友推荐权限
                ApplicationMemory.getInstance().getWechatNotificationConfig()?.needShow = false
            }
            NOTIFICATION_TYPE_EMAIL -> { // 显示邮箱通知的权限
                ApplicationMemory.getInstance().getEmailNotificationConfig()?.needShow = false
            }
            NOTIFICATION_TYPE_CROP_WECHAT -> {
                ApplicationMemory.getInstance().getCropWechatNotificationConfig()?.needShow = false
            }
            NOTIFICATION_TYPE_COMMUNITY_ACTIVITY -> {
                ApplicationMemory.getInstance().getCommunityActivityNotificationConfig()?.needShow = false
            }
            else -> {
            }
        }
    }

    /**
     * 跳转到应用系统设置页面
     */
    fun openNotificationSettings(context: Context, success: (() -> Unit)? = null, fail: (() -> Unit)? = null) {
        // From Android O on, the platform action and EXTRA_APP_PACKAGE are used; below it, the
        // same action string with an app_package extra.
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", context.packageName)
        }
        // success runs once startActivity returns without throwing; any exception falls back to
        // the app details settings page.
        try {
            context.startActivity(intent)
            success?.invoke()
        } catch (e: Exception) {
            try {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.parse("package:" + context.packageName)
                context.startActivity(intent)
                success?.invoke()
            } catch (e1: Exception) {
                fail?.invoke()
            }
        }
    }

    private fun requestNotificationPermission(activity: Activity?, listener: OnPermissionAuthListener?) {
        // Never changed, so every listener call passes false.
        var isAlready = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later, activity must be non-null. When no rationale is needed, the
            // system dialog is requested and the method returns without calling the listener; the
            // outcome arrives in the activity's permission result callback with
            // REQUEST_CODE_PERMISSION_NOTIFICATION.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity!!, Manifest.permission.POST_NOTIFICATIONS)) {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    REQUEST_CODE_PERMISSION_NOTIFICATION
                )
                return
            } else {
                listener?.onPermissionAuthCallBack(isAlready)
            }
        } else {
            // Below Android 13, no runtime request is made and the listener gets false straight
            // away.
            listener?.onPermissionAuthCallBack(isAlready)
        }
    }

    interface OnPermissionAuthListener {
        /**
         * The empty default body lets implementers skip overriding it.
         */
        fun onPermissionAuthCallBack(isAllow: Boolean?) {}
    }

    fun isShowNotification(currentTime: Long, lastTime: Long, interval: Long): Boolean {
        // The interval is in days, multiplied by 86,400,000 ms, and the gap must strictly exceed
        // it. For example, interval 7 gives 604,800,000 ms, so a close exactly 7 days ago returns
        // false and one a millisecond earlier returns true.
        return (currentTime - lastTime) > interval * CHECK_INTERVAL_TIME_UNIT
    }

    interface SystemNotificationOpenStatusListener {
        fun viewShow(bizViewType: SystemNotificationBizViewType)
        fun viewClose(bizViewType: SystemNotificationBizViewType)
        fun viewClickOpenSuccess(bizViewType: SystemNotificationBizViewType)
    }

    fun getHomePageCheckNotificationTime(): Long {
        // Loads from NOTIFICATION_CACHE_FILE on the first call; later calls use the field.
        if (cacheHomePageCheckNotificationTime == DEFAULT_CACHE_TIME) {
            cacheHomePageCheckNotificationTime = CacheUtils.getCache(
                NOTIFICATION_CACHE_FILE
            ).getLong(CACHE_CHECK_HOME_PAGE_NOTIFICATION_TIME)
        }
        return cacheHomePageCheckNotificationTime
    }

    fun setHomePageCheckNotificationTime(time: Long) {
        // The field is updated along with the cache write, so the getter returns the new value
        // without reading the file again.
        cacheHomePageCheckNotificationTime = time
        CacheUtils.getCache(NOTIFICATION_CACHE_FILE)
            .put(CACHE_CHECK_HOME_PAGE_NOTIFICATION_TIME, time)
    }

    private fun getHandleCloseNotificationTime(): Long {
        if (cacheHandleCloseNotificationTime == DEFAULT_CACHE_TIME) {
            cacheHandleCloseNotificationTime = CacheUtils.getCache(
                NOTIFICATION_CACHE_FILE
            ).getLong(CACHE_NOTIFICATION_HANDLE_CLOSE_TIME)
        }
        return cacheHandleCloseNotificationTime
    }

    /**
     * This close time is the one baseline for every interval check, so closing a bar of any type
     * restarts the wait for all types.
     */
    fun setHandleCloseNotificationTime(time: Long) {
        cacheHandleCloseNotificationTime = time
        CacheUtils.getCache(NOTIFICATION_CACHE_FILE)
            .put(CACHE_NOTIFICATION_HANDLE_CLOSE_TIME, time)
    }

    private fun getHandleOpenNotificationTime(): Long {
        if (cacheHandleOpenNotificationTime == DEFAULT_CACHE_TIME) {
            cacheHandleOpenNotificationTime = CacheUtils.getCache(
                NOTIFICATION_CACHE_FILE
            ).getLong(CACHE_NOTIFICATION_HANDLE_OPEN_TIME)
        }
        return cacheHandleOpenNotificationTime
    }

    fun setHandleOpenNotificationTime(time: Long) {
        // Sets the start of the 24-hour block that hasNotificationViewShowToday checks.
        cacheHandleOpenNotificationTime = time
        CacheUtils.getCache(NOTIFICATION_CACHE_FILE)
            .put(CACHE_NOTIFICATION_HANDLE_OPEN_TIME, time)
    }

    private fun hasNotificationViewShowToday(nowTime: Long): Boolean {
        // A rolling 24 hours, not a calendar day. With an open time at 10:00, a check at 09:59 the
        // next day still returns true, and one at 10:01 returns false.
        if (nowTime - getHandleOpenNotificationTime() <= CHECK_INTERVAL_TIME_UNIT) {
            return true
        }
        return false
    }

    /**
     * 检查是否安装微信
     */
    private fun isWechatInstalled(): Boolean {
        // Looks up the WeChat entry from AppConstants and checks it through the application
        // context.
        val appName = AppConstants.InstalledAppList.WECHAT_APP.appName
        return AppUtil.isInstalled((BaseApplication.getApplication() as Context), appName)
    }

}
