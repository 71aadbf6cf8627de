/*
 * Reports a failed app-link parse response to SentryMetricsV2 under a fixed module name and event
 * key, with the description wrapped in a MetricsException.
 */
package com.ca.jalvabex.customer.app.p_main.main.view

import ca.jalvabex.android.metrics.SentryMetricsV2

import com.ca.jalvabex.model.common.JalvabexOrderAppLinkParseModel

object JalvabexOrderLinkParseMetrics {

    private const val MODULE_NAME = "module_app_links_jalvabex_order_parse"

    private const val EVENT_KEY = "case_app_links_jalvabex_order_parse"

    /**
     * A null response and a non-null one get different messages, and the non-null one has its
     * toString output embedded; each call sends exactly one report.
     */
    fun metricsResponse(data: JalvabexOrderAppLinkParseModel?){

        if(data == null){
            reportSentryMetrics(MetricsException("response is null"))
            return
        }
        // The response arrived but lacked a required value
        reportSentryMetrics(
            MetricsException("response miss pivotal value : ${data.toString()}")
        )
    }

    private fun reportSentryMetrics(exception:MetricsException){
        SentryMetricsV2.captureThrowable(MODULE_NAME, EVENT_KEY,exception)
    }

    //自定义异常
    class MetricsException(message:String,cause:Throwable? = null) : Exception(message, cause)
}
