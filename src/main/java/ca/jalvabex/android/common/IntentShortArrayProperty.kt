/*
 * Delegated property that returns the ShortArray under the key, or null when it is missing.
 */
package ca.jalvabex.android.common

import android.os.Bundle

class IntentShortArrayProperty<V>(key: String? = null) : IntentProperty<V, ShortArray>(key) {
    override fun getValueFromIntent(bundle: Bundle?, key: String): ShortArray? =
        bundle?.getShortArray(key)

}
