/*
 * Adds helpers to the NIM IMMessage: typed attachment access, message-type checks, and merging
 * entries into the remote extension map.
 */
package ca.jalvabex.android.im.compat

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * This is a safe cast, so it returns null when the attachment is absent or of another type instead
 * of throwing.
 */
inline fun <reified T : MsgAttachment> IMMessage.attachmentData(): T? {
    return this.attachment as? T
}

fun IMMessage.isTextMsg(): Boolean = msgType == MsgTypeEnum.text

fun IMMessage.isTipMsg(): Boolean = msgType == MsgTypeEnum.tip

fun IMMessage.isCustomMsg(): Boolean = msgType == MsgTypeEnum.custom

fun IMMessage.appendRemoteExtensions(extensions: Map<String, Any>) {
    // Starts from a new empty map when none exists, and assigning it back is what stores that map.
    // Keys already present are overwritten.
    val extension: MutableMap<String, Any?> = remoteExtension ?: mutableMapOf()
    extension.putAll(extensions)
    remoteExtension = extension
}

fun IMMessage.appendRemoteExtension(key: String, value: Any?) {
    val extension: MutableMap<String, Any?> = remoteExtension ?: mutableMapOf()
    extension[key] = value
    remoteExtension = extension
}

fun IMMessage.getRemoteExtension(key: String): Any? {
    return remoteExtension?.get(key)
}
