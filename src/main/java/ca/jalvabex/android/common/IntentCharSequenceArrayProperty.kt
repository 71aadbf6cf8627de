package ca.jalvabex.android.common

import android.os.Bundle

/**
 * Delegate for delegated property with a [Array] of [CharSequence]s as type. The value can be null if it is not set.
 *
 * @constructor Create [IntentCharSequenceArrayProperty].
 * @param key The key to be used to retrieve this property from the extras.
 * If not set, the name of the property is used as key.
 */
class IntentCharSequenceArrayProperty<V>(
    key: String? = null
) : IntentProperty<V, Array<CharSequence>?>(key) {
    /**
     * Null is returned for a null bundle, a missing key, or a value stored under the key with a
     * different type.
     */
    override fun getValueFromIntent(intent: Bundle?, key: String): Array<CharSequence>? {
        return intent?.getCharSequenceArray(key)
    }
}
