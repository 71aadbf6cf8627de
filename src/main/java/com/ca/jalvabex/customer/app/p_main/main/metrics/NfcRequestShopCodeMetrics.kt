/*
 * Reports bad NFC shop-code and search-config responses to SentryMetricsV2 as exceptions. Each
 * public method picks a message based on whether the data is null, then passes it through
 * reportSentryMetrics.
 */
package com.ca.jalvabex.customer.app.p_main.main.metrics

import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.common.entity.SearchConfigBeanV2
import com.ca.jalvabex.model.nfc.NfcShopCodeInfoModel

/**
 * Desc:    NFC metrics
 */
object NfcRequestShopCodeMetrics {

    private const val MODULE_NAME = "module_nfc_shop_code_info"

    private const val EVENT_KEY = "case_nfc_shop_code_info"

    /**
     * Reports on every call: null data gives "response is null", and any other data gives a
     * message that embeds data's toString.
     */
    fun metricsShopCodeResponse(data: NfcShopCodeInfoModel?) {
        if (data == null) {
            reportSentryMetrics(NfcShopCodeResponseDataException("response is null"))
            return
        }
        reportSentryMetrics(
            NfcShopCodeResponseDataException("response miss pivotal value : ${data?.toString()}")
        )
    }

    fun metricsSearchConfigResponse(data: SearchConfigBeanV2?) {
        if (data == null) {
            reportSentryMetrics(SearchConfigResponseDataException("response is null"))
            return
        }
        reportSentryMetrics(
            SearchConfigResponseDataException("response miss pivotal value : ${data?.toString()}")
        )
    }

    /**
     * Both exception types go under the same module and event key, so reports differ only by class
     * and message.
     */
    private fun reportSentryMetrics(exception: NfcShopCodeMetricsException) {
        SentryMetricsV2.captureThrowable(MODULE_NAME, EVENT_KEY, exception)
    }

}
