/*
 * Delegate that reads a FloatArray extra under the key and yields null when the bundle or key is
 * missing.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle

class IntentFloatArrayProperty<V>(key: String? = null) : IntentProperty<V, FloatArray>(key) {

    override fun getValueFromIntent(bundle: Bundle?, key: String): FloatArray? {
        return bundle?.getFloatArray(key)
    }
}
