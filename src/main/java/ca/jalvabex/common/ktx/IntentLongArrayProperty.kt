/*
 * Delegate that reads a LongArray extra, giving null when the bundle or key is missing.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle

class IntentLongArrayProperty<V>(key: String? = null) : IntentProperty<V, LongArray>(key) {

    override fun getValueFromIntent(bundle: Bundle?, key: String): LongArray? {
        return bundle?.getLongArray(key)
    }
}
