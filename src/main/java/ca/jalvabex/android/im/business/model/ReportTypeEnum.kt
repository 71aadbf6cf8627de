/*
 * Pairs each report kind with the string type it carries.
 */
package ca.jalvabex.android.im.business.model

enum class ReportTypeEnum(val type: String) {
    REPORT_AD_CALL_PHONE("callAuthorMobile")
}
