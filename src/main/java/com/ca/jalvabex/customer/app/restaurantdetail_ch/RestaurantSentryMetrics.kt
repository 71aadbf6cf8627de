/*
 * Reports restaurant and dish detail diagnostics to SentryMetrics through one lazily created
 * shared instance. The missing-ID check sends a catch event only when identifiers are missing,
 * writing empty strings in place of nulls. The dish detail path records a step metric tagged
 * "http", with the GOOD_DETAIL type string as its message.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.metrics.SentryMetrics

class RestaurantSentryMetrics {

    companion object {
        val instance: RestaurantSentryMetrics by lazy {
            RestaurantSentryMetrics()
        }
    }

    enum class RestaurantSentryType(val type: String) {
        ATTRIBUTE("attribute"),
        GOOD_DETAIL("goodDetail")
    }

    fun reportGoodDetailRestIdOrRTraceIdEmpty(
        restaurantId: String?,
        goodsId: String?,
        rTraceId: String?,
        gTraceId: String?,
        goodsIdentity: String?
    ) {
        // Reports when the restaurant ID or goods ID is missing, or when both trace IDs are
        // missing; for example, rTraceId null with gTraceId "g1" does not report on its own.
        if (restaurantId.isNullOrEmptyOrBlank() || goodsId.isNullOrEmptyOrBlank() || (rTraceId.isNullOrEmptyOrBlank() && gTraceId.isNullOrEmptyOrBlank())) {
            val map = HashMap<String, Any>()
            map["restId"] = restaurantId ?: ""
            map["rTraceId"] = rTraceId ?: ""
            map["goodsId"] = goodsId ?: ""
            map["gTraceId"] = gTraceId ?: ""
            map["goodsIdentity"] = goodsIdentity ?: ""
            SentryMetrics.catchEvent(
                "Good_Detail",
                "restId_or_goodId_or_rTraceId_empty",
                "菜品详情页的商家id或菜品id或rTraceId为空",
                map
            )
        }
    }


    fun sendGoodSentryMetrics(
        restaurantId: String,
        goodId: String,
        shippingType: String,
        cardId: String?
    ) {
        sendSentryMetrics(
            RestaurantSentryType.GOOD_DETAIL.type,
            "restaurantId" to restaurantId,
            "goodId" to goodId,
            "shippingType" to shippingType,
            "cardId" to cardId
        )
    }


    /**
     * A later pair with a repeated key overwrites an earlier one, and null values are kept rather
     * than replaced with empty strings.
     */
    private fun sendSentryMetrics(message: String, vararg params: Pair<String, Any?>) {
        val data = hashMapOf<String, Any?>()
        params.forEach {
            data[it.first] = it.second
        }
        SentryMetrics.addStepMetricsInfo(message, "http", data)
    }
}
