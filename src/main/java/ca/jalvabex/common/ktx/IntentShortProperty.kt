/*
 * Reads a Short extra by key, and falls back to defValue only when the bundle itself is null.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle

class IntentShortProperty<V>(
    key: String? = null,
    private val defValue: Short = 0
) : IntentProperty<V, Short>(key) {

    override fun getValueFromIntent(bundle: Bundle?, key: String): Short {
        return bundle?.getShort(key) ?: defValue
    }
}
