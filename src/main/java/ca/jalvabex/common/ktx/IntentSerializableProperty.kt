/*
 * Reads a Serializable extra from a Bundle by key for IntentProperty, returning null when the
 * bundle itself is null.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle

import java.io.Serializable

internal class IntentSerializableProperty<V>(
    key: String? = null
) : IntentProperty<V, Serializable>(key) {

    override fun getValueFromIntent(bundle: Bundle?, key: String): Serializable? {
        return bundle?.getSerializable(key)
    }
}
