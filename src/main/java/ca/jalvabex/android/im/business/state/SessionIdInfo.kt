/*
 * Immutable value holding a session's contact details and trace identifiers, all nullable.
 */
package ca.jalvabex.android.im.business.state

data class SessionIdInfo(
    val mobileCountryCode: String?,
    val mobile: String?,
    val nickname: String?,
    val lastTalkAdvertisementId: String?,
    val defaultRTraceId: String?
)
