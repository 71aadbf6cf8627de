/*
 * Reads a DoubleArray by key, giving null for a null bundle or when no double array is stored.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle

class IntentDoubleArrayProperty<V>(key: String? = null) :
    IntentProperty<V, DoubleArray>(key) {

    override fun getValueFromIntent(bundle: Bundle?, key: String): DoubleArray? {
        return bundle?.getDoubleArray(key)
    }
}
