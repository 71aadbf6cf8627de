package ca.jalvabex.android.common

import android.os.Bundle

/**
 * Delegate for delegated property with a [ArrayList] of [Int]s as type. The value can be null if it is not set.
 *
 * @constructor Create [IntentIntArrayListProperty].
 * @param key The key to be used to retrieve this property from the extras.
 * If not set, the name of the property is used as key.
 */
class IntentIntArrayListProperty<V>(
    key: String? = null
) : IntentProperty<V, ArrayList<Int>?>(key) {
    /**
     * Null for a null bundle, a missing key, or a value that is not an ArrayList of Integer.
     */
    override fun getValueFromIntent(bundle: Bundle?, key: String): ArrayList<Int>? {
        return bundle?.getIntegerArrayList(key)
    }
}
