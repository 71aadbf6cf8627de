/*
 * Delegate that reads a Float extra; a missing key or null bundle yields defValue (0F by default),
 * so it never returns null.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle

class IntentFloatProperty<V>(key: String? = null, private val defValue: Float = 0F) : IntentProperty<V, Float>(key) {

    override fun getValueFromIntent(bundle: Bundle?, key: String): Float? {
        return bundle?.getFloat(key, defValue) ?: defValue
    }
}
