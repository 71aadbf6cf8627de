/*
 * Reads a Boolean by key. defValue, which is false unless set, covers both a null bundle and a
 * missing key.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle

class IntentBooleanProperty<V>(
    key: String? = null,
    private val defValue: Boolean = false
) : IntentProperty<V, Boolean>(key) {

    override fun getValueFromIntent(bundle: Bundle?, key: String): Boolean {
        return bundle?.getBoolean(key, defValue) ?: defValue
    }
}
