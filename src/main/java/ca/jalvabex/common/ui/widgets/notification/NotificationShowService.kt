/*
 * Contract for the notification bar: ask whether to show it, read the chosen type, then report
 * closing or showing so cached state updates.
 */
package ca.jalvabex.common.ui.widgets.notification

import android.content.Context

interface NotificationShowService {

    // 是否需要显示通知栏
    fun needShowNotification(context: Context): Boolean

    // 返回当前需要显示的通知类型
    fun getNotificationType(): String

    // 当用户关闭通知栏时 需要更新缓存配置
    fun closeNotificationBar()

    // 当展示通知栏时，需要更新缓存配置
    fun updateNotificationCache()
}
