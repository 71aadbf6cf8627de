package ca.jalvabex.android.common

import android.os.Bundle

/**
 * Delegate for delegated property with a [Bundle] as type. The value can be null if it is not set.
 *
 * @constructor Create [IntentBundleProperty].
 * @param key The key to be used to retrieve this property from the extras.
 * If not set, the name of the property is used as key.
 */
class IntentBundleProperty<V>(
    key: String? = null,
) : IntentProperty<V, Bundle?>(key) {
    /**
     * Returns null when the bundle is null, the key is absent, or the stored value is not a
     * Bundle.
     */
    override fun getValueFromIntent(intent: Bundle?, key: String): Bundle? {
        return intent?.getBundle(key)
    }
}
