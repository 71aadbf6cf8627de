package ca.jalvabex.android.common

import android.os.Bundle

/**
 * Delegate for delegated property with a byte as type. If the value is not set, [defValue] will be returned instead.
 *
 * @constructor Create [IntentByteProperty].
 * @param key The key to be used to retrieve this property from the extras.
 * If not set, the name of the property is used as key.
 * @param defValue The default value to be returned if the property is not set.
 */
class IntentByteProperty<V>(
    key: String? = null,
    private val defValue: Byte = 0,
) : IntentProperty<V, Byte>(key) {
    /**
     * The elvis handles only a null bundle; getByte itself returns defValue for a missing key or
     * mismatched type.
     */
    override fun getValueFromIntent(intent: Bundle?, key: String): Byte {
        return intent?.getByte(key, defValue) ?: defValue
    }
}
