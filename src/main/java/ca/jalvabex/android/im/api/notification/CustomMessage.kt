/*
 * Serializable envelope for a received custom notification; every field is nullable and mutable.
 */
package ca.jalvabex.android.im.api.notification

import java.io.Serializable

data class CustomMessage(
    var fromUser: String? = null,
    var toUser: String? = null,
    var time: Long? = null,

    var msgType: String? = null,
    var data: Any? = null

) : Serializable
