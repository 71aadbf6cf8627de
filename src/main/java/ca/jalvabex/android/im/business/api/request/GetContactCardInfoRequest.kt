/*
 * Request body naming the recipient, the tips-card source and a required contact type.
 */
package ca.jalvabex.android.im.business.api.request

data class GetContactCardInfoRequest(
    val to: String?,
    val tipsCardFrom: String?,
    val contactType: String
)
