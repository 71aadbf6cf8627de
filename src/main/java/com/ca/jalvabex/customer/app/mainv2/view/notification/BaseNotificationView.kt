/*
 * Subclasses call these helpers to fill the notification bar and act on it. Every call reads the
 * current type from NotificationShowManager, so the type decides both the content and what opening
 * does. Opening a system or push-app type goes to system settings and sets a flag. Once
 * isSystemNotificationSettingSuccessBack reports true, updateNotificationViewFromSetting clears
 * the flag and hides the bar.
 */
package com.ca.jalvabex.customer.app.mainv2.view.notification

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewbinding.ViewBinding

import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ui.widgets.notification.NotificationShowManager

import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager

/**
 * 通知提示条基类：按 NotificationShowManager 选出的通知类型展示内容，打开或关闭通知
 */
abstract class BaseNotificationView<V : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<V, Int>(context, attrs, defStyleAttr) {

    /**
     * 点击打开后跳转到了系统通知设置页
     */
    private var isJumpToSystemSetting = false

    /**
     * True for the two types that are handled in system settings rather than through a link.
     */
    private fun isSystemNotificationType(): Boolean {
        val type = NotificationShowManager.instance.getNotificationType()
        return type == NotificationShowManager.NOTIFICATION_TYPE_SYSTEM || type == NotificationShowManager.NOTIFICATION_TYPE_PUSH_APP
    }

    /**
     * 当前通知类型的展示内容，展示后更新该通知的缓存状态
     */
    protected fun getNotificationViewData(): CustomNotificationViewInfo? {
        // The cache is updated only when createViewInfoData returns content. Because the link
        // branch of openNotification also calls this, opening a link-type notification updates the
        // cache as well.
        return CustomNotificationViewInfo()
            .createViewInfoData(NotificationShowManager.instance.getNotificationType())
            ?.also { NotificationShowManager.instance.updateNotificationCache() }
    }

    /**
     * 系统通知跳转设置页，其它通知打开其链接
     */
    protected fun openNotification() {
        if (isSystemNotificationType()) {
            // The flag is set only in the success callback, so a failed jump never later counts as
            // a return from settings.
            NotificationShowManager.instance.openNotificationSettings(context, success = {
                isJumpToSystemSetting = true
            })
        } else {
            getNotificationViewData()?.link?.let {
                LinkSkipActivityManager.skipActivity(context, it)
            }
        }
    }

    protected fun closeNotification() {
        NotificationShowManager.instance.closeNotificationBar()
    }

    /**
     * 从系统设置页返回且通知已打开
     */
    protected fun isSystemNotificationSettingSuccessBack(): Boolean {
        // Both checks are needed. The flag alone only says the user was sent to settings. The
        // enable check alone would also be true for users whose notifications were already on.
        return isJumpToSystemSetting && NotificationShowManager.instance.systemNotificationEnable(context)
    }

    /**
     * 通知已在系统设置中打开，不再提示
     */
    protected fun updateNotificationViewFromSetting() {
        isJumpToSystemSetting = false
        visibility = View.GONE
    }
}
