package ca.jalvabex.android.common

import android.os.Bundle

/**
 * Delegate for delegated property with an integer as type. If the value is not set, [defValue] will be returned instead.
 *
 * @constructor Create [IntentIntProperty].
 * @param key The key to be used to retrieve this property from the extras.
 * If not set, the name of the property is used as key.
 * @param defValue The default value to be returned if the property is not set.
 */
class IntentIntProperty<V>(
    key: String? = null,
    private val defValue: Int = 0,
) : IntentProperty<V, Int>(key) {
    /**
     * The elvis covers a null bundle; getInt already returns defValue for a missing or mismatched
     * key.
     */
    override fun getValueFromIntent(bundle: Bundle?, key: String): Int {
        return bundle?.getInt(key, defValue) ?: defValue
    }
}
