/*
 * Reads a String extra by key, and uses defValue when the bundle is null or holds no string under
 * that key.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle

internal class IntentStringProperty<V>(
    key: String? = null,
    private val defValue: String? = null
) : IntentProperty<V, String>(key) {

    override fun getValueFromIntent(bundle: Bundle?, key: String): String? {
        return bundle?.getString(key) ?: defValue
    }
}
