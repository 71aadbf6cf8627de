/*
 * Reads a ByteArray by key, giving null for a null bundle or when no byte array is stored under
 * key.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle

class IntentByteArrayProperty<V>(key: String? = null) :
    IntentProperty<V, ByteArray>(key) {

    override fun getValueFromIntent(intent: Bundle?, key: String): ByteArray? {
        return intent?.getByteArray(key)
    }
}
