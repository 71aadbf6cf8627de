/*
 * Defines the conversions between JPush notification objects, the app's JPushNotifyMessage, and
 * the Bundle or Intent form used when a message is opened. The companion constants are the module,
 * event key and description strings that JPushMessageConvert passes to the report listener when
 * parsing fails.
 */
package ca.jalvabex.android.push.bean

import android.content.Intent
import android.os.Bundle
import cn.jpush.android.api.NotificationMessage

abstract class BasicPushMessageConvertImpl {
    companion object {
        const val PUSH_MODUlE = "push_message_parse_error"
        const val PARSE_MESSAGE_ERROR_KEY = "parse_message_error_key"
        const val OPEN_MESSAGE_ERROR_DESC = "open_message_error"
        const val NOTIFY_MESSAGE_ERROR_DESC = "notify_message_error"

        const val INTENT_OPEN_MESSAGE_ERROR_DES = "intent_open_message_error"
    }

    abstract fun convertPushNotifyMessage(notifyMessage: NotificationMessage?): JPushNotifyMessage?

    abstract fun convertPushOpenMessage(jPushNotifyMessage: JPushNotifyMessage?): Bundle?

    /**
     * 解析intent数据
     *
     * @param intent 数据
     * @return 消息对象
     */
    abstract fun convertIntentData(intent: Intent?): JPushNotifyMessage?
}
