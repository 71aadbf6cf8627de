/*
 * Holds the display data for one notification prompt and builds it from the per-channel
 * NotificationSetting configs kept in ApplicationMemory. createViewInfoData maps a channel key
 * from the companion constants to its config and turns it into a fresh instance through
 * viewInfoData. viewInfoData copies the title, content, description lines, link and icon tag, and
 * picks the icon and button label. Fields start at the system icon and the generic open label, so
 * callers get those whenever a channel passes no override.
 */
package com.ca.jalvabex.customer.app.mainv2.view.notification

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.entity.NotificationSetting

import com.ca.jalvabex.customer.R

class CustomNotificationViewInfo {

    /**
     * Channel keys accepted by createViewInfoData; any other string yields null.
     */
    companion object {
        const val NOTIFICATION_SYSTEM = "systemNotification" //系统通知总开关
        const val NOTIFICATION_WECHAT = "wechatNotification" //公众号通知
        const val NOTIFICATION_CROP = "cropWechatNotification" //企业微信通知
        const val NOTIFICATION_COMMUNITY = "communityActivityNotification" //社区通知
        const val NOTIFICATION_APP_PUSH = "appPushNotification" //APP推送通知
        const val NOTIFICATION_EMAIL = "emailNotification" //邮箱通知
    }

    @DrawableRes
    var iconResId: Int = R.drawable.ic_notification_system

    //也是 tag用于标记图标类型
    var iconTag: String? = null

    //标题
    var title: String? = null

    /**
     * Body text; the bottom view shows it, while the top view shows title and des instead.
     */
    var content: String? = null

    //描述
    var des: List<String>? = null

    @StringRes
    var buttonResId: Int = R.string.notification_bar_open

    //链接
    var link: String? = null


    /**
     * 根据通知类型创建视图信息数据
     *
     * 此函数根据传入的通知类型创建相应的视图信息数据对象如果找不到对应的通知类型，或者获取的各类通知配置为null，则返回null
     *
     * @param notificationType 通知类型，可以是"wechatNotification"、"communityActivityNotification"、"cropWechatNotification"、"appPushNotification"、"emailNotification"或"systemNotification"
     * @return 返回CustomNotificationViewInfo对象，如果创建成功则包含相应通知的视图信息，否则为null
     */
    fun createViewInfoData(notificationType: String): CustomNotificationViewInfo? {
        // 根据不同的通知类型，获取相应的通知配置并创建视图信息数据对象
        return when (notificationType) {
            // Wechat overrides only the icon, so its button keeps notification_bar_open.
            NOTIFICATION_WECHAT -> {
                ApplicationMemory.getInstance().getWechatNotificationConfig()?.let {
                    viewInfoData(it, titleIconResId = R.drawable.ic_notification_wechat)
                }
            }

            NOTIFICATION_COMMUNITY -> {
                ApplicationMemory.getInstance().getCommunityActivityNotificationConfig()?.let {
                    viewInfoData(
                        it,
                        R.string.notification_community_activity_open,
                        R.drawable.ic_notification_community_activity
                    )
                }
            }

            NOTIFICATION_CROP -> {
                // This channel reuses the community-activity button label with its own icon.
                ApplicationMemory.getInstance().getCropWechatNotificationConfig()?.let {
                    viewInfoData(
                        it,
                        R.string.notification_community_activity_open,
                        R.drawable.ic_notification_crop_wechat
                    )
                }
            }

            NOTIFICATION_EMAIL -> {
                ApplicationMemory.getInstance().getEmailNotificationConfig()?.let {
                    viewInfoData(
                        it,
                        R.string.notification_email_open,
                        R.drawable.ic_notification_email
                    )
                }
            }

            // App push and system share the system config and keep both defaults: the system icon
            // and notification_bar_open.
            NOTIFICATION_APP_PUSH,
            NOTIFICATION_SYSTEM -> {
                ApplicationMemory.getInstance().getSystemNotificationConfig()?.let {
                    viewInfoData(it)
                }
            }
            else -> null
        }
    }

    /**
     * 根据通知设置创建视图信息数据
     *
     * @param notificationSetting 通知设置对象，包含标题、内容、链接和图标标签
     * @param buttonShowResId 按钮显示的资源ID，可为空，用于获取按钮显示的字符串
     * @param titleIconResId 标题图标的资源ID，默认为系统图标
     * @return 返回包含视图信息的数据对象
     */
    private fun viewInfoData(
        notificationSetting: NotificationSetting,
        @StringRes buttonShowResId: Int? = null,
        @DrawableRes titleIconResId: Int = R.drawable.ic_notification_system
    ): CustomNotificationViewInfo {
        // Returns a new instance rather than filling the receiver, so the object
        // createViewInfoData is called on stays unchanged. For example, NOTIFICATION_EMAIL with a
        // config present yields icon ic_notification_email and button notification_email_open.
        return CustomNotificationViewInfo().apply {
            iconResId = titleIconResId
            title = notificationSetting.title()
            content = notificationSetting.content()
            des = notificationSetting.des()
            // A null buttonShowResId leaves the default label in place.
            buttonShowResId?.apply {
                buttonResId = this
            }
            link = notificationSetting.link()
            iconTag = notificationSetting.iconTag()
        }
    }


}
