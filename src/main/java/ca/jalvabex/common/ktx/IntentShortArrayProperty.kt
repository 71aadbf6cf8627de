/*
 * Reads a ShortArray extra from a Bundle by key for IntentProperty, returning null when the bundle
 * itself is null.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle

internal class IntentShortArrayProperty<V>(
    key: String? = null
) : IntentProperty<V, ShortArray>(key) {

    override fun getValueFromIntent(bundle: Bundle?, key: String): ShortArray? {
        return bundle?.getShortArray(key)
    }
}
