/*
 * Holds a short outcome title, the raw response JSON when read, and the parsed result.
 */
package ca.jalvabex.android.metrics.okhttp.interceptors

data class MetricsReportModel(
    val title: String,
    val responseJson: String? = null,
    val result: NetResultModel? = null
)
