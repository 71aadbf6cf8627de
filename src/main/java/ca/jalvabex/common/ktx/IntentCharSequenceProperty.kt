/*
 * Reads a CharSequence by key. A null bundle or a missing value yields defValue, which is itself
 * null unless given.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle

class IntentCharSequenceProperty<V>(
    key: String? = null,
    private val defValue: CharSequence? = null
) : IntentProperty<V, CharSequence>(key) {

    override fun getValueFromIntent(intent: Bundle?, key: String): CharSequence? {
        return intent?.getCharSequence(key) ?: defValue
    }
}
