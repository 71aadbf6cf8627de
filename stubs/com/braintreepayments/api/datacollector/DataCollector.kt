// Stand-in for Braintree 5's data-collector module (com.braintreepayments.api:data-collector 5, not served).
// No fraud-data service can be reached: the collected device data is an empty string. It pays nothing.
package com.braintreepayments.api.datacollector

import android.content.Context

class DataCollector(context: Context, val authorization: String) {

    fun collectDeviceData(context: Context, request: DataCollectorRequest, callback: DataCollectorCallback) {
        callback.onDataCollectorResult(DataCollectorResult.Success(""))
    }
}

fun interface DataCollectorCallback {
    fun onDataCollectorResult(dataCollectorResult: DataCollectorResult)
}

class DataCollectorRequest @JvmOverloads constructor(
    val hasUserLocationConsent: Boolean,
    val riskCorrelationId: String? = null,
)

sealed class DataCollectorResult {
    class Success(val deviceData: String) : DataCollectorResult()
    class Failure(val error: Exception) : DataCollectorResult()
}
