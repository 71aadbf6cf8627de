/*
 * Reads a Serializable extra from a Bundle by key and returns it typed as T for IntentProperty, or
 * null when the bundle is null.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle

import java.io.Serializable

internal class IntentSerializableProperty2<V, T : Serializable>(
    key: String? = null
) : IntentProperty<V, T>(key) {

    override fun getValueFromIntent(bundle: Bundle?, key: String): T? {
        return bundle?.getSerializable(key) as? T
    }
}
