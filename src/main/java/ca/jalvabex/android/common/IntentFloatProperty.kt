package ca.jalvabex.android.common

import android.os.Bundle

/**
 * Delegate for delegated property with a float as type. If the value is not set, [defValue] will be returned instead.
 *
 * @constructor Create [IntentFloatProperty].
 * @param key The key to be used to retrieve this property from the extras.
 * If not set, the name of the property is used as key.
 * @param defValue The default value to be returned if the property is not set.
 */
class IntentFloatProperty<V>(
    key: String? = null,
    private val defValue: Float = 0f,
) : IntentProperty<V, Float>(key) {
    /**
     * getFloat returns defValue for a missing key; the elvis supplies it when the bundle is null.
     */
    override fun getValueFromIntent(bundle: Bundle?, key: String): Float {
        return bundle?.getFloat(key, defValue) ?: defValue
    }
}
