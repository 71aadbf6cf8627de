package ca.jalvabex.android.common

import android.os.Bundle

/**
 * Delegate for delegated property with a [FloatArray] as type. The value can be null if it is not set.
 *
 * @constructor Create [IntentFloatArrayProperty].
 * @param key The key to be used to retrieve this property from the extras.
 * If not set, the name of the property is used as key.
 */
class IntentFloatArrayProperty<V>(
    key: String? = null,
) : IntentProperty<V, FloatArray?>(key) {
    /**
     * Yields null when the bundle is null, the key is absent or its value is not a FloatArray.
     */
    override fun getValueFromIntent(bundle: Bundle?, key: String): FloatArray? {
        return bundle?.getFloatArray(key)
    }
}
