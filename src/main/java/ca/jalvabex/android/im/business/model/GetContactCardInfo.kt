package ca.jalvabex.android.im.business.model

/**
 * A contact card the IM server returns for a post's contact action: how to reach the merchant (type and value), an
 * optional message template, and the ad and trace ids the action is reported under.
 */
data class GetContactCardInfo(
    val contactType: String? = null,
    val contactValue: String? = null,
    val template: Template? = null,
    var advertisementId: String? = null,
    var traceId: String? = null
) {
    data class Template(
        val subject: String? = null,
        val body: String? = null
    )
}
