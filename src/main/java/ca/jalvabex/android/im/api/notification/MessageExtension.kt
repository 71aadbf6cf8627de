package ca.jalvabex.android.im.api.notification

import ca.jalvabex.android.im.business.utils.GsonUtils

import com.netease.nimlib.sdk.msg.model.CustomNotification

import org.json.JSONObject

// Returns the "type" field and the "data" field parsed as tClass, or null if the content can't be parsed
fun <T> CustomNotification.getMsgContent(tClass: Class<T>) = try {
    // Any parse failure, including a missing field, yields null instead of throwing.
    content?.let {
        Pair(
            JSONObject(it).getString("type"),
            GsonUtils.fromJson(JSONObject(it).getString("data").toString(), tClass)
        )
    }
} catch (e: Exception) {
    null
}

/**
 * Reads only "type", so unregistered messages skip parsing "data".
 */
fun CustomNotification.getMsgType() =
    try {
        content?.let {
            JSONObject(it).getString("type")
        }
    } catch (e: Exception) {
        null
    }
