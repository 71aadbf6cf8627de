/*
 * Delegated property that returns the String array under the key, or null when it is absent.
 */
package ca.jalvabex.android.common

import android.os.Bundle

class IntentStringArrayProperty<V>(key: String? = null) : IntentProperty<V, Array<String>>(key) {
    override fun getValueFromIntent(bundle: Bundle?, key: String): Array<String>? =
        bundle?.getStringArray(key)

}
