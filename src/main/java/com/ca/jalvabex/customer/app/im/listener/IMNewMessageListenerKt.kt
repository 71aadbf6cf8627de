/*
 * Shows new IM messages either as an in-app dialog or as a system notification. Only the last
 * message of each batch is used, and only if its toClientType extra matches this app's client
 * type. In the foreground, the dialog is posted on the UI thread of the top activity; in the
 * background, a notification is built on the application context. Both paths take their title and
 * text from the notificationTitle and notificationContent extras when both are non-blank,
 * otherwise from string resources. A tap opens the message's session as either a local-life or a
 * take-out chat.
 */
package com.ca.jalvabex.customer.app.im.listener

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.im.api.model.FTIMMessage
import ca.jalvabex.android.im.api.model.IMBusinessType
import ca.jalvabex.android.im.api.recent.INewMessageListener
import ca.jalvabex.android.im.business.session.activity.FTMessageActivity
import ca.jalvabex.android.im.business.uinfo.CurrentSessionManager
import ca.jalvabex.android.im.impl.FTUIKitImpl
import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.android.widgets.dialog.impl.MessageDialog
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.customer.APPConstantsImpl
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.im.helper.IMSdkHelper
import com.ca.jalvabex.customer.base.FTApplication
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * IM新消息监听 [ca.jalvabex.android.im.api.recent.INewMessageListener]
 */
class IMNewMessageListenerKt : INewMessageListener {
    override fun onMessage(messages: List<FTIMMessage?>?) {
        // Earlier messages in the same batch are never shown. The cast below requires the message
        // to also be an IMMessage.
        messages?.lastOrNull()?.let { ftImMsg ->
            if (getToClientTypeFromMsg(ftImMsg as IMMessage) != APPConstantsImpl.clientType.clientType) {
                return
            }
            if (ActivityStackManager.getInstance().appForeground) {
                val fragmentActivity = ActivityStackManager.getInstance().stackTopActivity
                fragmentActivity?.let {
                    // A finishing activity cannot host a dialog, so nothing is shown and no
                    // notification is used instead.
                    if (it.isFinishing) return
                    //主线程显示弹窗
                    it.runOnUiThread {
                        // The user id is captured when the dialog is shown and checked again when
                        // it is clicked.
                        showMessageDialog(it, ftImMsg, UserInfoHolder.getmInstance().userId)
                    }
                }
            } else {
                showNotificationMessage(BaseApplication.getApplication(), ftImMsg)
            }
        }
    }

    private fun showMessageDialog(context: Context, ftImMsg: FTIMMessage, userId: String?) {
        val dialog = MessageDialog.Builder()
            .setContent(getNotificationContent(context, ftImMsg))
            .setTitle(getNotificationTitle(context, ftImMsg))
            .build(context)
        // The click does nothing unless the same user is still logged in, so a dialog raised for
        // one account cannot open a chat after logout or an account switch.
        dialog.setOnMessageClickListener { view, dialog ->
            if (!UserInfoHolder.getmInstance().isLogin() || !TextUtils.equals(userId, UserInfoHolder.getmInstance().userId))
                return@setOnMessageClickListener
            // isFromLocalLife picks the chat entry point; take-out chats are opened with the
            // source "Push".
            if (ftImMsg.isFromLocalLife)
                IMSdkHelper.getInstance().startIMChatFromLocalLife(ftImMsg.sessionId)
            else
                IMSdkHelper.getInstance().startIMChatFromTakeOut(null, ftImMsg.sessionId, "Push")
        }
        dialog.showDialog()
    }

    /**
     * Returns the Int stored under toClientType. If the extra is missing or not an Int, it falls
     * back to this app's own client type, so the check in onMessage passes.
     */
    private fun getToClientTypeFromMsg(message: IMMessage): Int {
        val remoteExtension = message.remoteExtension
        return (remoteExtension?.get("toClientType") as? Int?)?.let {
            it
        } ?: APPConstantsImpl.clientType.clientType
    }

    /**
     * The custom title is used only when the custom content is also non-blank, so a custom title
     * is never paired with default content.
     */
    private fun getNotificationTitle(context: Context, ftImMsg: FTIMMessage): String {
        val notificationTitle = ftImMsg.remoteExtension?.get("notificationTitle") as? String
        val notificationContent = ftImMsg.remoteExtension?.get("notificationContent") as? String
        return if (notificationTitle.isNotNullOrEmptyOrBlank() && notificationContent.isNotNullOrEmptyOrBlank()) {
            notificationTitle!!
        } else {
            context.getString(R.string.dialog_delivery_im_message_title)
        }
    }

    /**
     * Uses the same pairing rule as the title. Without both extras, the default text depends on
     * whether the message comes from local life.
     */
    private fun getNotificationContent(context: Context, ftImMsg: FTIMMessage): String {
        val notificationTitle = ftImMsg.remoteExtension?.get("notificationTitle") as? String
        val notificationContent = ftImMsg.remoteExtension?.get("notificationContent") as? String
        return if (notificationTitle.isNotNullOrEmptyOrBlank() && notificationContent.isNotNullOrEmptyOrBlank()) {
            notificationContent!!
        } else if (ftImMsg.isFromLocalLife) {
            context.getString(R.string.dialog_delivery_im_message_local_life_content)
        } else {
            context.getString(R.string.dialog_delivery_im_message_content)
        }
    }

    /**
     * im消息处理和显示
     */
    private fun showNotificationMessage(context: Context, ftImMsg: FTIMMessage) {
        CurrentSessionManager.popSession(ftImMsg.sessionId)
        //带跳转的消息通知
        val intent = Intent(FTApplication.getApp(), FTMessageActivity::class.java)
        // The extras open FTMessageActivity as a P2P session, with the session id as the account
        // and a business type chosen by isFromLocalLife.
        intent.putExtra("account", ftImMsg.sessionId)
        intent.putExtra("customization", FTUIKitImpl.getCommonP2PSessionCustomization())
        intent.putExtra("type", SessionTypeEnum.P2P)
        intent.putExtra("business_type", if (ftImMsg.isFromLocalLife) IMBusinessType.LOCAL_LIFE.type else IMBusinessType.TAKE_OUT.type)
        // CLEAR_TOP with SINGLE_TOP brings an existing FTMessageActivity to the top instead of
        // stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Every notification uses the same request code 1, so with FLAG_UPDATE_CURRENT they share
        // one PendingIntent whose extras are replaced by the latest message.
        val intent2: PendingIntent = PendingIntent.getActivity(FTApplication.getApp(), 1, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // This channel id must match the channel created below, or the notification will not show
        // on API 26 and later.
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(FTApplication.getApp(), "notification_channel_ft_id_01")
        builder.setContentTitle(getNotificationTitle(context, ftImMsg))
            .setSmallIcon(R.mipmap.ft_launcher)
            .setContentText(getNotificationContent(context, ftImMsg))
            .setWhen(0)
            .setContentIntent(intent2)
        val notification = builder.build()
        // Assigning flags replaces whatever flags the builder set with auto-cancel alone, so the
        // notification is dismissed when tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.let {
            val id: String = "notification_channel_ft_id_01"
            val name = "IM notification"
            val description = ""
            //重要性越高，通知紧急程度越高，声音越响亮
            val importance = NotificationManager.IMPORTANCE_HIGH
            // Notification channels exist only from API 26, and the channel has to exist before
            // notify. Re-creating an existing id keeps its importance and behaviour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(id, name, importance)
                channel.description = description
                channel.enableLights(true)
                channel.lightColor = Color.RED
                // The pattern waits 0 ms, vibrates 1000 ms, pauses 500 ms, then vibrates 1000 ms.
                channel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
                channel.enableVibration(true)
                it.createNotificationChannel(channel)
            }
            // Because the id is fixed at 101, each new IM notification replaces the previous one
            // instead of adding another.
            it.notify(101, notification)
        }

    }
}
