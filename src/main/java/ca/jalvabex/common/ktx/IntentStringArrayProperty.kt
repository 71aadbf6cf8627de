/*
 * Reads a String array extra from a Bundle by key for IntentProperty, returning null when the
 * bundle itself is null.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle

internal class IntentStringArrayProperty<V>(
    key: String? = null
) : IntentProperty<V, Array<String>>(key) {

    override fun getValueFromIntent(bundle: Bundle?, key: String): Array<String>? {
        return bundle?.getStringArray(key)
    }
}
