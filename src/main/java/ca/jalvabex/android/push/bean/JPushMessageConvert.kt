/*
 * Converts push payloads three ways: an SDK NotificationMessage into a JPushNotifyMessage, a
 * JPushNotifyMessage into a Bundle with a JSON string under JMessageExtra, and an Intent back into
 * a JPushNotifyMessage. The Bundle and Intent paths share the msg_id, rom_type, n_title, n_content
 * and n_extras keys, so a message written by convertPushOpenMessage reads back through
 * convertIntentData. Each parse failure goes to PushManager's report listener when one is set.
 */
package ca.jalvabex.android.push.bean

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import ca.jalvabex.android.push.PushManager
import cn.jpush.android.api.NotificationMessage
import org.json.JSONException
import org.json.JSONObject

class JPushMessageConvert : BasicPushMessageConvertImpl() {
    override fun convertPushNotifyMessage(notifyMessage: NotificationMessage?): JPushNotifyMessage? {
        return notifyMessage?.run {
            JPushNotifyMessage().apply {
                msgId = this@run.msgId
                // platform is narrowed to a Byte, which keeps only its low 8 bits.
                whichPushSDK = this@run.platform.toByte()
                title = this@run.notificationTitle
                content = this@run.notificationContent
                extras = this@run.notificationExtras
                // url and messageType are set only when extras is non-empty; otherwise they keep
                // JPushNotifyMessage's defaults.
                if (!TextUtils.isEmpty(this@run.notificationExtras)) {
                    try {
                        val jsonObject = JSONObject(this@run.notificationExtras)
                        url = jsonObject.optString("url")
                        val bizType = jsonObject.optString("bizType")
                        // optString returns an empty string for a missing key, so extras such as
                        // {"url":"a"} give messageType "system".
                        messageType = if (bizType.isNullOrEmpty()) "system" else bizType
                    } catch (e: JSONException) {
                        // Malformed extras are reported but do not stop the conversion, and
                        // notificationId is still copied below.
                        PushManager.instance.pushReportListener?.sendSentryException(
                            PUSH_MODUlE,
                            PARSE_MESSAGE_ERROR_KEY,
                            e,
                            NOTIFY_MESSAGE_ERROR_DESC, arrayListOf(
                            this@run.toString()
                        )
                        )
                    }
                }
                notificationId = this@run.notificationId
            }
        }
    }

    override fun convertPushOpenMessage(jPushNotifyMessage: JPushNotifyMessage?): Bundle? {
        return jPushNotifyMessage?.run {
            try {
                val bundle = Bundle()
                val jsonObject = JSONObject().apply {
                    put("msg_id", this@run.msgId)
                    put("rom_type", this@run.whichPushSDK)
                    put("n_title", this@run.title)
                    put("n_content", this@run.content)
                    put("n_extras", this@run.extras)
                }
                // This is the same key that convertIntentData reads from the extras when the
                // Intent has no data.
                bundle.putString("JMessageExtra", jsonObject.toString())
                bundle
            } catch (e: Exception) {
                PushManager.instance.pushReportListener?.sendSentryException(
                    PUSH_MODUlE,
                    PARSE_MESSAGE_ERROR_KEY,
                    e,
                    OPEN_MESSAGE_ERROR_DESC, arrayListOf(
                    this@run.toString()
                )
                )
                // A failure yields no Bundle rather than a partial one.
                null
            }

        }
    }

    override fun convertIntentData(intent: Intent?): JPushNotifyMessage? {
        return intent?.let {
            val jPushNotifyMessage = JPushNotifyMessage()

            // The string form of the data URI is taken as the JSON payload first, and the
            // JMessageExtra extra is used only when there is no data or it is empty.
            var message =
                if (intent.data != null) {
                    intent.data.toString()
                } else
                    null
            if (TextUtils.isEmpty(message)) {
                if (intent.extras != null) {
                    val bundle: Bundle = intent.extras!!
                    message = bundle.getString("JMessageExtra")
                }
            }

            // Because let is inline, this return leaves convertIntentData itself, so an Intent
            // with no payload gives null.
            if (message.isNullOrEmpty()) return null
            try {
                val message = JSONObject(message)
                // optLong coerces the string msg_id written by convertPushOpenMessage, so "4785"
                // reads back as "4785", while a missing or non-numeric id becomes "0".
                jPushNotifyMessage.msgId = message.optLong("msg_id").toString()
                jPushNotifyMessage.whichPushSDK = message.optInt("rom_type").toByte()
                jPushNotifyMessage.title = message.optString("n_title")
                jPushNotifyMessage.content = message.optString("n_content")
                jPushNotifyMessage.extras = message.optString("n_extras")
                if (jPushNotifyMessage.extras.isNotEmpty()) {
                    jPushNotifyMessage.url = JSONObject(jPushNotifyMessage.extras).optString("url")
                }
            } catch (e: Exception) {
                PushManager.instance.pushReportListener?.sendSentryException(
                    PUSH_MODUlE,
                    PARSE_MESSAGE_ERROR_KEY,
                    e,
                    INTENT_OPEN_MESSAGE_ERROR_DES, arrayListOf(
                    message
                )
                )
                // msgId is set right after the payload parses, so it is null only when the payload
                // is not JSON; bad extras keep the fields already read.
                if (jPushNotifyMessage.msgId == null) return null
            }
            jPushNotifyMessage
        }

    }
}
