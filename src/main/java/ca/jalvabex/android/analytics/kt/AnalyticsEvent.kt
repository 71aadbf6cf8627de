/*
 * An event key and params built through create, plus a mutable revenue map. getAnalyticsParams
 * merges in the common params from AnalyticsManager's listener for a platform type.
 */
package ca.jalvabex.android.analytics.kt

import ca.jalvabex.android.analytics.AnalyticsManager

data class AnalyticsEvent private constructor(val eventKey: String, val params: Map<String, String>?) {

    companion object {
        @JvmStatic
        fun create(eventKey: String, params: Map<String, String>?): AnalyticsEvent {
            return AnalyticsEvent(eventKey, params)
        }
    }

    /**
     * Keyed by amount, so two items with the same amount keep only the last currency. Because it
     * is declared in the body, equals, hashCode and copy ignore it.
     */
    private val revenueMap = HashMap<Double, String>()

    fun getRevenues(): HashMap<Double, String> {
        return revenueMap
    }

    fun addRevenueItem(revenue: Double, currency: String): AnalyticsEvent {
        revenueMap[revenue] = currency
        return this
    }

    fun getAnalyticsParams(type: Int): Map<String, String>? {
        val commonParams = AnalyticsManager.getInstance().getCommonParamsConfigListener()?.configParams(type)
        if (commonParams == null) {
            return params
        }
        if (params == null) {
            return commonParams
        }
        // The right side wins on clashes: event {"a":"1"} plus common {"a":"2","b":"3"} gives
        // {"a":"2","b":"3"}.
        return params + commonParams
    }

    /**
     * Revenue items are left out of this text.
     */
    override fun toString(): String {
        return StringBuilder().append("{")
            .append("event=")
            .append(eventKey)
            .append(",").append("params=").append(params ?: "")
            .append("}")
            .toString()
    }
}
