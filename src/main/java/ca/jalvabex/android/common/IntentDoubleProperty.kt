package ca.jalvabex.android.common

import android.os.Bundle

/**
 * Delegate for delegated property with a double as type. If the value is not set, [defValue] will be returned instead.
 *
 * @constructor Create [IntentDoubleProperty].
 * @param key The key to be used to retrieve this property from the extras.
 * If not set, the name of the property is used as key.
 * @param defValue The default value to be returned if the property is not set.
 */
class IntentDoubleProperty<V>(
    key: String? = null,
    private val defValue: Double = 0.0,
) : IntentProperty<V, Double>(key) {
    /**
     * getDouble falls back to defValue for a missing key; the elvis supplies it when the bundle
     * itself is null.
     */
    override fun getValueFromIntent(bundle: Bundle?, key: String): Double {
        return bundle?.getDouble(key, defValue) ?: defValue
    }
}
