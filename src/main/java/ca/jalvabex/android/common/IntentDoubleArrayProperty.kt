package ca.jalvabex.android.common

import android.os.Bundle

/**
 * Delegate for delegated property with a [DoubleArray] as type. The value can be null if it is not set.
 *
 * @constructor Create [IntentDoubleArrayProperty].
 * @param key The key to be used to retrieve this property from the extras.
 * If not set, the name of the property is used as key.
 */
class IntentDoubleArrayProperty<V>(
    key: String? = null,
) : IntentProperty<V, DoubleArray?>(key) {
    /**
     * Yields null when the bundle is null, the key is absent or its value is not a DoubleArray.
     */
    override fun getValueFromIntent(bundle: Bundle?, key: String): DoubleArray? {
        return bundle?.getDoubleArray(key)
    }
}
