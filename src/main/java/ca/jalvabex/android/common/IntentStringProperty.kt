/*
 * Reads a String extra and falls back to defValue when the bundle, the key or its value is
 * missing.
 */
package ca.jalvabex.android.common

import android.os.Bundle

class IntentStringProperty<V>(key: String? = null, private val defValue: String? = null) :
    IntentProperty<V, String>(key) {
    override fun getValueFromIntent(bundle: Bundle?, key: String): String? =
        bundle?.getString(key) ?: defValue

}
