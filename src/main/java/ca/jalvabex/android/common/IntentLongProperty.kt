package ca.jalvabex.android.common

import android.os.Bundle

/**
 * Delegate for delegated property with a long as type. If the value is not set, [defValue] will be returned instead.
 *
 * @constructor Create [IntentLongProperty].
 * @param key The key to be used to retrieve this property from the extras.
 * If not set, the name of the property is used as key.
 * @param defValue The default value to be returned if the property is not set.
 */
class IntentLongProperty<V>(
    key: String? = null,
    private val defValue: Long = 0L,
) : IntentProperty<V, Long>(key) {
    /**
     * The elvis covers a null bundle; getLong already returns defValue for a missing or mismatched
     * key.
     */
    override fun getValueFromIntent(bundle: Bundle?, key: String): Long {
        return bundle?.getLong(key, defValue) ?: defValue
    }
}
