package ca.jalvabex.android.common

import android.os.Bundle

/**
 * Delegate for delegated property with a [ByteArray] as type. The value can be null if it is not set.
 *
 * @constructor Create [IntentByteArrayProperty].
 * @param key The key to be used to retrieve this property from the extras.
 * If not set, the name of the property is used as key.
 */
class IntentByteArrayProperty<V>(
    key: String? = null,
) : IntentProperty<V, ByteArray?>(key) {
    /**
     * Returns null for a null bundle, an absent key or a value of another type; there is no
     * default for arrays.
     */
    override fun getValueFromIntent(intent: Bundle?, key: String): ByteArray? {
        return intent?.getByteArray(key)
    }
}
