/*
 * Maps each ad-call report source to the string type it is reported with.
 */
package ca.jalvabex.android.im.business.model

enum class ReportAdCallSourceEnum(val type: String) {
    SOURCE_CARD("imSessionUnreadTips"),
    SOURCE_PAGE_RIGHT("imSessionTopRightCorner")
}
