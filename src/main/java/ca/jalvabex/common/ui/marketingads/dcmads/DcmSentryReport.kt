/*
 * Sends DCM ad problems to Sentry through SentryMetricsV2, tagging every report with the same
 * module and case constants so they group together.
 */
package ca.jalvabex.common.ui.marketingads.dcmads

import ca.jalvabex.android.metrics.SentryMetricsV2

/**
 *@Description:mc广告上报通用工具
 */
internal object DcmSentryReport {

    private const val CASE_DMC_ADS = "case_dcm_ads"
    private const val MODULE_DMC_ADS = "module_dcm_ads"

    /**
     * 上报异常信息
     */
    fun reportFailed(url: String?) {
        // A null url is written into the message as the text null.
        SentryMetricsV2.captureMessage(MODULE_DMC_ADS, CASE_DMC_ADS, "mc广告上报失败：$url")
    }

    fun captureThrowable(throwable: Throwable) {
        SentryMetricsV2.captureThrowable(MODULE_DMC_ADS, CASE_DMC_ADS, throwable)
    }

}
