/*
 * Reads a BooleanArray by key, giving null when the bundle is null or holds no such array.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle

class IntentBooleanArrayProperty<V>(key: String? = null) :
    IntentProperty<V, BooleanArray>(key) {

    override fun getValueFromIntent(bundle: Bundle?, key: String): BooleanArray? {
        return bundle?.getBooleanArray(key)
    }
}
