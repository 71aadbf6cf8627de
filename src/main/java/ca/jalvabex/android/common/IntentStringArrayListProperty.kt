/*
 * Delegated property that returns the String ArrayList under the key, or null when the bundle or
 * key is missing.
 */
package ca.jalvabex.android.common

import android.os.Bundle

class IntentStringArrayListProperty<V>(key: String? = null) :
    IntentProperty<V, ArrayList<String>>(key) {
    override fun getValueFromIntent(bundle: Bundle?, key: String): ArrayList<String>? =
        bundle?.getStringArrayList(key)

}
