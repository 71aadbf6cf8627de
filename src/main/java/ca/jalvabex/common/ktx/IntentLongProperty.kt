/*
 * Delegate that reads a Long extra; a missing key or null bundle yields defValue (0L by default),
 * so it never returns null.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle

class IntentLongProperty<V>(key: String? = null, private val defValue: Long = 0L) : IntentProperty<V, Long>(key) {

    override fun getValueFromIntent(bundle: Bundle?, key: String): Long? {
        return bundle?.getLong(key, defValue) ?: defValue
    }
}
