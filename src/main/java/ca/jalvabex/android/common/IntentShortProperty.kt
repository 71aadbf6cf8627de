/*
 * Reads a Short extra. A missing key and a null bundle both give defValue, so the result is never
 * null.
 */
package ca.jalvabex.android.common

import android.os.Bundle

class IntentShortProperty<V>(
    key: String? = null, private val defValue: Short = 0
) : IntentProperty<V, Short>(key) {
    override fun getValueFromIntent(bundle: Bundle?, key: String): Short? =
        bundle?.getShort(key, defValue) ?: defValue

}
