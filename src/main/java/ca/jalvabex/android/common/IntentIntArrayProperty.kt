package ca.jalvabex.android.common

import android.os.Bundle

/**
 * Delegate for delegated property with a [IntArray] as type. The value can be null if it is not set.
 *
 * @constructor Create [IntentIntArrayProperty].
 * @param key The key to be used to retrieve this property from the extras.
 * If not set, the name of the property is used as key.
 */
class IntentIntArrayProperty<V>(
    key: String? = null,
) : IntentProperty<V, IntArray?>(key) {
    /**
     * Yields null when the bundle is null, the key is absent or its value is not an IntArray.
     */
    override fun getValueFromIntent(bundle: Bundle?, key: String): IntArray? {
        return bundle?.getIntArray(key)
    }
}
