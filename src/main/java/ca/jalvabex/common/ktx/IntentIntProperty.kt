/*
 * Delegate that reads an Int extra; a missing key or null bundle yields defValue (0 by default),
 * so it never returns null.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle

class IntentIntProperty<V>(key: String? = null, private val defValue: Int = 0) : IntentProperty<V, Int>(key) {

    override fun getValueFromIntent(bundle: Bundle?, key: String): Int? {
        return bundle?.getInt(key, defValue) ?: defValue
    }
}
