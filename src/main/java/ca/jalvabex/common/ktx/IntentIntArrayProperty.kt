/*
 * Delegate that reads an IntArray extra, giving null when the bundle or key is missing.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle

class IntentIntArrayProperty<V>(key: String? = null) : IntentProperty<V, IntArray>(key) {

    override fun getValueFromIntent(bundle: Bundle?, key: String): IntArray? {
        return bundle?.getIntArray(key)
    }
}
