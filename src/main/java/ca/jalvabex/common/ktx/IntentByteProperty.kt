/*
 * Reads a Byte by key. defValue, which is zero unless set, covers both a null bundle and a missing
 * key.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle

class IntentByteProperty<V>(
    key: String? = null,
    private val defValue: Byte = 0.toByte()
) : IntentProperty<V, Byte>(key) {

    override fun getValueFromIntent(intent: Bundle?, key: String): Byte {
        return intent?.getByte(key, defValue) ?: defValue
    }
}
