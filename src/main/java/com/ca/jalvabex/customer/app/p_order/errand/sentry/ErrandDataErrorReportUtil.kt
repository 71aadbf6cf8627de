/*
 * Reports errand address data faults as metric events through SentryMetrics. Both report functions
 * share one module key and differ only in their case and description strings and in whether extras
 * are attached. Nothing is stored between calls, so either function can be called at any time and
 * in any order.
 */
package com.ca.jalvabex.customer.app.p_order.errand.sentry

import ca.jalvabex.android.metrics.SentryMetrics
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandNearbyAddressData

/**
 * 跑腿数据兜底错误上报
 */
object ErrandDataErrorReportUtil {

    private const val EXTRA_DATA="extra_data"

    /**
     * Shared by both reports, so every errand address fault lands under the same module and is
     * told apart by its case string.
     */
    private const val MODULE_KEY = "errand_order_params_error"

    private const val CASE_DATA_ERROR_GEO_ADDRESS="case_data_error_geo_address"

    private const val DESC_DATA_ERROR_GEO_ADDRESS="desc_data_error_geo_address"

    private const val CASE_DATA_ERROR_SINGLE_ADDRESS="case_data_error_single_address"

    private const val DESC_DATA_ERROR_SINGLE_ADDRESS="desc_data_error_single_address"

    /**
     * 地址接口返回数据错误
     */
    fun reportGeoAddressDataError(data: ErrandNearbyAddressData?) {
        SentryMetrics.catchEvent(MODULE_KEY, CASE_DATA_ERROR_GEO_ADDRESS, DESC_DATA_ERROR_GEO_ADDRESS, hashMapOf<String, Any>().apply {
            // A null response leaves the extras map empty instead of storing a null value, and the
            // event is still sent.
            if (data != null) put(EXTRA_DATA, data)
        })
    }

    /**
     * 只有一个地址时数据错误
     */
    fun reportSingleAddressDataError() {
        // No extras are passed here, so this event carries only the module, case and description
        // strings.
        SentryMetrics.catchEvent(MODULE_KEY, CASE_DATA_ERROR_SINGLE_ADDRESS, DESC_DATA_ERROR_SINGLE_ADDRESS)
    }
}
