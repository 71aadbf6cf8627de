package ca.jalvabex.android.common

import android.os.Bundle

/**
 * Delegate for delegated property with a [ArrayList] of [CharSequence]s as type. The value can be null if it is not set.
 *
 * @constructor Create [IntentCharSequenceArrayListProperty].
 * @param key The key to be used to retrieve this property from the extras.
 * If not set, the name of the property is used as key.
 */
class IntentCharSequenceArrayListProperty<V>(
    key: String? = null
) : IntentProperty<V, ArrayList<CharSequence>?>(key) {
    /**
     * Null is returned for a null bundle, a missing key, or a value that is not an ArrayList of
     * CharSequence.
     */
    override fun getValueFromIntent(intent: Bundle?, key: String): ArrayList<CharSequence>? {
        return intent?.getCharSequenceArrayList(key)
    }
}
